/*
 * Level 3 battle pit event with id 105. It sets its id, level and English and Russian texts, then
 * leaves building the training options to the shared EventTraining setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventTraining;

public class EventId105EasternTraining extends EventTraining
{
	@Override
	protected void initiateEventParameters()
	{
		this.id = 105;
		this.level = 3;
		this.nameEN = "Eastern battle pit";		this.nameRU = "Восточная боевая яма";
		this.eventMainTextEN = "You enter the eastern battle pit. Here you can train with trainer or arrange training battle";		this.eventMainTextRU = "Вы входите в восточную боевую яму. Здесь можно потренироваться либо устроить учебный бой";
		
		this.initiateTrainingEvent();
	}
}
