/*
 * Level 5 camp event with id 118. It sets its id, level and English and Russian texts, then hands
 * hiring and provisions to the shared EventHire setup with the mercenary hire type.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventHire;

public class EventId118MercenaryCampHire extends EventHire
{
	@Override
	protected void initiateEventParameters()
	{
		this.id = 118;
		this.level = 5;
		this.nameEN = "Mercenary camp";				this.nameRU = "Лагерь наемников";
		this.eventMainTextEN = "You enter a mercenary camp. Here you can hire troops and restock provisions";		this.eventMainTextRU = "Вы входите в лагерь наемников. Здесь можно нанять войска и пополнить запасы провизии";
		
		this.initiateHireParameters(HireTypes.mercenary);
	}
	
}
