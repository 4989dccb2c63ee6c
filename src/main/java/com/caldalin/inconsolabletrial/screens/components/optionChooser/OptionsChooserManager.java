/*
 * Shows a centred, scrollable list of two-language options over a dimmed 1920x1080 screen and
 * reports which one the user confirms. setParameters must run first to fix text sizes and how many
 * rows fit. setChooserOptions then builds the list, sizes and places the frame, creates the scroll
 * line and lays out the visible rows. After that, drawChooser renders the frame, title, rows and
 * arrow buttons each frame, and processClick moves the active row and the visible window through
 * the shared offset and index fields. Subclasses decide what the back arrow does.
 */
package com.caldalin.inconsolabletrial.screens.components.optionChooser;

import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.components.ScrollLine;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;

import java.util.ArrayList;

public abstract class OptionsChooserManager {

    private int optionTextSize;
    /**
     * Row pitch used for layout, scrolling and tap hit boxes.
     */
    private int optionHeight;   //Height of option with text indent

    private int optionTextIndent;

    //Window parameters
    private int windowWidth;
    private int windowMaxHeight;    //Max options window height
    /**
     * Set in setChooserOptions: the fitted height, at least WINDOW_MIN_HEIGHT, or windowMaxHeight
     * when the list overflows.
     */
    private int widowHeight;        //Actual options window height
    private static final int WINDOW_MIN_HEIGHT = 300;

    private static final int OPTIONS_BOTTOM_INDENT = 30;
    private static final int TITLE_TEXT_TOP_INDENT = 40; //Indent of the title text and top of message frame
    private static final int TITLE_TEXT_BOTTOM_INDENT = 20; //Indent of the title text and the first option

    //Chooser options stuff
    private ArrayList<ChooserOption> chooserOptions; //Displaying options
    /**
     * Visible rows are indexes offset through offset + min(size, optionsInView) - 1.
     */
    private int showingChooserOptionOffset; //Visible offset list index
    /**
     * processClick keeps this index inside the visible range, scrolling the offset when it would
     * leave it.
     */
    private int activeChooserOptionIndex;  //Index of active chooser option

    private int optionsInView;  //Amount of options to be displayed in the window

    private AndroidGraphics graphics;
    private AndroidInput input;
    private AndroidAudio audio;

    /**
     * Arrow images load here, but drawing and clicks still need setParameters and
     * setChooserOptions first.
     */
    public OptionsChooserManager(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio) {
        this.graphics = graphics;
        this.input = input;
        this.audio = audio;

        initializeControlButtons();
    }

    private AndroidPixmap controlArrowRight;
    private AndroidPixmap controlArrowLeft;
    private AndroidPixmap darkControlArrowRight;
    private AndroidPixmap darkControlArrowLeft;
    private AndroidPixmap controlArrowUp;
    private AndroidPixmap controlArrowDown;
    private AndroidPixmap darkControlArrowUp;
    private AndroidPixmap darkControlArrowDown;

