package com.caldalin.inconsolabletrial.party;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.PartyScreen;
import com.caldalin.inconsolabletrial.screens.RaceAndHeroChooseScreen;
import com.caldalin.inconsolabletrial.screens.TutorialScreen;

/** Shared setup of the party, unit-screen and quest tests: a new game reached through the menus. */
public abstract class PartyGame extends GameTest {

	/** Starts a new standard game as an Orc on Easy; the capital's event screen is shown. */
	protected void startGameInCapital() {
		waitForScreen(MainMenuScreen.class);
		device.tap(960, 350);   // New game
		device.tap(960, 335);   // first save slot
		waitForScreen(TutorialScreen.class);
		device.tap(1149, 982);  // past the tutorial
		waitForScreen(RaceAndHeroChooseScreen.class);
		device.tap(960, 535);   // Orc
		device.tap(960, 561);   // middle hero
		device.tap(1023, 982);  // confirm
		device.tap(960, 490);   // Easy: the maps are built
		for (int i = 0; i < 100 && !(screen() instanceof EventScreen); i++) {
			device.waitSeconds(0.2f);
		}
		waitForScreen(EventScreen.class);
	}

	/** In the capital: "[Quest] Speak with the leader", then the first quest offered. */
	protected void takeFirstQuestOffered() {
		device.tap(300, 551);
		device.tap(300, 551);
		device.tap(300, 426);
		device.tap(1086, 982);  // Forward past the consequences
	}

	/** In the capital: Exit, the last option, to the event map. */
	protected EventMapScreen leaveCapital() {
		return leaveCapital(598);
	}

	/** Once no quest is left to take, the quest option is gone and Exit is the third option. */
	protected EventMapScreen leaveCapital(int exitY) {
		device.tap(300, exitY);
		device.tap(300, exitY);
		return waitForScreen(EventMapScreen.class);
	}

	protected EventMapScreen startGameOnMap() {
		startGameInCapital();
		return leaveCapital();
	}

	protected PartyScreen openPartyScreen() {
		device.tap(1275, 982);
		return waitForScreen(PartyScreen.class);
	}

	/** Leaves the current screen for the next as the screens do; for a paused render thread. */
	protected void show(Screen next) throws Exception {
		screen().dispose();
		game.setScreen(next);
	}
}
