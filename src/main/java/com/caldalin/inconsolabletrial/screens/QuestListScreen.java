/*
 * Shows the party's quests as a list of up to four names at a time, with the selected quest's
 * image and stage description alongside. Each frame, update turns taps and key presses into
 * changes of the selected quest, the list offset, the shown stage or the active list, and present
 * draws from that same state. The selected quest and its stage decide which stage image is loaded.
 * They also decide which arrows and the location button are drawn lit or dark, using the same
 * availability checks that gate the taps. Leaving the screen disposes every pixmap it loaded and
 * opens EventMapScreen.
 */
package com.caldalin.inconsolabletrial.screens;

import android.graphics.Paint;
import android.view.KeyEvent;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.screens.components.ScrollLine;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;

import java.util.ArrayList;
import java.util.List;

public class QuestListScreen extends Screen {
    private ArrayList<Quest> activeQuests;
    private ArrayList<Quest> completedQuests;
    /**
     * Points at either activeQuests or completedQuests, never a copy; code elsewhere tells which
     * list is shown by comparing references with ==.
     */
    private ArrayList<Quest> showingQuests;
    private Quest showingQuest;
    /**
     * The list panel has room for four rows. showingQuestsOffset is the index of the quest drawn
     * in the top row, so rows cover indices offset to offset + 3.
     */
    private int showingQuestsLimit = 4;
    private int showingQuestsOffset = 0;
    /**
     * Index into showingQuest.stages of the stage being viewed. It is null when no quest is
     * selected, and it runs from 0 up to the quest's currentStage.
     */
    private Integer showingQuestStage;
    private ActiveAlpha activeQuestAlpha = new ActiveAlpha();
    /**
     * Vertical distance in pixels between list rows, used for both hit-testing and drawing.
     */
    private int indentQuestList = 90;
    private int controlArrowUpX = 436;
    private int controlArrowDownX = 561;
    private int controlSwitchViewX = GameGlobalParameters.ODD_CONTROL_ICONS_X[3];
    private int controlLocationX = GameGlobalParameters.ODD_CONTROL_ICONS_X[4];
    private int controlBackX = GameGlobalParameters.ODD_CONTROL_ICONS_X[5];
    private int controlArrowLeftX = 1256;
    private int controlArrowRightX = 1381;
    /**
     * Scroll bar whose up and down taps act like the up and down control arrows.
     */
    private ScrollLine scrollLine = new ScrollLine(game.getGraphics(), game.getInput(), 900, 260, 750);
    private AndroidPixmap back;
    private AndroidPixmap switchView;
    private AndroidPixmap location;
    private AndroidPixmap darkLocation;
    private AndroidPixmap controlArrowRight;
    private AndroidPixmap controlArrowLeft;
    private AndroidPixmap darkControlArrowRight;
    private AndroidPixmap darkControlArrowLeft;
    private AndroidPixmap controlArrowUp;
    private AndroidPixmap controlArrowDown;
    private AndroidPixmap darkControlArrowUp;
    private AndroidPixmap darkControlArrowDown;
    private AndroidPixmap raceImage;
    private AndroidPixmap activeQuestImage;

