package com.caldalin.inconsolabletrial.screens.utilities;

public class ActiveAlpha {
    public int alpha;
    private boolean fadeIn;
    // Counts direction changes; wraps back to 0 after four.
    private int cycle = 0;
    // Fractional part of alpha carried between calls.
    private float alphaRemainder = 0f;

    public void reset(int alpha, boolean fadeIn) {
        this.alpha = alpha;
        this.alphaRemainder = 0f;
        this.fadeIn = fadeIn;
    }

    public void calculate(int alphaMax, int alphaMin, float timeCoefficient, float deltaTime) {
        int alphaDelta = alphaMax - alphaMin;
        if (fadeIn) {
            // Step scales with the range: range 200, coefficient 0.5 and deltaTime 0.02 give 2 per
            // call, with any fractional part carried to the next call.
            alphaRemainder += alphaDelta * timeCoefficient * deltaTime;
        } else {
            alphaRemainder -= alphaDelta * timeCoefficient * deltaTime;
        }
        int wholeStep = (int) Math.floor(alphaRemainder);
        alpha += wholeStep;
        alphaRemainder -= wholeStep;
        if (alpha < alphaMin) {
            alpha = alphaMin;
            fadeIn = true;
            cycle++;
        } else if (alpha > alphaMax) {
            alpha = alphaMax;
            fadeIn = false;
            cycle++;
        }
        if (cycle >= 4) cycle = 0;
    }

    public boolean isEvenCycle() {
        // True only for counts 1 and 2, so it flips every two bounces.
        return cycle == 1 || cycle == 2;
    }
}
