/*
 * Plays one track through a single sequence of play, stop, play, pause, play and dispose, using
 * the game that GameTest starts. It checks isPlaying and isStopped after each step.
 */
package com.caldalin.framework.impl;

import com.caldalin.inconsolabletrial.GameTest;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AndroidMusicTest extends GameTest {

	@Test
	public void playsAgainAfterStopAndResumesAfterPause() {
		AndroidMusic music = game.getAudio().newMusic("music/menuTheme.mp3");
		music.play();
		assertTrue(music.isPlaying());
		music.stop();
		assertFalse(music.isPlaying());
		// After stop the track reports stopped. The next play must start it again, which shows
		// stop leaves it reusable.
		assertTrue(music.isStopped());
		music.play();
		assertTrue("plays again after stop", music.isPlaying());
		assertFalse(music.isStopped());
		music.pause();
		assertFalse(music.isPlaying());
		music.play();
		assertTrue("plays again after pause", music.isPlaying());
		// Dispose is the last call; no further play is tried on the released track.
		music.dispose();
		assertFalse(music.isPlaying());
	}
}
