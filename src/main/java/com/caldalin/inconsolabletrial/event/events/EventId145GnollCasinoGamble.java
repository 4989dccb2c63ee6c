/*
 * Configures event 145, a level 3 gnoll casino, with its id and bilingual name and text. The
 * gambling logic comes from EventGamble.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventGamble;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId145GnollCasinoGamble extends EventGamble {
    @Override
    protected void initiateEventParameters() {
        id = 145;
        level = 3;
        nameEN = "Gnoll casino";
        nameRU = "Казино гноллов";
        eventMainTextEN = "You enter a gnoll casino. Here you can gamble";
        eventMainTextRU = "Вы входите в казино гноллов. Здесь отдыхают не с умом, а с удачей. Выйдете от сюда или богачем или нищим";
        // Gnoll is the only value this event gives the shared gamble setup, which is called after
        // the text fields.
        initiateGambleParameters(Unit.Race.Gnoll);
    }
}
