/*
 * Starts a game, seeds the statistics file with earlier bests and writes a continue save. It then
 * sets the party's tallies and kills the hero, so leaving the capital ends in defeat. The test
 * checks the score, the best values shown, the rewritten statistics, that the continue slot is
 * gone, and that a tap returns to the main menu.
 */
package com.caldalin.inconsolabletrial.battle;

import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.screens.GameEndScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The game-end screen. */
public class GameEndTest extends BattleTestBase {

	@Test
	public void defeatShowsTheScoreAgainstTheBestAndLeadsToTheMenu() throws IOException {
		startNewGame();
		File statistics = new File(GameGlobalParameters.appFilesDir + "/statistics/statistics.dat");
		statistics.getParentFile().mkdirs();
		// Six semicolon-separated fields. The file checked afterwards shows each field keeping the
		// larger of the old and new value: 5 becomes 7, 3 and 99999 stay, 0 becomes 2000 and 200,
		// and 50 becomes 77.
		Files.write(statistics.toPath(), "5;3;99999;0;0;50".getBytes(StandardCharsets.UTF_8));
		assertTrue(GameSaverLoader.saveContinueGame());
		// The continue save is expected at "/9" under the saves path.
		File continueSlot = new File(GameGlobalParameters.getSavesPath() + "/9");
		assertTrue(continueSlot.exists());
		game.parametersParty.enemiesKilled = 7;
		game.parametersParty.experienceGained = 2000;
		game.parametersParty.goldEarned = 2000;
		game.parametersParty.foodEarned = 200;

		// All dead: leaving the capital for the map ends the game.
		player(1).unit.die();
		tap(300, 599);
		tap(300, 599);
		GameEndScreen end = waitForScreen(GameEndScreen.class);
		assertEquals(ParametersGlobal.gameStates.defeat, game.parametersGlobal.gameState);
		// 7 + 30 + 30 + 10 = 77; the fractional products here are whole, so the int cast drops
		// nothing.
		assertEquals("7 + 2000 * 0.015 + 2000 * 0.015 + 200 * 0.05", 77, (int) (Integer) field(end, "totalScore"));
		assertEquals("7", field(end, "bestEnemiesKilled"));
		assertEquals("3", field(end, "bestQuestsCompleted"));
		assertEquals("7;3;99999;2000;200;77",
				new String(Files.readAllBytes(statistics.toPath()), StandardCharsets.UTF_8));
		assertFalse("the continue slot is deleted", continueSlot.exists());
		assertNull(game.parametersEventMap.currentEvent);

		// On the end screen a single tap goes back to the main menu.
		tap(960, 540);
		waitForScreen(MainMenuScreen.class);
		assertEquals(ParametersGlobal.GameVariants.initialMainMenu, game.parametersGlobal.gameVariant);
	}
}
