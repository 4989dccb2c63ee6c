/*
 * Extends the confirmation dialog with a quantity picker. Single-step arrows, plus optional
 * larger-step twin arrows, flank the cancel and confirm buttons. The price is always kept as
 * quantity times pricePerMeasureUnit. Arrow clicks clamp quantity to 1..maxQuantity, and arrows on
 * a side that cannot move are drawn dark. Before the base class draws, quantity placeholders in
 * the message are replaced with the number and with word forms from UtilityFunctions. Arrow
 * touches are tested only when the base processClick does not consume the touch.
 */
package com.caldalin.inconsolabletrial.screens.components.confirmator;

import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.utilities.Rectangle;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

public abstract class ConfirmatorExtended extends Confirmator {
    public int quantity;
    private int maxQuantity;
    private int pricePerMeasureUnit;
    private AndroidPixmap controlTwinArrowLeft;
    private AndroidPixmap controlTwinArrowRight;
    private AndroidPixmap controlArrowLeft;
    private AndroidPixmap controlArrowRight;
    private AndroidPixmap darkControlTwinArrowLeft;
    private AndroidPixmap darkControlTwinArrowRight;
    private AndroidPixmap darkControlArrowLeft;
    private AndroidPixmap darkControlArrowRight;
    private int controlTwinArrowLeftX;
    private int controlArrowLeftX;
    private int controlArrowRightX;
    private int controlTwinArrowRightX;
    private int singeArrowQuantityChange;
    /**
     * A null value disables the twin arrows entirely: they are neither drawn nor clickable.
     */
    private Integer twinArrowQuantityChange;

    protected ConfirmatorExtended(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio,
                                  Rectangle confirmationMessageSize, int messageOffset,
                                  int singeArrowQuantityChange, Integer twinArrowQuantityChange) {
        super(graphics, input, audio, confirmationMessageSize, messageOffset);
        // Slots 2, 3 and 6, 7 sit on either side of the base's cancel and confirm slots 4 and 5.
        controlTwinArrowLeftX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[2];
        controlArrowLeftX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[3];
        controlArrowRightX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[6];
        controlTwinArrowRightX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[7];
        this.singeArrowQuantityChange = singeArrowQuantityChange;
        this.twinArrowQuantityChange = twinArrowQuantityChange;
    }

