/*
 * Level 7 food-hunt event with id 157. It sets spider texts and passes the Spider race to the
 * inherited EventFoodHunt setup after assigning id and level.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHunt;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId157FoodHuntLevel7 extends EventFoodHunt {


    @Override
    protected void initiateEventParameters() {

        id = 157; level = 7;

        nameEN = "Hunting for spiders";
        nameRU = "Охота на пауков";
        eventMainTextEN = "You see a huge group of spiders";
        eventMainTextRU = "Вы видите большую группу пауков";

        initiateFoodHuntParameters(Unit.Race.Spider);
    }
}
