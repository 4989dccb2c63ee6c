/*
 * Level 3 slave market event with id 116. It sets its id, level and English and Russian texts,
 * then hands hiring and provisions to the shared EventHire setup with the slave market hire type.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventHire;

public class EventId116ProsperousSlaveMarketHire extends EventHire
{
	@Override
	protected void initiateEventParameters()
	{
		this.id = 116;
		this.level = 3;
		this.nameEN = "Prosperous slave market";		this.nameRU = "Процветающий рынок рабов";
		this.eventMainTextEN = "You enter a prosperous slave market. Here you can hire troops and restock provisions";		this.eventMainTextRU = "Вы входите в процветающий рынок рабов. Здесь можно нанять войска и пополнить запасы провизии";
		
		this.initiateHireParameters(HireTypes.slaveMarket);
	}
	
}
