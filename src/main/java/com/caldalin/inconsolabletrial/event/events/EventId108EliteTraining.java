/*
 * Level 7 battle pit event with id 108. It sets its id, level and English and Russian texts, then
 * leaves the training options to the shared EventTraining setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventTraining;

public class EventId108EliteTraining extends EventTraining
{
	@Override
	protected void initiateEventParameters()
	{
		this.id = 108;
		this.level = 7;
		this.nameEN = "Elite battle pit";		this.nameRU = "Элитная боевая яма";
		this.eventMainTextEN = "You enter the elite battle pit. Here you can train with trainer or arrange training battle";		this.eventMainTextRU = "Вы входите в элитную боевую яму. Здесь можно потренироваться либо устроить учебный бой";
		
		this.initiateTrainingEvent();
	}
}
