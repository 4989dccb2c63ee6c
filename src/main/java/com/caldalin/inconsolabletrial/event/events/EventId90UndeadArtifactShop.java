/*
 * Defines event 90, a level 3 undead merchant shop. It sets the id, level, names and texts in two
 * languages, then passes the Undead race to initiateArtifactShopParameters inherited from
 * EventArtifactShop.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId90UndeadArtifactShop extends EventArtifactShop {
	@Override
	protected void initiateEventParameters() {
		id = 90;
		level = 3;

		nameEN = "Undead seller";
		nameRU = "Мертвый торговец";

		eventMainTextEN = "You see an undead merchant before you. You can make a couple of bargains";
		eventMainTextRU = "Вы видите перед собой мертвого торговца. Можно провести пару выгодных сделок";

		initiateArtifactShopParameters(Unit.Race.Undead);
	}
}
