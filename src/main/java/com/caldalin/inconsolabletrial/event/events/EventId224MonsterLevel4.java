/*
 * Defines the level 4 monster event, ents: the override sets id 224, level 4 and the English and
 * Russian texts, then passes the race to the EventMonster setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventMonster;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId224MonsterLevel4 extends EventMonster {

    @Override
    protected void initiateEventParameters() {

        // Id is 220 plus the level, as the monsters 220 to 228 are numbered.
        id = 224; level = 4;

        nameEN = "Angry ents";
        nameRU = "Разгневанные энты";
        eventMainTextEN = "You see a group of angry ents";
        eventMainTextRU = "Вы видите группу разгневанных энтов";

        // The race goes in last, after the id, level and texts.
        initiateMonsterParameters(Unit.Race.Ent);
    }
}
