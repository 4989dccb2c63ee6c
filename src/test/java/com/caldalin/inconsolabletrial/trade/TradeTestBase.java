package com.caldalin.inconsolabletrial.trade;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

/**
 * Shared steps of the trade tests, played in the game startNewGame() starts (the Orc warrior in
 * the front middle slot): the capital's options, and other events opened the way the map opens them.
 */
abstract class TradeTestBase extends GameTest {

	/** On an event screen: moves the highlight down the available options, then Forward. */
	protected void choose(int downs) {
		for (int i = 0; i < downs; i++) {
			device.tap(960, 982);
		}
		device.tap(1086, 982);
	}

	/** Makes the event current and shows its event screen, as the map does on entering a cell. */
	protected void openEvent(Event event) throws Exception {
		held(() -> {
			game.parametersEventMap.currentEvent = event;
			game.parametersEventMap.currentPartyPosition.event = event;
			screen().dispose();
			game.setScreen(new EventScreen());
		});
		waitForScreen(EventScreen.class);
	}

	protected UnitPosition playerSlot(int position) {
		return game.unitParties.playerParty[position];
	}

	protected Unit hero() {
		return game.unitParties.getPlayersHero();
	}
}
