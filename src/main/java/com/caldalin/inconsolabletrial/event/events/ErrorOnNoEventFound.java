/*
 * Fallback event for when no event can be found: it writes the error to the Crashlytics log, shows
 * English and Russian error text and offers the player a way out.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.crashlytics.android.Crashlytics;
import com.caldalin.inconsolabletrial.event.Event;

public class ErrorOnNoEventFound extends Event
{
	@Override
	protected void initiateEventParameters()
	{
		Crashlytics.log("No event found error");
		this.nameEN = "No event found error";		this.nameRU = "Ошибка. Не удалось найти событие";
		this.eventMainTextEN = "No event found error";		this.eventMainTextRU = "Ошибка. Не удалось найти событие";
		
		this.initialPlaceImagePath = "events/EventBattleEncounter.jpg";
		// The exit option is the only option added here; no id or level is set.
		eventOptions.add(new Event.ExitOption());
	}
}
