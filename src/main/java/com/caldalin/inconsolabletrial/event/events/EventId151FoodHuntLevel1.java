/*
 * Level 1 food-hunt event with id 151. It uses the same texts and wild-animal race as the level 0
 * hunt and differs only in id and level before the inherited setup runs.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHunt;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId151FoodHuntLevel1 extends EventFoodHunt {


    @Override
    protected void initiateEventParameters() {

        id = 151; level = 1;

        nameEN = "Hunting for wild animals";
        nameRU = "Охота на диких зверей";
        eventMainTextEN = "You see a huge group of wild animals";
        eventMainTextRU = "Вы видите большую группу диких зверей";

        initiateFoodHuntParameters(Unit.Race.WildAnimal);
    }
}
