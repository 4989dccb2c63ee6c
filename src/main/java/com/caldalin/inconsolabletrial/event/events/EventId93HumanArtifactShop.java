/*
 * Defines event 93, a level 3 human forge shop. It sets the id, level, names and texts in two
 * languages, then passes the Human race to the inherited initiateArtifactShopParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId93HumanArtifactShop extends EventArtifactShop {
	@Override
	protected void initiateEventParameters() {
		id = 93;
		level = 3;

		nameEN = "Human's forge";
		nameRU = "Кузница людей";

		eventMainTextEN = "You enter the human's forge. Here you can make a couple of bargains";
		eventMainTextRU = "Вы входите в кузницу людей. Здесь можно совершить пару выгодных сделок";

		initiateArtifactShopParameters(Unit.Race.Human);
	}
}
