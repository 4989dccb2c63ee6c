/*
 * Sets up a level 5 healing event, id 128, with bilingual texts; healing and potion sales come
 * from EventInfirmary.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventInfirmary;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId128BarbarianShamanInfirmary extends EventInfirmary {

    @Override
    protected void initiateEventParameters() {
        id = 128;
        level = 5;
        nameEN = "Barbarian shaman";
        nameRU = "Варвар шаман";
        eventMainTextEN = "You see a barbarian shaman. Perhaps he would be able to heal your wounds and sell some healing potions";
        eventMainTextRU = "Вы видите шамана варваров. Вероятно он сможет исцелить ваши раны и продать лечебные зелья";

        // Uses the Barbarian race for this infirmary.
        initiateInfirmaryParameters(Unit.Race.Barbarian);
    }
}
