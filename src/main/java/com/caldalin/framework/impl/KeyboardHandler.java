package com.caldalin.framework.impl;

import android.view.View;
import android.view.View.OnKeyListener;

import com.caldalin.framework.Input.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Key listener of the render view, buffered like SingleTouchHandler. Back is consumed here, as
 * the screens handle it; other keys go on to the system.
 */
public class KeyboardHandler implements OnKeyListener {
	boolean[] pressedKeys = new boolean[android.view.KeyEvent.getMaxKeyCode() + 1];
	List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();
	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public KeyboardHandler(View view) {
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		int action = event.getAction();
		if (action != android.view.KeyEvent.ACTION_DOWN && action != android.view.KeyEvent.ACTION_UP)
			return false;

		synchronized (this) {
			KeyEvent keyEvent = new KeyEvent();
			keyEvent.keyCode = keyCode;
			keyEvent.type = action == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
			if (keyCode >= 0 && keyCode < pressedKeys.length)
				pressedKeys[keyCode] = keyEvent.type == KeyEvent.KEY_DOWN;
			keyEventsBuffer.add(keyEvent);
		}
		return keyCode == android.view.KeyEvent.KEYCODE_BACK;
	}

	public synchronized boolean isKeyPressed(int keyCode) {
		if (keyCode < 0 || keyCode >= pressedKeys.length)
			return false;
		return pressedKeys[keyCode];
	}

	/**
	 * Same list on every call; each call clears it and refills it from the buffer.
	 */
	public synchronized List<KeyEvent> getKeyEvents() {
		keyEvents.clear();
		keyEvents.addAll(keyEventsBuffer);
		keyEventsBuffer.clear();
		return keyEvents;
	}
}
