/*
 * Runs one map event as an interactive text screen: the event's main text is split into pages, the
 * options for the current step are laid out in a fixed box with scrolling, and control buttons
 * allow reset, moving the highlight, going forward and opening the menu. The constructor reads the
 * event from game.parametersEventMap. If that event stores enemy units, nothing is loaded, and the
 * first update goes straight to a BattleScreen. Otherwise chooseOption either turns to the next
 * text page or records the option in game.parametersScreens.chosenEventOption, runs its
 * consequence, and then shows its sub-options or the ending page. eventEnds clears the shared
 * choice state, then either restarts a reusable event in place or changes screen.
 */
package com.caldalin.inconsolabletrial.screens;

import android.graphics.Paint.Align;
import android.graphics.Typeface;

import com.caldalin.framework.Color;
import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics.PixmapFlip;
import com.caldalin.framework.Graphics.PixmapFormat;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.screens.components.ScrollLine;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;
import com.caldalin.inconsolabletrial.screens.utilities.MultiStringLimitedTextData;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Uses game, graphics, background, arialBold and screenType, which this class does not declare and
 * so inherits from Screen.
 */
public class EventScreen extends Screen {
    
    /**
     * The reset icons are the forward icons mirrored, and the up and down arrows are built from
     * the right arrow. All of them are released in dispose.
     */
    private AndroidPixmap place, settings, forward, darkForward, reset, darkReset, controlArrowUp, controlArrowDown,
            darkControlArrowUp, darkControlArrowDown, controlArrowRight, darkControlArrowRight;

    /**
     * Each of these x positions is used both to draw a control button and to hit-test it through
     * controlButtonClick, so moving a button here also moves its touch target.
     */
    private int controlResetX = GameGlobalParameters.ODD_CONTROL_ICONS_X[2],
                controlArrowUpX = GameGlobalParameters.ODD_CONTROL_ICONS_X[3],
                controlArrowDownX = GameGlobalParameters.ODD_CONTROL_ICONS_X[4],
                controlForwardX = GameGlobalParameters.ODD_CONTROL_ICONS_X[5],
                controlSettingsX = GameGlobalParameters.ODD_CONTROL_ICONS_X[6];
    
    /**
     * Pixel rectangle of the options box. During the ending page, a tap anywhere inside it that
     * did not land on an option ends the event.
     */
    private int optionsAreaX = 117, optionsAreaY = 400, optionsAreaWidth = 1012, optionsAreaHeight = 412;
    private ActiveAlpha activeAlpha = new ActiveAlpha();
    /**
     * Set by optionClickCheck when a touch-up landed on an option, so the same touch does not also
     * count as a tap on the ending area. It is cleared at the end of every touch-up.
     */
    private boolean optionClicked = false;

    private Event currentEvent;
    /**
     * Pages of the main text for each language. Both lists share one page index,
     * currentDividedStringShowingIndex.
     */
    private ArrayList<String> dividedEventMainTextEN = new ArrayList<>(), dividedEventMainTextRU = new ArrayList<>();
    private int currentDividedStringShowingIndex = 0;

    /**
     * Static, so every EventScreen instance shares this list. chooseOption fills it when an event
     * ends, present draws it over the place image, and dropAllChoices clears it.
     */
    private static ArrayList<String> eventConsequences = new ArrayList<>();
    /**
     * Text form of the consequences, appended to the ending text. Null means there is no such
     * text.
     */
    private String eventTextConsequences;

    /**
     * Display data for one option: the text with its requirement prefix, and its height in pixels.
     * isVisible and y are filled in later by calculateAvailableOptionParameters, where y is the
     * baseline of the first text line.
     */
    private class EventOptionViewParameters {
        boolean isVisible;
        int y;
        Event.EventOption eventOption;
        String textEN, textRU;
        int height;

        /**
         * Builds a prefix from the option's feature map, then the option text, then an optional
         * chance suffix. For example, features heroLevelOver 5 and goldOver 100 in English give
         * "[Hero level > 5 | Gold > 100] " followed by the option text. The order inside the
         * brackets follows the map's iteration order.
         */
        public EventOptionViewParameters(Event.EventOption eventOption) {
            this.eventOption = eventOption;
            String text = "";
            if (!eventOption.feature.isEmpty()) {
                text = text + "[";
                for (Map.Entry<Event.Feature, Object> entry : eventOption.feature.entrySet()) {
                    text = text + getFeatureString(entry) + " | ";
                }
                // Cuts off the three-character " | " left after the last feature.
                text = text.substring(0, text.length()-3);
                text = text + "] ";
            }
            textEN = text + eventOption.optionTextEN;
            textRU = text + eventOption.optionTextRU;

            if (eventOption.chanceOfSuccess != null) {
                textEN = textEN + " (Chance of success: " + UtilityFunctions.getPercentParameterString(eventOption.chanceOfSuccess) + ")";
                textRU = textRU + " (Шанс успеха: " + UtilityFunctions.getPercentParameterString(eventOption.chanceOfSuccess) + ")";
            }

            // The height is measured for the language active at construction time, using the same
            // bounds, size and indents that drawOptionText later uses. Layout therefore matches
            // what is drawn.
            height = graphics.calculateMultiStringTextHeight(GameSettings.languageEn ? textEN : textRU, optionXBounds, optionTextSize, optionBetweenStringIndent, optionFirstStringIndent, optionTextAlign, optionTypeface);
        }
    }

    /**
     * The options for the current step, in order. An option's position plus one is the number
     * shown beside it.
     */
    private ArrayList<EventOptionViewParameters> currentEventAvailableOptions = new ArrayList<>();
    /**
     * The highlighted option. The forward button, or a second tap on the same option, chooses it.
     */
    private EventOptionViewParameters activeOption;
    private boolean immediatelyBattleStart = false;

