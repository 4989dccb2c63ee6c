/*
 * Sets up a level 5 healing event, id 129, with bilingual texts; healing and potion sales come
 * from EventInfirmary.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventInfirmary;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId129EntElderInfirmary extends EventInfirmary {

    @Override
    protected void initiateEventParameters() {
        id = 129;
        level = 5;
        nameEN = "Ent elder";
        nameRU = "Старейшина энтов";
        eventMainTextEN = "You see an ent elder. Perhaps he would be able to heal your wounds and sell some healing potions";
        eventMainTextRU = "Вы видите старейшину энтов. Вероятно он сможет исцелить ваши раны и продать лечебные зелья";

        // Uses the Ent race for this infirmary.
        initiateInfirmaryParameters(Unit.Race.Ent);
    }
}
