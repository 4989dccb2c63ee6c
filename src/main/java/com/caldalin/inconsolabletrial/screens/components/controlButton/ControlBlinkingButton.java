/*
 * Adds an on/off activation state to the plain control button, with a pulsing alpha while it is
 * active. A touch on the button's own slot toggles activation, but only when available() holds.
 * Every other touch goes to additionalProcessClick, so subclasses can handle picks elsewhere on
 * screen while the button is active. draw advances one shared ActiveAlpha every frame and passes
 * that same instance to additionalDraw, so frames drawn by subclasses pulse in step with the icon.
 */
package com.caldalin.inconsolabletrial.screens.components.controlButton;

import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;

public abstract class ControlBlinkingButton extends ControlButton{
    protected boolean active;
    /**
     * One pulse per button: reset by activate and advanced once per frame in draw.
     */
    protected ActiveAlpha activeAlpha = new ActiveAlpha();

    public ControlBlinkingButton(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio, int controlButtonX, String buttonIconPath, String darkButtonIconPath) {
        super(graphics, input, audio, controlButtonX, buttonIconPath, darkButtonIconPath);
    }

    @Override
    public boolean processClick(Input.TouchEvent touch) {
        // A touch on the button while it is unavailable is not swallowed; it falls through to
        // additionalProcessClick, like a touch elsewhere.
        if (input.controlButtonClick(touch, controlButtonX)) {
            if (available()) {
                audio.playSound(GameGlobalParameters.clickSound);
                // if button is available, switch the state of activation
                switchActivation();
                // Runs after the toggle, so an override already sees the new active state.
                clickConsequences();
                return true;
            }
            else {
                // if button is not available, let the additional handling process the click
                return additionalProcessClick(touch);
            }
        }
        else
            return additionalProcessClick(touch);
    }


    @Override
    public void draw(float deltaTime) {
        // Advanced before any branch, so the pulse keeps running while the button is dark or
        // inactive and stays in step for additionalDraw.
        activeAlpha.calculate(255, 100, 1.0F, deltaTime);
        if (available()) {
            if (isActive()) {
                // Only the active, available state uses the pulsing alpha; the inactive state uses
                // the overload without an alpha argument.
                graphics.drawControlButton(buttonIcon, controlButtonX, activeAlpha.alpha);
            }
            else
                graphics.drawControlButton(buttonIcon, controlButtonX);
        }
        else {
            graphics.drawControlButton(darkButtonIcon, controlButtonX);
        }
        //call the additional draw methods
        additionalDraw(activeAlpha, deltaTime);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Dispatches to the overridable activate and deactivate, so subclass cleanup in deactivate
     * also runs when the button is toggled off.
     */
    protected void switchActivation() {
        if (isActive())
            deactivate();
        else
            activate();
    }

    public void activate() {
        // Restarts the pulse before the flag is set, so each activation begins its blink from the
        // same state.
        activeAlpha.reset(255, false);
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    @Override
    protected void clickConsequences(){}
    protected abstract void additionalDraw(ActiveAlpha activeAlpha, float deltaTime);
    protected abstract boolean additionalProcessClick(Input.TouchEvent touch);
}
