/*
 * Puts the party into a bad state, opens the event map and taps a cell next to the party to see
 * how the move is handled. neighbour finds the party's cell in the current map's 12 by 7 grid and
 * picks an adjacent walkable one. messageShown scans the map's messages for an English text
 * prefix. The tests then check the party's place, the move counter, food, hit points and game
 * state.
 */
package com.caldalin.inconsolabletrial.rules;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.components.message.Message;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.units.Id4YoungWarrior;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Harmless mistakes on the event map: walking with a dead party, walking without food. */
public class MapMistakeRulesTest extends GameTest {

	/** A walkable cell beside the party. */
	private EventMap.EventMapPosition neighbour() {
		// The grid is indexed [column][row], 12 by 7, and the party's cell is found by identity.
		EventMap.EventMapPosition[][] cells = game.parametersEventMap.currentEventMap.positions;
		EventMap.EventMapPosition here = game.parametersEventMap.currentPartyPosition;
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 7; j++) {
				if (cells[i][j] != here) {
					continue;
				}
				// Steps are tried right, left, down, then up; the first one that stays in the grid
				// on a cell with an event type and not blocked wins. With the party at (0, 3), the
				// step left to (-1, 3) is skipped as outside the grid.
				int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
				for (int[] step : steps) {
					int x = i + step[0], y = j + step[1];
					if (x >= 0 && x < 12 && y >= 0 && y < 7 && cells[x][y].eventType != null && !cells[x][y].blocked) {
						return cells[x][y];
					}
				}
			}
		}
		throw new AssertionError("the party has no walkable neighbour");
	}

	private EventMapScreen openTheMap() throws Exception {
		held(() -> game.setScreen(new EventMapScreen()));
		EventMapScreen map = waitForScreen(EventMapScreen.class);
		device.waitSeconds(0.5f);
		return map;
	}

	private boolean messageShown(String start) {
		// The messages are copied first, so messages added or removed during the scan don't break
		// the loop.
		for (Message message : new ArrayList<>(game.parametersScreens.eventMapMessages)) {
			if (message.textEN.startsWith(start)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aDeadPartyCannotWalkWhileTheReserveLives() throws Exception {
		startNewGame();
		UnitParties.setPartyMember(game.unitParties.reserveParty, 0, new Id4YoungWarrior(), false);
		game.unitParties.getPlayersHero().die();
		openTheMap();
		EventMap.EventMapPosition start = game.parametersEventMap.currentPartyPosition;
		EventMap.EventMapPosition target = neighbour();

		// The tap lands 50 pixels right of and below the cell's x and y point, inside the cell.
		device.tap(target.x + 50, target.y + 50);
		waitUntil(() -> messageShown("You can't move"));
		assertTrue(messageShown("You can't move"));
		// The pause lets any move that did start finish before the party's place is checked.
		device.waitSeconds(1.5f);
		assertSame(start, game.parametersEventMap.currentPartyPosition);
		assertEquals(0, game.parametersEventMap.gameMoveNumber);
		assertEquals("not a defeat while the reserve lives",
				ParametersGlobal.gameStates.events, game.parametersGlobal.gameState);
	}

	@Test
	public void aPartyWithoutFoodStarvesButNobodyDies() throws Exception {
		startNewGame();
		Unit hero = game.unitParties.getPlayersHero();
		// With two hit points, the starving move takes one and leaves the hero at 1, alive.
		hero.currentHitPoints = 2;
		game.parametersParty.currentFood = 0;
		openTheMap();
		EventMap.EventMapPosition target = neighbour();

		device.tap(target.x + 50, target.y + 50);
		waitUntil(() -> messageShown("Your troops are starving"));
		assertEquals(1, game.parametersEventMap.gameMoveNumber);
		assertSame(target, game.parametersEventMap.currentPartyPosition);
		assertTrue(messageShown("Your troops are starving"));
		assertEquals(0f, game.parametersParty.currentFood, 0f);
		assertEquals(1, hero.currentHitPoints);
		assertFalse(hero.dead);
		assertNotNull(game.unitParties.getPlayersHero());
	}
}
