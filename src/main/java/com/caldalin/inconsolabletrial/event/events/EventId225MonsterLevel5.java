/*
 * Defines the level 5 monster event, elementals: the override sets id 225, level 5 and the English
 * and Russian texts, then hands the race to the EventMonster setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventMonster;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId225MonsterLevel5 extends EventMonster {

    @Override
    protected void initiateEventParameters() {

        // Id is 220 plus the level, as the monsters 220 to 228 are numbered.
        id = 225; level = 5;

        nameEN = "Raging elements";
        nameRU = "Бушующие стихии";
        eventMainTextEN = "You see a group of elementals";
        eventMainTextRU = "Вы видите группу элементалей";

        // The race goes in last, after the id, level and texts.
        initiateMonsterParameters(Unit.Race.Elemental);
    }
}
