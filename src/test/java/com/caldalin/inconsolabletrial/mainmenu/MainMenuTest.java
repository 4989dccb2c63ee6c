/*
 * Exercises the main menu by tapping screen coordinates and reading its private state by
 * reflection. It covers Continue, new game, Survival, loading, the language, music and sound
 * settings, the tutorial, the support links, the rate prompt and quitting. Saves and settings are
 * files that several tests check across restart(), so a value changed before a restart must be
 * there after it. Robolectric shadows record started activities and played sounds, which lets the
 * tests see a link opened or a click played. The private helpers at the end reach a slot's label
 * through the menu's private getSlotLabel, the music player's AndroidMusic, and the click
 * SoundPool's played list.
 */
package com.caldalin.inconsolabletrial.mainmenu;

import android.content.Intent;
import android.media.SoundPool;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.events.EventId1Capital;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersEventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.RaceAndHeroChooseScreen;
import com.caldalin.inconsolabletrial.screens.SupportScreen;
import com.caldalin.inconsolabletrial.screens.TutorialScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.Unit.Race;
import com.caldalin.inconsolabletrial.utilities.AppRateSuggester;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;
import com.caldalin.framework.impl.AndroidMusic;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main menu. */
public class MainMenuTest extends MenuSteps {

	@Test
	public void continueResumesTheRunningGameAndAfterARestartTheAutosave() {
		startNewGame();
		Event capital = game.parametersEventMap.currentEvent;
		// Back from a running game returns to the menu with Continue offered.
		device.back();
		MainMenuScreen menu = menu();
		assertTrue("Continue is offered from a running game", field(menu, "continueAvailable"));
		// (960, 335) is the Continue row. The identical currentEvent object shows that the game
		// resumed rather than reloaded.
		device.tap(960, 335);
		waitForScreen(EventScreen.class);
		assertSame("the running game goes on, nothing reloaded", capital, game.parametersEventMap.currentEvent);

		// After a restart only the autosave can offer Continue. Loading it yields the capital with
		// the Orc hero the no-argument startNewGame makes.
		restart();
		assertTrue("the autosave of slot 9 offers Continue", field(menu(), "continueAvailable"));
		device.tap(960, 335);
		waitForScreen(EventScreen.class);
		assertTrue(game.parametersEventMap.currentEvent instanceof EventId1Capital);
		assertEquals(Unit.Race.Orc, game.unitParties.getPlayersHero().race);
	}

	@Test
	public void newGameTakesTheChosenSlotThroughTheTutorialToTheRaceChoice() {
		MainMenuScreen menu = menu();
		tapMenuRow(NEW_GAME);
		tapSlotRow(5);
		assertEquals("Back leaves the slot list", "mainMenu", state(menu));
		tapMenuRow(NEW_GAME);
		tapSlotRow(3);
		// Picking slot 3 opens the tutorial with its start button live, records the slot and
		// chooses the standard variant.
		TutorialScreen tutorial = waitForScreen(TutorialScreen.class);
		assertTrue("the tutorial leads on to the game", field(tutorial, "startGameAvailable"));
		assertEquals(3, game.parametersGlobal.saveSlot);
		assertEquals(ParametersGlobal.GameVariants.standardGame, game.parametersGlobal.gameVariant);
		// The tutorial's start control at (1149, 982) moves on to the race choice.
		device.tap(1149, 982);
		waitForScreen(RaceAndHeroChooseScreen.class);
	}

