/*
 * Defines event 92, a level 3 orc market shop. It sets the id, level, names and texts in two
 * languages, then passes the Orc race to the inherited initiateArtifactShopParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId92OrcArtifactShop extends EventArtifactShop {
	@Override
	protected void initiateEventParameters() {
		id = 92;
		level = 3;

		nameEN = "Orc's market";
		nameRU = "Рынок орков";

		eventMainTextEN = "You enter the orc's market. Here you can make a couple of bargains";
		eventMainTextRU = "Вы входите в орковский рынок. Здесь можно совершить пару выгодных сделок";

		initiateArtifactShopParameters(Unit.Race.Orc);
	}
}
