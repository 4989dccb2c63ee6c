package com.caldalin.inconsolabletrial.trade;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.RaceAndHeroChooseScreen;
import com.caldalin.inconsolabletrial.screens.TutorialScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Shared steps of the trade tests: a new standard game as an Orc with the warrior hero (front
 * middle slot), the capital's options, and other events opened the way the map opens them.
 */
abstract class TradeTestBase extends GameTest {

	/** Main menu -> New game -> slot 1 -> tutorial forward -> Orc, first hero, Easy: the capital. */
	protected void startOrcGame() {
		waitForScreen(MainMenuScreen.class);
		device.tap(960, 350);
		device.tap(960, 335);
		waitForScreen(TutorialScreen.class);
		device.tap(1149, 982);
		waitForScreen(RaceAndHeroChooseScreen.class);
		device.tap(960, 535);
		device.tap(599, 561);
		device.tap(1023, 982);
		device.tap(960, 490);
		waitForScreen(EventScreen.class);
	}

	/** On an event screen: moves the highlight down the available options, then Forward. */
	protected void choose(int downs) {
		for (int i = 0; i < downs; i++) {
			device.tap(960, 982);
		}
		device.tap(1086, 982);
	}

	/** Makes the event current and shows its event screen, as the map does on entering a cell. */
	protected void openEvent(Event event) throws Exception {
		game.getRenderView().pause();
		try {
			game.parametersEventMap.currentEvent = event;
			game.parametersEventMap.currentPartyPosition.event = event;
			screen().dispose();
			game.setScreen(new EventScreen());
		} finally {
			game.getRenderView().resume();
		}
		waitForScreen(EventScreen.class);
	}

	/**
	 * Waits up to five seconds for the render thread to bring the game to a state: a busy frame
	 * (decoding portraits, say) can take longer than the pause after a tap.
	 */
	protected void waitUntil(String what, BooleanSupplier condition) {
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
			device.waitSeconds(0.1f);
		}
		assertTrue(what, condition.getAsBoolean());
	}

	protected UnitPosition playerSlot(int position) {
		return game.unitParties.playerParty[position];
	}

	protected Unit hero() {
		return game.unitParties.getPlayersHero();
	}
}
