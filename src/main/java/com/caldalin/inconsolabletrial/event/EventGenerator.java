/*
 * Chooses the event shown at a map position. On a first visit randomizeEvent first looks for a
 * quest stage bound to that position and returns its event. Otherwise it settles on a concrete
 * event type, and getPossibleEvents builds every configured event class by reflection, keeping
 * those that match the type and icon level. Events already shown are filtered out using the
 * histories in parametersGlobal.appearedEvents, keyed by type and icon level. One candidate is
 * picked at random and added to that history, so events do not repeat until every candidate for
 * the key has appeared.
 */
package com.caldalin.inconsolabletrial.event;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.EventMap.EventMapPosition;
import com.caldalin.inconsolabletrial.event.EventMap.EventType;
import com.caldalin.inconsolabletrial.event.events.ErrorOnNoEventFound;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;

public class EventGenerator {

	public static Event randomizeEvent(RandomizerType randomizerType, EventMapPosition eventMapPosition) {
		Event generatedEvent;
		InconsolableTrial game = InconsolableTrial.instance;
		
		//Check if there are obligated quests event
		if(randomizerType == RandomizerType.firstVisit) {
			for(Quest quest : game.parametersParty.quests) {
				// The first uncompleted quest whose current stage names an event class and points
				// at this same position object (compared with ==) wins, and its event is returned
				// before any random choice or history update.
				if(!quest.completed && quest.stages.get(quest.currentStage).bindedEventClassName != null && quest.stages.get(quest.currentStage).questStageEventMapPosition == eventMapPosition) {
					generatedEvent = EventGenerator.getEventByClassName(quest.stages.get(quest.currentStage).bindedEventClassName);
					return generatedEvent;
				}
			}
		}
		
		EventType eventType = null;
		if(randomizerType == RandomizerType.firstVisit)  {
			eventType = eventMapPosition.eventType;
			// Skirmish and fortuity are categories resolved here to a concrete type; every other
			// type from the position is used as it is.
			if(eventType == EventType.skirmish)
				eventType = getRandomSkirmishEventType();
			else if(eventType == EventType.fortuity)
				eventType = getRandomFortuityEventType();
		}
		else if(randomizerType == RandomizerType.repeatVisit) {
			
			// Repeat visits ignore the position's own type: each category has half the chance, so
			// monster ends up at 1/4 and artifact at 1/8.
			if(Math.random() < 0.5)
				eventType = getRandomSkirmishEventType();
			else
				eventType = getRandomFortuityEventType();
		}
		else if(randomizerType == RandomizerType.rest) {
			eventType = EventType.rest;
		}
		
		ArrayList<Event> possibleEvents = getPossibleEvents(eventType, eventMapPosition);
		
		//Randomly choose one of the possible events
		if(!possibleEvents.isEmpty()) {
			// The bounds passed are the list's first and last index.
			int i = UtilityFunctions.intRandomBetween(0, possibleEvents.size() - 1);
			generatedEvent = possibleEvents.get(i);
			
			//Save the chosen event as appeared
			String appearedEventskey = getAppearedEventsKey(eventType, eventMapPosition.iconLevel);
			ParametersGlobal parametersGlobal = InconsolableTrial.instance.parametersGlobal;
			ArrayList<String> appearedEvents = parametersGlobal.appearedEvents.get(appearedEventskey);
			appearedEvents.add(generatedEvent.getClass().getSimpleName());
		}
		else
			generatedEvent = new ErrorOnNoEventFound();
		
		//Set the event level the same as level of the map position
		generatedEvent.level = eventMapPosition.level;
		
		return generatedEvent;
	}
	
