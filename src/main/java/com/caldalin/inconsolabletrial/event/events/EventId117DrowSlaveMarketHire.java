/*
 * Level 3 slave market event with id 117. It sets its id, level and English and Russian texts,
 * then hands hiring and provisions to the shared EventHire setup with the slave market hire type.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventHire;

public class EventId117DrowSlaveMarketHire extends EventHire
{
	@Override
	protected void initiateEventParameters()
	{
		this.id = 117;
		this.level = 3;
		this.nameEN = "Drow slave market";			this.nameRU = "Рынок рабов темных эльфов";
		this.eventMainTextEN = "You enter a drow slave market. Here you can hire troops and restock provisions";		this.eventMainTextRU = "Вы входите в рынок рабов темных эльфов. Здесь можно нанять войска и пополнить запасы провизии";
		
		this.initiateHireParameters(HireTypes.slaveMarket);
	}
	
}