    /**
     * The same instance is passed to drawMultiStringTextWithVerticalBounds on every frame of the
     * ending page.
     */
    private MultiStringLimitedTextData endingOptionMultiStringData = new MultiStringLimitedTextData();
    /**
     * Its up and down clicks act like the arrow control buttons. present passes it scrollNeeded()
     * when drawing it.
     */
    private ScrollLine scrollLine = new ScrollLine(game.getGraphics(), game.getInput(), 1090, 455, 755);

    /**
     * Layout constants for option text. They feed both the height calculation in
     * EventOptionViewParameters and the drawing in drawOptionText, and optionX and optionTextSize
     * also set the tap box.
     */
    private int optionX = 154, optionTextX = 184, optionXBounds = 860, optionTextSize = 24, optionBetweenStringIndent = 28,
                optionFirstStringIndent = 0, optionsIndent = 20;
    private Align optionTextAlign = Align.LEFT;
    private Typeface optionTypeface = arialBold;
    
    /**
     * The refresh flag causes one reset of the event's parameters and is then cleared. Pixmaps are
     * loaded and the screen state built only when no immediate battle is due.
     */
    public EventScreen() {
        super();
        screenType = Types.EventScreen;
        currentEvent = game.parametersEventMap.currentEvent;
        immediatelyBattleStart = checkIfImmediatelyBattleStart();

        if (!immediatelyBattleStart) {
            if (currentEvent.eventNeedsRefresh) {
                currentEvent.resetEventParameters();
                currentEvent.eventNeedsRefresh = false;
            }
            background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", PixmapFormat.RGB565, 1920, 1080);
            // The place image is scaled to 600 by 600, matching the 604 by 604 border drawn 2
            // pixels around it in present.
            place = graphics.newScaledPixmap(currentEvent.currentPlaceImagePath, PixmapFormat.RGB565, 600, 600);
            settings = graphics.newPixmap("controls/settings.png", PixmapFormat.RGB565);
            forward = graphics.newPixmap("controls/forward.png", PixmapFormat.RGB565);
            darkForward = graphics.newPixmap("controls/darkForward.png", PixmapFormat.RGB565);
            reset = graphics.flipPixmap(forward, PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
            darkReset = graphics.flipPixmap(darkForward, PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
            controlArrowRight = graphics.newPixmap("controls/controlArrowRight.png", PixmapFormat.RGB565);
            // The up arrow is the right arrow rotated by 270, and the down arrow is the up arrow
            // flipped vertically. The dark set is built the same way.
            controlArrowUp = graphics.rotatePixmap(controlArrowRight, 270);
            controlArrowDown = graphics.flipPixmap(controlArrowUp, PixmapFlip.PIXMAP_FLIP_VERTICAL);
            darkControlArrowRight = graphics.newPixmap("controls/darkControlArrowRight.png", PixmapFormat.RGB565);
            darkControlArrowUp = graphics.rotatePixmap(darkControlArrowRight, 270);
            darkControlArrowDown = graphics.flipPixmap(darkControlArrowUp, PixmapFlip.PIXMAP_FLIP_VERTICAL);

            // Must run after currentEvent is set, because it reads the event's text, options and
            // image paths.
            setEventScreenParameters();
        }
    }
    
    @Override
    public void update(float deltaTime) throws Exception {
        if (immediatelyBattleStart) {
            for (int i = 0; i < 6; i++) {
                UnitParties.setPartyMember(game.unitParties.enemyParty, i, currentEvent.enemiesStoredParty[i], false);
            }
            battleBeginningPreparations();
            game.setScreen(new BattleScreen(game.parametersScreens.battleScreenParameters));
        } else {
            super.update(deltaTime);

            AndroidInput input = game.getInput();
            Input.TouchEvent event;
            
            List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
            List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
            int len = touchEvents.size();
            
            // len is taken before the loop. An index that can no longer be read from the list is
            // skipped rather than ending the loop.
            for (int i = 0; i < len; i++) {
                try {
                    event = touchEvents.get(i);
                } catch (IndexOutOfBoundsException e) {
                    continue;
                }
                // Only touch-up events act. Every handler below is checked for the same event in
                // order, so one touch can trigger more than one of them.
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    // Runs before the ending-area check, so optionClicked is already set when that
                    // check reads it.
                    for (EventOptionViewParameters eventOptionViewParameters : currentEventAvailableOptions) {
                        if (eventOptionViewParameters.isVisible) optionClickCheck(input, event, eventOptionViewParameters);
                    }

                    if (game.parametersScreens.eventEnding && !optionClicked && input.inBounds(event, optionsAreaX, optionsAreaY, optionsAreaWidth, optionsAreaHeight)) {
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        eventEnds();
                    }
                    // Reset is allowed only when the chosen option permits a restart.
                    // dropAllChoices clears chosenEventOption, so setEventScreenParameters
                    // rebuilds from the event's top-level options.
                    if (input.controlButtonClick(event, controlResetX) && restartAvailable()) {
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        dropAllChoices();
                        setEventScreenParameters();
                    }

                    // upArrowAvailable ensures the active option is not the first, so
                    // activeOptionIndex - 1 is at least 0. If that option is scrolled out, the
                    // layout restarts from it so it becomes the top visible row. The highlight is
                    // then moved onto it, replacing the first-visible choice made during layout.
                    if ((input.controlButtonClick(event, controlArrowUpX) || scrollLine.isUpClick(event)) && upArrowAvailable()) {
                        game.getAudio().playSound(GameGlobalParameters.clickSound);

                        int activeOptionIndex = currentEventAvailableOptions.indexOf(activeOption);
                        if (!currentEventAvailableOptions.get(activeOptionIndex - 1).isVisible) {
                            calculateAvailableOptionParameters(currentEventAvailableOptions, activeOptionIndex - 1, activeOptionIndex - 1);
                        }
                        activeOption = currentEventAvailableOptions.get(--activeOptionIndex);
                    }
                    // If the next option is hidden, the layout start moves to one past the first
                    // visible option and keeps moving until the next option fits. For example,
                    // with options 0 to 2 visible and 2 active, the start becomes 1, and the list
                    // scrolls by one when option 3 fits below.
                    if ((input.controlButtonClick(event, controlArrowDownX) || scrollLine.isDownClick(event)) && downArrowAvailable()) {
                        game.getAudio().playSound(GameGlobalParameters.clickSound);

                        int activeOptionIndex = currentEventAvailableOptions.indexOf(activeOption);
                        if (!currentEventAvailableOptions.get(activeOptionIndex + 1).isVisible) {
                            calculateAvailableOptionParameters(currentEventAvailableOptions, getFirstVisibleOptionIndex(currentEventAvailableOptions) + 1, activeOptionIndex + 1);
                        }
                        activeOption = currentEventAvailableOptions.get(++activeOptionIndex);
                    }
                    if (input.controlButtonClick(event, controlSettingsX)) {
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        goToMainMenuScreen();
                    }
                    // On the ending page, forward ends the event. Otherwise it chooses the
                    // highlighted option.
                    if (input.controlButtonClick(event, controlForwardX)) {
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        if (game.parametersScreens.eventEnding) {
                            eventEnds();
                        } else {
                            chooseOption(activeOption);
                        }
                    }
                    optionClicked = false;
                }
            }

            len = keyEvents.size();
            for (int i = 0; i < len; i++) {
                Input.KeyEvent keyEvent = keyEvents.get(i);
                // key code 4 is the Android back key
                if (keyEvent.type == Input.KeyEvent.KEY_UP && keyEvent.keyCode == 4) {
                    // The back key acts like forward on the ending page and like the settings
                    // button everywhere else.
                    if (game.parametersScreens.eventEnding) eventEnds(); else goToMainMenuScreen();
                }
            }
        }
    }
    
    @Override
    public void present(float deltaTime) {
        // Nothing is drawn when an immediate battle is due, since no pixmaps were loaded for that
        // case.
        if(!immediatelyBattleStart) {
            graphics.drawPixmap(background, 0, 0);

            if (GameSettings.languageEn) {
                graphics.drawText(currentEvent.nameEN.toUpperCase(), 960,  GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
            } else {
                graphics.drawText(currentEvent.nameRU.toUpperCase(), 960,  GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
            }
            graphics.drawPixmap(place, 1189, 210);
            graphics.drawStrokeRect(1187, 208, 604, 604, 255, Colors.GREY,  3);
            // The main-text box. calculateMainTextY centers the text inside it using these same y
            // and height values.
            graphics.drawStrokeRect(117, 208, 1012, 175,  255, Colors.GREY,  3);
            graphics.drawStrokeRect(optionsAreaX, optionsAreaY, optionsAreaWidth, optionsAreaHeight,  255, Colors.GREY,  3);

            // A page index outside the list gives an empty string instead of an exception, because
            // the exception is caught and ignored.
            String mainTextEn = "";
            try {
                mainTextEn = dividedEventMainTextEN.get(currentDividedStringShowingIndex);
            } catch (Exception e) {
            }
            String mainTextRu = "";
            try {
                mainTextRu = dividedEventMainTextRU.get(currentDividedStringShowingIndex);
            } catch (Exception e) {
            }
            drawEventMainText(mainTextEn, mainTextRu);

            // Before the ending, the visible options are listed. On the ending page, the chosen
            // option's ending text takes their place.
            if (!game.parametersScreens.eventEnding) {
                for (EventOptionViewParameters eventOptionViewParameters : currentEventAvailableOptions) {
                    if (eventOptionViewParameters.isVisible) drawOptionText(eventOptionViewParameters, deltaTime);
                }
            } else {
                drawEndingOptionText(game.parametersScreens.chosenEventOption);
            }
            scrollLine.draw(scrollNeeded());

            if (!eventConsequences.isEmpty()) {
                graphics.drawEventConsequencesOnImage(1189, 210, eventConsequences);
            }

            // Reset and the arrows switch to their dark icons when unavailable. Forward and
            // settings are always drawn bright.
            if (restartAvailable()) {graphics.drawControlButton(reset, controlResetX);} else {graphics.drawControlButton(darkReset, controlResetX);}
            if (upArrowAvailable()) {graphics.drawControlButton(controlArrowUp, controlArrowUpX);} else {graphics.drawControlButton(darkControlArrowUp, controlArrowUpX);}
            if (downArrowAvailable()) {graphics.drawControlButton(controlArrowDown, controlArrowDownX);} else {graphics.drawControlButton(darkControlArrowDown, controlArrowDownX);}
            graphics.drawControlButton(forward, controlForwardX);
            graphics.drawControlButton(settings, controlSettingsX);
        }
    }
    
    @Override
    public void dispose() {
        background.dispose();
        settings.dispose();
        forward.dispose();
        darkForward.dispose();
        reset.dispose();
        darkReset.dispose();
        controlArrowUp.dispose();
        controlArrowDown.dispose();
        darkControlArrowUp.dispose();
        darkControlArrowDown.dispose();
        controlArrowRight.dispose();
        darkControlArrowRight.dispose();
        place.dispose();
    }
    
    /**
     * The place image is restored to its initial path and the option parameters are initiated
     * first. Then the page index is reset before calculateAvailableOptions runs, because that
     * method checks the pages and the index to decide whether to offer only the further option.
     * The three cases are: no choice yet, which uses the event's text and options; ending, which
     * uses a fixed header and the chosen option's sub-options; and a chosen option with
     * sub-options, which uses that option's text and sub-options.
     */
    private void setEventScreenParameters() {
        currentEvent.currentPlaceImagePath = currentEvent.initialPlaceImagePath;

        currentEvent.initiateEventOptionsParameters(currentEvent.eventOptions);

        currentDividedStringShowingIndex = 0;
        if (game.parametersScreens.chosenEventOption == null) {
            dividedEventMainTextEN = divideEventMainText(currentEvent.eventMainTextEN);
            dividedEventMainTextRU = divideEventMainText(currentEvent.eventMainTextRU);
            currentEventAvailableOptions = calculateAvailableOptions(currentEvent.eventOptions);
        } else {
            if (game.parametersScreens.eventEnding) {
                dividedEventMainTextEN = divideEventMainText("Consequences");
                dividedEventMainTextRU = divideEventMainText("Последствия");
            } else {
                dividedEventMainTextEN = divideEventMainText(game.parametersScreens.chosenEventOption.mainTextEN);
                dividedEventMainTextRU = divideEventMainText(game.parametersScreens.chosenEventOption.mainTextRU);
            }
            currentEventAvailableOptions = calculateAvailableOptions(game.parametersScreens.chosenEventOption.eventOptions);
        }
        if (!currentEventAvailableOptions.isEmpty()) activeOption = currentEventAvailableOptions.get(0);
    }

    /**
     * While the current page is not the last, the only entry is the event's furtherOption.
     * Otherwise an option is kept when it is marked available and either has no sub-options or
     * checkSubOptionsAvailability returns true. The layout then starts from index 0.
     */
    private ArrayList<EventOptionViewParameters> calculateAvailableOptions(ArrayList<Event.EventOption> eventOptions) {
        ArrayList<EventOptionViewParameters> availableOptions = new ArrayList<>();
        if (isFurtherScrollOptionRequired()) {
            availableOptions.add(new EventOptionViewParameters(currentEvent.furtherOption));
        } else {
            for (Event.EventOption eventOption : eventOptions) {
                if (eventOption.available) {
                    if ( eventOption.eventOptions.isEmpty() || eventOption.checkSubOptionsAvailability() ) availableOptions.add(new EventOptionViewParameters(eventOption));
                }
            }
        }
        if (!availableOptions.isEmpty()) calculateAvailableOptionParameters(availableOptions, 0, 0);
        return availableOptions;
    }

    /**
     * Places options from indexOfFirstOptionToShow down a 395-pixel column starting at y 435. Each
     * option needs its height plus 20 and is shown only if strictly less than the remaining
     * height. The remaining height drops even for an option that does not fit, so the visible
     * options form one unbroken run. If the required option is not visible, the pass repeats with
     * the start one later.
     */
    private void calculateAvailableOptionParameters(ArrayList<EventOptionViewParameters> availableOptions, int indexOfFirstOptionToShow, int indexOfMustBeVisibleOption) {
        int initialY = 435;
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        do {
            infiniteCycleDetector.iterate();
            int currentY = initialY,
                    remainingHeight = 395,
                    optionIndex = 0;
            boolean visibleOptionPresent = false;
            for (EventOptionViewParameters eventOptionViewParameters : availableOptions) {
                eventOptionViewParameters.isVisible = false;
                if (optionIndex >= indexOfFirstOptionToShow) {
                    // Example: heights 100, 150 and 120 need 120, 170 and 140. From start 0,
                    // option 0 gets y 435 with 275 left, option 1 gets y 555 with 105 left, and
                    // option 2 is hidden. If option 2 is required, the next pass starts at 1:
                    // option 1 gets y 435 and option 2 gets y 605.
                    int neededSpace = eventOptionViewParameters.height + optionsIndent;
                    if (remainingHeight > neededSpace) {
                        eventOptionViewParameters.y = currentY;
                        eventOptionViewParameters.isVisible = true;
                        visibleOptionPresent = true;
                    }
                    currentY = currentY + neededSpace;
                    remainingHeight = remainingHeight - neededSpace;
                }
                ++optionIndex;
            }
            ++indexOfFirstOptionToShow;

            // When not a single option fits, for example one option taller than the whole column,
            // the required option is forced to the top. This also ends the loop.
            if(!visibleOptionPresent) {
                availableOptions.get(indexOfMustBeVisibleOption).y = initialY;
                availableOptions.get(indexOfMustBeVisibleOption).isVisible = true;
            }

        } while(!availableOptions.get(indexOfMustBeVisibleOption).isVisible);
        // Sets the highlight to the first visible option. Callers that want a different highlight
        // assign it after this call.
        activeOption = availableOptions.get(getFirstVisibleOptionIndex(availableOptions));
    }

    /**
     * Returns -1 when no option is visible.
     */
    private int getFirstVisibleOptionIndex(ArrayList<EventOptionViewParameters> availableOptions) {
        for (EventOptionViewParameters eventOptionViewParameters : availableOptions) {
            if (eventOptionViewParameters.isVisible) return availableOptions.indexOf(eventOptionViewParameters);
        }
        return -1;
    }
    
    /**
     * On the ending page, the text is one large centered stroked header. Otherwise it is wrapped
     * text, and only page 0 gets a 30-pixel first-line indent. The height is measured with the
     * same width, size and spacing used to draw it.
     */
    private void drawEventMainText(String textEN, String textRU) {
        if (game.parametersScreens.eventEnding) {
            String text;
            if (GameSettings.languageEn) {
                text = textEN;
            } else {
                text = textRU;
            }
            graphics.drawStrokedText(text, 623,  300,60, Align.CENTER, arialBold, 255, Colors.DARK_RED,255, Colors.DARKEST_GRAY, 2);
        } else {
            String text;
            if (GameSettings.languageEn) {
                text = (textEN == null)? "" : textEN;
            } else {
                text = (textRU == null)? "" : textRU;
            }

            int firstLineIndent = 0;
            if (currentDividedStringShowingIndex == 0) firstLineIndent = 30;
            int mainTextHeight = graphics.calculateMultiStringTextHeight(text, 940, 30, 36, firstLineIndent, Align.LEFT, arialBold);
            int x = 154, y = calculateMainTextY(mainTextHeight);
            graphics.drawMultiStringText(text, x, y, 940, 30, 36, firstLineIndent, Align.LEFT, arialBold, 255, Colors.DARK_RED);
        }
    }

    private int calculateMainTextY(int mainTextHeight) {
        int boxY = 208,
            boxHeight = 175,
            lineHeight = 36;
        // Centers the block in the 175-pixel box, leaving 20 pixels of slack, and adds one line
        // height because y is a baseline. A height of 72 gives 208 + 41 + 36 = 285. A height of 36
        // gives 303, which is capped at 290.
        int mainTextY = boxY + (boxHeight - mainTextHeight - 20) / 2 + lineHeight;
        if (mainTextY > 290) mainTextY = 290;
        return mainTextY;
    }
    
    private void drawOptionText(EventOptionViewParameters eventOptionViewParameters, float deltaTime) {
        // Numbers count from the start of the whole list, so after scrolling the top visible
        // option may show "3.".
        int optionNumber = currentEventAvailableOptions.indexOf(eventOptionViewParameters) + 1;

        int alpha;
        // Only the active option takes its alpha from activeAlpha, so the pulse advances only on
        // frames where that option is drawn.
        if (activeOption == eventOptionViewParameters) {
            activeAlpha.calculate(255, 100, 1f, deltaTime);
            alpha = activeAlpha.alpha;
        } else {
            alpha = 255;
        }

        Color optionColor;
        // Options with a quest feature are drawn dark green. All others are drawn bright grey.
        if (!eventOptionViewParameters.eventOption.feature.isEmpty() &&
                eventOptionViewParameters.eventOption.feature.containsKey(Event.Feature.quest)) {
            optionColor = Colors.DARK_GREEN;
        } else {
            optionColor = Colors.BRIGHTEST_GREY;
        }
        graphics.drawText(optionNumber + ".",  optionX, eventOptionViewParameters.y, 22, Align.LEFT, arialBold, alpha, optionColor);
        graphics.drawMultiStringText(GameSettings.languageEn ? eventOptionViewParameters.textEN : eventOptionViewParameters.textRU, optionTextX, eventOptionViewParameters.y, optionXBounds, optionTextSize, optionBetweenStringIndent, optionFirstStringIndent, optionTextAlign, optionTypeface, alpha, optionColor);
    }

    /**
     * Returns one requirement label in the current language. The entry value is cast according to
     * the feature: int for levels, gold, food, reputation and fame; float for food consumption;
     * and a Unit, Item, race, class or title for the rest. A value of another type throws
     * ClassCastException. Any feature not listed returns null.
     */
    private String getFeatureString(Map.Entry<Event.Feature, Object> entry) {
        String featureText;
        Event.Feature feature = entry.getKey();
        switch (feature) {
            case heroLevelOver:
                featureText = GameSettings.languageEn ? "Hero level > " + Integer.toString((int) entry.getValue()) : "Уровень героя > " + Integer.toString((int) entry.getValue());
                break;
            case heroLevelUnder:
                featureText = GameSettings.languageEn ? "Hero level < " + Integer.toString((int) entry.getValue()) : "Уровень героя < " + Integer.toString((int) entry.getValue());
                break;
            case creatureLevelOver:
                featureText = GameSettings.languageEn ? "Creature level > " + Integer.toString((int) entry.getValue()) : "Уровень существа > " + Integer.toString((int) entry.getValue());
                break;
            case creatureLevelUnder:
                featureText = GameSettings.languageEn ? "Creature level < " + Integer.toString((int) entry.getValue()) : "Уровень существа < " + Integer.toString((int) entry.getValue());
                break;
            case goldOver:
                featureText = GameSettings.languageEn ? "Gold > " + Integer.toString((int) entry.getValue()) : "Золото > " + Integer.toString((int) entry.getValue());
                break;
            case goldUnder:
                featureText = GameSettings.languageEn ? "Gold < " + Integer.toString((int) entry.getValue()) : "Золото < " + Integer.toString((int) entry.getValue());
                break;
            case foodOver:
                featureText = GameSettings.languageEn ? "Food > " + Integer.toString((int) entry.getValue()) : "Еды > " + Integer.toString((int) entry.getValue());
                break;
            case foodUnder:
                featureText = GameSettings.languageEn ? "Food < " + Integer.toString((int) entry.getValue()) : "Еды < " + Integer.toString((int) entry.getValue());
                break;
            case foodConsumptionOver:
                featureText = GameSettings.languageEn ? "Food consumption > " + UtilityFunctions.getFloatIfNeededRoundedParameter((float) entry.getValue())	 : "Потребление пищи > " + UtilityFunctions.getFloatIfNeededRoundedParameter((float) entry.getValue());
                break;
            case foodConsumptionUnder:
                featureText = GameSettings.languageEn ? "Food consumption < " + UtilityFunctions.getFloatIfNeededRoundedParameter((float) entry.getValue())	 : "Потребление пищи < " + UtilityFunctions.getFloatIfNeededRoundedParameter((float) entry.getValue());
                break;
            case reputationOver:
                // A reputation threshold of 0 is worded as plain positive or negative reputation
                // rather than as a comparison.
                if ((int) entry.getValue() == 0) {
                    featureText = GameSettings.languageEn ? "Positive reputation" : "Положительная репутация";
                } else {
                    featureText = GameSettings.languageEn ? "Reputation > " + UtilityFunctions.getFloatIfNeededRoundedParameter((int) entry.getValue()) : "Репутация > " + UtilityFunctions.getFloatIfNeededRoundedParameter((int) entry.getValue());
                }
                break;
            case reputationUnder:
                if ((int) entry.getValue() == 0) {
                    featureText = GameSettings.languageEn ? "Negative reputation" : "Отрицательная репутация";
                } else {
                    featureText = GameSettings.languageEn ? "Reputation < " + UtilityFunctions.getFloatIfNeededRoundedParameter((int) entry.getValue()) : "Репутация < " + UtilityFunctions.getFloatIfNeededRoundedParameter((int) entry.getValue());
                }
                break;
            case fameOver:
                featureText = GameSettings.languageEn ? "Fame > " + Integer.toString((int)entry.getValue()) : "Слава > " + Integer.toString((int)entry.getValue());
                break;
            case fameUnder:
                featureText = GameSettings.languageEn ? "Fame < " + Integer.toString((int)entry.getValue()) : "Слава < " + Integer.toString((int)entry.getValue());
                break;
            case unitAmongPlayersParty:
                featureText = GameSettings.languageEn ? "Unit in players party: " + ((Unit) entry.getValue()).nameEN : "Юнит в партии игрока: " + ((Unit) entry.getValue()).nameRU;
                break;
            case unitWithSpecificRaceAmongPlayersParty:
                featureText = GameSettings.languageEn ? "Race in players party: " + UtilityFunctions.unitRaceToString((Unit.Race) entry.getValue(), GameSettings.languageEn) : "Раса в партии игрока: " + UtilityFunctions.unitRaceToString((Unit.Race) entry.getValue(), GameSettings.languageEn);
                break;
            case unitWithSpecificClassAmongPlayersParty:
                featureText = GameSettings.languageEn ? "Class in players party: " + UtilityFunctions.unitClassToString((Unit.UnitClass) entry.getValue(), GameSettings.languageEn) : "Класс в партии игрока: " + UtilityFunctions.unitClassToString((Unit.UnitClass) entry.getValue(), GameSettings.languageEn);
                break;
            case itemInPlayersBag:
                featureText = GameSettings.languageEn ? "Item in players bag: " + ((Item) entry.getValue()).nameEN : "Вещь в сумке игрока: " + ((Item) entry.getValue()).nameRU;
                break;
            case artifactOnHero:
                featureText = GameSettings.languageEn ? "Artifact on hero: " + ((Item) entry.getValue()).nameEN : "Артефакт на герое: " + ((Item) entry.getValue()).nameRU;
                break;
            case anyNonQuestArtifact:
                featureText = GameSettings.languageEn ? "Presence of an artifact" : "Наличие артефакта";
                break;
            case playerRaceEquals:
                featureText = GameSettings.languageEn ? "Hero race: " + UtilityFunctions.unitRaceToString((Unit.Race) entry.getValue(), GameSettings.languageEn) : "Раса героя: " + UtilityFunctions.unitRaceToString((Unit.Race) entry.getValue(), GameSettings.languageEn);
                break;
            case playerRaceNotEquals:
                featureText = GameSettings.languageEn ? "Hero race not: " + UtilityFunctions.unitRaceToString((Unit.Race) entry.getValue(), GameSettings.languageEn) : "Раса героя не: " + UtilityFunctions.unitRaceToString((Unit.Race) entry.getValue(), GameSettings.languageEn);
                break;
            case heroClassEquals:
                featureText = GameSettings.languageEn ? "Hero class: " + UtilityFunctions.unitClassToString((Unit.UnitClass) entry.getValue(), GameSettings.languageEn) : "Класс героя: " + UtilityFunctions.unitClassToString((Unit.UnitClass) entry.getValue(), GameSettings.languageEn);
                break;
            case quest:
                featureText = GameSettings.languageEn ? "Quest" : "Задание";
                break;
            case titlePresenceCheck:
                featureText = GameSettings.languageEn ? "Title: " + game.parametersParty.getTitleString((ParametersParty.Title) entry.getValue()) : "Титул: " + game.parametersParty.getTitleString((ParametersParty.Title) entry.getValue());
                break;
            default:
                featureText = null;
                break;
        }
        return featureText;
    }

    /**
     * If the chosen option has ending text in the current language, the text consequences are
     * appended to it. Otherwise the text consequences are shown alone. Nothing is drawn when both
     * are null.
     */
    private void drawEndingOptionText(Event.EventOption eventOption) {
        String text = null;
        if (GameSettings.languageEn) {
            if (eventOption.endingOptionTextEN != null) {
                text = addTextConsequences(eventOption.endingOptionTextEN);
            } else {
                text = eventTextConsequences;
            }
        } else {
            if (eventOption.endingOptionTextRU != null) {
                text = addTextConsequences(eventOption.endingOptionTextRU);
            } else {
                text = eventTextConsequences;
            }
        }
        if (text != null) {
            graphics.drawMultiStringTextWithVerticalBounds(text, 623, 455,910, 350, 30, 35, 0, Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY, endingOptionMultiStringData);
        }
    }

    /**
     * Joins the two with ". ". For example, "You leave" with consequences "Gold +10" gives "You
     * leave. Gold +10".
     */
    private String addTextConsequences(String initialText) {
        String text;
        if (eventTextConsequences != null) {
            text = initialText + ". " + eventTextConsequences;
        } else {
            text = initialText;
        }
        return text;
    }

    /**
     * The tap box starts one text size above the option's baseline y and spans its height plus the
     * spacing, 910 pixels wide from optionX. The first tap on an option highlights it, and a tap
     * on the already highlighted option chooses it.
     */
    private void optionClickCheck(AndroidInput input, Input.TouchEvent event, EventOptionViewParameters eventOptionViewParameters) throws Exception {
        if (input.inBounds(event, optionX, eventOptionViewParameters.y - optionTextSize, 910, eventOptionViewParameters.height + optionsIndent)) {
            game.getAudio().playSound(GameGlobalParameters.clickSound);
            optionClicked = true;
            if (activeOption == eventOptionViewParameters)  {
                chooseOption(eventOptionViewParameters);
            } else {
                activeOption = eventOptionViewParameters;
            }
        }
    }
    
    /**
     * Before the last text page, choosing turns the page and rebuilds the list, which offers the
     * further option until the last page and the real options after that. On the last page, the
     * option is marked used and stored as the shared choice, its sub-options are filtered, and
     * only then is its consequence run.
     */
    private void chooseOption(EventOptionViewParameters eventOptionViewParameters) throws Exception {
        if (isFurtherScrollOptionRequired()) {
            ++currentDividedStringShowingIndex;
            currentEventAvailableOptions = calculateAvailableOptions((game.parametersScreens.chosenEventOption == null) ? currentEvent.eventOptions : game.parametersScreens.chosenEventOption.eventOptions);
            activeOption = currentEventAvailableOptions.get(0);
        } else {
            eventOptionViewParameters.eventOption.alreadyUsed = true;
            game.parametersScreens.chosenEventOption = eventOptionViewParameters.eventOption;
            currentEventAvailableOptions = calculateAvailableOptions(game.parametersScreens.chosenEventOption.eventOptions);
            game.parametersScreens.chosenEventOption.consequence();
            // With no sub-options left, the event moves into its ending state. An option whose
            // English text is "Exit" also stops a reusable event from restarting in eventEnds.
            if (currentEventAvailableOptions.isEmpty()) {
                game.parametersScreens.eventEnding = true;
                if (eventOptionViewParameters.eventOption.optionTextEN.equals("Exit")) currentEvent.exitFromReusableEvent = true;
                // Takes the text and icon consequences out of the event's buffers for the ending
                // page.
                eventTextConsequences = currentEvent.consequencesBuffer.clearTextBuffer();
                eventConsequences = currentEvent.consequencesBuffer.clearEventConsequenceBuffer();
                // When the event does not end in a battle, the battle consequences for this screen
                // are merged into the icons and the map's consequence buffer is freed. When it
                // does end in a battle, they are left in place.
                if (currentEvent.eventEndScreen != Types.BattleScreen) {
                    eventConsequences.addAll(currentEvent.consequencesBuffer.clearBattleEventConsequenceBuffer(Types.EventScreen));
                    InconsolableTrial.instance.parametersEventMap.freeEventConsequenceBuffer();
                }
                // The ending page is shown only when there is something on it: both ending texts,
                // any consequence icon, or consequence text. Otherwise the event ends at once.
                if ((game.parametersScreens.chosenEventOption.endingOptionTextEN != null && game.parametersScreens.chosenEventOption.endingOptionTextRU != null) || !eventConsequences.isEmpty() || eventTextConsequences != null) {
                    currentDividedStringShowingIndex = 0;
                    dividedEventMainTextEN = divideEventMainText("Consequences");
                    dividedEventMainTextRU = divideEventMainText("Последствия");
                } else {
                    eventEnds();
                }
            } else {
                // The list from the earlier calculateAvailableOptions was filtered while the old
                // last page was showing, so it holds the real sub-options. If the chosen option's
                // own text spans more than one page, the list is rebuilt so the further option
                // comes first. In either case the list is not empty here.
                currentDividedStringShowingIndex = 0;
                dividedEventMainTextEN = divideEventMainText(game.parametersScreens.chosenEventOption.mainTextEN);
                dividedEventMainTextRU = divideEventMainText(game.parametersScreens.chosenEventOption.mainTextRU);
                if ((GameSettings.languageEn && dividedEventMainTextEN.size() > 1) || (!GameSettings.languageEn && dividedEventMainTextRU.size() > 1)) {
                    currentEventAvailableOptions = calculateAvailableOptions(game.parametersScreens.chosenEventOption.eventOptions);
                }
                activeOption = currentEventAvailableOptions.get(0);
            }
        }
    }
    
    /**
     * The screen to open is read from the event before this screen is disposed. When it is a
     * battle, the battle parameters are prepared first.
     */
    private void changeScreen() throws Exception {
        Event event = currentEvent;
        if (event.eventEndScreen == Types.BattleScreen) {
            battleBeginningPreparations();
        }
        game.getCurrentScreen().dispose();
        game.setScreen(Screen.getScreen(event.eventEndScreen));
    }
    
    private void goToMainMenuScreen() throws Exception {
        game.getCurrentScreen().dispose();
        // Disposes this screen and opens the main menu, passing this screen's type.
        game.setScreen(new MainMenuScreen(screenType));
    }
    
    /**
     * Marks the party's current map position visited. The map change must come before
     * dropAllChoices, which clears its flag. A reusable event that returns to the map and was not
     * exited is reset and shown again on this same screen; any other event changes screen.
     */
    private void eventEnds() throws Exception {
        game.parametersEventMap.currentPartyPosition.visited = true;
        if (game.parametersScreens.changePartyEventMap) changePartyEventMap();
        dropAllChoices();
        if (currentEvent.reusable && currentEvent.eventEndScreen == Types.EventMapScreen && !currentEvent.exitFromReusableEvent) {
            currentEvent.resetEventParameters();
            setEventScreenParameters();
        } else {
            changeScreen();
        }
    }

    /**
     * Clears the shared choice and ending flags kept in game.parametersScreens, together with the
     * static consequence icons.
     */
    private void dropAllChoices() {
        game.parametersScreens.eventEnding = false;
        game.parametersScreens.changePartyEventMap = false;
        game.parametersScreens.chosenEventOption = null;
        eventConsequences.clear();
    }

    /**
     * Reads the event from game.parametersEventMap rather than from the field. Turn and experience
     * state are reset, and the alive lists are rebuilt from party slots whose unit is present and
     * canFight(). The parties' position turns are ended last.
     */
    private void battleBeginningPreparations() {
        game.parametersGlobal.gameState = ParametersGlobal.gameStates.battle;
        game.parametersScreens.battleScreenParameters.battlePlanning = game.parametersEventMap.currentEvent.battlePlanningAvailable;
        game.parametersScreens.battleScreenParameters.battleTurnNumber = 0;
        game.parametersScreens.battleScreenParameters.placeImagePath = game.parametersEventMap.currentEvent.currentPlaceImagePath;
        game.parametersScreens.battleScreenParameters.battlePlaceNameEN = game.parametersEventMap.currentEvent.nameEN;
        game.parametersScreens.battleScreenParameters.battlePlaceNameRU = game.parametersEventMap.currentEvent.nameRU;
        game.parametersScreens.battleScreenParameters.playerExperienceGained = false;
        game.parametersScreens.battleScreenParameters.enemiesExperienceGained = false;

        game.parametersScreens.battleScreenParameters.playersAliveUnitsInBattle.clear();
        for (UnitPosition unitPosition : game.unitParties.playerParty) {
            if (unitPosition.unit != null && unitPosition.unit.canFight()) game.parametersScreens.battleScreenParameters.playersAliveUnitsInBattle.add(unitPosition.unit);
        }

        game.parametersScreens.battleScreenParameters.enemiesAliveUnitsInBattle.clear();
        for (UnitPosition unitPosition : game.unitParties.enemyParty) {
            if (unitPosition.unit != null && unitPosition.unit.canFight()) game.parametersScreens.battleScreenParameters.enemiesAliveUnitsInBattle.add(unitPosition.unit);
        }

        game.unitParties.endBattlePositionsTurns();
    }

    private boolean restartAvailable() {
        // True only when an option has been chosen and that option allows a restart.
        return game.parametersScreens.chosenEventOption != null && game.parametersScreens.chosenEventOption.eventRestartAvailable;
    }

    /**
     * The emptiness check comes first so that get() is never called on an empty list. Down is
     * offered unless the last option is highlighted, and up unless the first is.
     */
    private boolean downArrowAvailable() {
        return !currentEventAvailableOptions.isEmpty() && (activeOption != currentEventAvailableOptions.get(currentEventAvailableOptions.size() - 1));
    }

    private boolean upArrowAvailable() {
        return !currentEventAvailableOptions.isEmpty() && activeOption != currentEventAvailableOptions.get(0);
    }

    /**
     * True when the stored enemy array exists and holds at least one non-null unit. A null array
     * or an array of all nulls means no battle.
     */
    private boolean checkIfImmediatelyBattleStart() {
        boolean result = false;
        if (currentEvent.enemiesStoredParty != null) {
            for (Unit unit : currentEvent.enemiesStoredParty) {
                if (unit != null) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Switches to the linked map and moves the party to the position there with the linked
     * position's coordinates. A linked position with no event is marked visited and given the
     * game's current event. The game's current event is marked as exited, and the blocked
     * positions nearby are made visible.
     */
    private void changePartyEventMap() {
        EventMap.EventMapPosition currentPosition = game.parametersEventMap.currentPartyPosition,
                linkedPosition = currentPosition.linkedEventMapPosition;
        game.parametersEventMap.currentEventMap = game.parametersEventMap.currentPartyPosition.linkedEventMap;

        game.parametersEventMap.changePartyEventMapPosition(game.parametersEventMap.currentEventMap.positions[linkedPosition.mapPositionX][linkedPosition.mapPositionY]);
        if(linkedPosition.event == null) {
            linkedPosition.visited = true;
            linkedPosition.event = game.parametersEventMap.currentEvent;
        }
        game.parametersEventMap.currentEvent.exitFromReusableEvent = true;
        game.parametersEventMap.setNearBlockedEventPositionsVisible();
    }

    /**
     * Returns the text as a list of pages. Each element is drawn alone and selected by
     * currentDividedStringShowingIndex.
     */
    private ArrayList<String> divideEventMainText(String text) {
        return graphics.divideMultiStringTextByLines(text, 940, 30, 30, Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY, 4);
    }

    /**
     * True while the page index is not the last page in the current language. With 3 pages,
     * indexes 0 and 1 give true and 2 gives false. An empty page list gives size minus 1 = -1, so
     * the result is true.
     */
    private boolean isFurtherScrollOptionRequired() {
        return (GameSettings.languageEn && currentDividedStringShowingIndex != (dividedEventMainTextEN.size() - 1)) || (!GameSettings.languageEn && currentDividedStringShowingIndex != (dividedEventMainTextRU.size() - 1));
    }

    /**
     * True as soon as any option in the current list is hidden by the layout.
     */
    private boolean scrollNeeded() {
        boolean needed = false;
        for (EventOptionViewParameters eventOptionViewParameters : currentEventAvailableOptions) {
            if (!eventOptionViewParameters.isVisible) {
                needed = true;
                break;
            }
        }
        return needed;
    }
}