	@SuppressWarnings("unchecked") //Remove unchecked warnings
	private static ArrayList<Event> getPossibleEvents(EventType eventType, EventMapPosition eventMapPosition) {
		ArrayList<Event> possibleEvents = new ArrayList<Event>();
		
		//Go through all created events and collect all with such type and level
		for(String eventClassName : GameGlobalParameters.eventsClassNames) {
			try {
				// Each listed name is built through its public no-argument constructor in the
				// events package; any failure prints the trace and skips only that name.
				Class<?> tempClass = Class.forName("com.caldalin.inconsolabletrial.event.events." + eventClassName);
				Class[] paramClasses = new Class[0];
				Constructor<?> constuctor = tempClass.getConstructor(paramClasses);
				Object[] argsInObjectType = new Object[0];
				Event event = (Event) constuctor.newInstance(argsInObjectType);
				
				if(event.level == eventMapPosition.iconLevel && event.type == eventType)
					possibleEvents.add(event);
				
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		String appearedEventskey = getAppearedEventsKey(eventType, eventMapPosition.iconLevel);
		ParametersGlobal parametersGlobal = InconsolableTrial.instance.parametersGlobal;
		ArrayList<String> appearedEvents = parametersGlobal.appearedEvents.get(appearedEventskey);
		
		// The first request for a key registers an empty history, so nothing is filtered and
		// randomizeEvent can append to it.
		if(appearedEvents == null)
			parametersGlobal.appearedEvents.put(appearedEventskey, new ArrayList<String>());
		else {
			//Weed out appeared events 
			ArrayList<Event> clearedPossibleEvents = new ArrayList<Event>();
			// Filtering works on a copy so the full list stays available if everything gets
			// filtered out.
			clearedPossibleEvents.addAll(possibleEvents);
			Iterator<Event> possibleEventsIterator = clearedPossibleEvents.iterator();
			while(possibleEventsIterator.hasNext()) {
				Event event = possibleEventsIterator.next();
				for(String className : appearedEvents) {
					// Matching is by simple class name, the same form randomizeEvent records.
					if(event.getClass().getSimpleName().equals(className))
						possibleEventsIterator.remove();
				}
			}
			
			//Clear appeared events if no possible events to show and show this possible events again.
			if(clearedPossibleEvents.isEmpty())
				appearedEvents.clear();
			else
				possibleEvents = clearedPossibleEvents;
		}
		
		// When every candidate has already appeared, the history is cleared and the full list
		// returned. With candidates A and B and history [A, B], both are filtered, history
		// empties, and A or B may come back.
		return possibleEvents;
	}
	
	private static EventType getRandomSkirmishEventType() {
		// Monster and battle are equally likely.
		EventType[] possibleEvents = {EventType.monster, EventType.battle};
		int i = UtilityFunctions.intRandomBetween(0, possibleEvents.length - 1);
		return possibleEvents[i];
	}
	
	private static EventType getRandomFortuityEventType() {
		// Each of the four fortuity types has a one-in-four chance.
		EventType[] possibleEvents = {EventType.artifact, EventType.food, EventType.wealth, EventType.education};
		int i = UtilityFunctions.intRandomBetween(0, possibleEvents.length - 1);
		return possibleEvents[i];
	}
	
	private static String getAppearedEventsKey(EventType eventType, int eventLevel) {
		// Type text and level are concatenated, giving each type and level pair its own history.
		return eventType.toString() + eventLevel;
	}
	
	/**
	 * Creates an event from the events package by its class name, or returns null if that fails.
	 */
	@SuppressWarnings("unchecked") //Remove unchecked warnings
	public static Event getEventByClassName(String className) {
		Event event = null;

		try {
			// Any failure while loading or constructing prints the trace and leaves the result
			// null.
			Class<?> tempClass = Class.forName("com.caldalin.inconsolabletrial.event.events." + className);
			Class[] paramClasses = new Class[0];
			Constructor<?> constuctor = tempClass.getConstructor(paramClasses);
			Object[] argsInObjectType = new Object[0];
			event = (Event) constuctor.newInstance(argsInObjectType);
			
		}catch(Exception e) {
			e.printStackTrace();
		}

		return event;
	}
	
	/**
	 * firstVisit honours quests and the position's type, repeatVisit picks any skirmish or
	 * fortuity type, and rest always asks for rest events.
	 */
	public static enum RandomizerType {
		firstVisit,
		repeatVisit,
		rest;
	}
}
