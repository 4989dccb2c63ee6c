/*
 * Configures event 132, a level 7 laboratory infirmary, by setting its id, English and Russian
 * name and text. The infirmary logic stays in EventInfirmary.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventInfirmary;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId132MysteriousLaboratoryInfirmary extends EventInfirmary {
    @Override
    protected void initiateEventParameters() {
        id = 132;
        level = 7;
        nameEN = "Mysterious laboratory";
        nameRU = "Загадочная лаборатория";
        eventMainTextEN = "You enter a mysterious laboratory. Here you can heal your wounds and buy healing potions";
        eventMainTextRU = "Вы входите в загадочную лабораторию. Здесь вы сможете исцелить свои раны и купить целебных зелий";
        // Passes the Beast race to the shared infirmary setup, which is called last after the
        // fields above.
        initiateInfirmaryParameters(Unit.Race.Beast);
    }
}
