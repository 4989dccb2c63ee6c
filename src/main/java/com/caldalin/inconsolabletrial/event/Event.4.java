package com.caldalin.inconsolabletrial.event;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.exceptions.InadmissibleEffectedPartyException;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Inventory;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;

public abstract class Event implements Serializable {

    public enum EffectedParty {
        playersParty, reserveParty, enemiesParty, allPlayersParties
    }

    /**
     * Every helper below writes its messages here, so it must be set before any of them runs.
     */
    public EventConsequencesBuffers consequencesBuffer;

    /**
     * Builds the artifact by reflection from a simple class name in the item.artifacts package, so
     * that class needs a public no-argument constructor. Any exception is printed and swallowed,
     * and steps already done stay done.
     */
    protected void forcedItemPutOn(String artifactClassName) {
        Inventory inventory = InconsolableTrial.instance.inventory;
        try {
            Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.item.artifacts." + artifactClassName);
            Class[] cArg = {};
            Constructor<?> constr = cls.getConstructor(cArg);
            Artifact artifact = (Artifact) constr.newInstance();

            // There is no break, so if several hero slots share the artifact's subtype, the last
            // one wins. If none matches, nothing is equipped and no message is written.
            ItemSlot targetItemSlot = null;
            for (ItemSlot itemSlot : inventory.itemSlotsOnHero) {
                if (itemSlot.subType == artifact.subType) {
                    targetItemSlot = itemSlot;
                }
            }

            if (targetItemSlot != null) {
                // The item already in the slot is taken off and moved to the bag before being
                // overwritten, so it is not lost.
                if (targetItemSlot.item != null) {
                    Artifact artifactOnHero = (Artifact) (targetItemSlot.item);
                    artifactOnHero.takeOff();
                    inventory.playersItemsBag.addItemInTheBag(artifactOnHero, artifactOnHero.quantity);
                }
                // Putting something in the left hand also removes a two-handed item from slot
                // index 1. That slot is cleared explicitly because, unlike the target slot, it is
                // not overwritten afterwards.
                if (targetItemSlot.subType == Item.SubType.LeftHand && inventory.itemSlotsOnHero[1].item != null) {
                    Artifact artifactInRightHand = (Artifact) (inventory.itemSlotsOnHero[1].item);
                    if (artifactInRightHand.twoHanded) {
                        artifactInRightHand.takeOff();
                        inventory.playersItemsBag.addItemInTheBag(artifactInRightHand, artifactInRightHand.quantity);
                        inventory.itemSlotsOnHero[1].item = null;
                    }
                }
                targetItemSlot.item = artifact;
                // putOn is called only after the slot holds the new artifact and any displaced
                // items have been taken off.
                artifact.putOn();
                consequencesBuffer.addTextToTextBuffer(artifact.nameEN + " was putted on your hero", artifact.nameRU + " был надет на вашего героя");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null party matches no branch and throws, as would any constant added to the enum without a
     * branch here.
     */
    private UnitPosition[] getEffectedParty(EffectedParty effectedParty) throws InadmissibleEffectedPartyException {
        UnitParties unitParties = InconsolableTrial.instance.unitParties;
        UnitPosition[] unitPositions;
        if (effectedParty == EffectedParty.playersParty) {
            unitPositions = unitParties.playerParty;
        } else if (effectedParty == EffectedParty.enemiesParty) {
            unitPositions = unitParties.enemyParty;
        } else if (effectedParty == EffectedParty.reserveParty) {
            unitPositions = unitParties.reserveParty;
        } else if (effectedParty == EffectedParty.allPlayersParties) {
            unitPositions = unitParties.getPlayersPositions();
        } else {
            throw new InadmissibleEffectedPartyException();
        }
        return unitPositions;
    }

    /**
     * Reserve and all-player parties count as allies. Only the enemy party is hostile. A null
     * party throws.
     */
    private String getEffectedUnitOwner (EffectedParty effectedParty) throws InadmissibleEffectedPartyException {
        String owner;
        if (effectedParty == EffectedParty.playersParty || effectedParty == EffectedParty.reserveParty || effectedParty == EffectedParty.allPlayersParties) {
            if (GameSettings.languageEn) {
                owner = "Ally";
            } else {
                owner = "Дружеский";
            }
        } else if (effectedParty == EffectedParty.enemiesParty) {
            if (GameSettings.languageEn) {
                owner = "Hostile";
            } else {
                owner = "Вражеский";
            }
        } else {
            throw new InadmissibleEffectedPartyException();
        }
        return owner;
    }

    /**
     * Stuns a random number of distinct living units in the party, each with its own duration
     * drawn in [minStunDuration, maxStunDuration].
     */
    protected void addStunStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity, int maxUnitQuantity, int minStunDuration, int maxStunDuration) throws InadmissibleEffectedPartyException {
        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        int stunDuration;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // Stops when the drawn count is reached or when no more units can take the status. If
        // fewer units are eligible than were requested, the second condition ends the loop. This
        // only works if calculateStatusAddableUnits counts exactly the positions that pass the
        // null/dead check below, otherwise the loop can only be stopped by the detector.
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            // Called on every pass, including draws rejected as repeats or as empty or dead
            // positions.
            infiniteCycleDetector.iterate();
            // Picks an index in 0..length-1, e.g. 0..3 for four positions.
            int unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            // Recorded positions are never affected twice. Empty or dead positions are not
            // recorded, so they can be drawn again and are simply rejected.
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !effectedUnit.dead) {
                    // Drawn per unit, so units hit by the same event can get different durations.
                    stunDuration = UtilityFunctions.intRandomBetween(minStunDuration, maxStunDuration);
                    effectedUnit.stunStatus = true;
                    effectedUnit.stunDurationLeft = stunDuration;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    // Both language variants are always passed. The unit name is lowercased after
                    // the owner word.
                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was stunned for " + stunDuration + " " + UtilityFunctions.roundRightForm(stunDuration),
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был оглушен на " + stunDuration + " " + UtilityFunctions.roundRightForm(stunDuration));
                }
            }
        }
    }

    /**
     * Same selection loop as the stun helper. Each chosen unit gets its own break chance drawn
     * from the float range.
     */
    protected void addPetrificationStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity, int maxUnitQuantity,
                                                   float minPetrificationChanceToBreak, float maxPetrificationChanceToBreak) throws InadmissibleEffectedPartyException {
        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        float petrificationChanceToBreak;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !effectedUnit.dead) {
                    // The same value is shown as a percentage in the message, so it must use the
                    // unit getPercentParameterString expects.
                    petrificationChanceToBreak = UtilityFunctions.floatRandomBetween(minPetrificationChanceToBreak, maxPetrificationChanceToBreak);
                    effectedUnit.petrificationStatus = true;
                    effectedUnit.currentPetrificationChanceToBreak = petrificationChanceToBreak;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was petrified with chance to break curse " + UtilityFunctions.getPercentParameterString(petrificationChanceToBreak),
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был окаменен с шансом разбить заклятие " + UtilityFunctions.getPercentParameterString(petrificationChanceToBreak));
                }
            }
        }
    }

    /**
     * Same selection loop as the stun helper, setting fear and its remaining duration instead.
     */
    protected void addFearStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity, int maxUnitQuantity, int minFearDuration, int maxFearDuration) throws InadmissibleEffectedPartyException {
        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        int fearDuration;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !effectedUnit.dead) {
                    fearDuration = UtilityFunctions.intRandomBetween(minFearDuration, maxFearDuration);
                    effectedUnit.fearStatus = true;
                    effectedUnit.fearDurationLeft = fearDuration;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was frightened for " + fearDuration + " " + UtilityFunctions.roundRightForm(fearDuration),
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был напуган на " + fearDuration + " " + UtilityFunctions.roundRightForm(fearDuration));
                }
            }
        }
    }

    /**
     * Same selection loop. Each chosen unit gets its own poison duration and per-unit damage.
     */
    protected void addPoisonStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity, int maxUnitQuantity, int minPoisonDuration, int maxPoisonDuration, int minPoisonDamage, int maxPoisonDamage) throws InadmissibleEffectedPartyException {
        // Raises only the lower bound of the damage range to 8, e.g. 3..12 becomes 8..12. The
        // maximum is left as passed.
        if (minPoisonDamage < 8) {
            minPoisonDamage = 8;
        }
        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        int poisonDuration;
        int unitPositionRandomizer;
        int poisonDamage;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !effectedUnit.dead) {
                    poisonDuration = UtilityFunctions.intRandomBetween(minPoisonDuration, maxPoisonDuration);
                    poisonDamage = UtilityFunctions.intRandomBetween(minPoisonDamage, maxPoisonDamage);
                    effectedUnit.poisonStatus = true;
                    effectedUnit.poisonDurationLeft = poisonDuration;
                    // Duration and damage are stored together, and the status flag is set
                    // alongside them.
                    effectedUnit.currentPoisonDamage = poisonDamage;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was poisoned for " + poisonDuration + " " + UtilityFunctions.roundRightForm(poisonDuration) + ". Damage " + poisonDamage,
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был отравлен на " + poisonDuration + " " + UtilityFunctions.roundRightForm(poisonDuration) + ". Повреждения " + poisonDamage);
                }
            }
        }
    }

    /**
     * Same selection loop. Each chosen unit gets its own duration, damage and damage amplifier.
     */
    protected void addBleedingStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity, int maxUnitQuantity, int minBleedingDuration,
                                              int maxBleedingDuration, int minBleedingDamage, int maxBleedingDamage, int minBleedingDamageAmplifier,
                                              int maxBleedingDamageAmplifier) throws InadmissibleEffectedPartyException {
        // Lower bounds are raised to 5 for damage and 3 for the amplifier, e.g. an amplifier range
        // of 1..6 becomes 3..6. The upper bounds are not changed.
        if (minBleedingDamage < 5) {
            minBleedingDamage = 5;
        }
        if (minBleedingDamageAmplifier < 3) {
            minBleedingDamageAmplifier = 3;
        }
        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        int bleedingDuration;
        int unitPositionRandomizer;
        int bleedingDamage;
        int bleedingDamageAmplifier;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !effectedUnit.dead) {
                    bleedingDuration = UtilityFunctions.intRandomBetween(minBleedingDuration, maxBleedingDuration);
                    bleedingDamage = UtilityFunctions.intRandomBetween(minBleedingDamage, maxBleedingDamage);
                    bleedingDamageAmplifier = UtilityFunctions.intRandomBetween(minBleedingDamageAmplifier, maxBleedingDamageAmplifier);
                    effectedUnit.bleedingStatus = true;
                    effectedUnit.bleedingDurationLeft = bleedingDuration;
                    effectedUnit.currentBleedingDamage = bleedingDamage;
                    effectedUnit.currentBleedingDamageAmplifier = bleedingDamageAmplifier;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was wounded for " + bleedingDuration + " " + UtilityFunctions.roundRightForm(bleedingDuration)
                                    + ". Damage " + bleedingDamage + ". Damage amplifier " + bleedingDamageAmplifier,
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был ранен на " + bleedingDuration + " " + UtilityFunctions.roundRightForm(bleedingDuration)
                                    + ". Повреждения " + bleedingDamage + ". Усилитель повреждений " + bleedingDamageAmplifier);
                }
            }
        }
    }

    /**
     * Same selection loop. Each chosen unit gets its own burning duration and damage.
     */
    protected void addBurningStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity,
                                             int maxUnitQuantity, int minBurningDuration, int maxBurningDuration,
                                             int minBurningDamage, int maxBurningDamage) throws InadmissibleEffectedPartyException {
        // Raises only the lower bound of the damage range to 5, e.g. 2..9 becomes 5..9.
        if (minBurningDamage < 5) {
            minBurningDamage = 5;
        }

        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);

        int burningDuration;
        int unitPositionRandomizer;
        int burningDamage;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !unitPositions[unitPositionRandomizer].unit.dead) {
                    burningDuration = UtilityFunctions.intRandomBetween(minBurningDuration, maxBurningDuration);
                    burningDamage = UtilityFunctions.intRandomBetween(minBurningDamage, maxBurningDamage);
                    effectedUnit.burningStatus = true;
                    effectedUnit.burningDurationLeft = burningDuration;
                    effectedUnit.currentBurningDamage = burningDamage;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was ignited for " + burningDuration + " " + UtilityFunctions.roundRightForm(burningDuration) + ". Damage " + burningDamage,
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был подожен на " + burningDuration + " " + UtilityFunctions.roundRightForm(burningDuration) + ". Повреждения " + burningDamage);
                }
            }
        }
    }

}
