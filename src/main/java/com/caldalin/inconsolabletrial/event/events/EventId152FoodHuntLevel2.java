/*
 * Level 2 food-hunt event with id 152. It repeats the wild-animal texts and race of levels 0 and 1
 * and changes only id and level before calling the inherited hunt setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHunt;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId152FoodHuntLevel2 extends EventFoodHunt {


    @Override
    protected void initiateEventParameters() {

        id = 152; level = 2;

        nameEN = "Hunting for wild animals";
        nameRU = "Охота на диких зверей";
        eventMainTextEN = "You see a huge group of wild animals";
        eventMainTextRU = "Вы видите большую группу диких зверей";

        initiateFoodHuntParameters(Unit.Race.WildAnimal);
    }
}
