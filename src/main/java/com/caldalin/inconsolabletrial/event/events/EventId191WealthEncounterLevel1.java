/*
 * Sets up a level-1 reusable wealth encounter with an elf merchant and his guard, offering trade
 * or attack. These are added before the shared wealth-encounter setup, which receives the
 * HumansElfs race.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId191WealthEncounterLevel1 extends EventWealthEncounter {

	@Override
	protected void initiateEventParameters() {
		id = 191;
		level = 1;
		nameEN = "Greedy merchant";
		nameRU = "Жадный торговец";
		eventMainTextEN = "Fat elf merchant stands before you. It is guarded by a small retinue";
		eventMainTextRU = "Перед вами стоит толстый эльф торговец. Его охраняет небольшая свита";
		reusable = true;
		
		eventOptions.add(new Trade());
		eventOptions.add(new Attack());

		initiateWealthEncounterParameters(Unit.Race.HumansElfs);
	}

}
