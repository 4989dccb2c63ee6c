/*
 * Level 3 battle pit event with id 106. It sets its id, level and English and Russian texts, then
 * leaves building the training options to the shared EventTraining setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventTraining;

public class EventId106DilapidatedTraining extends EventTraining
{
	@Override
	protected void initiateEventParameters()
	{
		this.id = 106;
		this.level = 3;
		this.nameEN = "Dilapidated battle pit";		this.nameRU = "Ветхая боевая яма";
		this.eventMainTextEN = "You enter the dilapidated battle pit. Here you can train with trainer or arrange training battle";		this.eventMainTextRU = "Вы входите в ветхую боевую яму. Здесь можно потренироваться либо устроить учебный бой";
		
		this.initiateTrainingEvent();
	}
}