    public void activate(int defaultQuantity, int maxQuantity, int pricePerMeasureUnit) {
        // Each left arrow is a horizontal flip of its right image, so one asset serves both sides.
        controlTwinArrowRight = graphics.newPixmap(
                "controls/controlTwinArrowRight.png", Graphics.PixmapFormat.RGB565);
        controlTwinArrowLeft = graphics.flipPixmap(controlTwinArrowRight,
                Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        darkControlTwinArrowRight = graphics.newPixmap(
                "controls/darkControlTwinArrowRight.png", Graphics.PixmapFormat.RGB565);
        darkControlTwinArrowLeft = graphics.flipPixmap(darkControlTwinArrowRight,
                Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        controlArrowRight = graphics.newPixmap(
                "controls/controlArrowRight.png", Graphics.PixmapFormat.RGB565);
        controlArrowLeft = graphics.flipPixmap(controlArrowRight,
                Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        darkControlArrowRight = graphics.newPixmap(
                "controls/darkControlArrowRight.png", Graphics.PixmapFormat.RGB565);
        darkControlArrowLeft = graphics.flipPixmap(darkControlArrowRight,
                Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        quantity = defaultQuantity;
        this.maxQuantity = maxQuantity;
        this.pricePerMeasureUnit = pricePerMeasureUnit;
        // This calls the base's no-argument activate, which loads the base pixmaps and sets active
        // without setting price, so the price is computed from quantity here.
        super.activate();
        price = quantity*pricePerMeasureUnit;
    }

    public void dispose() {
        super.dispose();
        if(controlTwinArrowRight != null) {
            controlTwinArrowRight.dispose();
        }
        if(controlTwinArrowRight != null) {
            controlTwinArrowLeft.dispose();
        }
        if(controlTwinArrowRight != null) {
            darkControlTwinArrowRight.dispose();
        }
        if(controlTwinArrowRight != null) {
            darkControlTwinArrowLeft.dispose();
        }
        if(controlTwinArrowRight != null) {
            controlArrowRight.dispose();
        }
        if(controlTwinArrowRight != null) {
            controlArrowLeft.dispose();
        }
        if(controlTwinArrowRight != null) {
            darkControlArrowRight.dispose();
        }
        if(controlTwinArrowRight != null) {
            darkControlArrowLeft.dispose();
        }
    }


    public boolean processClick(Input.TouchEvent event) {
        boolean result = true;
        // Arrows are checked only when the base returned false, that is, when the touch was not a
        // confirm, a cancel or a touch the subclass's additionalProcessClick reported as handled.
        if(!super.processClick(event)) {
            // Left arrows respond only while quantity is above 1.
            if(leftScrollAvailable()) {
                if(input.controlButtonClick(event, controlArrowLeftX)) {
                    audio.playSound(GameGlobalParameters.clickSound);
                    leftArrowClick(singeArrowQuantityChange);
                    return result;
                }
                // Because of the && short-circuit, twinArrowsAvailable is checked before the call,
                // so the null Integer is never unboxed.
                if(input.controlButtonClick(event, controlTwinArrowLeftX) && twinArrowsAvailable()) {
                    audio.playSound(GameGlobalParameters.clickSound);
                    leftArrowClick(twinArrowQuantityChange);
                    return result;
                }
            }
            if(rightScrollAvailable()) {
                if(input.controlButtonClick(event, controlArrowRightX)) {
                    audio.playSound(GameGlobalParameters.clickSound);
                    rightArrowClick(singeArrowQuantityChange);
                    return result;
                }
                if(input.controlButtonClick(event, controlTwinArrowRightX) && twinArrowsAvailable()) {
                    audio.playSound(GameGlobalParameters.clickSound);
                    rightArrowClick(twinArrowQuantityChange);
                    return result;
                }
            }
            // Reached when no available arrow was hit.
            result = false;
        }
        return result;
    }

    private void leftArrowClick(int quantityChange) {
        // Example: quantity 3, step 10 gives -7, which is clamped to 1, and price becomes 1 *
        // pricePerMeasureUnit.
        quantity -= quantityChange;
        if(quantity < 1) {
            quantity = 1;
        }
        price = quantity*pricePerMeasureUnit;
    }

    private void rightArrowClick(int quantityChange) {
        // Example: quantity 95, step 10, maxQuantity 100 gives 105, which is clamped to 100.
        quantity += quantityChange;
        if(quantity > maxQuantity) {
            quantity = maxQuantity;
        }
        price = quantity*pricePerMeasureUnit;
    }

    public void drawConfirmator(String message) {
        // Quantity placeholders are replaced here and the base then replaces "<p>". "<q>" does not
        // match inside "<qPoint>" and the other longer tags, because its ">" must follow the q
        // directly.
        super.drawConfirmator(message
                .replace("<q>", Integer.toString(quantity))
                .replace("<qPoint>", UtilityFunctions.pointRightForm(quantity))
                .replace("<qMeasure>", UtilityFunctions.measureUnitsRightForm(quantity))
                .replace("<qArtifact>", UtilityFunctions.getArtifactRightForm(quantity))
                .replace("<qPotion>", UtilityFunctions.getPotionRightForm(quantity))
                .replace("<qLevel>", UtilityFunctions.getLevelRightForm(quantity)));
        // When quantity can move neither way (for example, maxQuantity 1 with quantity 1), no
        // arrows are drawn at all.
        if(leftScrollAvailable() || rightScrollAvailable()) {
            if(leftScrollAvailable()) {
                if(twinArrowsAvailable()) {
                    graphics.drawControlButton(controlTwinArrowLeft, controlTwinArrowLeftX);
                }
                graphics.drawControlButton(controlArrowLeft, controlArrowLeftX);
            }
            else {
                if(twinArrowsAvailable()) {
                    graphics.drawControlButton(darkControlTwinArrowLeft, controlTwinArrowLeftX);
                }
                graphics.drawControlButton(darkControlArrowLeft, controlArrowLeftX);
            }
            if(rightScrollAvailable()) {
                graphics.drawControlButton(controlArrowRight, controlArrowRightX);
                if(twinArrowsAvailable()) {
                    graphics.drawControlButton(controlTwinArrowRight, controlTwinArrowRightX);
                }
            }
            else {
                graphics.drawControlButton(darkControlArrowRight, controlArrowRightX);
                if(twinArrowsAvailable()) {
                    graphics.drawControlButton(darkControlTwinArrowRight, controlTwinArrowRightX);
                }
            }
        }
    }

    /**
     * Matches the lower clamp in leftArrowClick.
     */
    private boolean leftScrollAvailable() {
        return quantity > 1;
    }
    private boolean rightScrollAvailable() {
        return quantity < maxQuantity;
    }
    private boolean twinArrowsAvailable() {
        return twinArrowQuantityChange != null;
    }
}
