/*
 * Sets up a level 7 hire event, id 120, with bilingual name and text; all hiring behaviour comes
 * from EventHire.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventHire;

public class EventId120MonstrousSlaveMarketHire extends EventHire {

    @Override
    protected void initiateEventParameters() {
        id = 120;
        level = 7;
        nameEN = "Monstrous slave market";
        nameRU = "Чудовищный рынок рабов";
        eventMainTextEN = "You enter a monstrous slave market. Here you can hire troops and restock provisions";
        eventMainTextRU = "Вы входите в чудовищный рынок рабов. Здесь можно нанять войска и пополнить запасы провизии";

        // Selects the slave-market hire configuration from EventHire.
        initiateHireParameters(HireTypes.slaveMarket);
    }
}
