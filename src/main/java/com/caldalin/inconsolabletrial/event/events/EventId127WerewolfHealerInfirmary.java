/*
 * Sets up a level 3 healing event, id 127, with bilingual texts; healing and potion sales come
 * from EventInfirmary.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventInfirmary;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId127WerewolfHealerInfirmary extends EventInfirmary {

    @Override
    protected void initiateEventParameters() {
        id = 127;
        level = 3;
        nameEN = "Werewolf healer";
        nameRU = "Оборотень целитель";
        eventMainTextEN = "You see a werewolf healer. Perhaps he would be able to heal your wounds and sell some healing potions";
        eventMainTextRU = "Вы видите оборотня целителя. Вероятно он сможет исцелить ваши раны и продать лечебные зелья";

        // Uses the Werewolf race for this infirmary.
        initiateInfirmaryParameters(Unit.Race.Werewolf);
    }
}
