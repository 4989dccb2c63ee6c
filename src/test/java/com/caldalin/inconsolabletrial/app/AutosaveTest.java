/*
 * Covers the autosave to slot 9. A pause with no run writes nothing, and stopping the device
 * during a run writes save.dat and meta.dat. On a fresh device the main menu must then offer
 * Continue, which restores a hero of the same class.
 */
package com.caldalin.inconsolabletrial.app;

import com.caldalin.device.Device;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.Difficulty;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.Unit.Race;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A pause saves the run to slot 9, and the next start offers Continue. */
public class AutosaveTest extends AppTest {

	@Test
	public void pauseSavesTheRunAndTheNextStartContinuesIt() {
		waitForScreen(MainMenuScreen.class);
		device.controller.pause();
		assertFalse("with no run, a pause saves nothing", saveFile(9, "save.dat").exists());
		device.controller.resume();

		startNewGame(0, Race.Orc, 1, Difficulty.easy);
		Unit hero = game.unitParties.getPlayersHero();
		device.stop();
		assertTrue(saveFile(9, "save.dat").exists());
		// The meta line must begin with the hero's race and then its class, each followed by a
		// space.
		String meta = GameSaverLoader.readFile(saveFile(9, "meta.dat").getPath());
		assertTrue(meta, meta.startsWith(hero.race + " " + hero.unitClass + " "));

		// A new device brings a new game, so game is reassigned and the final check reads the
		// restarted instance, not the stopped one.
		device = Device.start();
		game = device.game;
		MainMenuScreen menu = waitForScreen(MainMenuScreen.class);
		assertTrue("Continue is offered", field(menu, "continueAvailable"));
		device.tap(960, 335);
		waitForScreen(EventScreen.class);
		assertEquals(hero.getClass(), game.unitParties.getPlayersHero().getClass());
	}
}
