/*
 * Defines the level 8 food encounter with demons making offerings, replacing the shared deal and
 * pass-by options with local versions. The exchange option trades one of the player's units and
 * some reputation for food unless a 20% roll starts a battle. The local pass-by adds a 20% chance
 * of battle that applies only to heroes below level 10.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId178FoodEncounterLevel8 extends EventFoodEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 178;
        level = 8;
        nameEN = "Offerings";
        nameRU = "Подношения";
        eventMainTextEN = "You see demons making offerings to their gods";
        eventMainTextRU = "Вы видите демонов совершающих подношения своим богам";
        initiateFoodEncounterParameters(Unit.Race.Demon);

        eventOptions.add(new EventFoodEncounter.Attack());
        eventOptions.add(new TryToExchange());
        eventOptions.add(new EventFoodEncounter.Steal());
        // The name resolves to the nested PathBy declared below, which hides the inherited
        // Event.PathBy, so this event uses the version with the level check.
        eventOptions.add(new PathBy());
    }

    private class TryToExchange extends Event.PathBy {
        /**
         * Overrides without calling super, so only the two option texts are set here and the setup
         * in Event.PathBy's own method is skipped.
         */
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Offer a friendly warrior's life in exchange for food";
            optionTextRU = "Предложить жизнь дружеского воина в обмен на еду";
        }

        @Override
        public void consequence() {
            if (Math.random() < 0.2) {
                endingOptionTextEN = "One life for them is not enough, they want to take all";
                endingOptionTextRU = "Им недостаточно одной жизни, они хотят забрать все";

                initiateBattleConsequences();
            } else {
                endingOptionTextEN = "You managed to make a deal";
                endingOptionTextRU = "Вам удалось совершить сделку";

                gainFood(1.5f, null);
                // A deal slays one random unit of the player's party along with the 1.5f food
                // gain, and changes reputation by 0.5f with both flags false.
                slayRandomUnits(EffectedParty.playersParty, 1, 1);
                changeReputation(0.5f, false, false);
            }
        }
    }

    private class PathBy extends Event.PathBy {
        @Override
        protected void initiateOptionParameters() {
            super.initiateOptionParameters();
        }

        @Override
        public void consequence() {
            // only heroes not far above the event's level risk being noticed
            if (Math.random() < 0.2) {
                // With the event at level 8, only heroes of level 9 or lower can be noticed, which
                // gives them a 20% battle chance; in every other case no ending text is set here.
                if (InconsolableTrial.instance.unitParties.getPlayersHero().level < EventId178FoodEncounterLevel8.this.level + 2) {
                    endingOptionTextEN = "You were noticed, it seems like a battle can not be avoided";
                    endingOptionTextRU = "Вас заметили, похоже битвы не избежать";

                    initiateBattleConsequences();
                }
            }
        }
    }
}
