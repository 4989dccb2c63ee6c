/*
 * Level 3 food-hunt event with id 153. It switches the texts and the race passed to the inherited
 * EventFoodHunt setup from wild animals to insects.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHunt;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId153FoodHuntLevel3 extends EventFoodHunt {


    @Override
    protected void initiateEventParameters() {

        id = 153; level = 3;

        nameEN = "Hunting for insects";
        nameRU = "Охота на насекомых";
        eventMainTextEN = "You see a huge group of insects";
        eventMainTextRU = "Вы видите большую группу насекомых";

        initiateFoodHuntParameters(Unit.Race.Insect);
    }
}
