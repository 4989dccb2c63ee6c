/*
 * Sets up a level-0 wealth encounter at a harpy nest, offering three choices: attack, intimidate
 * or pass by. These are added before the shared wealth-encounter setup is called, and that setup
 * receives the Harpy race.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId190WealthEncounterLevel0 extends EventWealthEncounter {

	@Override
	protected void initiateEventParameters() {
		id = 190;
		level = 0;
		nameEN = "Nest of harpies-robbers";
		nameRU = "Гнездо гарпий грабительниц";
		eventMainTextEN = "You see a nest of harpies. Apparently this harpies are raiders and they probably have gold";
		eventMainTextRU = "Вы видите гнездовище гарпий. Судя по всему это гарпии налетчицы и у них наверняка есть золото";
		
		eventOptions.add(new Attack());
		eventOptions.add(new Intimidation());
		eventOptions.add(new PathBy());

		initiateWealthEncounterParameters(Unit.Race.Harpy);
	}

}
