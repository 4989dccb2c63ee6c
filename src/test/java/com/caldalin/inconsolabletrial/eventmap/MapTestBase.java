package com.caldalin.inconsolabletrial.eventmap;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;

import org.junit.After;

import static org.junit.Assert.assertFalse;

/** The event-map tests: each also fails when a frame threw and the game closed itself. */
abstract class MapTestBase extends GameTest {
	@After
	public void gameDidNotCrash() {
		assertFalse("a frame failed and the game closed", game.isFinishing());
	}

	/** A new standard game, out of the capital onto the map. */
	protected EventMapScreen onMap() {
		startNewGame();
		return MapPlay.exitEvent(device);
	}

	/** GameTest's field(), for the helper. */
	static <T> T read(Object owner, String name) {
		return GameTest.field(owner, name);
	}
}
