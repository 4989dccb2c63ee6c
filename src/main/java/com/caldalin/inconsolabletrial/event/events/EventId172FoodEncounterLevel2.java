/*
 * Defines the level 2 food encounter at a farm worked by humans and elves. initiateEventParameters
 * sets the inherited id, level, English and Russian texts and encounter race, then adds the
 * options: five shared ones from the parent types and one spell offer defined here that only a
 * mage can pick.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId172FoodEncounterLevel2 extends EventFoodEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 172;
        level = 2;
        nameEN = "Wheat farm";
        nameRU = "Пшеничная ферма";
        eventMainTextEN = "You see a wheat farm where people and elves work";
        eventMainTextRU = "Вы видите пшеничную ферму на которой работают люди и эльфы";
        initiateFoodEncounterParameters(Unit.Race.HumansElfs);

        eventOptions.add(new EventFoodEncounter.Attack());
        eventOptions.add(new EventFoodEncounter.TryToMakeDeal());
        eventOptions.add(new EventFoodEncounter.Steal());
        eventOptions.add(new increaseFertility());
        eventOptions.add(new EventFoodEncounter.Intimidation());
        eventOptions.add(new Event.PathBy());
    }

    private class increaseFertility extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Offer to spell their land to increase fertility in exchange for food";
            optionTextRU = "Предложить заколдовать их землю для увеличения плодородия в обмен на еду";
            // The option shows only when both the mage check and canUseOnlyOnce pass.
            available = heroClassEquals(Unit.UnitClass.Mage, true) && canUseOnlyOnce();
        }

        @Override
        public void consequence() {
            // Success is 85%, and within it reputation rises a further 75% of the time, so about
            // 64% of all uses (0.85 × 0.75) gain reputation as well as food.
            if (Math.random() < 0.85) {
                endingOptionTextEN = "Farm owners gladly accepted your offer";
                endingOptionTextRU = "Владельцы фермы с радостью приняли ваше предложение";

                gainFood(0.9f, null);
                if (Math.random() < 0.75) {
                    changeReputation(0.75f, true, false);
                }
            } else {
                endingOptionTextEN = "Farm owners refused";
                endingOptionTextRU = "Владельцы фермы отказались";

                // Only a refusal sets the enclosing event's reusable flag; acceptance leaves it as
                // it was initialised.
                EventId172FoodEncounterLevel2.this.reusable = true;
            }
        }
    }
}
