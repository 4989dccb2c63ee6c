/*
 * Checks how GameSaverLoader writes and reads game slots, the continue slot and the settings
 * files, using real files under the saves path. Most tests start a new game and go back to the
 * main menu, then save, load or corrupt slots through the slot and write helpers. They check the
 * files on disk and the live game state. The version-update test stops the device and starts it
 * again, so that the game's startup checks of the saves and the stored version code run against
 * the broken files.
 */
package com.caldalin.inconsolabletrial.rules;

import android.content.Context;
import android.preference.PreferenceManager;

import com.caldalin.device.Device;
import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.events.EventId1Capital;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.unit.Unit.Race;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.utilities.AppRateSuggester;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** GameSaverLoader: saves, loads, the continue slot, broken saves and the settings files. */
public class SaveLoadRulesTest extends GameTest {

	/**
	 * A slot is the directory named by its number under the saves path.
	 */
	private static File slot(int number) {
		return new File(GameGlobalParameters.getSavesPath() + "/" + number);
	}

	private static void write(File file, String text) throws IOException {
		// Creates the slot directory if needed, so a broken save can be planted in a slot that
		// never held one.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** A started game waiting on the main menu, so the render thread reads no run state. */
	private void startGameAndOpenTheMenu(int slot) {
		startNewGame(slot, Race.Orc, 0, ParametersGlobal.Difficulty.easy);
		device.back();
		waitForScreen(MainMenuScreen.class);
	}

	@Test
	public void aSavedGameLoadsBackWithItsMetaData() throws Exception {
		startGameAndOpenTheMenu(1);
		// The new game saved itself into its slot, with one meta line: race, class, date.
		String meta = GameSaverLoader.readFile(slot(1) + "/meta.dat");
		// Checks the meta line's format: race, class, then a date and time in dd.MM.yyyy HH:mm
		// form.
		assertTrue(meta, meta.matches("Orc Warrior \\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));

		game.parametersParty.currentGold = 1234;
		assertTrue(GameSaverLoader.saveGame(1));
		// Kept so the check below proves the load built new party objects and did not reuse the
		// old ones.
		UnitParties savedParties = game.unitParties;
		game.parametersParty.currentGold = 5;
		// Cleared so the assertion after the load proves the load set it.
		AppRateSuggester.loadGameWasPerformed = false;

		assertTrue(GameSaverLoader.loadGame(1, false));
		assertEquals(1234, game.parametersParty.currentGold);
		assertNotSame(savedParties, game.unitParties);
		assertEquals("Id1UfthangTheDestroyer", game.unitParties.getPlayersHero().getClass().getSimpleName());
		assertTrue(game.parametersEventMap.currentEvent instanceof EventId1Capital);
		assertSame("the party's cell and the current event stay one object",
				game.parametersEventMap.currentEvent, game.parametersEventMap.currentPartyPosition.event);
		assertEquals(1, game.parametersGlobal.saveSlot);
		// Three healing potions are the new game's starting stock.
		assertEquals(3, game.inventory.getPlayersItemByClassNameFromTheBag(
				PotionId1HealingPotion.class.getSimpleName()).quantity);
		assertTrue(AppRateSuggester.loadGameWasPerformed);

		// A survival save carries a fifth word in its meta line; slot 1 is left as it was.
		game.parametersGlobal.gameVariant = ParametersGlobal.GameVariants.endlessGame;
		assertTrue(GameSaverLoader.saveGame(3));
		assertTrue(GameSaverLoader.readFile(slot(3) + "/meta.dat").endsWith(" endlessGame"));
		assertTrue(GameSaverLoader.readFile(slot(1) + "/meta.dat").startsWith("Orc Warrior "));
	}

	@Test
	public void theContinueSlotIsWrittenOnlyWithAHero() throws Exception {
		startGameAndOpenTheMenu(0);
		// Deleting first ensures the exists check proves this save wrote slot 9.
		GameSaverLoader.deleteSave(9);
		assertTrue(GameSaverLoader.saveContinueGame());
		assertTrue(new File(GameSaverLoader.getFullSavePath(9)).exists());
		long saved = new File(GameSaverLoader.getFullSavePath(9)).length();

		// Without a hero nothing is saved and the slot already there is kept.
		InconsolableTrial running = game;
		UnitParties parties = running.unitParties;
		running.unitParties = new UnitParties();
		assertFalse(GameSaverLoader.saveContinueGame());
		// An unchanged length shows the failed save did not touch the existing continue file.
		assertEquals(saved, new File(GameSaverLoader.getFullSavePath(9)).length());
		// Puts the real parties back for the rest of the run.
		running.unitParties = parties;
	}

	@Test
	public void aBrokenSaveIsDeletedAndTheRunningGameKept() throws Exception {
		startGameAndOpenTheMenu(0);
		UnitParties parties = game.unitParties;
		int gold = game.parametersParty.currentGold;

		write(new File(slot(2), "save.dat"), "not a save");
		write(new File(slot(2), "meta.dat"), "Orc Warrior 01.01.2020 10:00");
		// A failed load deletes the whole slot directory and leaves the running game's party and
		// gold as they were.
		assertFalse(GameSaverLoader.loadGame(2, false));
		assertFalse("the broken slot is gone", slot(2).exists());
		assertSame(parties, game.unitParties);
		assertEquals(gold, game.parametersParty.currentGold);

		// A slot that holds nothing fails the same way and leaves other slots alone.
		assertFalse(GameSaverLoader.loadGame(3, false));
		// Slot 0 holds the game started above and survives both failures.
		assertTrue(slot(0).exists());
	}

	@Test
	public void aVersionUpdateTestsEverySaveAndDropsTheBrokenOnes() throws Exception {
		startGameAndOpenTheMenu(0);
		// Kept as a Context so the preferences can be written while the device is stopped.
		Context context = game;
		device.stop();
		// The stop saved slot 9; now break it and slot 4, and mark an older version.
		write(new File(slot(4), "save.dat"), "broken");
		write(new File(slot(4), "meta.dat"), "Orc Warrior 01.01.2020 10:00");
		RandomAccessFile continueSave = new RandomAccessFile(GameSaverLoader.getFullSavePath(9), "rw");
		// Cutting the continue save to half its length leaves it unreadable.
		continueSave.setLength(continueSave.length() / 2);
		continueSave.close();
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt(InconsolableTrial.VERSION_CODE_TAG, 25).commit();

		device = Device.start();
		game = device.game;
		waitForScreen(MainMenuScreen.class);
		assertFalse(slot(4).exists());
		assertFalse(slot(9).exists());
		assertTrue("a readable save stays", new File(GameSaverLoader.getFullSavePath(0)).exists());
		// After the check the stored version code is 26.
		assertEquals(26, PreferenceManager.getDefaultSharedPreferences(game)
				.getInt(InconsolableTrial.VERSION_CODE_TAG, 0));

		// With the version current, saves are not tested on start.
		device.stop();
		write(new File(slot(4), "save.dat"), "broken");
		device = Device.start();
		game = device.game;
		waitForScreen(MainMenuScreen.class);
		// Slot 4 is broken again, but with the stored version already current the start does not
		// test it, so it stays.
		assertTrue(slot(4).exists());
	}

	@Test
	public void settingsAreReadFromTheirFiles() throws Exception {
		Locale locale = Locale.getDefault();
		try {
			String settings = GameGlobalParameters.appFilesDir + "/settings/";
			// Toggles the language from English and writes the new value to language.dat.
			GameSettings.changeLanguage();
			assertFalse(GameSettings.languageEn);
			assertEquals("false", GameSaverLoader.readFile(settings + "language.dat"));
			write(new File(settings + "sound.dat"), "yes");
			new File(settings + "music.dat").delete();
			// Set to true first so that false afterwards proves the file was read.
			GameSettings.languageEn = true;
			GameSaverLoader.loadGameSettings();
			assertFalse("the saved language is read back", GameSettings.languageEn);
			assertTrue("a missing file means on", GameSettings.musicOn);
			assertFalse("any text but true means off", GameSettings.soundOn);

			// Without a language file, a Russian device starts in Russian, any other in English.
			new File(settings + "language.dat").delete();
			Locale.setDefault(new Locale("ru", "RU"));
			GameSaverLoader.loadGameSettings();
			assertFalse(GameSettings.languageEn);
			Locale.setDefault(Locale.UK);
			GameSaverLoader.loadGameSettings();
			assertTrue(GameSettings.languageEn);
		} finally {
			Locale.setDefault(locale);
			GameSettings.languageEn = true;
			GameSettings.soundOn = true;
			GameSettings.musicOn = true;
		}
	}
}
