/*
 * Level 5 battle pit event with id 107. It sets its id, level and English and Russian texts, then
 * leaves building the training options to the shared EventTraining setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventTraining;

public class EventId107ChampionsTraining extends EventTraining
{
	@Override
	protected void initiateEventParameters()
	{
		this.id = 107;
		this.level = 5;
		this.nameEN = "Champion's battle pit";		this.nameRU = "Чемпионская боевая яма";
		this.eventMainTextEN = "You enter the champion's battle pit. Here you can train with trainer or arrange training battle";		this.eventMainTextRU = "Вы входите в чемпионскую боевую яму. Здесь можно потренироваться либо устроить учебный бой";
		
		this.initiateTrainingEvent();
	}
}
