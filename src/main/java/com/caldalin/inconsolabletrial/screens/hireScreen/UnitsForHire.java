/*
 * Keeps the list of units offered for hire and shows it one page at a time in the two slots of
 * unitParties.hireParty. A page holds either a single size-2 unit or one or two size-1 units, so
 * the page count comes from walking the list, not from dividing its length. countMaxSlotPage and
 * setUnitsToPositions share that walk. refreshHireListParameters recounts the pages, clamps the
 * current page, sets the arrow flags and swaps the slot images, and it must run after
 * hireUnitsList changes. processArrowClick steps between pages and drawHireBlock renders the block
 * with bright or dark arrows.
 */
package com.caldalin.inconsolabletrial.screens.hireScreen;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;

import java.util.ArrayList;

public abstract class UnitsForHire {
    private UnitParties unitParties;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private AndroidAudio audio;
    private AndroidPixmap place, controlArrowRight, controlArrowLeft, darkControlArrowRight, darkControlArrowLeft;
    /**
     * leftArrowX and rightArrowX are the arrow x positions, used for both drawing and hit tests.
     * hireUnitsListPage is the zero-based page on screen, and maxSlotPage is the index of the last
     * page.
     */
    private int leftArrowX = 1455, rightArrowX = 1580, hireUnitsListPage = 0, maxSlotPage = 0;
    /**
     * Only refreshHireListParameters sets these flags.
     */
    private boolean isLeftScrollable, isRightScrollable;

    public ArrayList<Unit> hireUnitsList;
    /**
     * Both coefficients stay 0 unless the event constructor derives them.
     */
    public float buyCoefficient, sellCoefficient;
    /**
     * When true, HireScreenAbstract leaves hireUnitsList unchanged on a hire or a sale.
     */
    public boolean multipleHireAvailable;

