package com.caldalin.inconsolabletrial.event;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.EventMap.EventMapPosition;
import com.caldalin.inconsolabletrial.event.EventMap.EventType;
import com.caldalin.inconsolabletrial.event.EventMap.Filters;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersEventMap;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds the event maps of a new game and rebuilds the endless game's map. The maps are linked as
 * a tree: initial <-> second (travel 4), second <-> third (travel 6), and every portal of a main
 * map leads to its own portal map, whose only link is the portal back.
 */
public class EventMapGenerator
{
	public enum EventMapTypes
	{
		initial, second, third, portal
	}

	// Used area and entry cell candidates of each map type, indexed by EventMapTypes ordinal.
	private static final Filters[][] AREA_FILTERS = {
		{Filters.isNotCornerPosition, Filters.isNotEdgePositionHalfChance},
		{Filters.secondEventMap, Filters.isNotEdgePositionHalfChance},
		{Filters.thirdEventMap},
		{Filters.thirdEventMap}};
	private static final Filters[][] ENTRY_FILTERS = {
		{Filters.isNotEdgePosition},
		{Filters.isEdgePositionSecondEventMap, Filters.isNotCornerPositionSecondEventMap},
		{Filters.isNotCornerPositionThirdEventMap},
		{Filters.isNotCornerPositionThirdEventMap}};

	// Levels of the existing events by type, read once from the events package.
	private HashMap<EventType, ArrayList<Integer>> eventsLevels;

	public void createEventMapsForStandardGame(ParametersEventMap parametersEventMap)
	{
		ArrayList<EventMap> eventMaps = parametersEventMap.eventMaps;
		EventMap initialMap = addEventMap(eventMaps, EventMapTypes.initial, "Native lands", "Родные земли");
		ArrayList<EventMapPosition> area = getArea(initialMap);
		EventMapPosition capital = placeCapital(parametersEventMap, initialMap, area);
		EventMapPosition exit = fillEventMap(eventMaps, initialMap, area, capital, initialMap.getMapEventsLevelsByMapType(capital),
				EventMap.INITIAL_TO_SECOND_MAP_PASSAGE_EVENT_LEVEL, UtilityFunctions.intRandomBetween(1, 2));

		EventMap secondMap = addEventMap(eventMaps, EventMapTypes.second, "New lands", "Новые земли");
		area = getArea(secondMap);
		EventMapPosition entry = linkEntry(eventMaps, exit, secondMap, area);
		exit = fillEventMap(eventMaps, secondMap, area, entry, secondMap.getMapEventsLevelsByMapType(entry),
				EventMap.SECOND_TO_THIRD_MAP_PASSAGE_EVENT_LEVEL, UtilityFunctions.intRandomBetween(1, 2));

		EventMap thirdMap = addEventMap(eventMaps, EventMapTypes.third, "Far lands", "Дальние земли");
		area = getArea(thirdMap);
		entry = linkEntry(eventMaps, exit, thirdMap, area);
		fillEventMap(eventMaps, thirdMap, area, entry, thirdMap.getMapEventsLevelsByMapType(entry), null, UtilityFunctions.intRandomBetween(1, 2));
	}

	/**
	 * One map of type initial without passages or portals; its levels follow the party.
	 */
	public void createEventMapsForEndlessGame(ParametersEventMap parametersEventMap)
	{
		EventMap eventMap = addEventMap(parametersEventMap.eventMaps, EventMapTypes.initial, "Wild lands", "Дикие земли");
		ArrayList<EventMapPosition> area = getArea(eventMap);
		EventMapPosition capital = placeCapital(parametersEventMap, eventMap, area);
		fillEventMap(parametersEventMap.eventMaps, eventMap, area, capital, getEndlessSafeEventsLevel(InconsolableTrial.instance.unitParties), null, 0);
	}

	/**
	 * The party's cell keeps its type, level and event; every other cell is cleared and the map is
	 * filled again around it with levels of the party's current strength.
	 */
	public void reconstructEventMapsForEndlessGame(ParametersEventMap parametersEventMap, UnitParties unitParties)
	{
		EventMap eventMap = parametersEventMap.currentEventMap;
		EventMapPosition partyPosition = parametersEventMap.currentPartyPosition;
		for (EventMapPosition[] column : eventMap.positions)
		{
			for (EventMapPosition position : column)
			{
				if (position == partyPosition) continue;
				position.eventType = null;
				position.event = null;
				position.level = 0;
				position.visited = false;
				position.blocked = false;
				position.blockDiscovered = false;
			}
		}
		ArrayList<EventMapPosition> area = getArea(eventMap);
		// The party's cell and its neighbours (the previous position among them) stay walkable.
		ArrayList<EventMapPosition> kept = partyPosition.getNearPositions(eventMap);
		kept.add(partyPosition);
		kept.removeAll(area);
		area.addAll(kept);
		fillEventMap(parametersEventMap.eventMaps, eventMap, area, partyPosition, getEndlessSafeEventsLevel(unitParties), null, 0);
		parametersEventMap.numberOfPerformedReconstructions++;
	}

