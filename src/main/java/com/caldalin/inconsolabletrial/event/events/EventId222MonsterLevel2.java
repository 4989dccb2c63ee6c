/*
 * Defines the level 2 monster event, werewolves: the override sets id 222, level 2 and the
 * two-language texts, then hands the race to the EventMonster setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventMonster;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId222MonsterLevel2 extends EventMonster {

    @Override
    protected void initiateEventParameters() {

        // Id is 220 plus the level, as the monsters 220 to 228 are numbered.
        id = 222; level = 2;

        nameEN = "Werewolves' lair";
        nameRU = "Логово оборотней";
        eventMainTextEN = "You see a pack of werewolves";
        eventMainTextRU = "Вы видите стаю оборотней";

        // The race is the last thing set, after the id, level and texts.
        initiateMonsterParameters(Unit.Race.Werewolf);
    }
}
