/*
 * Checks how often the event map shows its full-screen ad by reading and back-dating AdMob's
 * lastTimeShowed stamp. A run is started and left for the main menu, and then the first save slot
 * is loaded three times: first with the stamp fresh, then with it moved five minutes back, then
 * right after an ad. Only the second load may change the stamp.
 */
package com.caldalin.inconsolabletrial.app;

import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.Difficulty;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.unit.Unit.Race;
import com.caldalin.inconsolabletrial.utilities.AdMob;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reaching the event map shows a full-screen ad once four minutes have passed since the last. */
public class AdsTest extends AppTest {

	/**
	 * Opens a private AdMob field for access. The callers read and write it with a null instance,
	 * as is done for static fields.
	 */
	private static Field adMob(String name) throws Exception {
		Field field = AdMob.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static Field lastTimeShowed() throws Exception {
		return adMob("lastTimeShowed");
	}

	/** From the main menu of a running game: Load game, the first slot, the event map. */
	private void loadFirstSlot() {
		device.tap(960, 515);
		device.tap(960, 335);
		waitForScreen(EventMapScreen.class);
		device.waitSeconds(0.2f);
	}

	@Test
	public void eventMapShowsAnAdEveryFourMinutes() throws Exception {
		startNewGame(0, Race.Orc, 1, Difficulty.easy);
		device.back();
		waitForScreen(MainMenuScreen.class);
		long started = lastTimeShowed().getLong(null);
		loadFirstSlot();
		assertEquals("no ad within four minutes of the start", started, lastTimeShowed().getLong(null));

		device.tap(1527, 982);
		waitForScreen(MainMenuScreen.class);
		// The stamp is in System.nanoTime units, so 5 × 60 × 10^9 = 3 × 10^11 ns is five minutes.
		long fiveMinutesAgo = System.nanoTime() - 5L * 60 * 1000000000L;
		lastTimeShowed().setLong(null, fiveMinutesAgo);
		loadFirstSlot();
		long shown = lastTimeShowed().getLong(null);
		// Showing an ad moves the stamp to about now, so it must lie more than a minute past the
		// back-dated value.
		assertTrue("an ad was shown", shown > fiveMinutesAgo + 60L * 1000000000L);
		InterstitialAd ad = (InterstitialAd) adMob("interstitialAd").get(null);
		assertTrue("the next ad is loaded once the shown one closes", ad.isLoaded());

		device.tap(1527, 982);
		waitForScreen(MainMenuScreen.class);
		loadFirstSlot();
		assertEquals("no second ad right after the first", shown, lastTimeShowed().getLong(null));
	}
}
