/*
 * Configures town event 79, a level 7 resting stop tied to the Naga race, by filling the shared
 * event fields and handing the race to EventTown's town setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventTown;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId79NagasTown extends EventTown {
    @Override
    protected void initiateEventParameters() {
        id = 79;
        level = 7;
        nameEN = "Naga sanctum";
        nameRU = "Святилище наг";
        eventMainTextEN = "You enter the naga sanctum. It seems you can rest and replenish supplies here";
        eventMainTextRU = "Вы входите в святилище наг. Похоже здесь можно отдохнуть и пополнить припасы";

        initiateTownParameters(Unit.Race.Naga);
    }
}
