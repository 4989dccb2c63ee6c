/*
 * Sets up a level 3 healing event, id 126, with bilingual texts; healing and potion sales come
 * from EventInfirmary.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventInfirmary;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId126UnholyChurchInfirmary extends EventInfirmary {

    @Override
    protected void initiateEventParameters() {
        id = 126;
        level = 3;
        nameEN = "Unholy church";
        nameRU = "Нечестивая церковь";
        eventMainTextEN = "You enter an unholy church. Here you can heal your wounds and buy healing potions";
        eventMainTextRU = "Вы входите в нечестивую церковь. Здесь вы сможете исцелить свои раны и купить целебных зелий";

        // Uses the Cultist race for this infirmary.
        initiateInfirmaryParameters(Unit.Race.Cultist);
    }
}
