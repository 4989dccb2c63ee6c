/*
 * Base for a control button drawn and hit-tested at one horizontal slot, controlButtonX. It holds
 * a normal icon and a dark icon, both loaded in the constructor. processClick plays the click
 * sound and runs clickConsequences only when the touch lands on the slot and available() holds.
 * draw shows the dark icon whenever available() is false. Subclasses supply availability and
 * effect, and dispose releases both icons.
 */
package com.caldalin.inconsolabletrial.screens.components.controlButton;

import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;

public abstract class ControlButton {
    protected AndroidGraphics graphics;
    protected AndroidInput input;
    protected AndroidAudio audio;
    /**
     * The same value goes to both input.controlButtonClick and graphics.drawControlButton, which
     * keeps the touch area aligned with the drawn icon.
     */
    protected int controlButtonX;
    protected String buttonIconPath;
    protected String darkButtonIconPath;
    protected AndroidPixmap buttonIcon;
    protected AndroidPixmap darkButtonIcon;

    public ControlButton(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio, int controlButtonX, String buttonIconPath, String darkButtonIconPath) {
        this.graphics = graphics;
        this.input = input;
        this.audio = audio;
        this.controlButtonX = controlButtonX;
        this.buttonIconPath = buttonIconPath;
        this.darkButtonIconPath = darkButtonIconPath;
        // Both icons are loaded up front, one per state, so draw never loads anything.
        buttonIcon = graphics.newPixmap(buttonIconPath, Graphics.PixmapFormat.RGB565);
        darkButtonIcon = graphics.newPixmap(darkButtonIconPath, Graphics.PixmapFormat.RGB565);
    }

    /**
     * Releases both pixmaps; the button should not be drawn after this.
     */
    public void dispose() {
        buttonIcon.dispose();
        darkButtonIcon.dispose();
    }

    /**
     * Returns true only when the click was handled here; false tells the caller this button did
     * not use the touch.
     */
    public boolean processClick(Input.TouchEvent touch) {
        if (input.controlButtonClick(touch, controlButtonX)) {
            // Availability is checked at touch time rather than reused from the last draw, so a
            // change between frames is respected.
            if(available()) {
                audio.playSound(GameGlobalParameters.clickSound);
                clickConsequences();
                return true;
            }
            else {
                // if button is not available, no click is processed
                return false;
            }
        }
        else
            return false; // no click is processed
    }

    public void draw(float deltaTime) {
        if (available()) {
            graphics.drawControlButton(buttonIcon, controlButtonX);
        }
        else
            graphics.drawControlButton(darkButtonIcon, controlButtonX);
    }

    /**
     * Queried on every draw and on every touch that lands on the slot.
     */
    protected abstract boolean available();

    protected abstract void clickConsequences();
}
