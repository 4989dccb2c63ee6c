/*
 * Level 3 tavern event with id 115. It sets its id, level and English and Russian texts, then
 * hands hiring and provisions to the shared EventHire setup with the mercenary hire type.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventHire;

public class EventId115TranquilTavernHire extends EventHire
{
	@Override
	protected void initiateEventParameters()
	{
		this.id = 115;
		this.level = 3;
		this.nameEN = "Tranquil tavern";			this.nameRU = "Спокойная таверна";
		this.eventMainTextEN = "You enter a tranquil tavern. Here you can hire troops and restock provisions";		this.eventMainTextRU = "Вы входите в спокойную таверну. Здесь можно нанять войска и пополнить запасы провизии";

		this.initiateHireParameters(HireTypes.mercenary);
	}
	
}
