/*
 * Sets up a level 1 food encounter with feasting gnolls. It uses only shared options from the
 * encounter base and Event: attack, join the feast, intimidation and passing by, added after the
 * gnoll race setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId171FoodEncounterLevel1 extends EventFoodEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 171;
        level = 1;
        nameEN = "Gnolls feast";
        nameRU = "Пир гноллов";
        eventMainTextEN = "You see a group of feasting gnolls";
        eventMainTextRU = "Вы видите группу пирующих гноллов";

        initiateFoodEncounterParameters(Unit.Race.Gnoll);

        eventOptions.add(new EventFoodEncounter.Attack());
        eventOptions.add(new EventFoodEncounter.JoinFeast());
        eventOptions.add(new EventFoodEncounter.Intimidation());
        eventOptions.add(new Event.PathBy());
    }
}
