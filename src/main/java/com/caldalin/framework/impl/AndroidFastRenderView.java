/*
 * Runs a dedicated render thread that updates and presents the game's current screen into an
 * off-screen framebuffer bitmap, at most once per 1/GameGlobalParameters.FPS seconds. It then
 * copies a zoomed and panned region of that bitmap onto the SurfaceView. The zoom and pan come
 * from the SingleTouchHandler's scaleFactor and focus point, so setTouchHandler must be called
 * before resume. resume starts the thread, and pause clears the volatile running flag and joins
 * the thread. Any exception thrown while updating or presenting a frame, or left uncaught on the
 * thread, saves a continue game and finishes the activity.
 */
package com.caldalin.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.crashlytics.android.Crashlytics;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;

public class AndroidFastRenderView extends SurfaceView implements Runnable {
	SingleTouchHandler singleTouchHandler;
	Thread renderThread = null;
	SurfaceHolder holder;
	/**
	 * Volatile so that the render thread sees the false written by pause and leaves its loop.
	 */
	volatile boolean running = false;
	InconsolableTrial game;
	public Bitmap framebuffer;

	public AndroidFastRenderView(InconsolableTrial game, Bitmap framebuffer) {
		super(game);
		this.game = game;
		this.framebuffer = framebuffer;
		holder = getHolder();
	}

	public void setTouchHandler(SingleTouchHandler singleTouchHandler){
		this.singleTouchHandler = singleTouchHandler;
	}

	public void resume() {
		running = true;
		// A fresh Thread is built on each resume because a finished Thread cannot be restarted;
		// the last argument requests a 40 MB stack.
		renderThread = new Thread(null, this, "renderThread", 40 * 1024 * 1024);
		renderThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				Crashlytics.logException(e);
				saveContinueGameAndExit();
			}
		});
		renderThread.start();
	} 

	public void run() {
		Rect dstRect = new Rect();
		Canvas canvas;
		long startTime = System.nanoTime();

		while(running) {
			// Until the surface is valid the loop spins without drawing or resetting startTime.
			if(!holder.getSurface().isValid())
				continue;

			// Seconds since the last frame; with an FPS of 60 a frame runs once this reaches about
			// 0.0167, and that full value is passed to update and present.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			if (deltaTime >= 1.0f / GameGlobalParameters.FPS) {
				startTime = System.nanoTime();
				try {
					game.getCurrentScreen().update(deltaTime);
					game.getCurrentScreen().present(deltaTime);
				} catch (Exception e) {
					Crashlytics.logException(e);
					InconsolableTrial.instance.sendErrorLogEmail(e, true);
					saveContinueGameAndExit();
				}

				canvas = holder.lockCanvas();
				canvas.getClipBounds(dstRect);
				// With scaleFactor 2 the visible source is 960x540; focusX 1920 gives coefficient
				// 1 and a left indent of (1920-960)*1 = 960, showing the right half, while focusX
				// 0 shows the left edge.
				float widthOfShowingImage = framebuffer.getWidth() / singleTouchHandler.scaleFactor;
				float heightOfShowingImage = framebuffer.getHeight() / singleTouchHandler.scaleFactor;
				float focusXCoefficient = singleTouchHandler.focusX/framebuffer.getWidth();
				float focusYCoefficient = singleTouchHandler.focusY/framebuffer.getHeight();
				int leftIndent = (int)((framebuffer.getWidth() - widthOfShowingImage)*focusXCoefficient);
				int topIndent = (int)((framebuffer.getHeight() - heightOfShowingImage)*focusYCoefficient);
				Rect srcRect = new Rect(leftIndent, topIndent, (int)(leftIndent + widthOfShowingImage), (int)(topIndent + heightOfShowingImage));

				// Stretches srcRect over the whole canvas clip bounds, so the zoomed region fills
				// the screen.
				canvas.drawBitmap(framebuffer, srcRect, dstRect, null);
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	public void pause() {                        
		running = false;                        
		while(true) {
			try {
				// Retries the join after an interruption, so pause returns only once the render
				// thread has ended.
				renderThread.join();
				break;
			} catch (InterruptedException e) {
				// retry
				e.printStackTrace();
			}
		}                
	} 
	/** Экстренная остановка
	 * Сохранить игру
	 * Выключить экран
	 */
	private void saveContinueGameAndExit() {
		// The recorded screen type is cleared before the save is written and the activity is
		// finished.
		game.parametersScreens.currentScreenType = null;

		GameSaverLoader.saveContinueGame();

		game.finish();
	}
}
