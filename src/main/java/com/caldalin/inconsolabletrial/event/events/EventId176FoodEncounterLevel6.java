/*
 * Defines the level 6 food encounter at a sphinx pantry by setting the inherited id, level,
 * English and Russian texts and encounter race, then adding five options taken unchanged from
 * EventFoodEncounter and Event. It declares no options of its own, so all its behaviour comes from
 * those parent types.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId176FoodEncounterLevel6 extends EventFoodEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 176;
        level = 6;
        nameEN = "Sphinx pantry";
        nameRU = "Кладовая сфинксов";
        eventMainTextEN = "You stumbled upon the pantry of the Sphinx";
        eventMainTextRU = "Вы наткнулись на кладовую сфинксов";
        initiateFoodEncounterParameters(Unit.Race.Sphinx);

        eventOptions.add(new EventFoodEncounter.Attack());
        eventOptions.add(new EventFoodEncounter.TryToMakeDeal());
        eventOptions.add(new EventFoodEncounter.Steal());
        eventOptions.add(new EventFoodEncounter.Intimidation());
        eventOptions.add(new Event.PathBy());
    }
}
