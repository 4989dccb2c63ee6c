/*
 * Defines the level 6 monster event, giant spiders: the override sets id 226, level 6 and the
 * English and Russian texts, then passes the race to the EventMonster setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventMonster;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId226MonsterLevel6 extends EventMonster {

    @Override
    protected void initiateEventParameters() {

        // Id is 220 plus the level, as the monsters 220 to 228 are numbered.
        id = 226; level = 6;

        nameEN = "Spiders' nest";
        nameRU = "Паучье гнездо";
        eventMainTextEN = "You see a nest of giant spiders";
        eventMainTextRU = "Вы видите гнездо гигантских пауков";

        // The race goes in last, after the id, level and texts.
        initiateMonsterParameters(Unit.Race.Spider);
    }
}
