/*
 * Configures event 147, a level 5 barbarian casino, with its id and bilingual name and text. The
 * gambling itself is handled by EventGamble.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventGamble;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId147BarbarianCasinoGamble extends EventGamble {
    @Override
    protected void initiateEventParameters() {
        id = 147;
        level = 5;
        nameEN = "Barbarian casino";
        nameRU = "Казино варваров";
        eventMainTextEN = "You enter a barbarian casino. Here you can gamble";
        eventMainTextRU = "Вы входите в казино варваров. Здесь отдыхают не с умом, а с удачей. Выйдете от сюда или богачем или нищим";
        // Passes Barbarian to the shared gamble setup, which is called last so the fields above
        // are already set.
        initiateGambleParameters(Unit.Race.Barbarian);
    }
}
