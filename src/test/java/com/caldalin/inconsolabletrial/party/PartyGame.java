package com.caldalin.inconsolabletrial.party;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.Difficulty;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.PartyScreen;
import com.caldalin.inconsolabletrial.unit.Unit.Race;

/** Shared setup of the party, unit-screen and quest tests: the capital's quests and ways out, the party screen. */
public abstract class PartyGame extends GameTest {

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

	/** A new standard game on Easy as the Orc burglar (the middle hero), out of the capital onto the map. */
	protected EventMapScreen startGameOnMap() {
		startNewGame(0, Race.Orc, 1, Difficulty.easy);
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