	private EventMap addEventMap(ArrayList<EventMap> eventMaps, EventMapTypes type, String nameEN, String nameRU)
	{
		EventMap eventMap = new EventMap();
		eventMap.type = type;
		eventMap.nameEN = nameEN;
		eventMap.nameRU = nameRU;
		eventMaps.add(eventMap);
		return eventMap;
	}

	private ArrayList<EventMapPosition> getArea(EventMap eventMap)
	{
		return eventMap.filterEventMapPositions(AREA_FILTERS[eventMap.type.ordinal()], null, null);
	}

	private EventMapPosition chooseEntry(EventMap eventMap, ArrayList<EventMapPosition> area)
	{
		ArrayList<EventMapPosition> candidates = eventMap.filterEventMapPositions(ENTRY_FILTERS[eventMap.type.ordinal()], null, null);
		candidates.retainAll(area);
		return candidates.get(UtilityFunctions.intRandomBetween(0, candidates.size() - 1));
	}

	/**
	 * The party starts on the capital. It is set before any event is built, since some events read
	 * the party's cell when they are built.
	 */
	private EventMapPosition placeCapital(ParametersEventMap parametersEventMap, EventMap eventMap, ArrayList<EventMapPosition> area)
	{
		EventMapPosition capital = chooseEntry(eventMap, area);
		parametersEventMap.currentEventMap = eventMap;
		parametersEventMap.currentPartyPosition = capital;
		setPosition(capital, EventType.capital, EventMap.CAPITAL_EVENT_LEVEL);
		return capital;
	}

	/**
	 * Links a passage or portal to the entry cell of the (still empty) map behind it; both ends get
	 * the type, level, icon and the other end's map.
	 */
	private EventMapPosition linkEntry(ArrayList<EventMap> eventMaps, EventMapPosition passage, EventMap eventMap, ArrayList<EventMapPosition> area)
	{
		EventMapPosition entry = chooseEntry(eventMap, area);
		passage.linkEventMapPositionFromOtherMap(entry, eventMaps);
		passage.linkedEventMap = eventMap;
		entry.setPixmapPaths(passage.iconLevel);
		return entry;
	}

	/**
	 * Types every untyped area cell; the entry must be typed already. Unsafe levels rise with the
	 * steps from the entry up to safeLevel + 1. Returns the travel cell of exitLevel, if asked.
	 */
	private EventMapPosition fillEventMap(ArrayList<EventMap> eventMaps, EventMap eventMap, ArrayList<EventMapPosition> area,
			EventMapPosition entry, int safeLevel, Integer exitLevel, int portalsCount)
	{
		eventMap.calculateEventMapPositionsStepsFromChosenCoordinates(entry.mapPositionX, entry.mapPositionY);
		ArrayList<EventMapPosition> free = eventMap.filterEventMapPositions(new Filters[] {Filters.withNoEventTypes}, null, null);
		free.retainAll(area);

		EventMapPosition exit = null;
		if (exitLevel != null)
		{
			int maxDistance = 0;
			for (EventMapPosition position : free) maxDistance = Math.max(maxDistance, position.stepsDistance);
			exit = takeRandom(free, eventMap.filterEventMapPositionsByDistance(maxDistance - 1, null));
			setPosition(exit, EventType.travel, exitLevel);
		}
		for (int i = 0; i < portalsCount; i++)
		{
			EventMapPosition portal = takeRandom(free, eventMap.filterEventMapPositionsByDistance(3, null));
			setPosition(portal, EventType.portal, eventMap.getMapPortalsLevelsByMapType(entry));
			EventMap portalMap = addEventMap(eventMaps, EventMapTypes.portal, "Otherworld", "Потусторонний мир");
			ArrayList<EventMapPosition> portalArea = getArea(portalMap);
			EventMapPosition portalEntry = linkEntry(eventMaps, portal, portalMap, portalArea);
			fillEventMap(eventMaps, portalMap, portalArea, portalEntry, portalMap.getMapEventsLevelsByMapType(portalEntry), null, 0);
		}
		if (eventMap.type != EventMapTypes.portal)
		{
			ArrayList<EventType> safeTypes = EventMap.getSafeEventTypes();
			safeTypes.remove(EventType.capital);
			safeTypes.add(EventType.town);
			for (EventType type : safeTypes)
			{
				if (!getEventsLevels(type).isEmpty())
				{
					setPosition(takeRandom(free, eventMap.filterEventMapPositionsByDistance(2, null)), type, safeLevel);
				}
			}
		}
		int minLevel = Math.max(0, eventMap.type == EventMapTypes.initial ? safeLevel - 3 : safeLevel - 1);
		int stepsPerLevel = eventMap.type == EventMapTypes.portal ? 2 : 3;
		for (EventMapPosition position : free)
		{
			int level = Math.min(minLevel + position.stepsDistance / stepsPerLevel, safeLevel + 1);
			setPosition(position, chooseUnsafeEventType(level), level);
		}
		blockPositions(eventMap, entry, free, eventMap.type == EventMapTypes.portal ? UtilityFunctions.intRandomBetween(1, 2) : UtilityFunctions.intRandomBetween(3, 6));
		return exit;
	}

