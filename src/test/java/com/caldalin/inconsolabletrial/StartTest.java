/*
 * The main menu must draw its labels and start in the mainMenu state, and one tap on it must
 * switch the state to newGameStandard.
 */
package com.caldalin.inconsolabletrial;

import android.graphics.Bitmap;

import com.caldalin.inconsolabletrial.screens.MainMenuScreen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTest {

	@Test
	public void startShowsTheMainMenu() {
		MainMenuScreen menu = waitForScreen(MainMenuScreen.class);
		Bitmap screen = device.screen();
		int corner = screen.getPixel(10, 10);
		int differing = 0;
		// Samples every fifth pixel of a 520 by 600 block, which is 104 × 120 = 12,480 points,
		// against the corner pixel; more than 500 must differ.
		for (int y = 300; y < 900; y += 5) {
			for (int x = 700; x < 1220; x += 5) {
				if (screen.getPixel(x, y) != corner) differing++;
			}
		}
		assertTrue("the menu's labels are drawn", differing > 500);
		assertEquals("mainMenu", field(menu, "screenState").toString());
	}

	@Test
	public void newGameShowsTheSaveSlots() {
		MainMenuScreen menu = waitForScreen(MainMenuScreen.class);
		device.tap(960, 350);
		assertEquals("newGameStandard", field(menu, "screenState").toString());
	}
}
