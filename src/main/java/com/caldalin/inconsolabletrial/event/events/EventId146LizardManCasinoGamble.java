/*
 * Configures event 146, a level 3 lizardman casino, with its id and English and Russian text. All
 * gambling behaviour comes from EventGamble.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventGamble;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId146LizardManCasinoGamble extends EventGamble {
    @Override
    protected void initiateEventParameters() {
        id = 146;
        level = 3;
        nameEN = "Lizardman casino";
        nameRU = "Казино ящеролюдов";
        eventMainTextEN = "You enter a lizardman casino. Here you can gamble";
        eventMainTextRU = "Вы входите в казино ящеролюдов. Здесь отдыхают не с умом, а с удачей. Выйдете от сюда или богачем или нищим";
        // Passes LizardMan to the shared gamble setup, which is called as the final step once the
        // text fields are assigned.
        initiateGambleParameters(Unit.Race.LizardMan);
    }
}
