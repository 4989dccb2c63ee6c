/*
 * Each test starts on the map screen through onMap(), taps cells with the MapPlay helpers, and
 * checks the party's position, the move count and the messages. Cells that the live screen reads
 * are changed inside betweenFrames. showMapAgain then builds a new EventMapScreen, and the asserts
 * on partyCanMoveToThisPosition show that the new screen works out walkability again from the
 * changed cells.
 */
package com.caldalin.inconsolabletrial.eventmap;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventGenerator;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMap.EventMapPosition;
import com.caldalin.inconsolabletrial.event.events.EventId3SpecialNegativeReputationEncounter;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.components.confirmator.Confirmator;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.units.Id4YoungWarrior;

import org.junit.Test;

import java.util.ArrayList;

import static com.caldalin.inconsolabletrial.eventmap.MapPlay.arriveAndReadMessages;
import static com.caldalin.inconsolabletrial.eventmap.MapPlay.tapCell;
import static com.caldalin.inconsolabletrial.eventmap.MapPlay.waitFor;
import static com.caldalin.inconsolabletrial.eventmap.MapPlay.walkableNeighbours;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules the map's jobs rest on: food, walkable cells, encounters, rest and saving. */
public class EventMapRulesTest extends MapTestBase {

	@Test
	public void troopsStarveWhenTheFoodRunsOut() {
		onMap();
		Unit hero = game.unitParties.getPlayersHero();
		// With no food, a move hurts the troops, and the food stays at 0 instead of going
		// negative.
		game.parametersParty.currentFood = 0;
		tapCell(device, walkableNeighbours(game).get(0));
		device.waitSeconds(1.3f);

		assertTrue(MapPlay.messages(game).contains("Your troops are starving"));
		assertTrue(hero.currentHitPoints < hero.hitPoints);
		assertEquals(0, game.parametersParty.currentFood, 0);
	}

	@Test
	public void onlyTypedUnblockedNeighboursAreWalkable() {
		onMap();
		EventMapPosition capital = game.parametersEventMap.currentPartyPosition;
		ArrayList<EventMapPosition> neighbours = walkableNeighbours(game);
		// The first walkable neighbour is made unwalkable in two ways: first blocked, then
		// typeless but unblocked.
		EventMapPosition blocked = neighbours.get(0);
		betweenFrames(game, () -> {
			blocked.blocked = true;
			showMapAgain();
			return null;
		});
		assertFalse(blocked.partyCanMoveToThisPosition);
		tapCell(device, blocked);
		assertSame(capital, game.parametersEventMap.currentPartyPosition);

		betweenFrames(game, () -> {
			blocked.blocked = false;
			blocked.eventType = null;
			showMapAgain();
			return null;
		});
		assertFalse(blocked.partyCanMoveToThisPosition);
		tapCell(device, blocked);
		assertSame(capital, game.parametersEventMap.currentPartyPosition);
		// Neither refused tap counted as a move.
		assertEquals(0, game.parametersEventMap.gameMoveNumber);
	}

	@Test
	public void aFirstVisitRevealsBlockedCellsAround() {
		onMap();
		EventMap map = game.parametersEventMap.currentEventMap;
		EventMapPosition capital = game.parametersEventMap.currentPartyPosition;
		EventMapPosition next = null, hidden = null;
		// The loop keeps overwriting its picks, so it ends with the last neighbour that has an
		// unvisited typed cell beyond it, other than the capital.
		for (EventMapPosition cell : walkableNeighbours(game)) {
			for (EventMapPosition beyond : cell.getNearPositions(map)) {
				if (beyond != capital && beyond.eventType != null && !beyond.visited) {
					next = cell;
					hidden = beyond;
				}
			}
		}
		EventMapPosition block = hidden;
		// The cell is blocked but not yet known to be blocked, so the first visit next to it
		// should reveal it.
		block.blocked = true;
		block.blockDiscovered = false;

		tapCell(device, next);
		tapCell(device, capital); // ignored: the party is still walking
		device.waitSeconds(1.3f);
		assertSame(next, game.parametersEventMap.currentPartyPosition);
		// Exactly one move counted, for the walk to the neighbour.
		assertEquals(1, game.parametersEventMap.gameMoveNumber);
		assertTrue(block.visited && block.blockDiscovered);
		assertTrue(MapPlay.messages(game).contains("You have discovered a blocked path"));
	}

