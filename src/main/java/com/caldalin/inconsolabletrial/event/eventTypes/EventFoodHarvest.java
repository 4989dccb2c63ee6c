/*
 * Builds a food-gathering event whose two harvesting options each add food and then use one random
 * draw to pick both the closing text and a status effect. A third option passes the event by.
 * initiateFoodHarvestParameters sets the event type, picks the image from the event level, applies
 * the unsafe-event setup and registers the options in display order.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;

public abstract class EventFoodHarvest extends Event {

    protected void initiateFoodHarvestParameters(){
        super.type= EventMap.EventType.food;
        // The level picks the image: levels below 4 use the first picture, and level 4 and above
        // use the second.
        if (super.level<4){
            super.initialPlaceImagePath ="events/EventFoodHarvest1.jpg";
        } else super.initialPlaceImagePath ="events/EventFoodHarvest2.jpg";
        super.initiateUnSafeEventParameters();
        // Options are added in display order: collect all, selective harvest, then the inherited
        // pass-by option.
        super.eventOptions.add(new CollectAll());
        super.eventOptions.add(new Selection());
        super.eventOptions.add(new Event.PathBy());
    }

    private class CollectAll extends EventOption{
        protected void initiateOptionParameters() {
            super.optionTextEN = "Collect all";
            super.optionTextRU = "Собрать все";
        }

        public void consequence() {
            // Gives the full food share (factor 1) before any random effect, so food is gained on
            // every roll.
            gainFood(1f, null);
            double random;
            random = Math.random();
            // The same draw picks the text and the effect. Below 0.4 it gives the "bane" text and
            // one of four harmful effects. From 0.4 to 0.6 it gives the "inspired" text and one of
            // two helpful effects. At 0.6 or above nothing more happens.
            if (random < 0.4) {
                endingOptionTextEN = "Part of the food was bane";
                endingOptionTextRU = "Часть пищи оказалась отравой";
            } else if (random < 0.6){
                endingOptionTextEN = "Fresh food inspired your party";
                endingOptionTextRU = "Свежая пища воодушевила ваш отряд";
            }
            if (random < 0.1){
                // The last two arguments scale with level: at level 3 they are 21 and 30.
                addPoisonStatusesToUnits(EffectedParty.playersParty, 1,3,
                        1,2, level*7, level*10);
            } else if (random < 0.2) percentDamageRandomUnits(
                    EffectedParty.playersParty, 2, 4, 0.15f, 0.25f);
            else if (random < 0.3) addFoodConsumptionIncreaseStatus(2, 5,
                    0.25f,0.4f);
            else if (random < 0.4) addHealBetweenMovesReductionStatus(2,4,
                    0.15f,0.25f);
            else if (random < 0.5) addFoodConsumptionReductionStatus(1, 3,
                    0.15f, 0.25f);
            else if (random < 0.6) addHealBetweenMovesIncreaseStatus(1,3,
                    0.1f,0.2f);
        }
    }

    private class Selection extends EventOption {
        protected void initiateOptionParameters() {
            super.optionTextEN = "Select only reliable food";
            super.optionTextRU = "Отобрать только надежную пищу";
        }

        public void consequence() {
            // Collects 0.8 of the food that CollectAll gets, in exchange for better odds.
            gainFood(0.8f, null);
            double random;
            random = Math.random();
            // The harmful band shrinks to below 0.2, with two effects, and the helpful band is 0.2
            // to 0.6, with four effects. For example, a draw of 0.45 shows "given you strength"
            // and adds a damage increase.
            if (random < 0.2) {
                endingOptionTextEN = "Part of the food was bane";
                endingOptionTextRU = "Часть пищи оказалась отравой";
            } else if (random < 0.4) {
                endingOptionTextEN = "Fresh food inspired your party";
                endingOptionTextRU = "Свежая пища воодушевила ваш отряд";
            } else if (random < 0.6) {
                endingOptionTextEN = "Fresh food has given you strength";
                endingOptionTextRU = "Свежая пища придала вам сил";
            }
            if (random < 0.1) {
                // The poison scaling is milder than CollectAll's: at level 3 the last two
                // arguments are 15 and 24.
                addPoisonStatusesToUnits(EffectedParty.playersParty, 1, 3,
                        1, 2, level * 5, level * 8);
            } else if (random < 0.2) addFoodConsumptionIncreaseStatus(2, 4,
                    0.2f, 0.3f);
            else if (random < 0.3) addFoodConsumptionReductionStatus(1, 3,
                    0.15f, 0.25f);
            else if (random < 0.4)
                addHealBetweenMovesIncreaseStatus(1, 3, 0.1f, 0.2f);
            else if (random < 0.5) addCharacteristicChangeStatusesToUnits(
                    EffectedParty.playersParty, 9, 9,
                    1, 2, 0.1f, 0.25f, StatusToAdd.damageIncreaseStatus);
            else if (random < 0.6) addCharacteristicChangeStatusesToUnits(
                    EffectedParty.playersParty, 9, 9,
                    1, 2, 0.2f, 0.4f, StatusToAdd.initiativeIncreaseStatus);
        }
    }

}
