/*
 * Level 4 food-hunt event with id 154. It sets dinosaur texts and passes the Dinosaur race to the
 * inherited EventFoodHunt setup after assigning id and level.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHunt;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId154FoodHuntLevel4 extends EventFoodHunt {


    @Override
    protected void initiateEventParameters() {

        id = 154; level = 4;

        nameEN = "Hunting for dinosaurs";
        nameRU = "Охота на динозавров";
        eventMainTextEN = "You see a huge group of dinosaurs";
        eventMainTextRU = "Вы видите большую группу динозавров";

        initiateFoodHuntParameters(Unit.Race.Dinosaur);
    }
}
