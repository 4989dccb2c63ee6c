/*
 * Detects double clicks: isDoubleClick runs per click, and updateTimer runs per frame, zeroing the
 * timer after a frame with a click or else adding deltaTime, so the timer tracks time since the
 * previous click.
 */
package com.caldalin.inconsolabletrial.screens.utilities;

public class DoubleClicker {
    private boolean isActivated = false;
    private boolean wasClickInThisCycle = false;
    private float timePassedSinceLastClickThreshold = 0.2f;
    private float timePassedSinceLastClick = 0f;

    public boolean isDoubleClick() {
        boolean result = false;
        wasClickInThisCycle = true;

        // Read before updateTimer zeroes it, so clicks 0.15 s apart give 0.15 < 0.2, a double
        // click.
        boolean wasLastClickRecentlyEnough = timePassedSinceLastClick < timePassedSinceLastClickThreshold;
        // The very first click only arms the detector.
        if (!isActivated) {
            isActivated = true;
        } else {
            result = wasLastClickRecentlyEnough;
        }

        return result;
    }

    public void updateTimer(float deltaTime) {
        if (wasClickInThisCycle) timePassedSinceLastClick = 0f;
        else timePassedSinceLastClick += deltaTime;

        wasClickInThisCycle = false;
    }
}
