/*
 * Defines the level 7 monster event, demons: the override sets id 227, level 7 and the English and
 * Russian texts, then hands the race to the EventMonster setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventMonster;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId227MonsterLevel7 extends EventMonster {

    @Override
    protected void initiateEventParameters() {

        // Id is 220 plus the level, as the monsters 220 to 228 are numbered.
        id = 227; level = 7;

        nameEN = "Demonic breach";
        nameRU = "Демонический прорыв";
        eventMainTextEN = "You see a group of demons";
        eventMainTextRU = "Вы видите группу демонов";

        // The race is set after the id, level and texts.
        initiateMonsterParameters(Unit.Race.Demon);
    }
}
