package com.caldalin.inconsolabletrial.mainmenu;

import com.caldalin.device.Device;
import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.RaceAndHeroChooseScreen;
import com.caldalin.inconsolabletrial.screens.TutorialScreen;
import com.caldalin.inconsolabletrial.utilities.AppRateSuggester;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;

import org.junit.Before;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Shared steps of the main-menu and new-game tests: menu rows, the race choice, a restart. */
public abstract class MenuSteps extends GameTest {
	// Race icons and hero portraits on RaceAndHeroChooseScreen (x at y 535 and y 561).
	static final int UNDEAD = 360, DWARF = 660, ORC = 960, HUMAN = 1260, ELF = 1560;
	static final int LEFT_HERO = 599, MIDDLE_HERO = 960, RIGHT_HERO = 1321;

	// Main-menu rows after Continue, counted from New game.
	static final int NEW_GAME = 0, LOAD_GAME = 1, SETTINGS = 2, TUTORIAL = 3, SUPPORT = 4, QUIT = 5;

	@Before
	public void noRatePromptPending() {
		// Static flags outlive a test; each test starts as a fresh install would.
		AppRateSuggester.loadGameWasPerformed = false;
		AppRateSuggester.victoryWasPerformed = false;
	}

	MainMenuScreen menu() {
		return waitForScreen(MainMenuScreen.class);
	}

	static String state(MainMenuScreen menu) {
		return field(menu, "screenState").toString();
	}

	/** Taps a main-menu row; the rows sit lower when Continue is shown above them. */
	void tapMenuRow(int row) {
		boolean withContinue = field(menu(), "continueAvailable");
		device.tap(960, (withContinue ? 425 : 350) + 90 * row);
	}

	/** The k-th row of the slot lists (save slots 0-4, then Back). */
	void tapSlotRow(int k) {
		device.tap(960, 335 + 90 * k);
	}

	/** New game, a save slot, past the tutorial: the race choice of a standard game. */
	RaceAndHeroChooseScreen openStandardRaceChoice(int slot) {
		tapMenuRow(NEW_GAME);
		tapSlotRow(slot);
		waitForScreen(TutorialScreen.class);
		device.tap(1149, 982);
		return waitForScreen(RaceAndHeroChooseScreen.class);
	}

	/** Waits for the maps to be built and the capital's event screen. */
	EventScreen capital() {
		waitUntil(() -> screen() instanceof EventScreen);
		return waitForScreen(EventScreen.class);
	}

	/** Leaves the app as Android does and starts it again on the same files. */
	void restart() {
		device.stop();
		device = Device.start();
		game = device.game;
		menu();
	}

	static File slotFile(int slot, String name) {
		return new File(GameGlobalParameters.getSavesPath() + "/" + slot + "/" + name);
	}

	static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(file)) {
			out.write(text);
		}
	}

	static String read(String pathInFilesDir) {
		return GameSaverLoader.readFile(GameGlobalParameters.appFilesDir + "/" + pathInFilesDir);
	}
}