	@Test
	public void noMoveWithoutALivingUnitInTheMainParty() {
		onMap();
		EventMapPosition capital = game.parametersEventMap.currentPartyPosition;
		EventMapPosition next = walkableNeighbours(game).get(0);
		betweenFrames(game, () -> {
			// The reserve gets a living unit while the hero dies, so only the main party's state
			// can explain the refused move.
			UnitParties.setPartyMember(game.unitParties.reserveParty, 0, new Id4YoungWarrior(), false);
			Unit hero = game.unitParties.getPlayersHero();
			hero.currentHitPoints = 0;
			hero.dead = true;
			showMapAgain();
			return null;
		});
		tapCell(device, next);
		assertSame(capital, game.parametersEventMap.currentPartyPosition);
		assertTrue(MapPlay.messages(game).contains("You can't move because there is no alive units in main party"));
	}

	@Test
	public void aBadReputationBringsItsOwnEncounter() {
		onMap();
		EventMapPosition next = walkableNeighbours(game).get(0);
		Event placeEvent = EventGenerator.randomizeEvent(EventGenerator.RandomizerType.firstVisit, next);
		// The place's repeat-visit event is certain to fire, and the negative reputation must
		// replace it with the special encounter.
		placeEvent.eventsOnRepeatVisitChanceToHappen = 1;
		betweenFrames(game, () -> {
			next.event = placeEvent;
			next.visited = true;
			return null;
		});
		game.parametersParty.currentReputation = -600;

		tapCell(device, next);
		arriveAndReadMessages(device);
		waitFor(device, EventScreen.class);
		assertTrue(game.parametersEventMap.currentEvent instanceof EventId3SpecialNegativeReputationEncounter);
		// The place keeps its own event; only the current event changed.
		assertSame(placeEvent, next.event);
	}

	@Test
	public void anInterruptedRestStartsARestEvent() {
		onMap();
		Event capitalEvent = game.parametersEventMap.currentPartyPosition.event;
		// A rest chance of 1 makes every rest at the capital get interrupted.
		capitalEvent.eventsDuringRestChanceToHappen = 1;

		device.tap(1023, 982); // Rest
		device.tap(1023, 982); // Set up a camp
		device.waitSeconds(3.5f);
		assertTrue(MapPlay.messages(game).contains("Your rest was interrupted"));
		arriveAndReadMessages(device);
		waitFor(device, EventScreen.class);
		assertEquals(EventMap.EventType.rest, game.parametersEventMap.currentEvent.type);
		// The rest event runs as the current event while the capital cell keeps its own event.
		assertSame(capitalEvent, game.parametersEventMap.currentPartyPosition.event);
	}

	@Test
	public void savingNeedsASafePlaceAndANewMove() {
		onMap();
		EventMapPosition capital = game.parametersEventMap.currentPartyPosition;
		EventMapPosition next = walkableNeighbours(game).get(0);
		Event placeEvent = EventGenerator.randomizeEvent(EventGenerator.RandomizerType.firstVisit, next);
		// Nothing is set to happen on the repeat visit to this place.
		placeEvent.eventsOnRepeatVisitChanceToHappen = 0;
		placeEvent.reusable = false;
		betweenFrames(game, () -> {
			next.event = placeEvent;
			next.visited = true;
			return null;
		});
		// These two taps save at the capital, which sets alreadySaved.
		device.tap(1401, 982);
		device.tap(1023, 982);
		assertTrue(game.parametersScreens.alreadySaved);
		MapPlay.readMessages(device);

		tapCell(device, next);
		arriveAndReadMessages(device);
		assertFalse("a move allows saving again", game.parametersScreens.alreadySaved);
		device.tap(1401, 982);
		// The first place is unsafe, so the save button does not open the dialog.
		assertFalse("not on an unsafe place", saveDialog().isActive());

		// Back at the capital, with its visit dismissed, the save dialog opens again.
		tapCell(device, capital);
		arriveAndReadMessages(device);
		device.tap(897, 982); // not now: the capital's visit
		device.tap(1401, 982);
		assertTrue(saveDialog().isActive());
	}

	/**
	 * Waits for the map screen and returns its save dialog.
	 */
	private Confirmator saveDialog() {
		return field(waitFor(device, EventMapScreen.class), "saveGameConfirmator");
	}

	/** The map screen built anew, as the game does when it comes back to the map. */
	private void showMapAgain() throws Exception {
		// The old screen is disposed before the new one is set.
		held(() -> {
			game.getCurrentScreen().dispose();
			game.setScreen(new EventMapScreen());
		});
	}

}
