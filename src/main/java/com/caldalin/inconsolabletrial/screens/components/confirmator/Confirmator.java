/*
 * Abstract base for a modal confirmation dialog with cancel and confirm buttons and a framed,
 * auto-positioned message. activate loads the icons and a frame scaled to confirmationMessageSize
 * and sets the active flag. drawConfirmator needs those pixmaps, so it must only run after
 * activation. processClick routes touches to confirm or cancel, each of which deactivates
 * (disposing the pixmaps) and then runs a subclass hook; any other touch goes to
 * additionalProcessClick. Subclasses also decide when confirming is allowed and can draw extra
 * content on top.
 */
package com.caldalin.inconsolabletrial.screens.components.confirmator;

import android.graphics.Paint;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.utilities.MultiStringLimitedTextData;
import com.caldalin.inconsolabletrial.screens.utilities.Rectangle;

public abstract class Confirmator {
    protected static final int DEAL_TARGET_ITEM_X = 900;
    protected static final int DEAL_TARGET_BIG_UNIT_X = 785;
    protected static final int DEAL_TARGET_SMALL_UNIT_X = 879;
    protected static final int DEAL_TARGET_UNIT_Y = 435;
    protected static final int DEAL_TARGET_ITEM_Y = 480;

    /**
     * Substituted for every "<p>" in the message when the dialog is drawn.
     */
    public int price;

    protected AndroidGraphics graphics;
    protected AndroidInput input;
    protected AndroidAudio audio;
    protected Rectangle confirmationMessageSize;
    protected MultiStringLimitedTextData multiStringLimitedTextData;
    protected AndroidPixmap cancelIcon;
    protected AndroidPixmap confirmationIcon;
    protected AndroidPixmap darkConfirmationIcon;
    protected AndroidPixmap confirmationFrame;

    protected int controlCancelIconX;
    protected int controlConfirmationIconX;
    protected boolean active;
    protected int messageOffset;

    protected Confirmator(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio,
                          Rectangle confirmationMessageSize, int messageOffset) {
        multiStringLimitedTextData = new MultiStringLimitedTextData();
        // Cancel and confirm use slots 4 and 5 of the shared control-button row.
        controlCancelIconX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[4];
        controlConfirmationIconX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[5];
        this.graphics = graphics;
        this.input = input;
        this.audio = audio;
        this.confirmationMessageSize = confirmationMessageSize;
        this.messageOffset = messageOffset;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The pixmaps are loaded first and the price is stored afterwards.
     */
    public void activate(int price) {
        activate();
        this.price = price;
    }

    /**
     * Pixmaps are loaded afresh on each activation and are released again by deactivate.
     */
    protected void activate() {
        cancelIcon = graphics.newPixmap("controls/cancel.png", Graphics.PixmapFormat.RGB565);
        confirmationIcon = graphics.newPixmap("controls/confirmation.png",
                Graphics.PixmapFormat.RGB565);
        darkConfirmationIcon = graphics.newPixmap("controls/darkConfirmation.png",
                Graphics.PixmapFormat.RGB565);
        confirmationFrame = graphics.newScaledPixmap("frames/messageFrame.png", Graphics.PixmapFormat.RGB565,
                confirmationMessageSize.width, confirmationMessageSize.height);
        active = true;
    }

    public void deactivate() {
        dispose();
        active = false;
    }

    /**
     * The null checks let this run safely before the first activation.
     */
    public void dispose() {
        if(cancelIcon != null) {
            cancelIcon.dispose();
        }
        if(confirmationIcon != null) {
            confirmationIcon.dispose();
        }
        if(darkConfirmationIcon != null) {
            darkConfirmationIcon.dispose();
        }
        if(confirmationFrame != null) {
            confirmationFrame.dispose();
        }

    }

    /**
     * Returns false when inactive and true after a confirm or cancel; otherwise it returns
     * whatever additionalProcessClick returns. A tap on confirm while confirmation is unavailable
     * falls through to the cancel test and then to the subclass.
     */
    public boolean processClick(Input.TouchEvent event) {
        boolean result = true;
        if(isActive()) {
            if(input.controlButtonClick(event, controlConfirmationIconX) && confirmationAvailable()) {
                audio.playSound(GameGlobalParameters.clickSound);
                // Deactivation happens before the consequence hook, so the dialog is already
                // inactive and its pixmaps released when the hook runs.
                deactivate();
                confirmationConsequences();
            }
            else if(input.controlButtonClick(event, controlCancelIconX)) {
                audio.playSound(GameGlobalParameters.clickSound);
                deactivate();
                cancelConsequences();
            }
            else {
                result = additionalProcessClick(event);
            }
        }
        else {
            result = false;
        }
        return result;
    }

    protected abstract boolean additionalProcessClick(Input.TouchEvent event);

    protected abstract void confirmationConsequences();
    protected abstract void cancelConsequences();
    protected abstract boolean confirmationAvailable();
    protected abstract void additionalDraw();

    public void drawConfirmator(String message) {
        String text = message.replace("<p>", Integer.toString(price));
        int messageFontSize = 40;
        // Line spacing is 20% above the font size: 40 + 8 = 48 px.
        int betweenStringIndent = (int) (messageFontSize + messageFontSize * 0.2);
        // Text wraps 50 px inside each side of the frame.
        int xBounds = confirmationFrame.getWidth() - 100;
        // A translucent black overlay (opacity 160) over the full 1920x1080 screen dims everything
        // behind the dialog.
        graphics.drawRect(0, 0, 1920,
                1080, 160, Colors.BLACK);
        // An opaque black fill inset 5 px on each side sits under the frame image.
        graphics.drawRect(confirmationMessageSize.x + 5, confirmationMessageSize.y + 5,
                confirmationMessageSize.width - 10, confirmationMessageSize.height - 10,
                255, Colors.BLACK);
        graphics.drawPixmap(confirmationFrame, confirmationMessageSize.x, confirmationMessageSize.y);
        int messageTextHeight = graphics.calculateMultiStringTextHeight(text, xBounds, messageFontSize,
                betweenStringIndent, 0, Paint.Align.CENTER,
                graphics.arialBold);
        int textX = 960;
        int textY;
        // Vertical room for text below the 80 px top band and messageOffset.
        int yBounds = confirmationMessageSize.height - messageOffset - 80;
        // Example: frame height 400, messageOffset 0, text height 96 gives yBounds 320, which is
        // not exceeded, so textY = y + (400-96)/2 + 25 = y + 177. Text taller than yBounds is
        // instead pinned at the top band and limited by yBounds.
        if(messageTextHeight > yBounds) {
            textY = confirmationMessageSize.y + 80 + messageOffset;
        }
        else {
            textY = confirmationMessageSize.y +
                    (confirmationFrame.getHeight() + messageOffset - messageTextHeight)/2 + 25;
        }
        graphics.drawMultiStringTextWithVerticalBounds(text, textX, textY, xBounds, yBounds,
                messageFontSize, betweenStringIndent, 0, Paint.Align.CENTER,
                graphics.arialBold, 255, Colors.BRIGHTEST_GREY,
                multiStringLimitedTextData);
        graphics.drawControlButton(cancelIcon, controlCancelIconX);
        // The darkened confirm icon mirrors processClick, which ignores confirm while
        // confirmationAvailable is false.
        if(confirmationAvailable()) {
            graphics.drawControlButton(confirmationIcon, controlConfirmationIconX);
        }
        else {
            graphics.drawControlButton(darkConfirmationIcon, controlConfirmationIconX);
        }
        // Drawn last, so subclass content lands on top of the buttons and text.
        additionalDraw();
    }
}
