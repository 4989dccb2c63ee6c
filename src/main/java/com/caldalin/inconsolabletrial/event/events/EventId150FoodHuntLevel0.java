/*
 * Level 0 food-hunt event with id 150. It sets only the id, the level and the English and Russian
 * texts, then passes the wild-animal race to the inherited EventFoodHunt setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHunt;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId150FoodHuntLevel0 extends EventFoodHunt {


    @Override
    protected void initiateEventParameters() {

        id = 150; level = 0;

        nameEN = "Hunting for wild animals";
        nameRU = "Охота на диких зверей";
        eventMainTextEN = "You see a huge group of wild animals";
        eventMainTextRU = "Вы видите большую группу диких зверей";

        initiateFoodHuntParameters(Unit.Race.WildAnimal);
    }
}
