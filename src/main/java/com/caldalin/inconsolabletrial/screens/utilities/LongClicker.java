/*
 * Detects a long press: updateTimer runs per frame and adds deltaTime while the screen is touched
 * and the caller's condition holds, otherwise resetting to zero, and isLongClick is true past 0.3
 * s.
 */
package com.caldalin.inconsolabletrial.screens.utilities;

public class LongClicker {
    private boolean screenTouched = false;
    private float touchDurationThreshold = 0.3f;
    private float touchDuration = 0f;

    public boolean isLongClick() {
        return touchDuration > touchDurationThreshold;
    }

    public void updateTimer(float deltaTime, boolean additionalUpdateTimerConditions) {
        if (screenTouched && additionalUpdateTimerConditions) touchDuration += deltaTime;
        else touchDuration = 0f;
    }

    public void setScreenTouched(boolean screenTouched) {
        this.screenTouched = screenTouched;
    }
}
