/*
 * Level 8 food-hunt event with id 158, the highest shown. It sets dragon texts and passes the
 * Dragon race to the inherited EventFoodHunt setup after assigning id and level.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHunt;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId158FoodHuntLevel8 extends EventFoodHunt {


    @Override
    protected void initiateEventParameters() {

        id = 158; level = 8;

        nameEN = "Hunting for dragons";
        nameRU = "Охота на драконов";
        eventMainTextEN = "You see a huge group of dragons";
        eventMainTextRU = "Вы видите большую группу драконов";

        initiateFoodHuntParameters(Unit.Race.Dragon);
    }
}
