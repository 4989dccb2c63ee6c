/*
 * Configures event 131, a level 7 devil church infirmary, by setting its id, bilingual name and
 * text. All infirmary behaviour comes from EventInfirmary.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventInfirmary;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId131DevilChurchInfirmary extends EventInfirmary {
    @Override
    protected void initiateEventParameters() {
        id = 131;
        level = 7;
        nameEN = "Devil church";
        nameRU = "Церковь дьявола";
        eventMainTextEN = "You enter a devil church. Here you can heal your wounds and buy healing potions";
        eventMainTextRU = "Вы входите в церковь дьявола. Здесь вы сможете исцелить свои раны и купить целебных зелий";
        // Passes the Demon race to the shared infirmary setup, which is called last after the text
        // fields.
        initiateInfirmaryParameters(Unit.Race.Demon);
    }
}