	@Test
	public void survivalStartsAnEndlessGameWithoutDifficultyOrQuestsAndItsSlotSaysSo() {
		MainMenuScreen menu = menu();
		// (1440, 425) is where the Survival label sits in English.
		device.tap(1440, 425);
		assertEquals("newGameEndlessMode", state(menu));
		tapSlotRow(1);
		waitForScreen(RaceAndHeroChooseScreen.class);
		assertEquals(ParametersGlobal.GameVariants.endlessGame, game.parametersGlobal.gameVariant);
		// Elf, then the right-hand hero, then the confirm control start the game.
		device.tap(ELF, 535);
		device.tap(RIGHT_HERO, 561);
		device.tap(1023, 982);
		capital();
		assertEquals(ParametersGlobal.Difficulty.normal, game.parametersGlobal.difficulty);
		assertEquals("no quest bundle in Survival", null, game.parametersParty.questBundle);
		// The slot's meta file begins with the hero's race and class words.
		assertTrue(read("saves/1/meta.dat").startsWith("Elf Mage "));

		device.back();
		Object[] saves = field(menu(), "saves");
		// Slot objects expose private exist and endless flags.
		assertTrue(field(saves[1], "exist"));
		assertTrue("the slot is marked Survival", field(saves[1], "endless"));
	}

	@Test
	public void survivalRebuildsTheMapOnceItsMoveComesAndKeepsThePartysCell() {
		// The game is saved in slot 1 and later loaded from slot 1.
		startNewGame(1, Race.Human, 0, null);
		device.back();
		menu();
		ParametersEventMap map = game.parametersEventMap;
		int due = map.nextMoveNumberToReconstructEventMap;
		assertTrue(due >= 30 && due <= 40);
		// Setting the move counter to the due move and saving makes the next load reach the
		// rebuild point.
		map.gameMoveNumber = due;
		GameSaverLoader.saveGame(1);

		tapMenuRow(LOAD_GAME);
		tapSlotRow(1);
		waitForScreen(EventMapScreen.class);
		map = game.parametersEventMap;
		// After one rebuild the last-rebuild move equals due, and the next due move is set 30 to
		// 40 moves further on.
		assertEquals("rebuilt once", 1, map.numberOfPerformedReconstructions);
		assertEquals(due, map.lastMoveNumberOEventMapReconstruction);
		int next = map.nextMoveNumberToReconstructEventMap - due;
		assertTrue("the next rebuild 30-40 moves on, not " + next, next >= 30 && next <= 40);
		assertTrue("the party's cell keeps its capital", map.currentPartyPosition.event instanceof EventId1Capital);
	}

	@Test
	public void loadGameOpensASavedSlotOnTheEventMapAndIgnoresEmptySlots() {
		startNewGame(2, Race.Dwarf, 2, ParametersGlobal.Difficulty.easy);
		restart();
		MainMenuScreen menu = menu();
		tapMenuRow(LOAD_GAME);
		assertEquals("loadGame", state(menu));
		// Tapping the empty slot 0 keeps the menu in loadGame.
		tapSlotRow(0);
		assertEquals("an empty slot loads nothing", "loadGame", state(menu));
		tapSlotRow(2);
		waitForScreen(EventMapScreen.class);
		assertEquals(Unit.Race.Dwarf, game.unitParties.getPlayersHero().race);
		assertEquals(2, game.parametersGlobal.saveSlot);
		assertTrue("a load counts for the rate prompt", AppRateSuggester.loadGameWasPerformed);
	}

	@Test
	public void aSaveThatCannotBeReadIsDeletedAndTheLoadListStays() throws Exception {
		// Unreadable saves go into slot 1 and into the autosave slot 9, each with a readable meta
		// line so both are listed.
		write(slotFile(1, "save.dat"), "not a save");
		write(slotFile(1, "meta.dat"), "Orc Warrior 01.01.2020 10:00");
		write(slotFile(9, "save.dat"), "not a save");
		write(slotFile(9, "meta.dat"), "Orc Warrior 01.01.2020 10:00");
		restart();
		MainMenuScreen menu = menu();
		tapMenuRow(LOAD_GAME);
		tapSlotRow(1);
		Object[] saves = field(menu, "saves");
		// The failed load first tries to mail an error report, then lists the slots again.
		waitUntil(() -> !(boolean) field(saves[1], "exist"));
		assertFalse("the broken slot is listed empty", field(saves[1], "exist"));
		assertFalse("and deleted", slotFile(1, "meta.dat").exists());
		assertEquals("loadGame", state(menu));

		device.back();
		// The autosave's meta file still offers Continue. The failed load takes Continue away and
		// leaves the menu on screen.
		assertTrue(field(menu, "continueAvailable"));
		device.tap(960, 335);
		waitUntil(() -> !(boolean) field(menu, "continueAvailable"));
		assertFalse("a broken autosave takes Continue away", field(menu, "continueAvailable"));
		assertSame(menu, screen());
		// A failed load does not count towards the rate prompt.
		assertFalse(AppRateSuggester.loadGameWasPerformed);
	}