    public UnitsForHire(UnitParties unitParties, AndroidGraphics graphics, AndroidInput input, AndroidAudio audio,
                        String placeImagePath) {
        this.unitParties = unitParties;
        this.graphics = graphics;
        this.input = input;
        this.audio = audio;

        // The background is scaled to 488x435, the size of the block drawn at (1313, 129).
        place = graphics.newScaledPixmap(placeImagePath, Graphics.PixmapFormat.RGB565, 488, 435);
        controlArrowRight = graphics.newPixmap("controls/controlArrowRight.png", Graphics.PixmapFormat.RGB565);
        controlArrowLeft = graphics.flipPixmap(controlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        darkControlArrowRight = graphics.newPixmap("controls/darkControlArrowRight.png", Graphics.PixmapFormat.RGB565);
        darkControlArrowLeft = graphics.flipPixmap(darkControlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
    }

    //For classes which need also another information (like information about hiring or selling coefficients)
    public UnitsForHire(UnitParties unitParties, AndroidGraphics graphics, AndroidInput input, AndroidAudio audio,
                        String placeImagePath, ArrayList<Unit> hireUnitsList) {
        // The list is stored without a refresh, so pages and slots stay unset until
        // refreshHireListParameters is called. Multiple hire is on and both coefficients are 0.
        this(unitParties, graphics, input, audio, placeImagePath);
        this.hireUnitsList = hireUnitsList;

        buyCoefficient = 0f;
        sellCoefficient = 0f;
        multipleHireAvailable = true;
    }

    //For information transmission about event to hire list
    public UnitsForHire(UnitParties unitParties, AndroidGraphics graphics, AndroidInput input, AndroidAudio audio,
                        Event event) {
        this(unitParties, graphics, input, audio, event.currentPlaceImagePath);
        setUnitsForHireList(event.currentHireUnitsList);
        // buyCoefficient is p + 1 and sellCoefficient is 1/(2p + 1), where p is
        // event.priceCoefficient. For p = 1 that gives buy 2 and sell 1/3; for p = 0 both are 1.
        buyCoefficient = event.priceCoefficient + 1;

        // buyCoefficient is 0 when p is -1, and then sell is set to 0 instead of 1/(2p + 1), which
        // would be -1.
        if (buyCoefficient == 0) sellCoefficient = 0;
        else sellCoefficient = 1f / (event.priceCoefficient * 2 + 1);

        multipleHireAvailable = event.multipleHireAvailable;
    }

    /**
     * Replaces the list and refreshes at once, so the slots show it immediately.
     */
    protected void setUnitsForHireList(ArrayList<Unit> unitsForHireList) {
        this.hireUnitsList = unitsForHireList;
        refreshHireListParameters();
    }

    /**
     * Returns true only when an arrow that can scroll was hit, after it plays the click sound,
     * steps the page and refreshes. Otherwise it returns false and the touch is left to other
     * handlers. additionalControlVisibilityCriteria is not consulted here.
     */
    protected boolean processArrowClick(Input.TouchEvent clickEvent) {
        boolean isArrowClicked = true;

        if (isLeftScrollable && input.controlButtonClick(clickEvent, leftArrowX)) {
            audio.playSound(GameGlobalParameters.clickSound);
            hireUnitsListPage--;
            refreshHireListParameters();
        } else if (isRightScrollable && input.controlButtonClick(clickEvent, rightArrowX)) {
            audio.playSound(GameGlobalParameters.clickSound);
            hireUnitsListPage++;
            refreshHireListParameters();
        } else
            isArrowClicked = false;

        return isArrowClicked;
    }

    public void drawHireBlock(boolean drawBlueFrameForPartiesUnit) {
        graphics.drawPixmap(place, 1313, 129);
        // The grey 3-pixel frame starts one pixel left of the pixmap, at x 1312.
        graphics.drawStrokeRect(1312, 129, place.getWidth(), place.getHeight(), 255, Colors.GREY, 3);
        // The flag from the caller decides whether hire slots get the blue frame.
        graphics.drawParty(unitParties.hireParty, 0, 0, drawBlueFrameForPartiesUnit, false, true);

        // An arrow is bright only when scrolling that way is possible and the subclass criteria
        // hold; otherwise the dark version is drawn in the same place.
        if (isLeftScrollable && additionalControlVisibilityCriteria())
            graphics.drawControlButton(controlArrowLeft, leftArrowX);
        else
            graphics.drawControlButton(darkControlArrowLeft, leftArrowX);

        if (isRightScrollable && additionalControlVisibilityCriteria())
            graphics.drawControlButton(controlArrowRight, rightArrowX);
        else
            graphics.drawControlButton(darkControlArrowRight, rightArrowX);
    }

    /**
     * Walks the list page by page. A size-2 unit fills a page alone, a size-1 unit followed by a
     * size-2 unit also stands alone, and two size-1 units share a page. maxSlotPage grows only
     * when elements remain after a page, so it ends as the last page's index. For sizes [1, 1, 2,
     * 1] the pages are [1,1], [2], [1], giving 2; an empty list gives 0.
     */
    private void countMaxSlotPage() {
        maxSlotPage = 0;

        int currentElementIndex = 0;
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        while (currentElementIndex != hireUnitsList.size()) {
            infiniteCycleDetector.iterate();

            if (hireUnitsList.get(currentElementIndex).size == 2) {
                currentElementIndex++;
                if (currentElementIndex != hireUnitsList.size()) maxSlotPage++;
            } else if (hireUnitsList.get(currentElementIndex).size == 1) {
                currentElementIndex++;
                // A trailing lone size-1 unit ends the walk without opening a new page.
                if (currentElementIndex == hireUnitsList.size()) {
                    continue;
                } else if (hireUnitsList.get(currentElementIndex).size == 2) {
                    maxSlotPage++;
                    continue;
                } else if (hireUnitsList.get(currentElementIndex).size == 1) {
                    currentElementIndex++;
                    if (currentElementIndex == hireUnitsList.size()) continue;
                    maxSlotPage++;
                }
            }
        }
    }

    public void refreshHireListParameters() {
        countMaxSlotPage();
        isLeftScrollable = false;
        isRightScrollable = false;

        // Removing a unit can leave the current page past the new end, so it is clamped to the
        // last page.
        if (hireUnitsListPage > maxSlotPage) hireUnitsListPage = maxSlotPage;
        if (hireUnitsListPage != 0) isLeftScrollable = true;
        if (hireUnitsListPage != maxSlotPage) isRightScrollable = true;

        // Images of the units leaving the slots are released before the slots are refilled; then
        // the units now shown load theirs.
        disposeImages();
        setUnitsToPositions();
        loadImages();
    }

    private void loadImages() {
        for (UnitPosition unitPosition : unitParties.hireParty)
            if (unitPosition.unit != null) unitPosition.unit.loadSmallImages();
    }//Used only in refresh_hire_list_parameters method.

    private void disposeImages() {
        for (UnitPosition unitPosition : unitParties.hireParty)
            if (unitPosition.unit != null) unitPosition.unit.disposeSmallImages();
    }//Used only in dispose or refresh_hire_list_parameters method.

    /**
     * Releases the small images of the units now in the hire slots and every pixmap loaded by the
     * constructor.
     */
    public void dispose() {
        disposeImages();
        place.dispose();
        controlArrowRight.dispose();
        controlArrowLeft.dispose();
        darkControlArrowRight.dispose();
        darkControlArrowLeft.dispose();
    }

    /**
     * Skips whole pages with the same walk as countMaxSlotPage until currentElementIndex is the
     * first unit of hireUnitsListPage. For sizes [1, 1, 2, 1] and page 1, the walk stops at index
     * 2, and that size-2 unit fills the page.
     */
    private void setUnitsToPositions() {
        int currentElementIndex = 0, currentPage = 0;
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        while (currentPage != hireUnitsListPage) {
            infiniteCycleDetector.iterate();

            if (hireUnitsList.get(currentElementIndex).size == 2) {
                currentElementIndex++;
                if (currentElementIndex != hireUnitsList.size()) currentPage++;
            } else if (hireUnitsList.get(currentElementIndex).size == 1) {
                currentElementIndex++;
                if (currentElementIndex == hireUnitsList.size()) {
                    continue;
                } else {
                    currentPage++;
                    if (hireUnitsList.get(currentElementIndex).size == 1) currentElementIndex++;
                }
            }
        }

        // An empty list leaves both slots null.
        if (hireUnitsList.size() != 0) {
            // A size-2 unit takes slot 0 and slot 1 is emptied. A size-1 unit takes slot 0, and
            // slot 1 gets the next unit only if that unit is also size 1.
            if (hireUnitsList.get(currentElementIndex).size == 2) {
                UnitParties.setPartyMember(unitParties.hireParty, 0, hireUnitsList.get(currentElementIndex), false);
                UnitParties.setPartyMember(unitParties.hireParty, 1, null, false);
            } else if (hireUnitsList.get(currentElementIndex).size == 1) {
                UnitParties.setPartyMember(unitParties.hireParty, 0,
                        hireUnitsList.get(currentElementIndex), false);
                currentElementIndex++;
                if (currentElementIndex != hireUnitsList.size())
                    if (hireUnitsList.get(currentElementIndex).size == 1)
                        UnitParties.setPartyMember(unitParties.hireParty, 1, hireUnitsList.get(currentElementIndex), false);
                    else UnitParties.setPartyMember(unitParties.hireParty, 1, null, false);
                else UnitParties.setPartyMember(unitParties.hireParty, 1, null, false);
            }
        } else {
            UnitParties.setPartyMember(unitParties.hireParty, 0, null, false);
            UnitParties.setPartyMember(unitParties.hireParty, 1, null, false);
        }
    }

    /**
     * An extra subclass condition that must also hold for an arrow to be drawn bright.
     */
    protected abstract boolean additionalControlVisibilityCriteria();
}
