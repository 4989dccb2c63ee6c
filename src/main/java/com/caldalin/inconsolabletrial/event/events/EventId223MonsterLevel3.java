/*
 * Defines the level 3 monster event, medusas: the override sets id 223, level 3 and the English
 * and Russian texts, then hands the race to the EventMonster setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventMonster;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId223MonsterLevel3 extends EventMonster {

    @Override
    protected void initiateEventParameters() {

        // Id is 220 plus the level, as the monsters 220 to 228 are numbered.
        id = 223; level = 3;

        nameEN = "Medusas' lair";
        nameRU = "Логово медуз";
        eventMainTextEN = "You see a group of medusas";
        eventMainTextRU = "Вы видите группу медуз";

        // The race is set after the id, level and texts.
        initiateMonsterParameters(Unit.Race.Medusa);
    }
}
