/*
 * Configures event 130, a level 5 naga infirmary, by setting its id, English and Russian name and
 * text. The infirmary behaviour itself is left to the EventInfirmary base.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventInfirmary;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId130NagaHealerInfirmary extends EventInfirmary {
    @Override
    protected void initiateEventParameters() {
        id = 130;
        level = 5;
        nameEN = "Naga healer";
        nameRU = "Нага целительница";
        eventMainTextEN = "You see a naga healer. Perhaps she would be able to heal your wounds and sell some healing potions";
        eventMainTextRU = "Вы видите нагу целительницу. Вероятно она сможет исцелить ваши раны и продать лечебные зелья";
        // Runs after the text fields are set; Naga is the only value this event passes to the
        // shared infirmary setup.
        initiateInfirmaryParameters(Unit.Race.Naga);
    }
}
