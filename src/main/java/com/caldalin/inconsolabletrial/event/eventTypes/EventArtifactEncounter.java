/*
 * Builds artifact-type encounter events in which the player meets a party of one race and picks
 * how to react through four option classes. A subclass first calls
 * initiateArtifactEncounterParameters to store the race and mark the event unsafe. Each option
 * that ends in a fight calls initiateBattleConsequences, which builds the enemy party from that
 * race, queues rewards and switches the end screen to battle. The options differ only in the odds
 * of a fight and in whose units get shuffled or damaged first.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;

public abstract class EventArtifactEncounter extends Event {
    /**
     * Read by initiateBattleConsequences to build the enemy party, so it stays null until
     * initiateArtifactEncounterParameters has run.
     */
    private Unit.Race race;

    protected void initiateArtifactEncounterParameters(Unit.Race race) {
        this.race = race;
        this.type = EventMap.EventType.artifact;
        initialPlaceImagePath = "events/EventArtifactEncounter.jpg";
        initiateUnSafeEventParameters();
    }

    /**
     * Rewards are stacked: 20% of the time there is a bonus roll, which gives artifacts 80% of
     * that time and potions otherwise. That makes 16% extra artifacts and 4% potions overall, on
     * top of the standardGain reward that is always given. The event is then marked non-reusable.
     */
    protected void initiateBattleConsequences() {
        setPartyWithUnits(new Unit.Race[]{race});
        if (Math.random() < 0.2) {
            if (Math.random() < 0.8) gainArtifacts(null, null, null);
            else gainPotions(null, false);
        }
        standardGain();
        eventEndScreen = Screen.Types.BattleScreen;
        reusable = false;
    }

    /**
     * Guaranteed reward for a won fight; subclasses can override it to change what is always
     * given.
     */
    protected void standardGain() {
        gainArtifacts(null, null, null);
    }

    public class Attack extends Event.EventOption {

        public Attack() {

        }

        /**
         * Lets a subclass build the option greyed out or enabled.
         */
        public Attack(boolean available) {
            this.available = available;
        }

        protected void initiateOptionParameters() {
            optionTextEN = "Attack";
            optionTextRU = "Напасть";
        }

        public void consequence() {
            initiateBattleConsequences();
        }
    }

    public class TryToLeave extends Event.EventOption {

        public TryToLeave(boolean available) {
            this.available = available;
        }

        protected void initiateOptionParameters() {
            optionTextEN = "Leave";
            optionTextRU = "Уйти";
        }

        public void consequence() {
            // 75% of the time the attempt fails: the fight starts and the player's units are
            // shuffled. Otherwise nothing is set and the player leaves without a battle.
            if (Math.random() < 0.75) {
                endingOptionTextEN = "This is an ambush";
                endingOptionTextRU = "Это засада";
                initiateBattleConsequences();
                randomizeUnitsPositions(EffectedParty.playersParty);
            }
        }
    }

    public class Hide extends Event.EventOption {

        protected void initiateOptionParameters() {
            optionTextEN = "Try to hide";
            optionTextRU = "Попробовать скрыться";
        }

        public void consequence() {
            // Even odds of slipping away. On failure, a further 30% roll shuffles the player's
            // units, so 15% of all attempts end in a shuffled fight.
            if (Math.random() < 0.5) {
                endingOptionTextEN = "You were not noticed";
                endingOptionTextRU = "Вас не заметили";
            } else {
                endingOptionTextEN = "You did not manage to hide";
                endingOptionTextRU = "Вам не удалось скрыться";
                if (Math.random() < 0.3) {
                    randomizeUnitsPositions(EffectedParty.playersParty);
                }
                initiateBattleConsequences();
            }
        }
    }

    public class Sneak extends Event.EventOption {

        protected void initiateOptionParameters() {
            optionTextEN = "Try to sneak up and attack unexpectedly";
            optionTextRU = "Попробовать подкрастьс" +"я"+ " и напасть неожиданно";
        }

        public void consequence() {
            // One roll is split into bands. Below 0.5 (50%) the enemies are shuffled, 0.5–0.6
            // (10%) gives plain detection, 0.6–0.9 (30%) shuffles the player, and 0.9 and above
            // (10%) gives trap damage. A battle follows in every band.
            double random = Math.random();
            if (random < 0.5) {
                endingOptionTextEN = "You sneak up on the enemy";
                endingOptionTextRU = "Вы незаметно подкрадываетесь к врагу";
                randomizeUnitsPositions(EffectedParty.enemiesParty);
            } else if (random < 0.6) {
                endingOptionTextEN = "You created too much noise and you were noticed";
                endingOptionTextRU = "Вы создали слишком много шума и вас заметили";
            } else if (random < 0.9) {
                endingOptionTextEN = "Unexpectedly, you find yourself surrounded";
                endingOptionTextRU = "Неожиданно, вы обнаруживаете себя окруженным";
                randomizeUnitsPositions(EffectedParty.playersParty);
            } else {
                endingOptionTextEN = "You were damaged by enemies traps";
                endingOptionTextRU = "Вы попали в расставленные врагами ловушки";
                percentDamageRandomUnits(EffectedParty.playersParty, 2, 4, 0.2f, 0.4f);
            }
            initiateBattleConsequences();
        }
    }
}
