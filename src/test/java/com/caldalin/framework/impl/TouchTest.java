/*
 * Checks that touches on the display reach a screen as framebuffer coordinates. RecordingScreen is
 * installed as the current screen; it draws a red square on black and collects each event that
 * getTouchEvents hands it. One test compares a tap and a ten-step drag with exact coordinates. The
 * other sets the touch handler's zoom directly, finds where the square now appears on the display
 * and taps there. That tap must map back into the square.
 */
package com.caldalin.framework.impl;

import android.graphics.Bitmap;

import com.caldalin.framework.Input.TouchEvent;
import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.GameTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Touches on the render view reach a screen's getTouchEvents() in framebuffer pixels, zoomed or not. */
public class TouchTest extends GameTest {
	/**
	 * Opaque red in ARGB. Display pixels are compared for exact equality, so only the square's
	 * pixels count.
	 */
	private static final int RED = 0xFFFF0000;
	/** The red square the recording screen draws, in framebuffer pixels. */
	private static final int MARK_X = 1200, MARK_Y = 400, MARK_SIZE = 40;

	/** A screen that draws a red square on black and keeps every touch event it is given. */
	private static class RecordingScreen extends Screen {
		/**
		 * Synchronized because update runs on the render thread while the test thread reads the
		 * list and clears it.
		 */
		final List<TouchEvent> events = Collections.synchronizedList(new ArrayList<>());

		@Override
		public void update(float deltaTime) throws Exception {
			super.update(deltaTime);
			// getTouchEvents hands each event out once, so this screen keeps them; the first test
			// checks that a later call returns an empty list.
			events.addAll(game.getInput().getTouchEvents());
		}

		@Override
		public void present(float deltaTime) {
			graphics.clear(0xFF000000);
			graphics.drawRect(MARK_X, MARK_Y, MARK_SIZE, MARK_SIZE, RED);
		}

		@Override
		public void dispose() {
		}
	}

	private RecordingScreen record() {
		RecordingScreen screen = new RecordingScreen();
		game.setScreen(screen);
		// Gives the render thread time to switch to the new screen and draw it before the test
		// touches anything.
		device.waitSeconds(0.2f);
		return screen;
	}

	private static void assertEvent(TouchEvent event, int type, int x, int y) {
		assertEquals("type", type, event.type);
		assertEquals("x", x, event.x);
		assertEquals("y", y, event.y);
	}

	/** The centre of the red square as the display shows it. */
	private int[] shownMark() {
		Bitmap shown = device.screen();
		long sumX = 0, sumY = 0, count = 0;
		// Samples every second pixel in both directions. The 40-pixel square still yields about
		// 400 hits, and the average stays within the 2-pixel tolerance the callers allow.
		for (int y = 0; y < shown.getHeight(); y += 2) {
			for (int x = 0; x < shown.getWidth(); x += 2) {
				if (shown.getPixel(x, y) == RED) {
					sumX += x;
					sumY += y;
					count++;
				}
			}
		}
		assertTrue("the red square is shown", count > 0);
		// Integer centroid. For the unzoomed square at 1200,400 with size 40 it is about 1220,420.
		return new int[]{(int) (sumX / count), (int) (sumY / count)};
	}

	@Test
	public void tapAndDragReachTheScreenInFramebufferPixels() {
		RecordingScreen screen = record();
		device.tap(300, 200);
		device.drag(100, 900, 1600, 150);
		device.waitSeconds(0.2f);

		List<TouchEvent> events = new ArrayList<>(screen.events);
		assertEvent(events.get(0), TouchEvent.TOUCH_DOWN, 300, 200);
		assertEvent(events.get(1), TouchEvent.TOUCH_UP, 300, 200);
		assertEvent(events.get(2), TouchEvent.TOUCH_DOWN, 100, 900);
		for (int step = 1; step <= 10; step++) {
			// Linear steps from 100,900 to 1600,150. At step 5 that is x = 100 + 1500*5/10 = 850
			// and y = 900 - 750*5/10 = 525. The integer division is exact at every step.
			assertEvent(events.get(2 + step), TouchEvent.TOUCH_DRAGGED, 100 + 1500 * step / 10, 900 - 750 * step / 10);
		}
		assertEvent(events.get(13), TouchEvent.TOUCH_UP, 1600, 150);
		// 14 = the tap's down and up, plus the drag's down, ten drags and up.
		assertEquals(14, events.size());
		assertTrue("each event is handed out once", game.getInput().getTouchEvents().isEmpty());
	}

	@Test
	public void zoomedTouchHitsWhatTheDisplayShowsThere() {
		RecordingScreen screen = record();
		int[] mark = shownMark();
		assertEquals(MARK_X + MARK_SIZE / 2, mark[0], 2);
		assertEquals(MARK_Y + MARK_SIZE / 2, mark[1], 2);

		// A pinch zooms in twice, its fingers around the right upper part of the display.
		SingleTouchHandler handler = game.getInput().getTouchHandler();
		// Sets the handler's pinch state directly, with focus 1440,270 and scale 2, instead of
		// sending a two-finger gesture.
		handler.focusX = 1440;
		handler.focusY = 270;
		handler.scaleFactor = 2;
		device.waitSeconds(0.2f);
		int[] zoomedMark = shownMark();
		// Shows that the zoom moved the square on the display before any tap is checked against
		// it.
		assertTrue("the square is shown larger elsewhere", Math.abs(zoomedMark[0] - mark[0]) > 100);

		screen.events.clear();
		device.tap(zoomedMark[0], zoomedMark[1]);
		// The corner tap's down is event 2, after the square tap's down and up at indexes 0 and 1.
		device.tap(0, 0);
		device.waitSeconds(0.2f);
		List<TouchEvent> events = new ArrayList<>(screen.events);
		TouchEvent onMark = events.get(0);
		assertEquals(TouchEvent.TOUCH_DOWN, onMark.type);
		assertTrue("the touch lands on the square: " + onMark.x + "," + onMark.y,
				onMark.x >= MARK_X && onMark.x < MARK_X + MARK_SIZE && onMark.y >= MARK_Y && onMark.y < MARK_Y + MARK_SIZE);
		// The inverse mapping must land within 2 pixels of the square's centre, 1220,420, matching
		// the unzoomed check above.
		assertEquals(MARK_X + MARK_SIZE / 2, onMark.x, 2);
		assertEquals(MARK_Y + MARK_SIZE / 2, onMark.y, 2);
		// The display's corner shows the framebuffer's visible part's corner: (1920 - 960) * 0.75, (1080 - 540) * 0.25.
		assertEvent(events.get(2), TouchEvent.TOUCH_DOWN, 720, 135);
	}
}
