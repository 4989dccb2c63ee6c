/*
 * Checks the maps built by the generator in two ways: the live game's maps after startNewGame, and
 * MAPS_PER_TEST fresh ParametersEventMap objects filled directly by EventMapGenerator, so a rare
 * random flaw has many chances to show. checkStandardMaps and checkEndlessMap share
 * checkCapitalStart, checkCells and checkReachable, and the standard game adds checkLink and
 * checkPortals for the paired passages. The cells() and onlyCell() helpers wrap
 * findEventMapPositionsByTypeAndLevel, with a null level taking every level. The rebuild test lets
 * the real map screen trigger the endless reconstruction, then checks the one map in place.
 */
package com.caldalin.inconsolabletrial.eventmap;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventGenerator;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMap.EventMapPosition;
import com.caldalin.inconsolabletrial.event.EventMap.EventType;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.EventMapGenerator.EventMapTypes;
import com.caldalin.inconsolabletrial.event.events.EventId1Capital;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersEventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.unit.Unit.Race;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The world maps as the new-game screen and the endless game's rebuild make them. */
public class EventMapGeneratorTest extends MapTestBase {
	/**
	 * Each variant is checked on this many fresh maps, on top of the game's own.
	 */
	private static final int MAPS_PER_TEST = 20;

	@Test
	public void standardGameMapsHoldWhatTheGameNeeds() {
		startNewGame();
		ParametersEventMap played = game.parametersEventMap;
		assertTrue(played.currentPartyPosition.event instanceof EventId1Capital);
		// The event in progress is the capital cell's own event object, not a copy.
		assertSame(played.currentEvent, played.currentPartyPosition.event);
		checkStandardMaps(played);

		for (int i = 0; i < MAPS_PER_TEST; i++) {
			ParametersEventMap fresh = new ParametersEventMap();
			new EventMapGenerator().createEventMapsForStandardGame(fresh);
			checkStandardMaps(fresh);
		}
	}

	@Test
	public void endlessGameMapHoldsWhatTheGameNeeds() {
		// This start gives the endless variant's single map, as checkEndlessMap then asserts.
		startNewGame(0, Race.Orc, 0, null);
		assertTrue(game.parametersEventMap.currentPartyPosition.event instanceof EventId1Capital);
		checkEndlessMap(game.parametersEventMap);

		for (int i = 0; i < MAPS_PER_TEST; i++) {
			ParametersEventMap fresh = new ParametersEventMap();
			new EventMapGenerator().createEventMapsForEndlessGame(fresh);
			checkEndlessMap(fresh);
		}
	}

