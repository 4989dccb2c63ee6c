package com.caldalin.inconsolabletrial.battle;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.events.EventId150FoodHuntLevel0;
import com.caldalin.inconsolabletrial.parameters.screenParameters.BattleScreenParameters;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleParameters;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Shared set-up of the battle tests: in the game startNewGame() starts (Ufthang the destroyer in
 * the front middle slot), a step on the event map onto a neighbouring place whose event holds a
 * stored enemy party, which the event screen turns into a battle at once.
 */
public abstract class BattleTestBase extends GameTest {

	/** Bottom control buttons: the tap point of even slot k. */
	protected static int even(int k) {
		return new int[] {345, 471, 598, 723, 849, 975, 1101, 1227, 1353, 1479}[k] + 48;
	}

	protected static final int CONTROL_Y = 982;

	/**
	 * From the capital's event screen: Exit to the map and step onto an unvisited neighbouring
	 * place that holds the given event; waits until the move leaves the map.
	 */
	protected void stepOnto(Event event) {
		tap(300, 599);
		tap(300, 599);
		waitForScreen(EventMapScreen.class);
		for (int i = 0; i < 5 && !game.parametersScreens.eventMapMessages.isEmpty(); i++) {
			tap(960, 1050);
		}
		EventMap.EventMapPosition target = null;
		for (int i = 0; i < 12 && target == null; i++) {
			for (int j = 0; j < 7; j++) {
				EventMap.EventMapPosition position = game.parametersEventMap.currentEventMap.positions[i][j];
				if (position.partyCanMoveToThisPosition && !position.visited) {
					target = position;
					position.event = event;
					tap(574 + 107 * i, 191 + 107 * j);
					break;
				}
			}
		}
		if (target == null) fail("no place to step to");
		// Messages raised by the move (food, quests) hold the event back until tapped away.
		for (int i = 0; i < 100 && screen() instanceof EventMapScreen; i++) {
			if (!game.parametersScreens.eventMapMessages.isEmpty() && !(Boolean) field(screen(), "partyMoving")) {
				tap(960, 1050);
			}
			device.waitSeconds(0.2f);
		}
	}

	/**
	 * Steps onto a place whose event holds the given enemies from an earlier visit, which the
	 * event screen turns into a battle at once. Returns the battle screen.
	 */
	protected BattleScreen battleOnTheMap(boolean planning, Unit... enemies) {
		Event event = new EventId150FoodHuntLevel0();
		event.resetEventParameters();
		event.battlePlanningAvailable = planning;
		event.enemiesStoredParty = new Unit[6];
		System.arraycopy(enemies, 0, event.enemiesStoredParty, 0, enemies.length);
		stepOnto(event);
		assertTrue("the battle", waitUntil(() -> screen() instanceof BattleScreen));
		return (BattleScreen) screen();
	}

	protected BattleParameters battle() {
		return field(screen(), "battleParameters");
	}

	protected BattleScreenParameters battleScreenParameters() {
		return game.parametersScreens.battleScreenParameters;
	}

	protected UnitPosition player(int position) {
		return game.unitParties.playerParty[position];
	}

	protected UnitPosition enemy(int position) {
		return game.unitParties.enemyParty[position];
	}

	/** Whether the battle waits for a tap: it goes on, a unit is active and nothing is blocked. */
	protected boolean awaitsATap() {
		BattleParameters battle = battle();
		return battle.battleStatus == BattleParameters.BattleStatus.stillGoing && battle.activeUnitPosition != null
				&& !battle.screenBlockedBattleBegins && !battle.screenBlockedUnitTurnBeginning && !battle.screenBlockedActions
				&& !battle.screenBlockedControlActions && !battle.screenBlockedChangePositions;
	}

	protected boolean awaitsThePlayer() {
		return awaitsATap() && battle().activeUnitPosition.party == Unit.Party.players;
	}

	/** Waits until the battle waits for the player, or has ended; returns the active unit's position. */
	protected UnitPosition waitForPlayersTurn() {
		assertTrue("the player's turn", waitUntil(() -> battle().battleStatus != BattleParameters.BattleStatus.stillGoing
				|| awaitsThePlayer()));
		return battle().activeUnitPosition;
	}
}
