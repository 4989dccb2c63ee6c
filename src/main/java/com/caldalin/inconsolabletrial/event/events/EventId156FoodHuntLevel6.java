/*
 * Level 6 food-hunt event with id 156. It sets beast texts and passes the Beast race to the
 * inherited EventFoodHunt setup after assigning id and level.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHunt;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId156FoodHuntLevel6 extends EventFoodHunt {


    @Override
    protected void initiateEventParameters() {

        id = 156; level = 6;

        nameEN = "Hunting for beasts";
        nameRU = "Охота на чудовищ";
        eventMainTextEN = "You see a huge group of beasts";
        eventMainTextRU = "Вы видите большую группу чудовищ";

        initiateFoodHuntParameters(Unit.Race.Beast);
    }
}