	@Test
	public void endlessMapIsRebuiltAroundTheParty() {
		startNewGame(0, Race.Orc, 0, null);
		ParametersEventMap maps = game.parametersEventMap;
		EventMapPosition partyCell = maps.currentPartyPosition;
		Event partyEvent = partyCell.event;
		// The types are copied by value now, since the rebuild may change the cell objects' fields
		// in place.
		EventMapPosition[][] before = maps.currentEventMap.positions;
		EventType[][] typesBefore = new EventType[12][7];
		for (int i = 0; i < 12; i++) for (int j = 0; j < 7; j++) typesBefore[i][j] = before[i][j].eventType;
		// A stronger party: levels 1 -> 4 raise the map's safe level from 3 to 6.
		for (int i = 0; i < 3; i++) game.unitParties.getPlayersHero().heroLevelPromotion();
		game.parametersScreens.raceTitleNeedToBeSet = false;
		// Moving the game to the due move number makes the rebuild happen on the next visit to the
		// map screen.
		maps.gameMoveNumber = maps.nextMoveNumberToReconstructEventMap;
		int due = maps.nextMoveNumberToReconstructEventMap;

		MapPlay.exitEvent(device); // the map screen rebuilds the map when it is due

		assertEquals(1, maps.numberOfPerformedReconstructions);
		assertEquals(due, maps.lastMoveNumberOEventMapReconstruction);
		// The next rebuild falls 30 to 40 moves later: if due is 35, it lies in [65, 75].
		assertTrue(maps.nextMoveNumberToReconstructEventMap >= due + 30 && maps.nextMoveNumberToReconstructEventMap <= due + 40);
		// The party's cell object, its event and its capital type all survive the rebuild.
		assertSame(partyCell, maps.currentPartyPosition);
		assertSame(partyEvent, partyCell.event);
		assertEquals(EventType.capital, partyCell.eventType);
		assertEquals(1, maps.eventMaps.size());
		int changed = 0;
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 7; j++) {
				EventMapPosition cell = maps.currentEventMap.positions[i][j];
				// Every other cell is cleared: no event, not visited.
				if (cell == partyCell) continue;
				assertNull(cell.event);
				assertFalse(cell.visited);
				if (cell.eventType != typesBefore[i][j]) changed++;
				if (cell.isSafeEventType()) assertEquals("safe places follow the party's level", 6, cell.level);
			}
		}
		// At least one cell's type must differ, so a rebuild that only clears the cells fails
		// here.
		assertTrue(changed > 0);
		checkCells(maps, maps.currentEventMap);
		checkReachable(maps, partyCell);

		// Only the endless game rebuilds its map.
		game.parametersGlobal.gameVariant = ParametersGlobal.GameVariants.standardGame;
		// Called straight with the move due, in the standard variant; the count staying at 1 shows
		// no rebuild ran.
		maps.gameMoveNumber = maps.nextMoveNumberToReconstructEventMap;
		maps.reconstructEventMapIfNeeded();
		assertEquals(1, maps.numberOfPerformedReconstructions);
	}

	/**
	 * Each of the three main map types must appear exactly once, and the game must start on the
	 * initial map.
	 */
	private void checkStandardMaps(ParametersEventMap maps) {
		EventMap initial = onlyMap(maps, EventMapTypes.initial), second = onlyMap(maps, EventMapTypes.second),
				third = onlyMap(maps, EventMapTypes.third);
		assertSame(initial, maps.currentEventMap);
		checkCapitalStart(maps);

		// The passages pair by level: the initial map's level-4 travel cell with the second map's,
		// and the second's level-6 cell with the third's.
		EventMapPosition down1 = onlyCell(initial, EventType.travel, 4);
		EventMapPosition up2 = onlyCell(second, EventType.travel, 4), down2 = onlyCell(second, EventType.travel, 6);
		EventMapPosition up3 = onlyCell(third, EventType.travel, 6);
		checkLink(maps, down1, second, up2);
		checkLink(maps, down2, third, up3);
		assertEquals(1, cells(initial, EventType.travel).size());
		assertEquals(2, cells(second, EventType.travel).size());
		assertEquals(1, cells(third, EventType.travel).size());

		// The safe level starts at 3 and rises by 2 per main map, so towns are expected at levels
		// 3, 5 and 7.
		int safeLevel = 3;
		for (EventMap main : new EventMap[] {initial, second, third}) {
			assertFalse("a town for the quests", cells(main, EventType.town, safeLevel).isEmpty());
			// The list of all portals equals the list at the map's portal level, so no portal has
			// any other level.
			assertEquals("quests find portals by the map's portal level", cells(main, EventType.portal), cells(main, EventType.portal, main.getMapPortalsLevelsByMapType(null)));
			assertFalse(cells(main, EventType.portal).isEmpty());
			checkPortals(maps, main);
			safeLevel += 2;
		}
		assertFalse("the artifact shop QuestId12 looks for", cells(second, EventType.artifactShop, 5).isEmpty());

		Set<EventMap> portalMaps = new HashSet<>();
		// Every map, main or portal, gets the cell checks; only portal maps go on to the shape
		// checks.
		for (EventMap map : maps.eventMaps) {
			checkCells(maps, map);
			if (map.type != EventMapTypes.portal) continue;
			assertEquals("a portal map has one way out", 1, cells(map, EventType.portal).size());
			// A portal map's single portal leads back to a main map, never to another portal map.
			assertNotEquals(EventMapTypes.portal, cells(map, EventType.portal).get(0).linkedEventMap.type);
			assertTrue(cells(map, EventType.town).isEmpty() && cells(map, EventType.capital).isEmpty() && cells(map, EventType.travel).isEmpty());
			portalMaps.add(map);
		}
		Set<EventMap> behindPortals = new HashSet<>();
		int mainPortals = 0;
		for (EventMap main : new EventMap[] {initial, second, third}) {
			for (EventMapPosition portal : cells(main, EventType.portal)) {
				behindPortals.add(portal.linkedEventMap);
				mainPortals++;
			}
		}
		// A set of distinct maps as large as the portal count means no two portals share a map: 3
		// portals need 3 maps.
		assertEquals("each portal has a map of its own", mainPortals, behindPortals.size());
		// Equality with the portal maps found above also rules out a portal map that no portal
		// leads to.
		assertEquals(portalMaps, behindPortals);
		// Reachability runs across all maps through the links, starting from the capital.
		checkReachable(maps, maps.currentPartyPosition);
	}

	/**
	 * The endless game has one map and no way off it: no travel cells and no portals.
	 */
	private void checkEndlessMap(ParametersEventMap maps) {
		assertEquals(1, maps.eventMaps.size());
		assertSame(onlyMap(maps, EventMapTypes.initial), maps.currentEventMap);
		checkCapitalStart(maps);
		assertTrue(cells(maps.currentEventMap, EventType.travel).isEmpty());
		assertTrue(cells(maps.currentEventMap, EventType.portal).isEmpty());
		checkCells(maps, maps.currentEventMap);
		checkReachable(maps, maps.currentPartyPosition);
	}

	/**
	 * Over all maps together exactly one capital exists, it is on the current map, and the party
	 * stands on it.
	 */
	private void checkCapitalStart(ParametersEventMap maps) {
		EventMapPosition capital = maps.currentPartyPosition;
		assertSame(maps.currentEventMap, capital.getPositionsEventMap(maps.eventMaps));
		assertEquals(EventType.capital, capital.eventType);
		assertEquals(EventMap.CAPITAL_EVENT_LEVEL, capital.level);
		int capitals = 0;
		for (EventMap map : maps.eventMaps) capitals += cells(map, EventType.capital).size();
		assertEquals(1, capitals);
	}

	/** Every portal of a main map leads both ways to a portal map of its own. */
	private void checkPortals(ParametersEventMap maps, EventMap main) {
		for (EventMapPosition portal : cells(main, EventType.portal)) {
			assertEquals(EventMapTypes.portal, portal.linkedEventMap.type);
			checkLink(maps, portal, portal.linkedEventMap, portal.linkedEventMapPosition);
		}
	}

	/**
	 * A link must hold both ways, join cells of the same type and level, and neither end may be
	 * blocked.
	 */
	private void checkLink(ParametersEventMap maps, EventMapPosition from, EventMap toMap, EventMapPosition to) {
		EventMap fromMap = from.getPositionsEventMap(maps.eventMaps);
		assertSame(toMap, from.linkedEventMap);
		assertSame(to, from.linkedEventMapPosition);
		assertSame(toMap, to.getPositionsEventMap(maps.eventMaps));
		assertSame(from, to.linkedEventMapPosition);
		assertSame(fromMap, to.linkedEventMap);
		assertEquals(from.eventType, to.eventType);
		assertEquals(from.level, to.level);
		assertFalse(from.blocked || to.blocked);
	}

	/** Typed cells carry a level, icons that exist, and an event of their type at their icon level. */
	private void checkCells(ParametersEventMap maps, EventMap map) {
		assertNotNull(map.nameEN);
		assertNotNull(map.nameRU);
		// The known "type level" pairs are collected once per map, before its cells are walked.
		Set<String> events = eventTypesAndLevels();
		for (EventMapPosition[] column : map.positions) {
			for (EventMapPosition cell : column) {
				if (cell.eventType == null) {
					assertFalse("untyped cells are never blocked", cell.blocked);
					continue;
				}
				// The type's first letter is upper-cased for the icon paths: a town at icon level
				// 2 gives "eventIcons/visitedTownLevel2.png".
				String type = cell.eventType.toString();
				type = type.substring(0, 1).toUpperCase() + type.substring(1);
				assertEquals("eventIcons/visited" + type + "Level" + cell.iconLevel + ".png", cell.visitedPixmapPath);
				assertEquals("eventIcons/unvisited" + type + "Level" + cell.iconLevel + ".png", cell.unvisitedPixmapPath);
				assertAsset(cell.visitedPixmapPath);
				assertAsset(cell.unvisitedPixmapPath);
				assertTrue(cell.level >= 0);
				// a skirmish is a monster or a battle once visited
				String kinds = cell.eventType == EventType.skirmish ? "monster battle" : cell.eventType.toString();
				for (String kind : kinds.split(" ")) {
					assertTrue("an event for " + kind + " " + cell.iconLevel, events.contains(kind + " " + cell.iconLevel));
				}
				// A cell has a linked map exactly when its type is one that changes the map.
				if (cell.linkedEventMap != null) assertTrue(cell.isChangeMapPositionEventType());
				else assertFalse(cell.isChangeMapPositionEventType());
				if (cell.blocked) assertTrue("only unsafe cells are blocked", cell.isUnsafeEventType());
			}
		}
	}

	/** Walks from the start over unblocked typed neighbours and through passages and portals. */
	private void checkReachable(ParametersEventMap maps, EventMapPosition start) {
		Set<EventMapPosition> reached = new HashSet<>();
		ArrayList<EventMapPosition> todo = new ArrayList<>();
		todo.add(start);
		while (!todo.isEmpty()) {
			// Taking from the end makes the walk depth-first; the order does not affect what is
			// reached.
			EventMapPosition cell = todo.remove(todo.size() - 1);
			// Links point both ways, so a cell already reached is skipped to end the loop.
			if (!reached.add(cell)) continue;
			for (EventMapPosition near : cell.getNearPositions(cell.getPositionsEventMap(maps.eventMaps))) {
				// Only typed, unblocked neighbours are pushed, while the start and a linked
				// position are pushed regardless; checkLink has already shown that linked ends are
				// unblocked.
				if (near.eventType != null && !near.blocked) todo.add(near);
			}
			if (cell.linkedEventMapPosition != null) todo.add(cell.linkedEventMapPosition);
		}
		// Every typed, unblocked cell on every map must have been reached, so an unlinked portal
		// map or a walled-off pocket fails.
		for (EventMap map : maps.eventMaps) {
			for (EventMapPosition[] column : map.positions) {
				for (EventMapPosition cell : column) {
					if (cell.eventType != null && !cell.blocked) {
						assertTrue(map.type + " cell " + cell.mapPositionX + "," + cell.mapPositionY + " is reachable", reached.contains(cell));
					}
				}
			}
		}
	}

	private Set<String> eventTypesAndLevels() {
		Set<String> set = new HashSet<>();
		for (String name : GameGlobalParameters.eventsClassNames) {
			Event event = EventGenerator.getEventByClassName(name);
			// Class names that give no event are skipped.
			if (event != null) set.add(event.type + " " + event.level);
		}
		return set;
	}

	private void assertAsset(String path) {
		try {
			// Opening and closing the stream is enough to show the asset exists; the IOException
			// becomes a failure that names the path.
			game.getAssets().open(path).close();
		} catch (IOException e) {
			throw new AssertionError("missing asset " + path);
		}
	}

	/**
	 * Fails both when a second map of the type turns up and when none does.
	 */
	private static EventMap onlyMap(ParametersEventMap maps, EventMapTypes type) {
		EventMap found = null;
		for (EventMap map : maps.eventMaps) {
			if (map.type == type) {
				assertNull("one map of type " + type, found);
				found = map;
			}
		}
		assertNotNull("a map of type " + type, found);
		return found;
	}

	private static EventMapPosition onlyCell(EventMap map, EventType type, int level) {
		ArrayList<EventMapPosition> found = cells(map, type, level);
		assertEquals(map.type + " has one " + type + " of level " + level, 1, found.size());
		return found.get(0);
	}

	private static ArrayList<EventMapPosition> cells(EventMap map, EventType type) {
		// The null level returns cells of every level.
		return map.findEventMapPositionsByTypeAndLevel(type, null);
	}

	private static ArrayList<EventMapPosition> cells(EventMap map, EventType type, int level) {
		return map.findEventMapPositionsByTypeAndLevel(type, level);
	}
}
