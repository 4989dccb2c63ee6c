/*
 * Defines the level 5 food encounter with feasting barbarians. Unlike the other food encounters it
 * offers no deal or theft and uses the parent type's join-the-feast option in their place; it adds
 * no options of its own, so the list holds just four entries.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId175FoodEncounterLevel5 extends EventFoodEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 175;
        level = 5;
        nameEN = "Barbarians feast";
        nameRU = "Пир варваров";
        eventMainTextEN = "You see a group of feasting barbarians";
        eventMainTextRU = "Вы видите группу пирующих варваров";
        initiateFoodEncounterParameters(Unit.Race.Barbarian);

        eventOptions.add(new EventFoodEncounter.Attack());
        eventOptions.add(new EventFoodEncounter.JoinFeast());
        eventOptions.add(new EventFoodEncounter.Intimidation());
        eventOptions.add(new Event.PathBy());
    }
}
