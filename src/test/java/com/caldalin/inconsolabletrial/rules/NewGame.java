package com.caldalin.inconsolabletrial.rules;

import com.caldalin.device.Device;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.screens.EventScreen;

import static org.junit.Assert.assertTrue;

/** Shared setup of the rule tests: a standard game started through the menus as a player would. */
final class NewGame {
	private NewGame() {
	}

	/**
	 * From the main menu (without Continue): New game, the given slot, past the tutorial, Orc, the
	 * first hero (a warrior), Easy. Ends on the capital's event screen.
	 */
	static void startAsOrc(Device device, InconsolableTrial game, int slot) {
		device.tap(960, 350);
		device.tap(960, 335 + 90 * slot);
		device.tap(1149, 982);
		device.tap(960, 535);
		device.tap(599, 561);
		device.tap(1023, 982);
		device.tap(960, 490);
		for (int i = 0; i < 100 && !(game.getCurrentScreen() instanceof EventScreen); i++) {
			device.waitSeconds(0.1f);
		}
		assertTrue("the new game reaches the capital", game.getCurrentScreen() instanceof EventScreen);
	}
}
