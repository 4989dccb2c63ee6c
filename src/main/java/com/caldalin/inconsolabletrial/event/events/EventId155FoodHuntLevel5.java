/*
 * Level 5 food-hunt event with id 155. It shares its dinosaur texts and race with the level 4
 * hunt, so only the id and level set here differ.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHunt;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId155FoodHuntLevel5 extends EventFoodHunt {


    @Override
    protected void initiateEventParameters() {

        id = 155; level = 5;

        nameEN = "Hunting for dinosaurs";
        nameRU = "Охота на динозавров";
        eventMainTextEN = "You see a huge group of dinosaurs";
        eventMainTextRU = "Вы видите большую группу динозавров";

        initiateFoodHuntParameters(Unit.Race.Dinosaur);
    }
}
