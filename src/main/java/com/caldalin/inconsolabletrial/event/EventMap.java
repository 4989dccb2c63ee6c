/*
 * Models one event map as a 12-by-7 grid of positions, each with an optional event type, a level,
 * link fields to positions on other maps, and a drawable icon. The constructor builds the grid
 * with screen coordinates, and the filtering and search methods walk it column by column, then row
 * by row. Static helpers sort event types into safe, unsafe, special and map-changing groups. Icon
 * pixmaps are transient, so after deserialization they must be loaded again with
 * loadEventMapPositionsPixmaps and released with disposeEventMapPositionsPixmaps. Debug helpers at
 * the end change the global game instance to set up quest tests.
 */
package com.caldalin.inconsolabletrial.event;

import com.caldalin.framework.Graphics;
import com.caldalin.framework.Pixmap;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.events.EventId116ProsperousSlaveMarketHire;
import com.caldalin.inconsolabletrial.event.events.EventId1Capital;
import com.caldalin.inconsolabletrial.exceptions.InadmissibleEventMapException;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersEventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.units.Id417Agugux;
import com.caldalin.inconsolabletrial.unit.units.Id420Rimmon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serializable together with its grid, because EventMapPosition is a non-static inner class and
 * each position keeps a hidden reference to the map that owns it.
 */
public class EventMap implements Serializable
{

	public static final int				HEIGHT 									= 7;
	public static final int				WIDTH 									= 12;
	 	
	public static final int 			CAPITAL_EVENT_LEVEL						= 1;
	public static final int 			INITIAL_MAP_SAFE_EVENTS_LEVELS			= 3;
	public static final int 			INITIAL_MAP_PORTAL_EVENTS_LEVELS		= 3;
	public static final int 			INITIAL_TO_SECOND_MAP_PASSAGE_EVENT_LEVEL = 4;
	public static final int 			SECOND_MAP_SAFE_EVENTS_LEVELS			= 5;
	public static final int 			SECOND_MAP_PORTAL_EVENTS_LEVELS			= 5;
	public static final int 			SECOND_TO_THIRD_MAP_PASSAGE_EVENT_LEVEL = 6;
	public static final int 			THIRD_MAP_SAFE_EVENTS_LEVELS			= 7;
	public static final int 			THIRD_MAP_PORTAL_EVENTS_LEVELS			= 7;
	 
	/**
	 * Criteria for filterEventMapPositions; all filters passed in one call must hold together for
	 * a position to be kept.
	 */
	public enum Filters
	{
		isCornerPosition, 
		isNotCornerPosition, 
		isEdgePosition, 
		isNotEdgePosition, 
		isNotEdgePositionHalfChance, 
		withNoEventTypes, 
		withEventTypesSet, 
		visited, 
		notVisited,
		secondEventMap, 
		isNotCornerPositionSecondEventMap, 
		isEdgePositionSecondEventMap, 
		thirdEventMap, 
		isNotCornerPositionThirdEventMap
	}
	
	/**
	 * Event kinds placed on positions; the static is...EventType helpers group them, and quest
	 * falls in none of those groups.
	 */
	public enum EventType
	{
		rest,
		repeatVisit,
		special,
		quest,
		capital,
		town,
		artifactShop,
		potionShop,
		training,
		hire,
		infirmary,
		gamble,
		fortuity,
		artifact,
		food,
		wealth,
		education,
		ritual,
		skirmish,
		monster,
		battle,
		travel,
		portal
	}
	/**
	 * Indexed as positions[column][row], so the first index runs to WIDTH and the second to
	 * HEIGHT; filled entirely by the constructor and never null afterwards.
	 */
	public EventMapPosition[][] 		positions;
	
	public String 						nameRU;
	public String 						nameEN;
	
	/**
	 * Picks which level constants getMapEventsLevelsByMapType and getMapPortalsLevelsByMapType
	 * return; any type other than initial, second, third or portal, including null, makes them
	 * throw.
	 */
	public EventMapGenerator.EventMapTypes type;	
	
