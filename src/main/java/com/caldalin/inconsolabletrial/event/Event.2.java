package com.caldalin.inconsolabletrial.event;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.exceptions.InadmissibleEffectedPartyException;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemsBag;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * Base for events. Each helper picks random positions and writes an English and a Russian line to
 * consequencesBuffer for every unit it affects.
 */
public abstract class Event implements Serializable
{
    public EventConsequencesBuffers consequencesBuffer;
    public ItemsBag currentItemsForSale;

    public enum EffectedParty {playersParty, reserveParty, enemiesParty, allPlayersParties,}

    protected void randomizeItemsForSale(ArrayList<String> possibleItemClasses, int itemsClassQuantity, int minItemQuantity, int maxItemQuantity)
    {
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // Stops when the bag holds itemsClassQuantity entries or no candidate class names remain.
        // Items already in the bag count toward that total.
        while(currentItemsForSale.itemsInTheBag.size() != itemsClassQuantity && !possibleItemClasses.isEmpty())
        {
            // Called on every pass, including passes that land on an empty or ineligible position.
            infiniteCycleDetector.iterate();
            int itemClassRandomizer = (int)(Math.random() * possibleItemClasses.size());
            int itemQuantityRandomizer = UtilityFunctions.intRandomBetween(minItemQuantity, maxItemQuantity);

            String packageName;
            // Any name containing "Artifact" is looked up in the artifacts package, every other
            // name in the potions package.
            if(possibleItemClasses.get(itemClassRandomizer).contains("Artifact"))
            {
                packageName = "com.caldalin.inconsolabletrial.item.artifacts";
            }
            else
            {
                packageName = "com.caldalin.inconsolabletrial.item.potions";
            }

            try
            {
                Class<?> cls = Class.forName(packageName + "." + possibleItemClasses.get(itemClassRandomizer));
                Class[] paramTypes = {};
                // Only a public constructor with no arguments is looked up.
                Constructor<?> constructor = cls.getConstructor(paramTypes);
                Item item = (Item)constructor.newInstance();
                // Removing the drawn name means each class is offered at most once, and the
                // caller's list shrinks as items are added. A name whose class fails to load is
                // not removed and can be drawn again.
                possibleItemClasses.remove(itemClassRandomizer);
                if(item instanceof Artifact)
                {
                    // Artifacts are always sold as a single copy, whatever quantity was rolled.
                    itemQuantityRandomizer = 1;
                }
                currentItemsForSale.addItemInTheBag(item, itemQuantityRandomizer);
            }
            catch (Exception e)
            {
                // The failure is printed and the loop goes on to the next draw.
                e.printStackTrace();
            }
        }
    }

