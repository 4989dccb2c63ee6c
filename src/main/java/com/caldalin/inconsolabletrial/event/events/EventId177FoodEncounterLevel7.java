/*
 * Defines the level 7 food encounter at a dragon's nest. Apart from the id, level, texts and
 * Dragon race, it matches the level 6 sphinx event option for option, using only the shared
 * attack, deal, steal, intimidation and pass-by options from the parent types.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId177FoodEncounterLevel7 extends EventFoodEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 177;
        level = 7;
        nameEN = "Dragon's nest";
        nameRU = "Гнездо драконов";
        eventMainTextEN = "Dragon's nest appears before you";
        eventMainTextRU = "Перед вами предстает драконье гнездо";
        initiateFoodEncounterParameters(Unit.Race.Dragon);

        eventOptions.add(new EventFoodEncounter.Attack());
        eventOptions.add(new EventFoodEncounter.TryToMakeDeal());
        eventOptions.add(new EventFoodEncounter.Steal());
        eventOptions.add(new EventFoodEncounter.Intimidation());
        eventOptions.add(new Event.PathBy());
    }
}
