// Device stand-in: the display. Robolectric's SurfaceView gives no valid surface, so the game's
// render thread would never draw. This shadow hands the render view a holder whose Surface is valid
// and whose canvas draws into a 1920x1080 bitmap: the "screen" that Device reads.
package com.caldalin.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.locks.ReentrantLock;

@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {
	public static final int WIDTH = 1920;
	public static final int HEIGHT = 1080;
	/** The last display made; Device reads its screen. */
	static volatile DisplayHolder display;

	private final DisplayHolder holder = new DisplayHolder();

	public ShadowDisplaySurfaceView() {
		display = holder;
	}

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	static class DisplayHolder implements SurfaceHolder {
		final Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		private final ReentrantLock lock = new ReentrantLock();
		private final Surface surface = ImageReader.newInstance(WIDTH, HEIGHT, PixelFormat.RGBA_8888, 2).getSurface();

		/** A copy of what the screen shows now, taken between two frames. */
		Bitmap copyScreen() {
			lock.lock();
			try {
				return screen.copy(Bitmap.Config.ARGB_8888, false);
			} finally {
				lock.unlock();
			}
		}

		@Override public Surface getSurface() { return surface; }
		@Override public Canvas lockCanvas() { lock.lock(); return new Canvas(screen); }
		@Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		@Override public void unlockCanvasAndPost(Canvas canvas) { lock.unlock(); }
		@Override public Rect getSurfaceFrame() { return new Rect(0, 0, WIDTH, HEIGHT); }
		@Override public boolean isCreating() { return false; }
		@Override public void addCallback(Callback callback) { }
		@Override public void removeCallback(Callback callback) { }
		@Override public void setType(int type) { }
		@Override public void setFixedSize(int width, int height) { }
		@Override public void setSizeFromLayout() { }
		@Override public void setFormat(int format) { }
		@Override public void setKeepScreenOn(boolean screenOn) { }
	}
}
