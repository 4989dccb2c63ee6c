// Device stand-in: the phone the game runs on, on top of Robolectric. It starts the activity as
// Android would, gives MediaPlayer the media facts a device reads from its files, touches the
// render view's screen (MotionEvents to the view, so the game's SingleTouchHandler gets them),
// presses the back key, lets real time pass for the game's render thread, ends the activity once the
// game finishes it, and photographs the display (see ShadowDisplaySurfaceView). Positions are frame-buffer pixels (1920x1080).
package com.caldalin.device;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.caldalin.inconsolabletrial.InconsolableTrial;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

public class Device {
	public final ActivityController<InconsolableTrial> controller;
	public final InconsolableTrial game;
	private boolean ended;

	private Device(ActivityController<InconsolableTrial> controller) {
		this.controller = controller;
		this.game = controller.get();
	}

	/** Starts the app from its launcher activity and waits until the first frames are drawn. */
	public static Device start() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Device device = new Device(Robolectric.buildActivity(InconsolableTrial.class).setup());
		device.waitSeconds(0.5f);
		return device;
	}

	/** Leaves the app as Android does: pause (the game saves and stops its render thread), stop, destroy. */
	public void stop() {
		if (!ended) {
			ended = true;
			controller.pause().stop().destroy();
		}
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitSeconds(0.05f);
		touch(MotionEvent.ACTION_UP, x, y);
		waitSeconds(0.35f);
	}

	/** A long press: the finger stays down long enough for the game's LongClicker. */
	public void press(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitSeconds(0.8f);
		touch(MotionEvent.ACTION_UP, x, y);
		waitSeconds(0.35f);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int step = 1; step <= 10; step++) {
			waitSeconds(0.04f);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10);
		}
		waitSeconds(0.05f);
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitSeconds(0.35f);
	}

	public void back() {
		View view = game.getRenderView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitSeconds(0.35f);
	}

	/** Lets real time pass for the render thread while the main thread runs what was posted to it. */
	public void waitSeconds(float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			shadowOf(Looper.getMainLooper()).idle();
			// A phone ends a finished activity: its pause stops the render thread.
			if (game.isFinishing()) stop();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		} while (System.nanoTime() < end);
	}

	/** What the display shows now. */
	public Bitmap screen() {
		return ShadowDisplaySurfaceView.display.copyScreen();
	}

	public void screenshot(File png) throws IOException {
		try (OutputStream out = new FileOutputStream(png)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void touch(int action, int x, int y) {
		View view = game.getRenderView();
		float viewX = x * (float) view.getWidth() / ShadowDisplaySurfaceView.WIDTH;
		float viewY = y * (float) view.getHeight() / ShadowDisplaySurfaceView.HEIGHT;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
