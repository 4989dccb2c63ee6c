/*
 * Sets up a reusable level-3 event in a gnoll pawnshop with only two top-level choices, Trade and
 * Attack, both taken from the wealth-encounter base. The gnoll race is passed to
 * initiateWealthEncounterParameters after the options are in place.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId193WealthEncounterLevel3 extends EventWealthEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 193;
        level = 3;
        nameEN = "Gnoll pawns hop";
        nameRU = "Ломбард гноллов";
        eventMainTextEN = "You enter a gnoll pawns hop";
        eventMainTextRU = "Вы заходите в ломбард гноллов";
        reusable = true;

        eventOptions.add(new EventWealthEncounter.Trade());
        eventOptions.add(new Attack());

        initiateWealthEncounterParameters(Unit.Race.Gnoll);
    }
}