	@Test // the rows without Continue are hit where their letters are drawn
	public void aTapOnTheTopOfAMenuLabelPicksIt() {
		MainMenuScreen menu = menu();
		assertFalse(field(menu, "continueAvailable"));
		// Rows are spaced 90 pixels apart from y = 320, so this tap hits the top edge of the
		// Settings label.
		device.tap(960, 320 + 90 * SETTINGS);
		assertEquals("settings", state(menu));
	}

	@Test
	public void languageSwitchesToRussianAndStaysSoAfterARestart() throws Exception {
		MainMenuScreen menu = menu();
		tapMenuRow(SETTINGS);
		assertEquals("settings", state(menu));
		// (1290, 405) toggles the language. English off is stored as "false".
		device.tap(1290, 405);
		assertFalse(GameSettings.languageEn);
		assertEquals("false", read("settings/language.dat"));
		// The empty-slot label switches language at once.
		assertEquals("(Пусто)", slotLabel(menu, 0));
		// (960, 675) leaves the settings for the main menu, as the sound test also relies on.
		device.tap(960, 675);
		assertEquals("mainMenu", state(menu));

		restart();
		assertFalse("the language is read back at start", GameSettings.languageEn);
		menu = menu();
		// In Russian the Survival label is hit at x = 1550, not at 1440.
		device.tap(1550, 425);
		assertEquals("Survival sits further right in Russian", "newGameEndlessMode", state(menu));
		device.back();
		tapMenuRow(SETTINGS);
		// Toggling back leaves English stored as "true".
		device.tap(1290, 405);
		assertTrue(GameSettings.languageEn);
		assertEquals("true", read("settings/language.dat"));
	}

