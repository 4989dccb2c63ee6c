/*
 * Base for battle events against a party of one randomly chosen race. initiateBattleParameters
 * picks the race from five and marks the event unsafe. Attack always leads to
 * initiateBattleConsequences, and TryToPathBy often does; that method builds the enemy party,
 * rolls a random bonus and fame, and ends on the battle screen. getRaceString turns the race into
 * localized text for event descriptions.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

public abstract class EventBattle extends Event {
    protected Unit.Race race;

    protected void initiateBattleParameters(String initialPlaceImagePath) {
        Unit.Race[] possibleRaces = new Unit.Race[]{Unit.Race.Undead, Unit.Race.Dwarf, Unit.Race.Orc, Unit.Race.Human, Unit.Race.Elf};
        // The upper bound is length - 1 to keep the pick inside the array of five races.
        race = possibleRaces[UtilityFunctions.intRandomBetween(0, possibleRaces.length - 1)];
        this.type = EventMap.EventType.battle;
        this.initialPlaceImagePath = initialPlaceImagePath;
        initiateUnSafeEventParameters();
    }

    protected void initiateBattleConsequences() {
        setPartyWithUnits(new Unit.Race[]{race}, null);
        standardGain();
        // Fame is only a chance, set by CHANCE_TO_GET_FAME, unlike the bonus roll above.
        getFame(CHANCE_TO_GET_FAME);
        eventEndScreen = Screen.Types.BattleScreen;
    }

    protected void standardGain() {
        gainRandomBonus(0.8f);
    }

    protected String getRaceString() {
        // Stays null, and is returned as null, if race is outside the five handled cases, for
        // example when a subclass assigns another race.
        String s = null;
        switch (race) {
            case Human:
                s = GameSettings.languageEn ? "a group of humans" : "группа людей";
                break;
            case Elf:
                s = GameSettings.languageEn ? "a group of elves" : "группа эльфов";
                break;
            case Dwarf:
                s = GameSettings.languageEn ? "a group of dwarfs" : "группа гномов";
                break;
            case Orc:
                s = GameSettings.languageEn ? "a group of orcs" : "группа орков";
                break;
            case Undead:
                s = GameSettings.languageEn ? "a group of undead" : "группа нежити";
                break;
        }
        return s;
    }

    public class Attack extends Event.EventOption {

        protected void initiateOptionParameters() {
            optionTextEN = "Attack";
            optionTextRU = "Напасть";
        }

        public void consequence() {
            initiateBattleConsequences();
        }
    }

    public class TryToPathBy extends Event.EventOption {

        public TryToPathBy() {
        }

        protected void initiateOptionParameters() {
            optionTextEN = "Path by";
            optionTextRU = "Пройти мимо";
        }

        public void consequence() {
            // The player is caught 75% of the time, but never when the hero's race equals the
            // event's race; in that case passing by always succeeds.
            if (Math.random() < 0.75  && EventBattle.this.race != InconsolableTrial.instance.unitParties.getPlayersHero().race) {
                endingOptionTextEN = "You could not go unnoticed";
                endingOptionTextRU = "Вам не удалось остаться незамеченным";
                initiateBattleConsequences();
            }
        }
    }
}
