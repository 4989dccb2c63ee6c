/*
 * A touch listener contract that also answers polling queries: whether a touch is down, a
 * pointer's coordinates and the pending touch events.
 */
package com.caldalin.framework.impl;

import android.view.View;

import com.caldalin.framework.Input;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener {
	public boolean isTouchDown();

	public int getTouchX(int pointer);

	public int getTouchY(int pointer);

	public List<Input.TouchEvent> getTouchEvents();
}