    protected void slayRandomUnits(EffectedParty effectedParty, int minSlayUnitQuantity, int maxSlayUnitQuantity)
    {
        UnitPosition[] party = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int slayUnitQuantity = UtilityFunctions.intRandomBetween(minSlayUnitQuantity, maxSlayUnitQuantity);
        int aliveUnitQuantity = 0;
        int slayedUnitQuantity = 0;
        for(UnitPosition unitPosition : party)
        {
            if(unitPosition.unit != null && !unitPosition.unit.dead)
            {
                aliveUnitQuantity++;
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // The loop stops once the rolled count is reached or every unit alive at the start has
        // been slain. A roll above the alive count kills the whole party, and a roll of 0 kills
        // nobody. Dead units fail the check below, so no position is hit twice.
        while(slayedUnitQuantity != slayUnitQuantity && slayedUnitQuantity != aliveUnitQuantity)
        {
            infiniteCycleDetector.iterate();
            // Picks uniformly among all positions, empty ones included; a miss simply leads to
            // another pass.
            int unitPositionRandomizer = (int)(Math.random() * party.length);
            Unit effectedUnit = party[unitPositionRandomizer].unit;
            if(effectedUnit != null && !effectedUnit.dead)
            {
                effectedUnit.die();
                slayedUnitQuantity++;
                consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " died",
                                                       owner + " " + effectedUnit.nameRU.toLowerCase() + " погиб");
            }
        }
    }

    protected void percentDamageRandomUnits(EffectedParty effectedParty, int minDamageUnitQuantity, int maxDamageUnitQuantity, float minDamagePercent, float maxDamagePercent) throws InadmissibleEffectedPartyException
    {
        UnitPosition[] party = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int damageUnitQuantity = UtilityFunctions.intRandomBetween(minDamageUnitQuantity, maxDamageUnitQuantity);
        int aliveUnitQuantity = 0;
        int damagedUnitQuantity = 0;
        for(UnitPosition unitPosition : party)
        {
            if(unitPosition.unit != null && !unitPosition.unit.dead)
            {
                aliveUnitQuantity++;
            }
        }

        // A damaged unit usually stays alive and would pass the alive check again, so positions
        // already hit are recorded to limit each unit to one hit per call.
        ArrayList<Integer> effectedPositions = new ArrayList<>();
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while(damagedUnitQuantity != damageUnitQuantity && damagedUnitQuantity != aliveUnitQuantity)
        {
            infiniteCycleDetector.iterate();
            float damagePercent = UtilityFunctions.floatRandomBetween(minDamagePercent, maxDamagePercent);
            int unitPositionRandomizer = (int)(Math.random() * party.length);
            boolean positionEffected = false;
            for(Integer integer : effectedPositions)
            {
                if(integer == unitPositionRandomizer) { positionEffected = true; }
            }
            
            Unit effectedUnit = party[unitPositionRandomizer].unit;
            if(!positionEffected && effectedUnit != null && !effectedUnit.dead)
            {
                // Damage scales with maximum hit points, not current ones: 40 maximum at 0.25
                // gives Math.round(10.0) = 10, even when the unit has only 12 left.
                int damage = Math.round(effectedUnit.hitPoints * damagePercent);
                effectedUnit.currentHitPoints -= damage;

                String bufferTextEN = owner + " " + effectedUnit.nameEN.toLowerCase() + " took " + damage + " damage";
                String bufferTextRU = owner + " " + effectedUnit.nameRU.toLowerCase() + " получил " + damage + " повреждений";
                if(effectedUnit.currentHitPoints <= 0)
                {
                    effectedUnit.die();
                    bufferTextEN += " and died";
                    bufferTextRU += " и скончался";
                }

                consequencesBuffer.addTextToTextBuffer(bufferTextEN, bufferTextRU);
                effectedPositions.add(unitPositionRandomizer);
                damagedUnitQuantity++;
            }
        }
    }

    protected void absoluteDamageRandomUnits(EffectedParty effectedParty, int mixDamageUnitQuantity, int maxDamageUnitQuantity, int minAbsoluteDamage, int maxAbsoluteDamage)
    {
        UnitPosition[] party = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int damageUnitQuantity = UtilityFunctions.intRandomBetween(mixDamageUnitQuantity, maxDamageUnitQuantity);
        int aliveUnitQuantity = 0;
        int damagedUnitQuantity = 0;
        for(UnitPosition unitPosition : party)
        {
            if(unitPosition.unit != null && !unitPosition.unit.dead)
            {
                aliveUnitQuantity++;
            }
        }

        ArrayList<Integer> effectedPositions = new ArrayList<>();
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // Units that survive a hit stay eligible, so hit positions are tracked here as well to
        // keep one hit per unit.
        while(damagedUnitQuantity != damageUnitQuantity && damagedUnitQuantity != aliveUnitQuantity)
        {
            infiniteCycleDetector.iterate();

            int unitPositionRandomizer = (int)(Math.random() * party.length);
            boolean positionEffected = false;
            for(Integer integer : effectedPositions)
            {
                if(integer == unitPositionRandomizer) { positionEffected = true; }
            }
            Unit effectedUnit = party[unitPositionRandomizer].unit;
            if(!positionEffected && effectedUnit != null && !effectedUnit.dead)
            {
                // Damage is rolled separately for each unit hit.
                int damage = UtilityFunctions.intRandomBetween(minAbsoluteDamage, maxAbsoluteDamage);
                String bufferTextEN = owner + " " + effectedUnit.nameEN.toLowerCase() + " took " + damage + " damage";
                String bufferTextRU = owner + " " + effectedUnit.nameRU.toLowerCase() + " получил " + damage + " повреждений";
                effectedUnit.currentHitPoints -= damage;
                if(effectedUnit.currentHitPoints <= 0)
                {
                    effectedUnit.die();
                    bufferTextEN += " and died";
                    bufferTextRU += " и скончался";
                }

                consequencesBuffer.addTextToTextBuffer(bufferTextEN , bufferTextRU);
                effectedPositions.add(unitPositionRandomizer);
                damagedUnitQuantity++;
            }
        }
    }

    protected void percentHealRandomUnits(int minHealUnitQuantity, int maxHealUnitQuantity, float minHealPercent, float maxHealPercent)
    {
        // Healing always reads the player positions, whatever party other helpers target.
        UnitPosition[] party = InconsolableTrial.instance.unitParties.getPlayersPositions();
        int healUnitQuantity = UtilityFunctions.intRandomBetween(minHealUnitQuantity, maxHealUnitQuantity);
        int damagedPositions = 0;
        int healedUnitQuantity = 0;

        for(UnitPosition unitPosition : party)
        {
            if(unitPosition.unit != null && !unitPosition.unit.dead && unitPosition.unit.currentHitPoints != unitPosition.unit.hitPoints)
            {
                damagedPositions++;
            }
        }

        // A partly healed unit may still be injured, so healed positions are remembered to heal
        // each unit at most once per call.
        ArrayList<Integer> effectedPositions = new ArrayList<>();
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // Injured units are counted before any healing, so the loop ends once every unit injured
        // at the start has been healed once.
        while(healedUnitQuantity != healUnitQuantity && healedUnitQuantity != damagedPositions)
        {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int)(Math.random() * party.length);
            boolean positionEffected = false;
            for(Integer integer : effectedPositions)
            {
                if(integer == unitPositionRandomizer) { positionEffected = true; }
            }

            Unit effectedUnit = party[unitPositionRandomizer].unit;
            if(!positionEffected && effectedUnit != null && !effectedUnit.dead && effectedUnit.currentHitPoints != effectedUnit.hitPoints)
            {
                float healPercent = UtilityFunctions.floatRandomBetween(minHealPercent, maxHealPercent);
                // Heal scales with maximum hit points: 30 at 0.15 gives 4.5, which Math.round
                // turns into 5. The cap below keeps current hit points at or under the maximum,
                // while the message reports the rolled amount.
                int heal = Math.round(effectedUnit.hitPoints * healPercent);
                effectedUnit.currentHitPoints += heal;
                if(effectedUnit.currentHitPoints > effectedUnit.hitPoints)
                {
                    effectedUnit.currentHitPoints = effectedUnit.hitPoints;
                }

                consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " was healed for " + heal + " hit points",
                                                       effectedUnit.nameRU + " излечился на " + heal + " пунктов здоровья");

                effectedPositions.add(unitPositionRandomizer);
                healedUnitQuantity++;
            }
        }
    }

    protected void absoluteHealRandomUnits(int minHealUnitQuantity, int maxHealUnitQuantity, int minAbsoluteHeal, int maxAbsoluteHeal)
    {
        UnitPosition[] party = InconsolableTrial.instance.unitParties.getPlayersPositions();
        int healUnitQuantity = UtilityFunctions.intRandomBetween(minHealUnitQuantity, maxHealUnitQuantity);
        int damagedPositions = 0;
        int healedUnitQuantity = 0;

        for(UnitPosition unitPosition : party)
        {
            if(unitPosition.unit != null && !unitPosition.unit.dead && unitPosition.unit.currentHitPoints != unitPosition.unit.hitPoints)
            {
                damagedPositions++;
            }
        }

        ArrayList<Integer> effectedPositions = new ArrayList<>();
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while(healedUnitQuantity != healUnitQuantity && healedUnitQuantity != damagedPositions)
        {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int)(Math.random() * party.length);
            boolean positionEffected = false;
            for(Integer integer : effectedPositions)
            {
                if(integer == unitPositionRandomizer) { positionEffected = true; }
            }

            Unit effectedUnit = party[unitPositionRandomizer].unit;
            if(!positionEffected && effectedUnit != null && !effectedUnit.dead && effectedUnit.currentHitPoints != effectedUnit.hitPoints)
            {
                int heal = UtilityFunctions.intRandomBetween(minAbsoluteHeal, maxAbsoluteHeal);
                effectedUnit.currentHitPoints += heal;
                if(effectedUnit.currentHitPoints > effectedUnit.hitPoints)
                {
                    effectedUnit.currentHitPoints = effectedUnit.hitPoints;
                }

                consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " was healed for " + heal + " hit points",
                        effectedUnit.nameRU + " излечился на " + heal + " пунктов здоровья");

                effectedPositions.add(unitPositionRandomizer);
                healedUnitQuantity++;
            }
        }
    }

    protected void resurrectRandomUnits(int minResurrectUnitQuantity, int maxResurrectUnitQuantity)
    {
        UnitPosition[] playersUnitPositions = InconsolableTrial.instance.unitParties.getPlayersPositions();
        int resurrectUnitQuantity = UtilityFunctions.intRandomBetween(minResurrectUnitQuantity, maxResurrectUnitQuantity);
        int deadUnitQuantity = 0;
        int resurrectedUnitQuantity = 0;

        for(UnitPosition unitPosition : playersUnitPositions)
        {
            if(unitPosition.unit != null && unitPosition.unit.dead)
            {
                deadUnitQuantity++;
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // A resurrected unit is no longer dead and fails the check below, so no tracking list is
        // needed.
        while(resurrectedUnitQuantity != resurrectUnitQuantity && resurrectedUnitQuantity != deadUnitQuantity)
        {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int)(Math.random() * playersUnitPositions.length);
            Unit effectedUnit = playersUnitPositions[unitPositionRandomizer].unit;
            if(effectedUnit != null && effectedUnit.dead)
            {
                effectedUnit.resurrect();
                // The unit comes back at maximum hit points.
                effectedUnit.currentHitPoints = effectedUnit.hitPoints;

                consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " was revived and fully healed",
                                                       effectedUnit.nameRU + " был оживлен и полностью излечен");
                resurrectedUnitQuantity++;
            }
        }
    }

    protected void fullHealRandomUnits(int minHealUnitQuantity, int maxHealUnitQuantity)
    {
        UnitPosition[] playersUnitPositions = InconsolableTrial.instance.unitParties.getPlayersPositions();
        int healUnitQuantity = UtilityFunctions.intRandomBetween(minHealUnitQuantity, maxHealUnitQuantity);
        int injuredUnitQuantity = 0;
        int healedUnitQuantity = 0;
        for(UnitPosition unitPosition : playersUnitPositions)
        {
            if(unitPosition.unit != null && unitPosition.unit.currentHitPoints != unitPosition.unit.hitPoints && !unitPosition.unit.dead)
            {
                injuredUnitQuantity++;
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // A fully healed unit fails the injury check, so each is healed once without a tracking
        // list.
        while(healedUnitQuantity != healUnitQuantity && healedUnitQuantity != injuredUnitQuantity)
        {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int)(Math.random() * playersUnitPositions.length);
            Unit effectedUnit = playersUnitPositions[unitPositionRandomizer].unit;
            if(effectedUnit != null && !effectedUnit.dead && effectedUnit.currentHitPoints != effectedUnit.hitPoints)
            {
                effectedUnit.currentHitPoints = effectedUnit.hitPoints;
                consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " was fully healed",
                                                       effectedUnit.nameRU + " был полностью излечен");
                healedUnitQuantity++;
            }
        }
    }

    protected void expelRandomUnits(int minExpelUnitQuantity, int maxExpelUnitQuantity, Unit.Race[] races)
    {
        UnitParties unitParties = InconsolableTrial.instance.unitParties;
        // These positions cover the main party followed by the reserve, which the index split
        // below relies on.
        UnitPosition[] playersUnitPositions = unitParties.getPlayersPositions();
        int expelUnitQuantity = UtilityFunctions.intRandomBetween(minExpelUnitQuantity, maxExpelUnitQuantity);
        int expellableUnitQuantity = 0;
        int expelledUnitQuantity = 0;

        for(UnitPosition unitPosition : playersUnitPositions)
        {
            if(unitPosition.unit != null && unitCanBeExpelled(unitPosition.unit, races))
            {
                expellableUnitQuantity++;
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // An expelled position becomes empty and fails the null check, so no unit is expelled
        // twice.
        while(expelledUnitQuantity != expelUnitQuantity && expelledUnitQuantity != expellableUnitQuantity)
        {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int)(Math.random() * playersUnitPositions.length);
            Unit effectedUnit = playersUnitPositions[unitPositionRandomizer].unit;
            if(effectedUnit != null && unitCanBeExpelled(effectedUnit, races))
            {
                // The first six positions are the main party, the rest are the reserve
                if(unitPositionRandomizer < 6)
                {
                    UnitParties.setPartyMember(unitParties.playerParty, unitPositionRandomizer, null, false);
                }
                else
                {
                    UnitParties.setPartyMember(unitParties.reserveParty, unitPositionRandomizer - 6, null, false);
                }
                expelledUnitQuantity++;
                consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " leaved your party",
                                                       effectedUnit.nameRU + " покинул ваш отряд");
            }
        }
    }

    /**
     * Dead units and heroes are never expellable. A null races array allows any race; an empty
     * array allows none.
     */
    private boolean unitCanBeExpelled(Unit unit, Unit.Race[] races)
    {
        boolean result = false;
        boolean unitCanBeExpelled = !unit.dead && unit.unitType != Unit.UnitType.Hero;
        if(unitCanBeExpelled)
        {
            if(races != null)
            {
                for(Unit.Race race : races)
                {
                    if(unit.race == race)
                    {
                        result = true;
                        break;
                    }
                }
            }
            else
            {
                result = true;
            }
        }
        return result;
    }
}
