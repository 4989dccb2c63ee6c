/*
 * Abstract activity base that builds the framework objects in onCreate. It creates a fixed
 * 1920x1080 RGB_565 framebuffer shared by the graphics object and the render view, plus
 * asset-backed file IO, audio, and input whose touch handler also drives the render view's zoom.
 * onResume resumes the current screen and then starts the render thread, so a subclass must assign
 * screen before the first resume. setScreen resumes a screen and runs one zero-time update before
 * making it current.
 */
package com.caldalin.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.caldalin.framework.FileIO;
import com.caldalin.framework.Game;
import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;

public abstract class AndroidGame extends Activity implements Game {
	public static final int FRAME_BUFFER_WIDTH = 1920;
	public static final int FRAME_BUFFER_HEIGHT = 1080;
	public AndroidFastRenderView renderView;
	protected AndroidGraphics graphics;
	protected AndroidAudio audio;
	protected AndroidInput input;
	protected FileIO fileIO;
	protected Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap frameBuffer = Bitmap.createBitmap(FRAME_BUFFER_WIDTH, FRAME_BUFFER_HEIGHT, Bitmap.Config.RGB_565);
		// Ratio of framebuffer size to display size, handed to the input handlers; a 1280x720
		// display gives 1.5 on both axes.
		float scaleX = (float)FRAME_BUFFER_WIDTH
				/ getWindowManager().getDefaultDisplay().getWidth();
		float scaleY = (float)FRAME_BUFFER_HEIGHT
				/ getWindowManager().getDefaultDisplay().getHeight();

		// The cast requires the running activity to be an InconsolableTrial, or it throws
		// ClassCastException.
		renderView = new AndroidFastRenderView((InconsolableTrial) this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(getAssets());
		audio = new AndroidAudio(this);
		input = new AndroidInput(this, renderView, scaleX, scaleY);
		// Shares the touch handler with the render view, which reads its zoom and focus every
		// frame.
		renderView.setTouchHandler(input.getTouchHandler());
		Window w = getWindow();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Fullscreen: hide the status bar
		w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Throws NullPointerException if no screen was assigned before the first onResume.
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		// Pausing the render thread and the screen happens in the InconsolableTrial override, not
		// here.
		super.onPause();
	}

	@Override
	public AndroidInput getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public AndroidGraphics getGraphics() {
		return graphics;
	}

	@Override
	public AndroidAudio getAudio() {
		return audio;
	}

	public AndroidFastRenderView getRenderView() { return renderView; }

	@Override
	public void setScreen(Screen screen) throws Exception {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");		

		screen.resume();
		screen.update(0.f);		
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}
}