    /**
     * Only two images are loaded; the other six arrows are derived from them by flipping or by a
     * 270 degree rotation. All eight are released in dispose.
     */
    private void initializeControlButtons() {
        controlArrowRight = graphics.newPixmap("controls/controlArrowRight.png", Graphics.PixmapFormat.RGB565);
        controlArrowLeft = graphics.flipPixmap(controlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        darkControlArrowRight = graphics.newPixmap("controls/darkControlArrowRight.png", Graphics.PixmapFormat.RGB565);
        darkControlArrowLeft = graphics.flipPixmap(darkControlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        controlArrowUp = graphics.rotatePixmap(controlArrowRight, 270);
        controlArrowDown = graphics.flipPixmap(controlArrowUp, Graphics.PixmapFlip.PIXMAP_FLIP_VERTICAL);
        darkControlArrowUp = graphics.rotatePixmap(darkControlArrowRight, 270);
        darkControlArrowDown = graphics.flipPixmap(darkControlArrowUp, Graphics.PixmapFlip.PIXMAP_FLIP_VERTICAL);
    }

    public void dispose() {
        controlArrowRight.dispose();
        controlArrowLeft.dispose();
        darkControlArrowRight.dispose();
        darkControlArrowLeft.dispose();
        controlArrowUp.dispose();
        controlArrowDown.dispose();
        darkControlArrowUp.dispose();
        darkControlArrowDown.dispose();
        // The frame exists only after setChooserOptions has run.
        if (chooserFrame != null) {
            chooserFrame.dispose();
        }
    }

    /**
     * Sets the parameters of representation
     */
    public void setParameters(int textSize, int titleTextSize, int optionTextIndent,
                              int windowWidth, int windowMaxHeight) {
        optionTextSize = textSize;
        this.titleTextSize = titleTextSize;
        this.windowWidth = windowWidth;
        this.windowMaxHeight = windowMaxHeight;
        this.optionTextIndent = optionTextIndent;

        optionHeight = textSize + optionTextIndent;
        // Example: windowMaxHeight 800, titleTextSize 60, textSize 50, indent 30 gives
        // optionHeight 80 and (800-40-60-20-30)/80 = 650/80 = 8 rows, since integer division
        // truncates.
        optionsInView = (windowMaxHeight - TITLE_TEXT_TOP_INDENT - titleTextSize - TITLE_TEXT_BOTTOM_INDENT -
                OPTIONS_BOTTOM_INDENT) / optionHeight; //Max count of displayed options
    }

    /**
     * Relies on titleTextSize, optionHeight and optionsInView from setParameters, so setParameters
     * must be called first.
     */
    public void setChooserOptions(ArrayList<ChooserOption> chooserOptions, String chooserTitle, boolean addAllOption) {
        this.chooserTitle = chooserTitle;

        if (addAllOption) {
            // The "All" entry has a null value and goes into a new list, so the caller's list
            // gains no extra element.
            ArrayList<ChooserOption> temp = new ArrayList<>();
            temp.add(new ChooserOption("All", "Все", null));
            temp.addAll(chooserOptions);
            this.chooserOptions = temp;
        } else {
            this.chooserOptions = chooserOptions;
        }
        // Each new list starts scrolled to the top with the first row active.
        showingChooserOptionOffset = 0;
        activeChooserOptionIndex = 0;

        // The frame is rebuilt to the new height each call, so the old pixmap is released first.
        if (chooserFrame != null) {
            chooserFrame.dispose();
        }

        titleBoxSize = TITLE_TEXT_TOP_INDENT + titleTextSize + TITLE_TEXT_BOTTOM_INDENT;
        if (allOptionsAreSeen()) {
            // Example: 3 options, optionHeight 80, indent 30, titleBoxSize 120 gives 240+30+120+30
            // = 420. With 1 option the sum is 260, which is raised to 300.
            int calculatedHeight = this.chooserOptions.size() * optionHeight + optionTextIndent
                    + titleBoxSize + OPTIONS_BOTTOM_INDENT;
            widowHeight = calculatedHeight < WINDOW_MIN_HEIGHT ? WINDOW_MIN_HEIGHT : calculatedHeight;
        } else {
            widowHeight = windowMaxHeight;
        }



        chooserFrame = graphics.newScaledPixmap("frames/messageFrame.png", Graphics.PixmapFormat.RGB565, windowWidth, widowHeight);
        // Centres the frame on the 1920x1080 canvas, then lifts it 50 pixels.
        chooserFrameX = (1920 - chooserFrame.getWidth()) / 2;
        chooserFrameY = (1080 - chooserFrame.getHeight()) / 2 - 50;

        titleTextY = chooserFrameY + TITLE_TEXT_TOP_INDENT + titleTextSize;
        // The first row's baseline sits one row height below the title box.
        optionsStartY = chooserFrameY + optionHeight + titleBoxSize;

        // The scroll line sits 80 pixels inside the frame's right edge and ends 60 pixels above
        // the bottom of the visible rows.
        scrollLine = new ScrollLine(graphics, input, chooserFrameX + chooserFrame.getWidth() - 80, optionsStartY, optionsStartY + (optionsInView * optionHeight) - 60);

        calculateOptionsY();
    }

    private int titleTextY;
    private String chooserTitle;
    private int titleTextSize;
    private int titleBoxSize;

    private AndroidPixmap chooserFrame;
    private int chooserFrameX;
    private int chooserFrameY;

    private ScrollLine scrollLine;
    private int optionsStartY;

    private ActiveAlpha activeAlpha = new ActiveAlpha();

    /**
     * Order matters: dim overlay, then an opaque black fill inset 5 pixels behind the frame, then
     * the frame, title, rows, scroll line and arrows on top.
     */
    public void drawChooser(float deltaTime) {
        graphics.drawRect(0, 0, 1920, 1080, 160, Colors.BLACK);
        graphics.drawRect(chooserFrameX + 5, chooserFrameY + 5, chooserFrame.getWidth() - 10, chooserFrame.getHeight() - 10, 255, Colors.BLACK);
        graphics.drawPixmap(chooserFrame, chooserFrameX, chooserFrameY);

        graphics.drawText(chooserTitle.toUpperCase(), 960.0F, titleTextY, titleTextSize, Paint.Align.CENTER, graphics.arialBold, 255, Colors.DARK_RED);

        // Clamps to the list size so the loop never reads past the end when the list is shorter
        // than the window.
        int optionsInView = Math.min(chooserOptions.size(), this.optionsInView);
        // Only the active row uses this pulsing alpha, which varies between 255 and 100 over
        // deltaTime; other rows stay fully opaque.
        activeAlpha.calculate(255, 100, 1.0F, deltaTime);
        for (int i = showingChooserOptionOffset; i < showingChooserOptionOffset + optionsInView; i++) {
            ChooserOption chooserOption = chooserOptions.get(i);
            int alpha = i == activeChooserOptionIndex ? activeAlpha.alpha : 255;
            String chooserOptionText = GameSettings.languageEn ? chooserOption.nameEN : chooserOption.nameRU;
            graphics.drawText(chooserOptionText, 960.0F, chooserOption.y, optionTextSize, Paint.Align.CENTER, graphics.arialBold, alpha, Colors.BRIGHTEST_GREY);
        }

        // Receives true only when the list overflows the window.
        scrollLine.draw(!allOptionsAreSeen());

        // Left and right are always drawn bright, while up and down switch to the dark images at
        // the list ends.
        graphics.drawControlButton(controlArrowLeft, this.controlArrowLeftX);
        graphics.drawControlButton(upScrollAvailable() ? controlArrowUp : darkControlArrowUp, this.controlArrowUpX);
        graphics.drawControlButton(downScrollAvailable() ? controlArrowDown : darkControlArrowDown, this.controlArrowDownX);
        graphics.drawControlButton(controlArrowRight, this.controlArrowRightX);
    }

    /**
     * Four consecutive slots, 3 to 6, of the shared control icon position table.
     */
    private int controlArrowLeftX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[3];
    private int controlArrowUpX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[4];
    private int controlArrowDownX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[5];
    private int controlArrowRightX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[6];

    /**
     * Processes option choosing
     * @param event potential control button touch
     * @return chooserOption with it's value or null
     */
    public ChooserOption processClick(Input.TouchEvent event) {

        // The back action does not return here, so the same event still goes through the remaining
        // checks and normally ends with null.
        if (input.controlButtonClick(event, controlArrowLeftX)) {
            audio.playSound(GameGlobalParameters.clickSound);
            onBackPressed();
        }

        if (input.controlButtonClick(event, controlArrowUpX) || scrollLine.isUpClick(event)) {
            if (upScrollAvailable()) {
                audio.playSound(GameGlobalParameters.clickSound);
                // Example: offset 2 and active 2; up makes the offset 1, rows are re-laid, and the
                // active index becomes 1 as the new top row.
                if (activeChooserOptionIndex == showingChooserOptionOffset) {
                    this.showingChooserOptionOffset--;
                    calculateOptionsY();
                }
                activeChooserOptionIndex--;
            }
        }
        if (input.controlButtonClick(event, controlArrowDownX) || scrollLine.isDownClick(event)) {
            if (downScrollAvailable()) {
                audio.playSound(GameGlobalParameters.clickSound);
                // Uses the unclamped row count; when the whole list fits, the active index stops
                // at size - 1 before reaching this bottom slot, so the window never scrolls.
                if (activeChooserOptionIndex == showingChooserOptionOffset + optionsInView - 1) {
                    showingChooserOptionOffset++;
                    calculateOptionsY();
                }
                activeChooserOptionIndex++;
            }
        }

        // The right arrow confirms whichever row is active.
        if (input.controlButtonClick(event, controlArrowRightX)) {
            audio.playSound(GameGlobalParameters.clickSound);
            return getActiveChooserOption();
        } else {
            int optionsInView = Math.min(chooserOptions.size(), this.optionsInView);
            for (int i = showingChooserOptionOffset; i < showingChooserOptionOffset + optionsInView; i++) {
                // Hit box is half the window width, centred at x 960, starting one text size above
                // the baseline and one row tall. Example: windowWidth 1000 spans x 710 to 1210.
                if (input.inBounds(event, 960 - windowWidth / 4, chooserOptions.get(i).y - optionTextSize, (int) (windowWidth * 0.5), optionHeight)) {
                    audio.playSound(GameGlobalParameters.clickSound);
                    // The first tap only makes a row active, and a second tap on the same row
                    // returns it. The loop keeps checking the remaining rows after a row becomes
                    // active.
                    if (activeChooserOptionIndex == i) {    //Chooser option was active
                        return chooserOptions.get(i);
                    }
                    activeChooserOptionIndex = i;
                }
            }
        }
        return null;
    }

    private ChooserOption getActiveChooserOption() {
        return chooserOptions.get(activeChooserOptionIndex);
    }

    /**
     * Calculates Y for showing chooser options
     */
    private void calculateOptionsY() {
        int chooserOptionsInView = Math.min(chooserOptions.size(), this.optionsInView);
        // Centres the visible rows in the space below the title, then lifts them 30. Example:
        // height 420, title box 120, 3 rows of 80 gives (420-120-240)/2 - 30 = 0, so the first row
        // sits at optionsStartY.
        int y = optionsStartY + (widowHeight - titleBoxSize - (optionHeight * chooserOptionsInView)) / 2 - 30;
        // Only visible rows get a fresh y; off-screen rows keep old values but are neither drawn
        // nor hit-tested.
        for (int i = showingChooserOptionOffset; i < showingChooserOptionOffset + chooserOptionsInView; i++) {
            ChooserOption chooserOption = chooserOptions.get(i);
            chooserOption.y = y;
            y += optionHeight;
        }
    }

    private boolean allOptionsAreSeen() {
        // Decides both the window height and whether the scroll line shows as active.
        return chooserOptions.size() <= optionsInView;
    }

    private boolean upScrollAvailable() {
        // Checked against the whole list, not the visible window, so up stays available while the
        // active row is anywhere below the first entry.
        return chooserOptions != null && activeChooserOptionIndex != 0;
    }

    private boolean downScrollAvailable() {
        return chooserOptions != null && activeChooserOptionIndex != chooserOptions.size() - 1;
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing manager; createChooserOption
     * gives callers outside the class a way to build one.
     */
    public class ChooserOption implements Comparable {
        public Object value;    //Value of the option
        private String nameEN; //English name of the option
        private String nameRU; //Russian name of the option
        /**
         * Text baseline written by calculateOptionsY and read by drawing and tap tests.
         */
        private int y;    //Y coordinate of the option

        public ChooserOption(String nameEN, String nameRU, Object value) {
            this.nameEN = nameEN;
            this.nameRU = nameRU;
            this.value = value;
        }

        @Override
        public int compareTo(@NonNull Object o) {
            // Sort order follows the language setting at compare time. Casting throws
            // ClassCastException if the argument is not a ChooserOption.
            return GameSettings.languageEn ? nameEN.compareTo(((ChooserOption) o).nameEN) : nameRU.compareTo(((ChooserOption) o).nameRU);
        }
    }

    /**
     * Called by processClick when the left arrow is tapped.
     */
    public abstract void onBackPressed();

    public ChooserOption createChooserOption(String nameEN, String nameRU, Object value) {
        return new ChooserOption(nameEN, nameRU, value);
    }
}
