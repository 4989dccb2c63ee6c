package com.caldalin.framework.impl;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.caldalin.framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch listener of the render view. Turns the first pointer into framebuffer touch events and a
 * pinch into the zoom that AndroidFastRenderView shows. onTouch runs on the UI thread and the
 * getters on the render thread, so both sides synchronize on this.
 */
public class SingleTouchHandler implements TouchHandler {
	private static final int WIDTH = AndroidGame.FRAME_BUFFER_WIDTH;
	private static final int HEIGHT = AndroidGame.FRAME_BUFFER_HEIGHT;
	private static final float MAX_SCALE_FACTOR = 3f;

	boolean isTouched;
	int touchX;
	int touchY;
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	float scaleX;
	float scaleY;
	ScaleGestureDetector scaleDetector;

	// Pinch zoom: 1 shows the whole frame buffer. The focus (framebuffer coordinates) places the
	// visible part: leftIndent = (WIDTH - WIDTH / scaleFactor) * focusX / WIDTH.
	public float scaleFactor = 1;
	public float focusX = WIDTH / 2;
	public float focusY = HEIGHT / 2;

	public SingleTouchHandler(View view, Context context, float scaleX, float scaleY) {
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float newScaleFactor = scaleFactor * detector.getScaleFactor();
				scaleFactor = Math.max(1f, Math.min(newScaleFactor, MAX_SCALE_FACTOR));
				focusX = Math.max(0f, Math.min(detector.getFocusX() * SingleTouchHandler.this.scaleX, WIDTH));
				focusY = Math.max(0f, Math.min(detector.getFocusY() * SingleTouchHandler.this.scaleY, HEIGHT));
				return true;
			}
		});
		// Only a two-finger pinch zooms: a double tap followed by a drag must stay a drag.
		if (Build.VERSION.SDK_INT >= 19)
			scaleDetector.setQuickScaleEnabled(false);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		synchronized (this) {
			int type;
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					type = TouchEvent.TOUCH_DOWN;
					isTouched = true;
					break;
				case MotionEvent.ACTION_MOVE:
					// A pinch zooms; it does not drag.
					if (event.getPointerCount() > 1)
						return true;
					type = TouchEvent.TOUCH_DRAGGED;
					isTouched = true;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					type = TouchEvent.TOUCH_UP;
					isTouched = false;
					break;
				default:
					return true;
			}

			// Same visible part as AndroidFastRenderView.run draws.
			int leftIndent = (int) ((WIDTH - WIDTH / scaleFactor) * (focusX / WIDTH));
			int topIndent = (int) ((HEIGHT - HEIGHT / scaleFactor) * (focusY / HEIGHT));
			touchX = leftIndent + (int) (event.getX() * scaleX / scaleFactor);
			touchY = topIndent + (int) (event.getY() * scaleY / scaleFactor);

			TouchEvent touchEvent = new TouchEvent();
			touchEvent.type = type;
			touchEvent.x = touchX;
			touchEvent.y = touchY;
			touchEventsBuffer.add(touchEvent);
			return true;
		}
	}

	@Override
	public synchronized boolean isTouchDown() {
		return isTouched;
	}

	@Override
	public synchronized int getTouchX(int pointer) {
		return touchX;
	}

	@Override
	public synchronized int getTouchY(int pointer) {
		return touchY;
	}

	/**
	 * Returns the events since the last call, always in the same list, which the next call
	 * clears and refills.
	 */
	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		touchEvents.clear();
		touchEvents.addAll(touchEventsBuffer);
		touchEventsBuffer.clear();
		return touchEvents;
	}
}
