package com.caldalin.inconsolabletrial.battle;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.events.EventId150FoodHuntLevel0;
import com.caldalin.inconsolabletrial.parameters.screenParameters.BattleScreenParameters;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.RaceAndHeroChooseScreen;
import com.caldalin.inconsolabletrial.screens.TutorialScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleParameters;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Shared set-up of the battle tests: a new standard game as an Orc (Ufthang the destroyer in the
 * front middle slot), then a step on the event map onto a neighbouring place whose event holds a
 * stored enemy party, which the event screen turns into a battle at once.
 */
public abstract class BattleTestBase extends GameTest {

	/** Bottom control buttons: the tap point of even slot k. */
	protected static int even(int k) {
		return new int[] {345, 471, 598, 723, 849, 975, 1101, 1227, 1353, 1479}[k] + 48;
	}

	protected static final int CONTROL_Y = 982;

	/**
	 * A tap whose finger is down for no frame: on a loaded machine a frame can last longer than
	 * the game's long-click threshold (0.3 s), and Device.tap's 0.05 s press would then count as
	 * a long click. The pause after it lets frames pass, so the next tap is no double click.
	 */
	protected void tap(int x, int y) {
		View view = game.getRenderView();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 1920f, y * view.getHeight() / 1080f, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		device.waitSeconds(0.6f);
	}

	/** Main menu, New game, slot 1, tutorial forward, Orc, first hero, confirm, Easy. */
	protected void newStandardGameAsOrc() {
		waitForScreen(MainMenuScreen.class);
		tap(960, 350);
		tap(960, 335);
		waitUntil("the tutorial", () -> screen() instanceof TutorialScreen, 10);
		tap(1149, 982);
		waitUntil("the race choice", () -> screen() instanceof RaceAndHeroChooseScreen, 10);
		tap(960, 535);
		tap(599, 561);
		tap(1023, 982);
		tap(960, 490);
		waitUntil("the capital", () -> screen() instanceof EventScreen, 30);
	}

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
		waitUntil("the battle", () -> screen() instanceof BattleScreen, 10);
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
		waitUntil("the player's turn", () -> battle().battleStatus != BattleParameters.BattleStatus.stillGoing
				|| awaitsThePlayer(), 20);
		return battle().activeUnitPosition;
	}

	protected void waitUntil(String what, BooleanSupplier condition, float seconds) {
		for (int i = 0; i < seconds * 10; i++) {
			if (condition.getAsBoolean()) return;
			device.waitSeconds(0.1f);
		}
		if (!condition.getAsBoolean()) fail("Timed out waiting for " + what + "; the screen is " + screen().getClass().getSimpleName());
	}
}