	/**
	 * Blocks up to count unsafe cells two or more steps from the entry, each only if every other
	 * walkable cell stays reachable from the entry.
	 */
	private void blockPositions(EventMap eventMap, EventMapPosition entry, ArrayList<EventMapPosition> unsafePositions, int count)
	{
		ArrayList<EventMapPosition> candidates = eventMap.filterEventMapPositionsByDistance(2, null);
		candidates.retainAll(unsafePositions);
		while (count > 0 && !candidates.isEmpty())
		{
			EventMapPosition position = candidates.remove(UtilityFunctions.intRandomBetween(0, candidates.size() - 1));
			position.blocked = true;
			if (allWalkablePositionsReachable(eventMap, entry)) count--;
			else position.blocked = false;
		}
	}

	private boolean allWalkablePositionsReachable(EventMap eventMap, EventMapPosition entry)
	{
		ArrayList<EventMapPosition> reached = new ArrayList<EventMapPosition>();
		reached.add(entry);
		for (int i = 0; i < reached.size(); i++)
		{
			for (EventMapPosition near : reached.get(i).getNearPositions(eventMap))
			{
				if (near.eventType != null && !near.blocked && !reached.contains(near)) reached.add(near);
			}
		}
		int walkable = 0;
		for (EventMapPosition position : eventMap.filterEventMapPositions(new Filters[] {Filters.withEventTypesSet}, null, null))
		{
			if (!position.blocked) walkable++;
		}
		return reached.size() == walkable;
	}

	/**
	 * Removes and returns a random free cell among the preferred ones, or among all free cells if
	 * none is preferred.
	 */
	private EventMapPosition takeRandom(ArrayList<EventMapPosition> free, ArrayList<EventMapPosition> preferred)
	{
		preferred.retainAll(free);
		if (preferred.isEmpty()) preferred = free;
		EventMapPosition position = preferred.get(UtilityFunctions.intRandomBetween(0, preferred.size() - 1));
		free.remove(position);
		return position;
	}

	/**
	 * Food or wealth in 40% of cases, another unsafe type otherwise; a type with events of that
	 * very level is preferred.
	 */
	private EventType chooseUnsafeEventType(int level)
	{
		ArrayList<EventType> types = EventMap.getUncrucialUnsafeEventTypes();
		if (Math.random() < 0.4)
		{
			types = EventMap.getUnsafeEventTypes();
			types.removeAll(EventMap.getUncrucialUnsafeEventTypes());
		}
		ArrayList<EventType> exact = new ArrayList<EventType>(), existing = new ArrayList<EventType>();
		for (EventType type : types)
		{
			if (getEventsLevels(type).contains(level)) exact.add(type);
			if (!getEventsLevels(type).isEmpty()) existing.add(type);
		}
		types = !exact.isEmpty() ? exact : !existing.isEmpty() ? existing : types;
		return types.get(UtilityFunctions.intRandomBetween(0, types.size() - 1));
	}

	/**
	 * The icon level is the level of the existing events of the type nearest to the cell's level
	 * (e.g. the only portal event is of level 3), as EventGenerator matches events on it.
	 */
	private void setPosition(EventMapPosition position, EventType type, int level)
	{
		position.eventType = type;
		position.level = level;
		int iconLevel = -1;
		for (int eventLevel : getEventsLevels(type))
		{
			if (iconLevel < 0 || Math.abs(eventLevel - level) < Math.abs(iconLevel - level)) iconLevel = eventLevel;
		}
		position.setPixmapPaths(iconLevel < 0 ? level : iconLevel);
	}

	private ArrayList<Integer> getEventsLevels(EventType type)
	{
		if (eventsLevels == null)
		{
			eventsLevels = new HashMap<EventType, ArrayList<Integer>>();
			for (EventType eventType : EventType.values()) eventsLevels.put(eventType, new ArrayList<Integer>());
			for (String className : GameGlobalParameters.eventsClassNames)
			{
				Event event = EventGenerator.getEventByClassName(className);
				if (event != null && event.type != null && !eventsLevels.get(event.type).contains(event.level))
				{
					eventsLevels.get(event.type).add(event.level);
				}
			}
			// On the first visit skirmish becomes monster or battle, fortuity one of four types.
			eventsLevels.put(EventType.skirmish, getCommonLevels(EventType.monster, EventType.battle));
			eventsLevels.put(EventType.fortuity, getCommonLevels(EventType.artifact, EventType.food, EventType.wealth, EventType.education));
		}
		return eventsLevels.get(type);
	}

	private ArrayList<Integer> getCommonLevels(EventType... types)
	{
		ArrayList<Integer> levels = new ArrayList<Integer>(eventsLevels.get(types[0]));
		for (EventType type : types) levels.retainAll(eventsLevels.get(type));
		return levels;
	}

	/**
	 * A level 1 party gets the initial map's safe level 3.
	 */
	private int getEndlessSafeEventsLevel(UnitParties unitParties)
	{
		return unitParties.getAverageLevelOfPlayersUnitsForEndlessMode() + EventMap.INITIAL_MAP_SAFE_EVENTS_LEVELS - 1;
	}
}
