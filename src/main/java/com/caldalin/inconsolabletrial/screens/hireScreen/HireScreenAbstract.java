/*
 * Base for hire screens: it buys units from a paged hire list into a party slot and sells party
 * units back, each through its own confirmation dialog. The hire dialog can be confirmed only when
 * enoughResources(price) allows it; confirming runs hireUnit to place a clone of the chosen unit,
 * then loseResource to charge the price. The sell dialog can always be confirmed and runs
 * sellUnit, then getResource. Subclasses supply the resource rules and the dialog state. They must
 * set hiringUnitPosition, hiringOrSellingUnitPositionInBuyersParty, sellingUnitPosition,
 * unitsForHire and unitPositionChangerRegular before these paths run, because the constructor
 * leaves them unset. Placing and clearing map two-slot units to the same slot index, so those two
 * methods must change together.
 */
package com.caldalin.inconsolabletrial.screens.hireScreen;

import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.components.confirmator.Confirmator;
import com.caldalin.inconsolabletrial.screens.components.message.MessageGenerator;
import com.caldalin.inconsolabletrial.screens.utilities.DoubleClicker;
import com.caldalin.inconsolabletrial.screens.utilities.LongClicker;
import com.caldalin.inconsolabletrial.screens.utilities.Rectangle;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitPositionChangerRegular;

public abstract class HireScreenAbstract extends Screen {
    /**
     * hiringUnitPosition is the hire-list slot being bought and sellingUnitPosition is the party
     * slot being sold. Only the party and position of hiringOrSellingUnitPositionInBuyersParty are
     * read here, to decide where a hired clone goes.
     */
    protected UnitPosition hiringUnitPosition, hiringOrSellingUnitPositionInBuyersParty, sellingUnitPosition;
    protected UnitPositionChangerRegular unitPositionChangerRegular;
    protected UnitsForHire unitsForHire;
    protected UnitParties unitParties;
    protected MessageGenerator messageGenerator;
    protected AndroidPixmap controlArrowRight, controlArrowLeft, darkControlArrowRight, darkControlArrowLeft, place;
    protected Confirmator hiringUnitConfirmator, sellingUnitConfirmator;
    protected DoubleClicker doubleClicker = new DoubleClicker();
    /**
     * Its long-click state decides whether party units get the blue frame.
     */
    protected LongClicker longClicker = new LongClicker();

    protected HireScreenAbstract(UnitParties unitParties) {
        this.unitParties = unitParties;
        // The loader runs on its own thread and is not joined, so the constructor goes on loading
        // pixmaps while it works.
        Thread coinSoundLoader = new CoinSoundLoader();
        coinSoundLoader.start();

        controlArrowRight = graphics.newPixmap("controls/controlArrowRight.png", Graphics.PixmapFormat.RGB565);
        // Each left arrow is a horizontal mirror of the right image, so each arrow style needs
        // only one asset.
        controlArrowLeft = graphics.flipPixmap(controlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);

        darkControlArrowRight = graphics.newPixmap("controls/darkControlArrowRight.png", Graphics.PixmapFormat.RGB565);
        darkControlArrowLeft = graphics.flipPixmap(darkControlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);

        messageGenerator = new MessageGenerator(graphics, arialBold);

        // The dialog box is 700x480 at (610, 250), and the offset of -240 equals minus half its
        // height.
        int confirmationMessageWidth = 700, confirmationMessageHeight = 480, confirmationMessageOffset = -240;
        Rectangle confirmationMessageSize = new Rectangle(610, 250, confirmationMessageWidth, confirmationMessageHeight);

        hiringUnitConfirmator = new Confirmator(graphics, game.getInput(), game.getAudio(),
                confirmationMessageSize, confirmationMessageOffset) {
            @Override
            protected boolean confirmationAvailable() {
                // The Confirm choice is offered only when the subclass reports enough resources
                // for price.
                return enoughResources(price);
            }

            @Override
            protected void confirmationConsequences() {
                game.getAudio().playSound(GameGlobalParameters.clickSound);
                // The unit is placed before the same price is deducted.
                hireUnit(price);
                loseResource(price);
            }

            @Override
            protected void cancelConsequences() {

            }

            @Override
            protected void additionalDraw() {
                // A size-1 unit is drawn at x 879, and a size-2 unit is drawn 94 pixels further
                // left at 785, both at y 435.
                graphics.drawUnit(hiringUnitPosition, hiringUnitPosition.unit.size == 1 ? 879 : 785, 435, false, false, false);
            }

            @Override
            protected boolean additionalProcessClick(Input.TouchEvent clickEvent) {
                // Returning false adds no click handling beyond the Confirmator's own.
                return false;
            }
        };

        sellingUnitConfirmator = new Confirmator(graphics, game.getInput(), game.getAudio(),
                confirmationMessageSize, confirmationMessageOffset) {
            @Override
            protected boolean confirmationAvailable() {
                // Selling needs no resources, so it can always be confirmed.
                return true;
            }

            @Override
            protected void confirmationConsequences() {
                game.getAudio().playSound(GameGlobalParameters.clickSound);
                // The unit is removed before getResource credits the same price.
                sellUnit(price);
                getResource(price);
            }

            @Override
            protected void cancelConsequences() {

            }

            @Override
            protected void additionalDraw() {
                graphics.drawUnit(sellingUnitPosition, sellingUnitPosition.unit.size == 1 ? 879 : 785, 435, false, false, false);
            }

            @Override
            protected boolean additionalProcessClick(Input.TouchEvent clickEvent) {
                return false;
            }
        };
    }