	@Test
	public void aRussianDeviceStartsInRussianUntilALanguageIsSaved() {
		// The default Locale is global to the JVM, so it is restored in finally whether or not the
		// test fails.
		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(new Locale("ru", "RU"));
			restart();
			assertFalse(GameSettings.languageEn);
			tapMenuRow(SETTINGS);
			// This toggle saves a language choice. After the restart the stored choice must
			// override the Russian device locale.
			device.tap(1290, 405);
			restart();
			assertTrue("the saved choice wins over the device language", GameSettings.languageEn);
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void slotLabelsNameRaceClassDateAndSurvivalInBothLanguages() throws Exception {
		write(slotFile(0, "meta.dat"), "Orc Archer 01.02.2020 10:30");
		// A trailing endlessGame word in the meta line becomes the Survival suffix of the label.
		write(slotFile(4, "meta.dat"), "Human Burglar 03.04.2021 11:45 endlessGame");
		restart();
		MainMenuScreen menu = menu();
		assertEquals("Orc Archer 01.02.2020 10:30", slotLabel(menu, 0));
		assertEquals("Human Burglar 03.04.2021 11:45 Survival", slotLabel(menu, 4));
		assertEquals("(Empty)", slotLabel(menu, 2));
		tapMenuRow(SETTINGS);
		// The same meta lines are rendered with Russian race and class names. The second toggle
		// returns the language to English.
		device.tap(1290, 405);
		assertEquals("Орк Лучник 01.02.2020 10:30", slotLabel(menu, 0));
		assertEquals("Человек Разбойник 03.04.2021 11:45 Выжив", slotLabel(menu, 4));
		device.tap(1290, 405);
	}

	@Test
	public void musicTurnsOffAndOnAndIsSaved() {
		MainMenuScreen menu = menu();
		assertTrue("the menu theme plays", menuMusic().isPlaying());
		tapMenuRow(SETTINGS);
		// (1290, 495) toggles music, which stops or starts the menu theme at once and writes
		// settings/music.dat.
		device.tap(1290, 495);
		assertFalse(GameSettings.musicOn);
		assertEquals("false", read("settings/music.dat"));
		assertFalse("music stops at once", menuMusic().isPlaying());
		device.tap(1290, 495);
		assertTrue(GameSettings.musicOn);
		assertEquals("true", read("settings/music.dat"));
		assertTrue(menuMusic().isPlaying());
		assertEquals("settings", state(menu));

		// Music is turned off once more before the restart. Afterwards the player may hold no
		// music at all, or hold music that is not playing.
		device.tap(1290, 495);
		restart();
		assertFalse("music stays off after a restart", GameSettings.musicOn);
		assertTrue(menuMusic() == null || !menuMusic().isPlaying());
	}

	@Test
	public void soundTurnsOffAndOnAndIsSaved() {
		MainMenuScreen menu = menu();
		tapMenuRow(SETTINGS);
		// (1290, 585) toggles sound and writes settings/sound.dat.
		device.tap(1290, 585);
		assertFalse(GameSettings.soundOn);
		assertEquals("false", read("settings/sound.dat"));
		// The count is taken before Back so any click from leaving the settings would show up.
		int played = clicksPlayed();
		device.tap(960, 675);
		assertEquals("mainMenu", state(menu));
		assertEquals("no click with sound off", played, clicksPlayed());
		tapMenuRow(SETTINGS);
		device.tap(1290, 585);
		assertTrue(GameSettings.soundOn);
		assertEquals("true", read("settings/sound.dat"));
		// Turning sound back on plays exactly one click.
		assertEquals("turning sound on clicks once", played + 1, clicksPlayed());

		device.tap(1290, 585);
		restart();
		assertFalse("sound stays off after a restart", GameSettings.soundOn);
	}

	@Test
	public void tutorialPagesThroughEightPagesAndGoesBack() {
		tapMenuRow(TUTORIAL);
		TutorialScreen tutorial = waitForScreen(TutorialScreen.class);
		assertFalse("no game to start from the menu's tutorial", field(tutorial, "startGameAvailable"));
		// Back on page 0 keeps the tutorial at 0.
		device.tap(897, 982);
		assertEquals(0, (int) field(tutorial, "currentStage"));
		for (int i = 0; i < 8; i++) {
			// Eight forward taps from page 0 stop at page 7, the last of eight.
			device.tap(1023, 982);
		}
		assertEquals("the last of 8 pages", 7, (int) field(tutorial, "currentStage"));
		device.tap(897, 982);
		assertEquals(6, (int) field(tutorial, "currentStage"));
		// Without a game to start, the start control does nothing.
		device.tap(1149, 982);
		assertSame("forward is dark here", tutorial, screen());
		device.back();
		assertEquals("the back key turns a page back", 5, (int) field(tutorial, "currentStage"));
		// (771, 982) leaves the tutorial for the menu.
		device.tap(771, 982);
		menu();
	}

	@Test
	public void supportOpensTheDonateLinkAndGoesBack() {
		tapMenuRow(SUPPORT);
		waitForScreen(SupportScreen.class);
		device.tap(960, 800);
		// The started activity is a chooser whose EXTRA_INTENT holds the view intent carrying the
		// link.
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertNotNull("the donate image opens a link", chooser);
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(SupportScreen.PAYPAL_DONATE_LINK, view.getDataString());
		device.tap(960, 982);
		menu();

		tapMenuRow(SETTINGS);
		// After switching to Russian, a second image at (1240, 800) opens the group link instead
		// of the donate link.
		device.tap(1290, 405);
		device.tap(960, 675);
		tapMenuRow(SUPPORT);
		waitForScreen(SupportScreen.class);
		device.tap(1240, 800);
		chooser = shadowOf(game).getNextStartedActivity();
		assertNotNull("in Russian a second image opens the group", chooser);
		view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(SupportScreen.VK_GROUP_LINK, view.getDataString());
		device.back();
		menu();
	}

	@Test
	public void rateThePromptComesOnceAfterALoadAndOnceAfterAVictory() {
		MainMenuScreen menu = menu();
		// The load flag is set by hand so the first Quit shows the rate prompt.
		AppRateSuggester.loadGameWasPerformed = true;
		tapMenuRow(QUIT);
		assertEquals("rateApp", state(menu));
		// Yes at (818, 640) starts the market activity and then shows the quit question, where
		// (1089, 585) is No.
		device.tap(818, 640);
		Intent market = shadowOf(game).getNextStartedActivity();
		assertNotNull("Yes opens the market", market);
		assertEquals("market://details?id=com.caldalin.inconsolabletrial", market.getDataString());
		assertEquals("then the quit question", "quitConfirmation", state(menu));
		device.tap(1089, 585);
		tapMenuRow(QUIT);
		assertEquals("asked once only", "quitConfirmation", state(menu));
		device.tap(1089, 585);

		// A victory brings the prompt back once more, and the back key reaches it as well as Quit.
		AppRateSuggester.victoryWasPerformed = true;
		device.back();
		assertEquals("once more after a victory, by the back key too", "rateApp", state(menu));
		// Declining at (1089, 640) opens no activity and goes on to the quit question.
		device.tap(1089, 640);
		assertEquals("quitConfirmation", state(menu));
		assertEquals(null, shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void quitAsksFirstAndYesFinishes() {
		MainMenuScreen menu = menu();
		tapMenuRow(QUIT);
		assertEquals("quitConfirmation", state(menu));
		device.tap(1089, 585);
		assertEquals("mainMenu", state(menu));
		assertFalse(game.isFinishing());
		tapMenuRow(QUIT);
		// Yes at (818, 585) finishes the activity.
		device.tap(818, 585);
		assertTrue(game.isFinishing());
	}

	@Test
	public void backKeyLeavesSubmenusAndTwiceOnTheMenuQuits() {
		MainMenuScreen menu = menu();
		tapMenuRow(LOAD_GAME);
		device.back();
		assertEquals("mainMenu", state(menu));
		tapMenuRow(SETTINGS);
		device.back();
		assertEquals("mainMenu", state(menu));
		// From the main menu, the first back shows the quit question and a second back finishes.
		device.back();
		assertEquals("quitConfirmation", state(menu));
		assertFalse(game.isFinishing());
		device.back();
		assertTrue(game.isFinishing());
	}

	private String slotLabel(MainMenuScreen menu, int slot) throws Exception {
		Object save = ((Object[]) field(menu, "saves"))[slot];
		// The method is looked up with the slot object's runtime class as its parameter type and
		// made accessible because it is private.
		Method label = MainMenuScreen.class.getDeclaredMethod("getSlotLabel", save.getClass());
		label.setAccessible(true);
		return (String) label.invoke(menu, save);
	}

	private AndroidMusic menuMusic() {
		return field(game.musicPlayer, "music");
	}

	private int clicksPlayed() {
		SoundPool pool = GameGlobalParameters.clickSound.soundPool;
		// Robolectric's SoundPool shadow keeps a private playedSounds list, and its size counts
		// the clicks played.
		List<?> played = field(shadowOf(pool), "playedSounds");
		return played.size();
	}
}
