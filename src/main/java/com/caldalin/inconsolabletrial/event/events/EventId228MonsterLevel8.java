/*
 * Defines the level 8 monster event, dragons: the override sets id 228, level 8 and the English
 * and Russian texts, then hands the race to the EventMonster setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventMonster;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId228MonsterLevel8 extends EventMonster {

    @Override
    protected void initiateEventParameters() {

        // Id is 220 plus the level, as the monsters 220 to 228 are numbered.
        id = 228; level = 8;

        nameEN = "Dragons' lair";
        nameRU = "Логово драконов";
        eventMainTextEN = "You see a group of dragons";
        eventMainTextRU = "Вы видите группу драконов";

        // The race is set after the id, level and texts.
        initiateMonsterParameters(Unit.Race.Dragon);
    }
}
