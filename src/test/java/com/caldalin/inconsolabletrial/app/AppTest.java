package com.caldalin.inconsolabletrial.app;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.RaceAndHeroChooseScreen;
import com.caldalin.inconsolabletrial.screens.TutorialScreen;

import java.io.File;

/** Shared set-up of the app-level tests: a new standard game, reached by tapping through the menus. */
abstract class AppTest extends GameTest {

	/** Main menu, New game, the first slot, tutorial forward, Orc, the middle Orc hero, confirm, Easy: the capital's event. */
	protected EventScreen startStandardGameAsOrc() {
		waitForScreen(MainMenuScreen.class);
		device.tap(960, 350);
		device.tap(960, 335);
		waitForScreen(TutorialScreen.class);
		device.tap(1149, 982);
		waitForScreen(RaceAndHeroChooseScreen.class);
		device.tap(960, 535);
		device.tap(960, 561);
		device.tap(1023, 982);
		device.tap(960, 490);
		return waitForScreen(EventScreen.class);
	}

	protected static File saveFile(int slot, String name) {
		return new File(GameGlobalParameters.getSavesPath() + "/" + slot + "/" + name);
	}
}
