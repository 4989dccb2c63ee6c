/*
 * Level 5 slave market event with id 119. It sets its id, level and English and Russian texts,
 * then hands hiring and provisions to the shared EventHire setup with the slave market hire type.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventHire;

public class EventId119ExoticSlaveMarketHire extends EventHire
{
	@Override
	protected void initiateEventParameters()
	{
		this.id = 119;
		this.level = 5;
		this.nameEN = "Exotic slave market";			this.nameRU = "Экзотический рынок рабов";
		this.eventMainTextEN = "You enter an exotic slave market. Here you can hire troops and restock provisions";		this.eventMainTextRU = "Вы входите в экзотический рынок рабов. Здесь можно нанять войска и пополнить запасы провизии";
		
		this.initiateHireParameters(HireTypes.slaveMarket);
	}
	
}