    @Override
    public void dispose() {
        // Releases the arrow pixmaps, both dialogs and the coin sound.
        controlArrowRight.dispose();
        controlArrowLeft.dispose();
        darkControlArrowRight.dispose();
        darkControlArrowLeft.dispose();
        hiringUnitConfirmator.dispose();
        sellingUnitConfirmator.dispose();
        game.getAudio().disposeSound(coinSound);
    }

    protected void setHiringUnitToItsNewPosition() {
        try {
            // A clone is placed rather than the listed unit itself, so the list entry can stay for
            // further hires. The clone takes the buyer's party and loads its own small images.
            Unit clonedHiringUnit = hiringUnitPosition.unit.clone();
            clonedHiringUnit.party = hiringOrSellingUnitPositionInBuyersParty.party;
            clonedHiringUnit.loadSmallImages();

            if (clonedHiringUnit.size == 1) {
                switch (hiringOrSellingUnitPositionInBuyersParty.party) {
                    case players:
                        UnitParties.setPartyMember(unitParties.playerParty, hiringOrSellingUnitPositionInBuyersParty.position, clonedHiringUnit, false);
                        break;
                    case enemy:
                        UnitParties.setPartyMember(unitParties.enemyParty, hiringOrSellingUnitPositionInBuyersParty.position, clonedHiringUnit, false);
                        break;
                    case reserve:
                        UnitParties.setPartyMember(unitParties.reserveParty, hiringOrSellingUnitPositionInBuyersParty.position, clonedHiringUnit, false);
                        break;
                    default:
                        // A party value outside the three handled ones throws. The catch below
                        // does not catch this IllegalArgumentException.
                        throw new IllegalArgumentException();
                }
            } else if (clonedHiringUnit.size == 2) {
                switch (hiringOrSellingUnitPositionInBuyersParty.party) {
                    case players:
                        if (hiringOrSellingUnitPositionInBuyersParty.position < 3)
                            UnitParties.setPartyMember(unitParties.playerParty, hiringOrSellingUnitPositionInBuyersParty.position, clonedHiringUnit, false);
                        else
                            UnitParties.setPartyMember(unitParties.playerParty, hiringOrSellingUnitPositionInBuyersParty.position - 3, clonedHiringUnit, false);
                        break;
                    case enemy:
                        if (hiringOrSellingUnitPositionInBuyersParty.position < 3)
                            UnitParties.setPartyMember(unitParties.enemyParty, hiringOrSellingUnitPositionInBuyersParty.position, clonedHiringUnit, false);
                        else
                            UnitParties.setPartyMember(unitParties.enemyParty, hiringOrSellingUnitPositionInBuyersParty.position - 3, clonedHiringUnit, false);
                        break;
                    case reserve:
                        if (hiringOrSellingUnitPositionInBuyersParty.position == 2)
                            UnitParties.setPartyMember(unitParties.reserveParty, hiringOrSellingUnitPositionInBuyersParty.position - 1, clonedHiringUnit, false);
                        else
                            UnitParties.setPartyMember(unitParties.reserveParty, hiringOrSellingUnitPositionInBuyersParty.position, clonedHiringUnit, false);
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
            } else throw new IllegalArgumentException();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the sold unit's slot using the same index mapping as setHiringUnitToItsNewPosition,
     * so a two-slot unit is cleared where it was stored; a player unit at position 5 clears index
     * 2. It reads sellingUnitPosition.unit.size, so the unit must still be set when this runs.
     */
    protected void clearSoldUnitPosition() {
        if (sellingUnitPosition.unit.size == 1) {
            switch (sellingUnitPosition.party) {
                case players:
                    UnitParties.setPartyMember(unitParties.playerParty, sellingUnitPosition.position, null, false);
                    break;
                case enemy:
                    UnitParties.setPartyMember(unitParties.enemyParty, sellingUnitPosition.position, null, false);
                    break;
                case reserve:
                    UnitParties.setPartyMember(unitParties.reserveParty, sellingUnitPosition.position, null, false);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } else if (sellingUnitPosition.unit.size == 2) {
            switch (sellingUnitPosition.party) {
                case players:
                    if (sellingUnitPosition.position < 3)
                        UnitParties.setPartyMember(unitParties.playerParty, sellingUnitPosition.position, null, false);
                    else
                        UnitParties.setPartyMember(unitParties.playerParty, sellingUnitPosition.position - 3, null, false);
                    break;
                case enemy:
                    if (sellingUnitPosition.position < 3)
                        UnitParties.setPartyMember(unitParties.enemyParty, sellingUnitPosition.position, null, false);
                    else
                        UnitParties.setPartyMember(unitParties.enemyParty, sellingUnitPosition.position - 3, null, false);
                    break;
                case reserve:
                    if (sellingUnitPosition.position == 2)
                        UnitParties.setPartyMember(unitParties.reserveParty, sellingUnitPosition.position - 1, null, false);
                    else
                        UnitParties.setPartyMember(unitParties.reserveParty, sellingUnitPosition.position, null, false);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } else throw new IllegalArgumentException();
    }

    protected void hireUnit(int price) {
        // A free unit (price 0) is taken without the coin sound.
        if (price != 0)
            game.getAudio().playSound(coinSound);

        setHiringUnitToItsNewPosition();

        // With single hire, the listed unit (not the placed clone) leaves the list, and the pages
        // and visible slots are recomputed. With multiple hire, the list is left as it is and no
        // refresh happens here.
        if (!unitsForHire.multipleHireAvailable) {
            unitsForHire.hireUnitsList.remove(hiringUnitPosition.unit);
            unitsForHire.refreshHireListParameters();
        }
    }

    protected void sellUnit(int price) {
        if (price != 0)
            game.getAudio().playSound(coinSound);

        // With single hire, the sold unit object goes back into the hire list. The list is changed
        // before the slot is cleared.
        if (!unitsForHire.multipleHireAvailable)
            unitsForHire.hireUnitsList.add(sellingUnitPosition.unit);

        clearSoldUnitPosition();
        // The refresh runs in both hire modes, after the slot has been emptied.
        unitsForHire.refreshHireListParameters();
    }

    protected void endTouchUppClickEvent() {
        unitPositionChangerRegular.clear();
    }

    /**
     * Party units get the blue frame only during a long click and only while no dialog is open.
     */
    protected boolean drawBlueFrameForPartiesUnit() {
        return longClicker.isLongClick() && !dialogIsActive();
    }

    /**
     * Subclasses report whether a dialog is open; an open dialog suppresses the blue frame.
     */
    protected abstract boolean dialogIsActive();

    /**
     * getResource credits price after a confirmed sale, loseResource debits it after a confirmed
     * hire, and enoughResources decides whether a hire can be confirmed.
     */
    public abstract void getResource(int price);

    public abstract void loseResource(int price);

    public abstract boolean enoughResources(int price);
}
