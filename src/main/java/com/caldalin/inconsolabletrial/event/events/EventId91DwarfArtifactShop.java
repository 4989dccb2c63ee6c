/*
 * Defines event 91, a level 3 dwarf forge shop. It sets the id, level, names and texts in two
 * languages, then passes the Dwarf race to the inherited initiateArtifactShopParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId91DwarfArtifactShop extends EventArtifactShop {
	@Override
	protected void initiateEventParameters() {
		id = 91;
		level = 3;

		nameEN = "Dwarf's forge";
		nameRU = "Кузница гномов";

		eventMainTextEN = "You enter the dwarf's forge. Here you can make a couple of bargains";
		eventMainTextRU = "Вы входите в кузницу гномов. Здесь можно совершить пару выгодных сделок";

		initiateArtifactShopParameters(Unit.Race.Dwarf);
	}
}
