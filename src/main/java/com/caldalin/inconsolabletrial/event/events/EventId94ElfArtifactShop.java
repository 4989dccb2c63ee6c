/*
 * Defines event 94, a level 3 elven artifact shop. It sets the id, level, names and texts in two
 * languages, then passes the Elf race to initiateArtifactShopParameters inherited from
 * EventArtifactShop.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId94ElfArtifactShop extends EventArtifactShop {
	@Override
	protected void initiateEventParameters() {
		id = 94;
		level = 3;

		nameEN = "Elven artifacts shop";
		nameRU = "Эльфийский магазин артефактов";

		eventMainTextEN = "You enter the elven artifacts shop. Here you can make a couple of bargains";
		eventMainTextRU = "Вы входите в эльфийский магазин артефактов. Здесь можно совершить пару выгодных сделок";

		initiateArtifactShopParameters(Unit.Race.Elf);
	}
}