    /**
     * The order of steps matters: the selection must be set before the stage image loads, and
     * raceImage must exist before reloadActiveQuestImage, whose fallback for no selection flips
     * raceImage.
     */
    public QuestListScreen() {
        super();
        super.screenType = Screen.Types.QuestListScreen;
        this.activeQuests = super.game.parametersParty.getActiveQuests();
        this.completedQuests = super.game.parametersParty.getCompletedQuests();
        this.showingQuests = this.activeQuests;
        // Selects the first active quest at its current stage, or nothing if the party has no
        // active quests.
        this.setShowingQuestAndItsStage();
        super.background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);
        this.raceImage = graphics.newScaledPixmap(game.parametersParty.calculateRacialImage(), Graphics.PixmapFormat.RGB565, 796, 600);
        this.reloadActiveQuestImage();
        this.back = graphics.newPixmap("controls/back.png", Graphics.PixmapFormat.RGB565);
        this.switchView = graphics.newPixmap("controls/switchView.png", Graphics.PixmapFormat.RGB565);
        this.location = graphics.newPixmap("controls/location.png", Graphics.PixmapFormat.RGB565);
        this.darkLocation = graphics.newPixmap("controls/darkLocation.png", Graphics.PixmapFormat.RGB565);
        controlArrowRight = graphics.newPixmap("controls/controlArrowRight.png", Graphics.PixmapFormat.RGB565);
        // Only the right arrows are loaded from files. Left is a horizontal flip, up is the right
        // arrow rotated 270 degrees, and down is up flipped vertically, so all eight arrows share
        // one look.
        controlArrowLeft = graphics.flipPixmap(controlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        darkControlArrowRight = graphics.newPixmap("controls/darkControlArrowRight.png", Graphics.PixmapFormat.RGB565);
        darkControlArrowLeft = graphics.flipPixmap(darkControlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        controlArrowUp = graphics.rotatePixmap(controlArrowRight, 270);
        controlArrowDown = graphics.flipPixmap(controlArrowUp, Graphics.PixmapFlip.PIXMAP_FLIP_VERTICAL);
        darkControlArrowUp = graphics.rotatePixmap(darkControlArrowRight, 270);
        darkControlArrowDown = graphics.flipPixmap(darkControlArrowUp, Graphics.PixmapFlip.PIXMAP_FLIP_VERTICAL);
    }

    @Override
    public void update(float deltaTime) throws Exception {
        super.update(deltaTime);

        // Touch events go through the indexed list, and each released touch is checked against
        // every control in turn.
        AndroidInput input = super.game.getInput();
        List<Input.TouchEvent> touchEvents = super.game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = super.game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event;
            try {
                event = touchEvents.get(i);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            // type 1: touch released
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                if (!showingQuests.isEmpty()) {
                    // Only the visible rows are hit-tested. Row r = j - offset is tested at y =
                    // 350 + 90 * r, so with offset 2, quest 3 sits in row 1 and is checked at y
                    // 440, while its name is drawn at y 490.
                    for (int j = showingQuestsOffset; j < showingQuests.size() && j < showingQuestsOffset + showingQuestsLimit; j++) {
                        if (input.inBounds(event, 252, indentQuestList * (j - showingQuestsOffset) + 350, 600, 70)) {
                            showingQuest = showingQuests.get(j);
                            // Selecting a quest always shows its current stage, not the stage last
                            // viewed.
                            this.showingQuestStage = showingQuest.currentStage;
                            this.reloadActiveQuestImage();
                        }
                    }
                }
                if ((input.controlButtonClick(event, controlArrowUpX) ||
                        scrollLine.isUpClick(event)) && this.upArrowAvailable()) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    // Moving up selects the previous quest. If the selection is already in the top
                    // row, the window shifts first: with offset 2 and selected index 2, offset
                    // becomes 1 and index 1, so the new selection stays visible.
                    int showingQuestsIndex = showingQuests.indexOf(showingQuest);
                    if (showingQuestsIndex == showingQuestsOffset) {
                        showingQuestsOffset--;
                    }
                    showingQuestsIndex--;
                    // upArrowAvailable ensures the selection is not the first quest, so the
                    // decremented index is at least 0.
                    showingQuest = showingQuests.get(showingQuestsIndex);
                    this.showingQuestStage = showingQuest.currentStage;
                    this.reloadActiveQuestImage();
                }
                if ((input.controlButtonClick(event, controlArrowDownX) ||
                        scrollLine.isDownClick(event)) && this.downArrowAvailable()) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    // Mirror of the up case. With limit 4, offset 0 and selected index 3, which is
                    // the bottom row, offset becomes 1 and the selection moves to index 4, now
                    // shown in the bottom row.
                    int showingQuestsIndex = showingQuests.indexOf(showingQuest);
                    if (showingQuestsIndex == showingQuestsOffset + showingQuestsLimit - 1) {
                        showingQuestsOffset++;
                    }
                    showingQuestsIndex++;
                    showingQuest = showingQuests.get(showingQuestsIndex);
                    this.showingQuestStage = showingQuest.currentStage;
                    this.reloadActiveQuestImage();
                }
                if (input.controlButtonClick(event, controlSwitchViewX)) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    // Toggles by reference between the two party lists. It resets the window to
                    // the top and selects that list's first quest, or nothing if the list is
                    // empty.
                    if (showingQuests == activeQuests) {
                        showingQuests = completedQuests;
                    } else {
                        showingQuests = activeQuests;
                    }
                    showingQuestsOffset = 0;
                    this.setShowingQuestAndItsStage();
                    this.reloadActiveQuestImage();
                }
                // Offered only for the current stage of an unfinished quest.
                if (input.controlButtonClick(event, controlLocationX) && trackQuestPositionAvailable()) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    // The event maps are compared by reference. If the party is already on the
                    // stage's map, every possible quest position is added to the tracked
                    // positions; otherwise only the passage leading toward that map is added.
                    // EventMapScreen is then opened.
                    if (game.parametersEventMap.currentEventMap == showingQuest.stages.get(showingQuestStage).questStageEventMap) {
                        super.game.parametersScreens.trackedEventMapPositions.addAll(showingQuest.stages.get(showingQuestStage).possiblePositionsOfQuestToShowPlayer);
                    } else {
                        super.game.parametersScreens.trackedEventMapPositions.add(showingQuest.stages.get(showingQuestStage).findPassageToQuestEventMap());
                    }
                    // The current screen is disposed before the switch, which releases this
                    // screen's pixmaps.
                    super.game.getCurrentScreen().dispose();
                    super.game.setScreen(new EventMapScreen());
                }
                if (input.controlButtonClick(event, controlBackX)) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    super.game.getCurrentScreen().dispose();
                    super.game.setScreen(new EventMapScreen());
                }
                // The stage arrows step through stages 0 to currentStage. Each step loads that
                // stage's image, and present shows that stage's description.
                if (input.controlButtonClick(event, controlArrowLeftX) && this.leftArrowAvailable()) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    this.showingQuestStage--;
                    this.reloadActiveQuestImage();
                }
                if (input.controlButtonClick(event, controlArrowRightX) && this.rightArrowAvailable()) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    this.showingQuestStage++;
                    this.reloadActiveQuestImage();
                }
            }
        }

        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            // type 1: key released
            if (event.type == Input.KeyEvent.KEY_UP) {
                // The Android back key has the same effect as the back control button, except that
                // it plays no click sound.
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    super.game.getCurrentScreen().dispose();
                    super.game.setScreen(new EventMapScreen());
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        // Draw order sets the layering. Each panel image is covered by a black rectangle drawn at
        // alpha 160, and then a grey border, so the text drawn later stays readable.
        graphics.drawPixmap(super.background, 0, 0);
        if (GameSettings.languageEn) {
            graphics.drawText("QUESTS", 960, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER,
                    arialBold, 255, Colors.BRIGHTEST_GREY);
        } else {
            graphics.drawText("ЗАДАНИЯ", 960, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER,
                    arialBold, 255, Colors.BRIGHTEST_GREY);
        }
        graphics.drawPixmap(this.raceImage, 150, 210);
        graphics.drawRect(150, 210, 796, 600, 160, Colors.BLACK);
        graphics.drawStrokeRect(149, 210, 796, 600, 255, Colors.BRIGHTEST_GREY, 3);
        graphics.drawPixmap(this.activeQuestImage, 970, 210);
        graphics.drawRect(970, 210, 796, 600, 160, Colors.BLACK);
        graphics.drawStrokeRect(969, 210, 796, 600, 255, Colors.BRIGHTEST_GREY, 3);
        if (GameSettings.languageEn) {
            // The English and Russian branches draw the same layout; only the strings and the
            // nameEN or nameRU fields differ.
            if (showingQuests == activeQuests) {
                graphics.drawStrokedText("Active quest list", 552, 300, 36, Paint.Align.CENTER,
                        arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            } else {
                graphics.drawStrokedText("Completed quest list", 552, 300, 36, Paint.Align.CENTER,
                        arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            }
            // Same window as the touch test. Names are drawn at y = 400 + 90 * row, and only the
            // selected quest's name takes its alpha from activeQuestAlpha, which calculate
            // advances with deltaTime on each frame the row is drawn.
            for (int i = showingQuestsOffset; (i < showingQuests.size() && i < showingQuestsOffset + showingQuestsLimit); i++) {
                if (showingQuests.get(i) == showingQuest) {
                    activeQuestAlpha.calculate(255, 100, 1, deltaTime);
                    graphics.drawText(showingQuests.get(i).nameEN, 552, indentQuestList * (i - showingQuestsOffset) + 400, 30,
                            Paint.Align.CENTER, arialBold, activeQuestAlpha.alpha, Colors.BRIGHTEST_GREY);
                } else {
                    graphics.drawText(showingQuests.get(i).nameEN, 552, indentQuestList * (i - showingQuestsOffset) + 400, 30,
                            Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
                }
            }
        } else {
            if (showingQuests == activeQuests) {
                graphics.drawStrokedText("Список активных заданий", 552, 300, 36, Paint.Align.CENTER,
                        arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            } else {
                graphics.drawStrokedText("Список выполненых заданий", 552, 300, 36, Paint.Align.CENTER,
                        arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            }
            for (int i = showingQuestsOffset; (i < showingQuests.size() && i < showingQuestsOffset + showingQuestsLimit); i++) {
                if (showingQuests.get(i) == showingQuest) {
                    activeQuestAlpha.calculate(255, 100, 1, deltaTime);
                    graphics.drawText(showingQuests.get(i).nameRU, 552, indentQuestList * (i - showingQuestsOffset) + 400, 30,
                            Paint.Align.CENTER, arialBold, activeQuestAlpha.alpha, Colors.BRIGHTEST_GREY);
                } else {
                    graphics.drawText(showingQuests.get(i).nameRU, 552, indentQuestList * (i - showingQuestsOffset) + 400, 30,
                            Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
                }
            }
        }
        // Passes whether the list holds more quests than the four rows can show.
        scrollLine.draw(showingQuests.size() > showingQuestsLimit);
        // With no selection the right panel keeps its image and border but gets no heading or
        // description, because showingQuestStage is null then.
        if (showingQuest != null) {
            if (GameSettings.languageEn) {
                graphics.drawStrokedText("Description", 1367, 300, 36, Paint.Align.CENTER,
                        arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                graphics.drawMultiStringTextWithParagraph(showingQuest.stages.get(showingQuestStage).descriptionEN, 1367, 390,
                        600, 25, 30, 0, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                        "<end>", 20);
            } else {
                graphics.drawStrokedText("Описание", 1367, 300, 36, Paint.Align.CENTER,
                        arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                graphics.drawMultiStringTextWithParagraph(showingQuest.stages.get(showingQuestStage).descriptionRU, 1367, 390,
                        600, 25, 30, 0, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY,
                        "<end>", 20);
            }
        }
        // Each control is drawn lit or dark by the same check that gates its tap in update, so a
        // dark button never responds.
        if (upArrowAvailable()) {
            graphics.drawControlButton(controlArrowUp, controlArrowUpX);
        } else {
            graphics.drawControlButton(darkControlArrowUp, controlArrowUpX);
        }
        if (downArrowAvailable()) {
            graphics.drawControlButton(controlArrowDown, controlArrowDownX);
        } else {
            graphics.drawControlButton(darkControlArrowDown, controlArrowDownX);
        }
        graphics.drawControlButton(switchView, controlSwitchViewX);
        if (trackQuestPositionAvailable()) {
            graphics.drawControlButton(location, controlLocationX);
        } else {
            graphics.drawControlButton(darkLocation, controlLocationX);
        }
        graphics.drawControlButton(back, controlBackX);
        if (leftArrowAvailable()) {
            graphics.drawControlButton(controlArrowLeft, controlArrowLeftX);
        } else {
            graphics.drawControlButton(darkControlArrowLeft, controlArrowLeftX);
        }
        if (rightArrowAvailable()) {
            graphics.drawControlButton(controlArrowRight, controlArrowRightX);
        } else {
            graphics.drawControlButton(darkControlArrowRight, controlArrowRightX);
        }
    }

    @Override
    public void dispose() {
        super.background.dispose();
        this.raceImage.dispose();
        this.activeQuestImage.dispose();
        this.back.dispose();
        this.switchView.dispose();
        this.location.dispose();
        this.darkLocation.dispose();
        this.controlArrowRight.dispose();
        this.controlArrowLeft.dispose();
        this.darkControlArrowRight.dispose();
        this.darkControlArrowLeft.dispose();
        this.controlArrowUp.dispose();
        this.controlArrowDown.dispose();
        this.darkControlArrowUp.dispose();
        this.darkControlArrowDown.dispose();
    }

    /**
     * Disposes the previous image before loading the next one, so only one stage image is held at
     * a time. On the first call from the constructor activeQuestImage is still null, so nothing is
     * disposed. With no selection, the right panel shows a horizontally flipped copy of the race
     * image.
     */
    private void reloadActiveQuestImage() {
        if (this.activeQuestImage != null) {
            this.activeQuestImage.dispose();
        }
        if (showingQuest != null) {
            this.activeQuestImage = graphics.newScaledPixmap(showingQuest.stages.get(showingQuestStage).imagePath, Graphics.PixmapFormat.RGB565, 796, 600);
        } else {
            this.activeQuestImage = graphics.flipPixmap(this.raceImage, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        }
    }

    /**
     * The null check comes first and short-circuits, so the last element is read only while a
     * quest is selected. The selection is always taken from showingQuests, so that list has an
     * element then.
     */
    private boolean downArrowAvailable() {
        return this.showingQuest != null && this.showingQuest != this.showingQuests.get(this.showingQuests.size() - 1);
    }

    /**
     * Up is unavailable at the first quest, so the up handler never steps below index 0.
     */
    private boolean upArrowAvailable() {
        return this.showingQuest != null && this.showingQuest != this.getFirstShowingQuest();
    }

    private boolean leftArrowAvailable() {
        // Left is allowed while the viewed stage is above 0.
        return this.showingQuest != null && this.showingQuestStage != 0;
    }

    private boolean rightArrowAvailable() {
        // Right is allowed while the viewed stage is not the quest's current stage, which keeps
        // later stages out of reach.
        return this.showingQuest != null && this.showingQuest.currentStage != this.showingQuestStage;
    }

    private boolean trackQuestPositionAvailable() {
        // Tracking needs the current stage of a quest that is not completed, since only that
        // stage's map positions are sent to EventMapScreen.
        return this.showingQuest != null && this.showingQuestStage == this.showingQuest.currentStage && !this.showingQuest.completed;
    }

    private Quest getFirstShowingQuest() {
        // Returns null for an empty list. Callers treat this as having no selection.
        return !showingQuests.isEmpty() ? showingQuests.get(0) : null;
    }

    /**
     * Used on construction and after switching lists. A null stage goes with a null quest, so
     * every stage lookup is guarded by a showingQuest null check.
     */
    private void setShowingQuestAndItsStage() {
        this.showingQuest = getFirstShowingQuest();
        if (this.showingQuest != null) {
            this.showingQuestStage = this.showingQuest.currentStage;
        } else {
            this.showingQuestStage = null;
        }
    }
}