	/**
	 * True only for portal and travel, the two types that move the party to another map position.
	 */
	public static boolean isChangeMapPositionEventType(EventType eventType)
	{
		if (	eventType == EventType.portal ||
				eventType == EventType.travel)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Eight types count as safe; the list must match getSafeEventTypes.
	 */
	public static boolean isSafeEventType(EventType eventType)
	{
		if (	eventType == EventType.capital ||
				eventType == EventType.town ||
				eventType == EventType.artifactShop ||
				eventType == EventType.potionShop ||
				eventType == EventType.training ||
				eventType == EventType.hire ||
				eventType == EventType.infirmary ||
				eventType == EventType.gamble
				)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Nine types count as unsafe; the list must match getUnsafeEventTypes.
	 */
	public static boolean isUnsafeEventType(EventType eventType)
	{
		if (	eventType == EventType.fortuity ||
				eventType == EventType.artifact ||
				eventType == EventType.food ||
				eventType == EventType.wealth ||
				eventType == EventType.education ||
				eventType == EventType.ritual ||
				eventType == EventType.skirmish ||
				eventType == EventType.monster ||
				eventType == EventType.battle
				)
		{
			return true;
		}
		return false;
	}
	
	public static boolean isSpecialEventType(EventType eventType)
	{
		if (	eventType == EventType.rest ||
				eventType == EventType.repeatVisit ||
				eventType == EventType.special
				)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Returns a new list on every call, so callers may change it without touching later results.
	 */
	public static ArrayList<EventType> getSafeEventTypes()
	{
		ArrayList<EventType> types = new ArrayList<EventType>();
		types.add(EventType.capital);
		types.add(EventType.town);
		types.add(EventType.artifactShop);
		types.add(EventType.potionShop);
		types.add(EventType.training);
		types.add(EventType.hire);
		types.add(EventType.infirmary);
		types.add(EventType.gamble);
		return types;
	}
	 
	public static ArrayList<EventType> getUnsafeEventTypes()
	{
		ArrayList<EventType> types = new ArrayList<EventType>();
		types.add(EventType.fortuity);
		types.add(EventType.artifact);
		types.add(EventType.food);
		types.add(EventType.wealth);
		types.add(EventType.education);
		types.add(EventType.ritual);
		types.add(EventType.skirmish);
		types.add(EventType.monster);
		types.add(EventType.battle);
		return types;
	}
	
	/**
	 * The unsafe list without food and wealth, which leaves seven types; a new list on every call.
	 */
	public static ArrayList<EventType> getUncrucialUnsafeEventTypes()
	{
		ArrayList<EventType> types = new ArrayList<EventType>();
		types.add(EventType.fortuity);
		types.add(EventType.artifact);
		types.add(EventType.education);
		types.add(EventType.ritual);
		types.add(EventType.skirmish);
		types.add(EventType.monster);
		types.add(EventType.battle);
		return types; 
	}
	
	/**
	 * The grid is built before anything else can run, so every cell exists even though no event
	 * type is set yet.
	 */
	public EventMap()
	{
		positions = new EventMapPosition[WIDTH][HEIGHT];
		initiateEventPositions();
	}
	 
	/**
	 * Screen position grows by 107 pixels per column and per row from a 525,142 origin; for
	 * example column 2, row 3 is drawn at 525 + 2*107 = 739 and 142 + 3*107 = 463.
	 */
	private void initiateEventPositions()
	{
		int xOffset = 107; 
		int yOffset = 107;
		int x = 525;
		int y = 142;
		for (int i1 = 0; i1 < WIDTH; i1++)
		{	
			for (int i2 = 0; i2 < HEIGHT; i2++)
			{
				positions[i1][i2] = new EventMapPosition(x + (i1 * xOffset), y + (i2 * yOffset), i1, i2);	
			}			
		}
	}
	
	/**
	 * Called after construction or deserialization, because the pixmap field is transient;
	 * positions with no event type keep a null pixmap.
	 */
	public void loadEventMapPositionsPixmaps(AndroidGraphics g)
	{
		for (int i1 = 0; i1 < WIDTH; i1++)
		{
			for (int i2 = 0; i2 < HEIGHT; i2++)
			{
				positions[i1][i2].loadPixmap(g);
			}
		}
	}
	
	/**
	 * Disposes each loaded pixmap but leaves the reference set, so loadEventMapPositionsPixmaps
	 * must run before the positions are drawn again.
	 */
	public void disposeEventMapPositionsPixmaps()
	{
		for (int i1 = 0; i1 < WIDTH; i1++)
		{
			for (int i2 = 0; i2 < HEIGHT; i2++)
			{
				if (positions[i1][i2].eventMapPixmap != null)
				{
					positions[i1][i2].eventMapPixmap.dispose();
				}
			}
		}
	}
	
	/**
	 * Stores the Manhattan distance from grid cell (x, y) in each position, for example from (3,2)
	 * to (5,6) it is 2 + 4 = 6; filterEventMapPositionsByDistance reads these values, so this must
	 * run first.
	 */
	public void calculateEventMapPositionsStepsFromChosenCoordinates(int x, int y)
	{
		for (int i1 = 0; i1 < WIDTH; i1++)
		{
			for (int i2 = 0; i2 < HEIGHT; i2++)
			{
				positions[i1][i2].stepsDistance = Math.abs(i1 - x) + Math.abs(i2 - y);
			}
		}
	}
	
	/**
	 * Returns every position whose level lies within the inclusive bounds and that passes all
	 * given filters; a null bound or a null filter array skips that check, so all nulls return all
	 * 84 positions.
	 */
	public ArrayList<EventMapPosition> filterEventMapPositions(Filters[] filters, Integer minPositionLevel, Integer maxPositionLevel)
	{
		ArrayList<EventMapPosition> filterEventMapPositions = new ArrayList<EventMapPosition>();

		for (int i1 = 0; i1 < WIDTH; i1++)
		{
			for (int i2 = 0; i2 < HEIGHT; i2++)
			{
				boolean add = true;
				
				// Level bounds are unboxed Integers, so each is compared only when it is present.
				if (minPositionLevel != null)
				{
					if (positions[i1][i2].level < minPositionLevel)
					{
						add = false;
					}
				}
				if (maxPositionLevel != null)
				{
					if (positions[i1][i2].level > maxPositionLevel)
					{
						add = false;
					}
				}
				if (filters != null)
				{
					// Each filter can only clear add, never set it again, so the order of filters
					// does not change the result except for the random one.
					for (Filters f : filters)
					{
						if (f == Filters.withNoEventTypes)
						{
							if (positions[i1][i2].eventType != null)
							{
								add = false;
							}
						}
						else if (f == Filters.withEventTypesSet)
						{
							if (positions[i1][i2].eventType == null)
							{
								add = false;
							}
						}
						else if (f == Filters.isCornerPosition)
						{
							if (!positions[i1][i2].isCornerPosition())
							{
								add = false;
							}
						}
						else if (f == Filters.isNotCornerPosition)
						{
							if (positions[i1][i2].isCornerPosition())
							{
								add = false;
							}
						}
						else if (f == Filters.isEdgePosition)
						{
							if (!positions[i1][i2].isEdgePosition())
							{
								add = false;
							}
						}
						else if (f == Filters.isNotEdgePosition)
						{
							if (positions[i1][i2].isEdgePosition())
							{
								add = false;
							}
						}
						else if (f == Filters.secondEventMap)
						{
							// Indexes follow indexInRange: row * WIDTH + column + 1, counted from
							// 1; for example column 1, row 0 gives 2.
							Integer[] validIndexes =
							{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 38, 39, 40, 41, 42, 43, 44,
								45, 46, 47, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83};
							if (!positions[i1][i2].indexInRange(validIndexes))
							{
								add = false;
							}
						}
						else if (f == Filters.isNotCornerPositionSecondEventMap)
						{
							if (positions[i1][i2].isCornerPositionSecondMap())
							{
								add = false;
							}
						}
						else if (f == Filters.isEdgePositionSecondEventMap)
						{
							if (!positions[i1][i2].isEdgePositionSecondMap())
							{
								add = false;
							}
						}
						else if (f == Filters.thirdEventMap)
						{
							Integer[] validIndexes = {15, 16, 17, 18, 19, 20, 21, 22, 27, 28, 29, 30, 31, 32, 33, 34, 39, 40, 41, 42, 43, 44, 45, 46, 51, 52, 53, 54, 55, 56, 57, 58,
								63, 64, 65, 66, 67, 68, 69, 70};
							if (!positions[i1][i2].indexInRange(validIndexes))
							{
								add = false;
							}
						}
						else if (f == Filters.isNotCornerPositionThirdEventMap)
						{
							if (positions[i1][i2].isCornerPositionThirdMap())
							{
								add = false;
							}
						}
						else if (f == Filters.isNotEdgePositionHalfChance)
						{
							// Edge positions are dropped with a 50% chance on each call, so two
							// calls with the same arguments can return different lists.
							if (positions[i1][i2].isEdgePosition() && Math.random() < 0.5)
							{
								add = false;
							}
						}
						else if (f == Filters.visited)
						{
							if (!positions[i1][i2].visited)
							{
								add = false;
							}
						}
						else if (f == Filters.notVisited)
						{
							if (positions[i1][i2].visited)
							{
								add = false;
							}
						}
					}
				}
				if (add)
				{
					filterEventMapPositions.add(positions[i1][i2]);						
				}
			}
		}
		return filterEventMapPositions;
	}
	
	/**
	 * Uses stepsDistance from the last calculateEventMapPositionsStepsFromChosenCoordinates call;
	 * bounds are inclusive and a null bound is not checked.
	 */
	public ArrayList<EventMapPosition> filterEventMapPositionsByDistance(Integer minDistance, Integer maxDistance)
	{
		ArrayList<EventMapPosition> filterEventMapPositions = new ArrayList<EventMapPosition>();

		for (int i1 = 0; i1 < WIDTH; i1++)
		{
			for (int i2 = 0; i2 < HEIGHT; i2++)
			{
				boolean add = true;
				
				if (minDistance != null)
				{
					if (positions[i1][i2].stepsDistance < minDistance)
					{
						add = false;
					}
				}
				if (maxDistance != null)
				{
					if (positions[i1][i2].stepsDistance > maxDistance)
					{
						add = false;
					}
				}
				
				if (add)
				{
					filterEventMapPositions.add(positions[i1][i2]);						
				}
			}
		}
		return filterEventMapPositions;
	}
	
	/**
	 * A null level matches positions of the given event type at any level; a null eventType
	 * matches positions with no type set.
	 */
	public ArrayList<EventMapPosition> findEventMapPositionsByTypeAndLevel(EventType eventType, Integer level)
	{
		ArrayList<EventMapPosition> eventMapPositions = new ArrayList<EventMapPosition>();
		
		for (int i1 = 0; i1 < WIDTH; i1++)
		{
			for (int i2 = 0; i2 < HEIGHT; i2++)
			{
				EventMapPosition eventMapPosition = positions[i1][i2];
				
				if (level != null)
				{
					// level is an Integer, so == unboxes it and compares the value, not the
					// object.
					if (eventMapPosition.eventType == eventType && eventMapPosition.level == level)
					{
						eventMapPositions.add(eventMapPosition);						
					}				
				}
				else
				{
					if (eventMapPosition.eventType == eventType)
					{
						eventMapPositions.add(eventMapPosition);						
					}
				}
			}
		}

		return eventMapPositions;
		
	}
	
	/**
	 * For a portal map the value comes from the map linked to the given position, called with null
	 * because the initial, second and third branches never read the argument.
	 */
	public int getMapEventsLevelsByMapType(EventMapPosition eventMapPosition) throws InadmissibleEventMapException
	{
		int eventsLevels;
		
		if (type == EventMapGenerator.EventMapTypes.initial)
		{
			eventsLevels = INITIAL_MAP_SAFE_EVENTS_LEVELS;
		}
		else if (type == EventMapGenerator.EventMapTypes.second)
		{
			eventsLevels = SECOND_MAP_SAFE_EVENTS_LEVELS;
		}
		else if (type == EventMapGenerator.EventMapTypes.third)
		{
			eventsLevels = THIRD_MAP_SAFE_EVENTS_LEVELS;
		}
		else if (type == EventMapGenerator.EventMapTypes.portal)
		{
			eventsLevels = eventMapPosition.linkedEventMap.getMapEventsLevelsByMapType(null);
		}
		else
		{
			throw new InadmissibleEventMapException();
		}
		
		return eventsLevels;
	}
	
	/**
	 * Same branching as getMapEventsLevelsByMapType, but returns the portal level constants.
	 */
	public int getMapPortalsLevelsByMapType(EventMapPosition eventMapPosition) throws InadmissibleEventMapException
	{
		int portalsLevels;
		
		if (type == EventMapGenerator.EventMapTypes.initial)
		{
			portalsLevels = INITIAL_MAP_PORTAL_EVENTS_LEVELS;
		}
		else if (type == EventMapGenerator.EventMapTypes.second)
		{
			portalsLevels = SECOND_MAP_PORTAL_EVENTS_LEVELS;
		}
		else if (type == EventMapGenerator.EventMapTypes.third)
		{
			portalsLevels = THIRD_MAP_PORTAL_EVENTS_LEVELS;
		}
		else if (type == EventMapGenerator.EventMapTypes.portal)
		{
			portalsLevels = eventMapPosition.linkedEventMap.getMapPortalsLevelsByMapType(null);
		}
		else
		{
			throw new InadmissibleEventMapException();
		}
		
		return portalsLevels;
	}
	
	/**
	 * Updates icon paths with the position's current level, but an already loaded pixmap keeps the
	 * old image until the pixmaps are loaded again.
	 */
	public void replaceEventTypes(EventType typeToBeReplaces, EventType typeToBeSet)
	{
		for (int i1 = 0; i1 < WIDTH; i1++)
		{
			for (int i2 = 0; i2 < HEIGHT; i2++)
			{
				EventMapPosition eventMapPosition = positions[i1][i2];
				
				if (eventMapPosition.eventType == typeToBeReplaces)
				{
					eventMapPosition.eventType = typeToBeSet;
					eventMapPosition.setPixmapPaths(eventMapPosition.level);
				}
			}
		}
	}
	
	/**
	 * One grid cell; x and y are screen pixels, while mapPositionX and mapPositionY are the column
	 * and row.
	 */
	public class EventMapPosition implements Serializable
	{
		public Event						event;
		public EventType					eventType;
		public int 							level;
		/**
		 * Level used in the icon file name, set by setPixmapPaths.
		 */
		public int							iconLevel;
		
		public EventMapPosition 			linkedEventMapPosition;
		public EventMap 					linkedEventMap;
		
		/**
		 * Scratch value written by calculateEventMapPositionsStepsFromChosenCoordinates.
		 */
		public int 							stepsDistance;
		
		public int 							x;
		public int 							y;

		public int 							mapPositionX;
		public int 							mapPositionY;

		/**
		 * Transient and not serialized, so it is null after deserialization until loadPixmap runs.
		 */
		public transient Pixmap 			eventMapPixmap;
		
		public String						visitedPixmapPath;
		public String						unvisitedPixmapPath;
		
		public boolean						visited					= false;
		public boolean 						blocked 				= false;
		public boolean 						blockDiscovered 		= false;		
		public boolean						partyCanMoveToThisPosition = false;
		
		public boolean 						gainFoodIfNeeded		= true;
		
		public EventMapPosition(int x, int y, int mapPositionX, int mapPositionY)
		{
			this.x = x;
			this.y = y;
			this.mapPositionX = mapPositionX;
			this.mapPositionY = mapPositionY;
		}
		
		/**
		 * Builds file names by capitalising the first letter of the type name; for example
		 * artifactShop at level 2 gives eventIcons/visitedArtifactShopLevel2.png. Does nothing
		 * while eventType is null.
		 */
		public void setPixmapPaths(int level)
		{
			if (eventType == null) return;
			
			String typeString = eventType.toString().substring(0, 1).toUpperCase() + eventType.toString().substring(1);
			visitedPixmapPath = "eventIcons/visited" + typeString + "Level" + Integer.toString(level) + ".png";
			unvisitedPixmapPath = "eventIcons/unvisited" + typeString + "Level" + Integer.toString(level) + ".png";
			iconLevel = level;
		}
		
		/**
		 * Chooses the visited or unvisited icon from the current flag, so after visited changes it
		 * must be called again to show the new icon.
		 */
		public void loadPixmap(AndroidGraphics g)
		{
			if (eventType == null) return;
			
			if (visited)
			{
				eventMapPixmap = g.newPixmap(visitedPixmapPath, Graphics.PixmapFormat.RGB565);
			}
			else
			{
				eventMapPixmap = g.newPixmap(unvisitedPixmapPath, Graphics.PixmapFormat.RGB565);
			}
		}

		/**
		 * Links the two positions both ways and copies this position's type and level to the other
		 * one. The other side's linkedEventMap becomes the map that holds this position, found by
		 * searching eventMaps; this position's own linkedEventMap is left as it was.
		 */
		public void linkEventMapPositionFromOtherMap(EventMapPosition otherEventMapPosition, ArrayList<EventMap> eventMaps)
		{
			this.linkedEventMapPosition = otherEventMapPosition;
			otherEventMapPosition.linkedEventMapPosition = this;
			otherEventMapPosition.linkedEventMap = otherEventMapPosition.linkedEventMapPosition.getPositionsEventMap(eventMaps);
			otherEventMapPosition.eventType = eventType;
			otherEventMapPosition.level = level;
		}
		
		/**
		 * Gives up to four orthogonal neighbours from the map passed in, using this position's
		 * column and row: two at a corner, three on other edges, four inside.
		 */
		public ArrayList<EventMapPosition> getNearPositions(EventMap eventMap)
		{
			ArrayList<EventMapPosition> list = new ArrayList<EventMapPosition>();
			//Лево, верх, право, низ
			if (mapPositionX - 1 >= 0)
			{
				list.add(eventMap.positions[mapPositionX - 1][mapPositionY]);
			}			
			if (mapPositionY - 1 >= 0)
			{
				list.add(eventMap.positions[mapPositionX][mapPositionY - 1]);
			}
			if (mapPositionX + 1 < WIDTH)
			{
				list.add(eventMap.positions[mapPositionX + 1][mapPositionY]);
			}
			if (mapPositionY + 1 < HEIGHT)
			{
				list.add(eventMap.positions[mapPositionX][mapPositionY + 1]);
			}
			
			return list;
		}
		
		/**
		 * Only the four grid corners; each of them also counts as an edge.
		 */
		public boolean isCornerPosition()
		{
			return (	mapPositionX == 0 && mapPositionY == 0 ||
						mapPositionX == 0 && mapPositionY == HEIGHT - 1 ||
						mapPositionX == WIDTH - 1 && mapPositionY == 0 ||
						mapPositionX == WIDTH - 1 && mapPositionY == HEIGHT - 1);
		}
		
		public boolean isEdgePosition()
		{
			return (	mapPositionX == 0 ||
						mapPositionX == WIDTH - 1 ||
						mapPositionY == 0 ||
						mapPositionY == HEIGHT - 1);
		}
		
		/**
		 * Converts column and row to a 1-based row-major index; for example column 3, row 2 gives
		 * 2*12 + 3 + 1 = 28, which is then looked up in the list.
		 */
		public boolean indexInRange(Integer[] validIndexes)
		{
			int positionIndex = (mapPositionY * WIDTH) + mapPositionX + 1;
			return Arrays.asList(validIndexes).contains(positionIndex);
		}
		
		public boolean isCornerPositionSecondMap()
		{
			Integer[] validIndexes = {2, 11, 74, 83};
			return indexInRange(validIndexes);
		}
		
		public boolean isEdgePositionSecondMap()
		{
			Integer[] validIndexes = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 23, 26, 35, 38, 47, 50, 59, 62, 71, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83};
			return indexInRange(validIndexes);
		}
		
		public boolean isCornerPositionThirdMap()
		{
			Integer[] validIndexes = {15, 22, 63, 70};
			return indexInRange(validIndexes);
		}
		
		public boolean isEdgePositionThirdMap()
		{
			Integer[] validIndexes = {15, 16, 17, 18, 19, 20, 21, 22, 27, 34, 39, 46, 51, 58, 63, 64, 65, 66, 67, 68, 69, 70};
			return indexInRange(validIndexes);
		}
		
		public boolean isUnsafeEventType()
		{
			return EventMap.isUnsafeEventType(eventType);
		}
		
		public boolean isSafeEventType()
		{
			return EventMap.isSafeEventType(eventType);
		}
		
		public boolean isChangeMapPositionEventType()
		{
			return EventMap.isChangeMapPositionEventType(eventType);
		}
		
		/**
		 * Finds the map by object identity, scanning every cell of each map; returns null if no
		 * map in the list contains this position.
		 */
		public EventMap getPositionsEventMap(ArrayList<EventMap> eventMaps)
		{
			for (EventMap eventMap : eventMaps)
			{
				for (int i1 = 0; i1 < WIDTH; i1++)
				{
					for (int i2 = 0; i2 < HEIGHT; i2++)
					{
						if (eventMap.positions[i1][i2] == this)
						{
							return eventMap;
						}
					}
				}
			}
			
			return null;
		}
		
		/**
		 * True when an uncompleted quest's current stage points at this exact position object;
		 * reads the party quests from the global game instance.
		 */
		public boolean haveBindedQuest()
		{
			InconsolableTrial instance = InconsolableTrial.instance;
			for (Quest quest : instance.parametersParty.quests)
			{
				if (!quest.completed && quest.stages.get(quest.currentStage).questStageEventMapPosition == this)
				{
					return true;
				}
			}
	
			return false;
		}
	}

	
	/**
	 * Debug setup that changes global state: instant map movement, the third-map trait, units
	 * placed in party slots 0, 2, 3 and 5, fifteen promotion passes, and large stocks of food,
	 * gold and reputation.
	 */
	public static void setParametersForQuestTests(boolean visitEvents)
	{
		GameGlobalParameters.instantMapMovement = true;
		
		InconsolableTrial instance = InconsolableTrial.instance;
		instance.parametersParty.traits.add(ParametersParty.Trait.thirdMapReached);
		
		UnitParties.setPartyMember(instance.unitParties.playerParty, 0, new Id417Agugux(), false);
		UnitParties.setPartyMember(instance.unitParties.playerParty, 2, new Id417Agugux(), false);
		UnitParties.setPartyMember(instance.unitParties.playerParty, 3, new Id420Rimmon(), false);
		UnitParties.setPartyMember(instance.unitParties.playerParty, 5, new Id420Rimmon(), false);
	
		// Each pass promotes every occupied slot, including units that were already in the party,
		// heroes by hero level and others by sub-level.
		for (int i3 = 0; i3 < 15; i3++)
		{
			for (UnitPosition unitPosition : instance.unitParties.playerParty)
			{
				Unit unit = unitPosition.unit;
				if (unit == null) continue;
				
				if (unit.unitType == Unit.UnitType.Hero)
				{
					unit.heroLevelPromotion();
				}
				else
				{
					unit.subLevelPromotion(false);
				}
			}
		}
		instance.parametersParty.currentFood = 6000f;
		instance.parametersParty.currentGold = 10000;
		instance.parametersParty.currentReputation = 100;
		
		// Optionally marks every typed position on all maps as visited, with a first-visit event
		// and a zero chance of repeat-visit events.
		if (visitEvents)
		{
			for (EventMap eventMap : InconsolableTrial.instance.parametersEventMap.eventMaps)
			{
				for (int i1 = 0; i1 < WIDTH; i1++)
				{
					for (int i2 = 0; i2 < HEIGHT; i2++)
					{
						EventMapPosition eventMapPosition = eventMap.positions[i1][i2];
						if (eventMapPosition.eventType != null)
						{
							eventMapPosition.event = EventGenerator.randomizeEvent(EventGenerator.RandomizerType.firstVisit, eventMapPosition);
							eventMapPosition.visited = true;
							eventMapPosition.event.eventsOnRepeatVisitChanceToHappen = 0f;
						}
					}
				}			
			}
		}
		// The party's current position always gets a new capital event, whether or not events were
		// visited.
		Event startEvent = new EventId1Capital();
		instance.parametersEventMap.currentEvent = startEvent; 
		instance.parametersEventMap.currentPartyPosition.event = startEvent;
	}
 
	/**
	 * Debug helper that turns the cell just left of the party into a level 3 hire event; the party
	 * must not be in column 0, or the array index goes out of bounds.
	 */
	public static void setNearEvents()
	{
		ParametersEventMap parametersEventMap = InconsolableTrial.instance.parametersEventMap;
		parametersEventMap.currentEventMap.positions[parametersEventMap.currentPartyPosition.mapPositionX - 1][parametersEventMap.currentPartyPosition.mapPositionY].level = 3;
		parametersEventMap.currentEventMap.positions[parametersEventMap.currentPartyPosition.mapPositionX - 1][parametersEventMap.currentPartyPosition.mapPositionY].eventType = EventType.hire;
		// The icon paths are not refreshed here, so the old pixmap paths of that cell stay in
		// place.
		parametersEventMap.currentEventMap.positions[parametersEventMap.currentPartyPosition.mapPositionX - 1][parametersEventMap.currentPartyPosition.mapPositionY].event = new EventId116ProsperousSlaveMarketHire();
	}
}
