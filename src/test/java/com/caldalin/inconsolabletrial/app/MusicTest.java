/*
 * Reads the music player's private state to check the themes. The menu theme loops and fades in,
 * stops on pause and plays on with the same track after resume. Starting a run switches to a new
 * mainTheme track, which the menu of the running game then keeps.
 */
package com.caldalin.inconsolabletrial.app;

import android.media.MediaPlayer;

import com.caldalin.framework.impl.AndroidMusic;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.Difficulty;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.unit.Unit.Race;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each screen's music theme, faded in by volumeAccretion and stopped on pause. */
public class MusicTest extends AppTest {

	private AndroidMusic music() {
		return field(game.musicPlayer, "music");
	}

	private String theme() {
		// The cast selects valueOf(Object), so the generic result of field is not taken as a char
		// array.
		return String.valueOf((Object) field(game.musicPlayer, "currentMusicThemes"));
	}

	private float volume(AndroidMusic music) {
		MediaPlayer player = field(music, "mediaPlayer");
		// The left volume of the Robolectric shadow player stands for the track's volume.
		return shadowOf(player).getLeftVolume();
	}

	@Test
	public void menuThemeFadesInStopsOnPauseAndPlaysOnAfterResume() {
		waitForScreen(MainMenuScreen.class);
		AndroidMusic music = music();
		assertEquals("menuTheme", theme());
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		float early = volume(music);
		device.waitSeconds(1);
		float later = volume(music);
		// Over one second the volume must rise by more than 0.1 yet stay below 0.9, so the fade is
		// still going on.
		assertTrue("the volume rises: " + early + " -> " + later, later > early + 0.1f && later < 0.9f);

		device.controller.pause();
		assertFalse("the music stops on pause", music.isPlaying());
		device.controller.resume();
		device.waitSeconds(0.2f);
		// The player must keep the same track object across pause and resume.
		assertSame(music, music());
		assertTrue("the music plays on after resume", music.isPlaying());
	}

	@Test
	public void aGameSwitchesToTheMainThemeAndTheMenuKeepsIt() {
		waitForScreen(MainMenuScreen.class);
		AndroidMusic menuMusic = music();
		startNewGame(0, Race.Orc, 1, Difficulty.easy);
		AndroidMusic gameMusic = music();
		assertEquals("mainTheme", theme());
		assertNotSame(menuMusic, gameMusic);
		assertFalse("the menu's track is stopped", menuMusic.isPlaying());
		assertTrue(gameMusic.isPlaying());
		assertTrue("the new track fades in from silence", volume(gameMusic) < 0.9f);

		device.back();
		waitForScreen(MainMenuScreen.class);
		assertSame("the menu of a running game keeps its track", gameMusic, music());
		assertTrue(gameMusic.isPlaying());
	}
}
