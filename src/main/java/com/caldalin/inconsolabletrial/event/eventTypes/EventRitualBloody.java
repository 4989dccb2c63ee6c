/*
 * Defines a ritual-type event in which a cult priest offers a power-granting ritual, with options
 * to pay in the party's own blood, a sought-out victim's blood or the priest's blood, or to attack
 * him. Each of the three ritual options rolls one random number into the same set of shared
 * outcome helpers; they differ only in their thresholds and side costs. Each helper writes the
 * option's ending text and applies its effect. The demon summon, the betrayal and the attack set
 * the end screen to battle, and initiateBattleConsequences also rolls for loot.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitUtilities;
import com.caldalin.inconsolabletrial.unit.units.Id22Renounced;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public abstract class EventRitualBloody extends Event {

    protected void initiateRitualBloodyParameters() {

        type = EventMap.EventType.ritual;

        initialPlaceImagePath = "events/EventRitualBloody.jpg";

        initiateUnSafeEventParameters();

        nameEN = "Bloody ritual";
        nameRU = "Кровавый ритуал";

        eventMainTextEN = "You see a priest of a dark cult. " +
                "He can perform a bloody ritual for you, which will give you power";
        eventMainTextRU = "Вы видите жреца темного культа. " +
                "Он может провести для вас кровавый ритуал, который дарует вам могущество";

        eventOptions.add(new PerformWithOwnBlood());
        eventOptions.add(new PerformWithInnocentBlood());
        eventOptions.add(new PerformWithPriestsBlood());
        eventOptions.add(new Attack());
        eventOptions.add(new PathBy());
    }

    /**
     * Only writes the failure text; it is also the fallback when the demon transformation cannot
     * find a unit or a fitting demon.
     */
    private void noConsequences(EventOption option) {
        option.endingOptionTextEN = "The ritual failed and had no effect";
        option.endingOptionTextRU = "Ритуал провалился и не имел никакого эффекта";
    }

    private void demonsBattleConsequences(EventOption option) {
        option.endingOptionTextEN = "Ritual instead of the expected effect called furious demons";
        option.endingOptionTextRU = "Ритуал вместо ожидаемого эффекта призвал разъяренных демонов";
        initiateBattleConsequences(true);
    }

    private void betrayConsequences(EventOption option) {
        option.endingOptionTextEN = "The ritual failed. From the horror of what he saw, a member of your party went insane";
        option.endingOptionTextRU = "Ритуал провалился. От ужаса увиденного ваш сопартиец сошел с ума";

        // Turns exactly one unit against the party, so a fight follows.
        betrayRandomUnits(1,1);

        eventEndScreen = Screen.Types.BattleScreen;
    }

    private void successfulRitualConsequences(EventOption option) {
        option.endingOptionTextEN = "The ritual was successful. You feel powerful";
        option.endingOptionTextRU = "Ритуал прошел успешно. Вы чувствуете себя могущественней";

        // Raises a randomly chosen permanent characteristic, passing a 0.1 to 0.15 range and
        // counts of 2 and 3; failedRitualConsequences mirrors this with a negative range.
        permanentUnitsCharacteristicChange(0.1f, 0.15f, 2, 3, getRandomPermanentCharacteristicToChange());
    }

    private void failedRitualConsequences(EventOption option) {
        option.endingOptionTextEN = "The ritual failed. You feel that your power is weakened";
        option.endingOptionTextRU = "Ритуал провалился. Вы чувствуете что ваши силы ослабли";

        permanentUnitsCharacteristicChange(-0.15f, -0.1f, 2, 3, getRandomPermanentCharacteristicToChange());
    }

    /**
     * Replaces one of the player's units with a demon of matching size and preferred line, passing
     * the old unit's permanent improvements to the demon's constructor.
     */
    private void unitTurnIntoDemonConsequences(EventOption option) {
        ArrayList<UnitPosition> disposalAvailablePositions = new ArrayList<>();
        UnitParties unitParties = InconsolableTrial.instance.unitParties;
        // Fills the list with player positions that can be disposed of; an empty list means there
        // is no unit to transform.
        InconsolableTrial.instance.unitParties.calculateDisposeAvailablePositions(disposalAvailablePositions, unitParties.getPlayersPositions());
        if (!disposalAvailablePositions.isEmpty()) {
            UnitPosition unitToDispose = disposalAvailablePositions.get(UtilityFunctions.intRandomBetween(0,disposalAvailablePositions.size() - 1));
            ArrayList<String> demonClasses = UnitUtilities.getUnitsFilteredClassesForEvents(new Unit.Race[] {Unit.Race.Demon}, null, null, null);
            ArrayList<Unit> demons = new ArrayList<>();
            for (String demonClass : demonClasses) {
                try {
                    // Every demon class from the unit filter is instantiated by name from the
                    // units package, through its constructor that takes permanent improvements. A
                    // class that fails to load or construct has its stack trace printed and is
                    // skipped, so the event does not abort.
                    Class<?> clazz = Class.forName("com.caldalin.inconsolabletrial.unit.units." + demonClass);
                    Constructor<?> ctor = clazz.getConstructor(new Class[]{Unit.UnitPermanentImprovements.class});
                    Unit demon = (Unit) ctor.newInstance(new Object[]{unitToDispose.unit.permanentUnitImprovements});
                    // Only demons with the same size and preferred line as the replaced unit
                    // become candidates.
                    if (unitToDispose.unit.size == demon.size &&
                            unitToDispose.unit.preferredLine == demon.preferredLine) {
                        demons.add(demon);
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
            if (!demons.isEmpty()) {
                option.endingOptionTextEN = "The ritual went in an unusual way. " + unitToDispose.unit.nameEN + " turned into a demon";
                option.endingOptionTextRU = "Ритуал прошел необычным образом. " + unitToDispose.unit.nameRU + " превратился в демона";
                Unit demon = demons.get(UtilityFunctions.intRandomBetween(0, demons.size() - 1));
                // Promotes the demon toward the old unit's sub-level: a subLevel of 14 gives 4 and
                // three promotions, while 11 or less gives none.
                int requiredSubLevel = unitToDispose.unit.subLevel - 10;
                if (requiredSubLevel > 1) {
                    for (int i = 0; i < requiredSubLevel - 1; i++) {
                        demon.subLevelPromotion(false);
                    }
                }
                // Writes the demon into the same position object, so the party keeps its layout.
                unitToDispose.unit = demon;
                changeReputation(1.0f, false, false);
            }
            else {
                noConsequences(option);
            }
        }
        else {
            noConsequences(option);
        }
    }

    /**
     * Builds the enemy side: a demon-race party when demons is true, otherwise a single renounced
     * priest, scaled to the event level, in enemy slot 1.
     */
    protected void initiateBattleConsequences(boolean demons) {
        if (demons) {
            setPartyWithUnits(new Unit.Race[]{Unit.Race.Demon});
        } else {
            Unit priest = new Id22Renounced();
            adjustUnitsPowerToEventLevel(priest);
            UnitParties.setPartyMember(InconsolableTrial.instance.unitParties.enemyParty, 1, priest, true);
        }

        // The loot chance is 20%, split 80/20, so artifacts come 16% of the time and potions 4%.
        if (Math.random() < 0.2) {
            if (Math.random() < 0.8) {
                gainArtifacts(null, null, null);
            }
            else {
                gainPotions(null, false);
            }
        }

        eventEndScreen = Screen.Types.BattleScreen;

    }

    private class PerformWithOwnBlood extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Offer your blood and blood of companions for the ritual";
            optionTextRU = "Предложить свою кровь и кровь сопартийцев для ритуала";
        }

        @Override
        public void consequence() {

            // Outcome bands are 20% nothing, 5% demons, 5% betrayal, 50% success, 10% failure and
            // 10% demon transformation.
            double random = Math.random();

            if (random < 0.2) {
               noConsequences(this);
            }
            else if (random < 0.25) {
                demonsBattleConsequences(this);
            }
            else if (random < 0.3) {
                betrayConsequences(this);
            }
            else if (random < 0.8) {
                successfulRitualConsequences(this);
            }
            else if (random < 0.9) {
                failedRitualConsequences(this);
            }
            else {
                unitTurnIntoDemonConsequences(this);
            }

            // A second, independent roll charges the blood cost on top of any outcome, including
            // battles.
            random = Math.random();

            if (random < 0.1) {
                slayRandomUnits(EffectedParty.playersParty, 1, 2);
            }
            else if (random < 0.55) {
                percentDamageRandomUnits(EffectedParty.playersParty, 2,4,0.2f, 0.3f);
            }
            else {
                // The damage bounds grow with level: level 2 gives 30 and 60.
                absoluteDamageRandomUnits(EffectedParty.playersParty, 2,4,(level + 1) * 10, (level + 1) * 20);
            }

        }

    }

    private class PerformWithInnocentBlood extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Try to search in the area for a candidate to sacrifice";
            optionTextRU = "Попробовать поискать в округе кандидата для принесения в жертву";
        }

        @Override
        public void consequence() {

            // Reputation changes before the roll, so the change applies even when the priest
            // leaves.
            changeReputation(1.0f, false, false);

            // Bands are 25% priest gone, then 5% demons, 5% betrayal, 45% success, 10% failure and
            // 10% transformation.
            double random = Math.random();

            if (random < 0.25) {
                endingOptionTextEN = "While you were engaged in searches the priest has left";
                endingOptionTextRU = "Пока вы занимались поисками жрец ушел";
            }
            else if (random < 0.3) {
                demonsBattleConsequences(this);
            }
            else if (random < 0.35) {
                betrayConsequences(this);
            }
            else if (random < 0.8) {
                successfulRitualConsequences(this);
            }
            else if (random < 0.9) {
                failedRitualConsequences(this);
            }
            else {
                unitTurnIntoDemonConsequences(this);
            }
        }
    }

    private class PerformWithPriestsBlood extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Chop the priest and offer his blood to demons";
            optionTextRU = "Зарубить жреца и предложить его кровь демонам";
        }

        @Override
        public void consequence() {

            // A smaller reputation change than the innocent-blood option, always applied before
            // the roll.
            changeReputation(0.5f, false, false);

            // Bands are 10% each for nothing, demons, betrayal, failure and transformation, and
            // 50% for success.
            double random = Math.random();

            if (random < 0.1) {
                noConsequences(this);
            }
            else if (random < 0.2) {
                demonsBattleConsequences(this);
            }
            else if (random < 0.3) {
                betrayConsequences(this);
            }
            else if (random < 0.8) {
                successfulRitualConsequences(this);
            }
            else if (random < 0.9) {
                failedRitualConsequences(this);
            }
            else {
                unitTurnIntoDemonConsequences(this);
            }

        }
    }

    private class Attack extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Attack";
            optionTextRU = "Напасть";
        }

        @Override
        public void consequence() {
            // Fights the priest alone, with the same loot roll as a demon fight.
            initiateBattleConsequences(false);
        }
    }

}
