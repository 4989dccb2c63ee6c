/*
 * Sets up a level 3 healing event, id 125, with bilingual texts; the healing and potion behaviour
 * comes from EventInfirmary.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventInfirmary;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId125ElvenHealerInfirmary extends EventInfirmary {

    @Override
    protected void initiateEventParameters() {
        id = 125;
        level = 3;
        nameEN = "Elven healer";
        nameRU = "Эльфийка целительница";
        eventMainTextEN = "You see an elven healer. Perhaps she would be able to heal your wounds and sell some healing potions";
        eventMainTextRU = "Вы видите эльфийскую целительницу. Вероятно она сможет исцелить ваши раны и продать лечебные зелья";

        // The race passed here is HumansElfs, shared by humans and elves.
        initiateInfirmaryParameters(Unit.Race.HumansElfs);
    }
}
