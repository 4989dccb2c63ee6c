package com.caldalin.framework;

import java.util.List;

/**
 * Polled input state plus the touch and key events buffered since the last get...Events call.
 */
public interface Input {
    class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        public int type;
        public int keyCode;
    }

    /**
     * x and y are framebuffer coordinates.
     */
    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    boolean isKeyPressed(int keyCode);

    boolean isTouchDown();

    int getTouchX(int pointer);

    int getTouchY(int pointer);

    float getAccelX();

    float getAccelY();

    float getAccelZ();

    List<KeyEvent> getKeyEvents();

    List<TouchEvent> getTouchEvents();
}
