/*
 * Defines the level 0 monster event: the override fixes its id and level, sets English and Russian
 * name and text, then passes the harpy race to the EventMonster setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventMonster;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId220MonsterLevel0 extends EventMonster {

    @Override
    protected void initiateEventParameters() {

        // Id is 220 plus the level, as the monsters 220 to 228 are numbered.
        id = 220; level = 0;

        nameEN = "Flock of harpies";
        nameRU = "Стая гарпий";
        eventMainTextEN = "You see a flock of harpies circling above you";
        eventMainTextRU = "Вы видите стаю гарпий кружащих над вами";

        // The level 1 event uses the same race and texts, so the two differ only in id and level.
        initiateMonsterParameters(Unit.Race.Harpy);
    }
}
