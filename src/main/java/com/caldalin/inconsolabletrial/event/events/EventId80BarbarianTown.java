/*
 * Configures town event 80, a level 7 resting stop tied to the Barbarian race, by filling the
 * shared event fields and passing the race to EventTown's town setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventTown;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId80BarbarianTown extends EventTown {
    @Override
    protected void initiateEventParameters() {
        id = 80;
        level = 7;
        nameEN = "Barbarian fortress";
        nameRU = "Крепость варваров";
        eventMainTextEN = "You enter the barbarian fortress. It seems you can rest and replenish supplies here";
        eventMainTextRU = "Вы входите в крепость варваров. Похоже здесь можно отдохнуть и пополнить припасы";

        initiateTownParameters(Unit.Race.Barbarian);
    }
}
