/*
 * Runs the game's main menu as a small state machine: present draws whichever sub-menu screenState
 * selects, and update hit-tests touch releases against the same rows and switches state or
 * screens. Each drawStrokedTextBounds call in present writes the drawn label's size into a shared
 * Rect field, and update reads those Rects to size its tap boxes, so touch areas follow the text
 * last drawn. The five save slots and whether Continue is offered are read from disk by
 * initiateSaves, in the constructor and again after a failed load. Starting, loading or continuing
 * a game disposes this screen and hands a new one to game.setScreen.
 */
package com.caldalin.inconsolabletrial.screens;

import android.graphics.Paint;
import android.graphics.Rect;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.screens.battleScreen.ArenaPlanningScreen;
import com.caldalin.inconsolabletrial.utilities.AppRateSuggester;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;

import java.util.List;

public class MainMenuScreen extends Screen {

    //screen settings
    private int textSize = 70;
    /**
     * Vertical distance between label rows. Row n, counting from 0, sits at its block's first
     * baseline plus n times this value.
     */
    private int textIndent = 90;
    /**
     * Baseline of the first row for the centred menus. The slot lists and the Back rows in update
     * are measured from this value.
     */
    private int sevenLabelsInitialY = 370;
    /**
     * Equal to the seven-row start, so without Continue, "New game" takes the row Continue would
     * use and every row moves up by one textIndent.
     */
    private int sixLabelsInitialY = sevenLabelsInitialY;
    /**
     * First baseline of the settings block, which has its own grid separate from the centred
     * menus.
     */
    private int settingsInitialY = 440;
    /**
     * The quit prompt's text sits one textIndent below this, and its Yes/No buttons two and a half
     * below, at (int)(395 + 90 * 2.5) = 620.
     */
    private int quitConfirmationInitialY = 395;
    private int rateConfirmationInitialY = 450;
    /**
     * Decides what present draws and which hit tests update runs. Only mainMenu offers Arena and
     * Survival; the rest are sub-menus or prompts.
     */
    private ScreenStates screenState = ScreenStates.mainMenu;
    private enum ScreenStates {
        mainMenu, newGameStandard, newGameEndlessMode, loadGame, settings, quitConfirmation, rateApp
    }

    //save data
    private Save[] saves = new Save[5];
    /**
     * Set by initiateSaves. It chooses between the seven-row and six-row main menu in both update
     * and present, so the two methods must agree on it.
     */
    private boolean continueAvailable = false;

    //pre-init label bounds
    private Rect firstLabelBounds = new Rect(0, 0, 0, 0);
    /**
     * These Rects start at zero size and are filled with label sizes when present draws. They are
     * reused across sub-menus, so a rect holds whatever label last used that row, in any state.
     * Until the first present, each tap box has zero width.
     */
    private Rect secondLabelBounds = new Rect(0, 0, 0, 0);
    private Rect thirdLabelBounds = new Rect(0, 0, 0, 0);
    private Rect forthLabelBounds = new Rect(0, 0, 0, 0);
    private Rect fifthLabelBounds = new Rect(0, 0, 0, 0);
    private Rect sixthLabelBounds = new Rect(0, 0, 0, 0);
    private Rect seventhLabelBounds = new Rect(0, 0, 0, 0);
    private Rect arenaLabelBounds = new Rect(0, 0, 0, 0);
    private Rect endlessModeBounds = new Rect(0, 0, 0, 0);

    //arena and endless mode params
    private int arenaX = 480;
    /**
     * Survival is centred at a different x for each language, and update picks the same value
     * present used, so the tap box stays over the drawn word.
     */
    private int endlessModeXEN = 1440;
    private int endlessModeXRU = 1550;
    /**
     * 370 + 90 = 460, the second row's baseline, so Arena and Survival share a line with the
     * second centred label but sit left and right of it.
     */
    private int additionalOptionsY = sevenLabelsInitialY + textIndent;

    //confirmation labels
    private Rect yesConfirmationBounds = new Rect(0, 0, 0, 0);
    /**
     * Shared by the quit prompt and the rate prompt. Only one prompt is drawn at a time, so each
     * keeps the size of the button drawn last.
     */
    private Rect noConfirmationBounds = new Rect(0, 0, 0, 0);

    /**
     * sourceScreen is stored before initiateSaves runs, because continueAvailable reads it. That
     * is how returning from a running game offers Continue without a save on disk. The background
     * is scaled to the 1920x1080 layout that every coordinate here assumes.
     */
    public MainMenuScreen(Types sourceScreen) {
        screenType = Types.MainMenuScreen;

        //if came back from current game
        if (game.parametersScreens != null)
            game.parametersScreens.sourceScreen = sourceScreen;

        //graphics
        background = graphics.newScaledPixmap("backgrounds/backgroundMainMenu.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);

        //data
        initiateSaves();
    }

    @Override
    public void update(float deltaTime) throws Exception {
        // The base class update runs before any menu input is handled.
        super.update(deltaTime);
        //input
        AndroidInput input = game.getInput();
        // Touch and key lists are both read from the input once per frame, and every hit test
        // below uses input.inBounds.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        // len is read once, before the loop.
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event;
            // If the list holds fewer events by the time get runs, the missing index is skipped
            // instead of throwing.
            try {
                event = touchEvents.get(i);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }

            // Only finger releases act. Presses and drags are ignored.
            if (event.type == Input.TouchEvent.TOUCH_UP) {

                //main menu
                if (screenState == ScreenStates.mainMenu) {

                    //pre-bounds
                    Rect continueBounds, newGameBounds, loadGameBounds, settingsBounds, tutorialBounds, supportBounds, quitBounds;
                    int continueY, newGameY, loadGameY, settingsY, tutorialY, supportY, quitY;

                    // Maps logical buttons onto physical rows so one chain of hit tests serves
                    // both layouts. With Continue, each button moves down one row and uses the
                    // next Rect.
                    if (continueAvailable) {
                        //bounds for main menu with continue
                        continueBounds = firstLabelBounds;
                        newGameBounds = secondLabelBounds;
                        loadGameBounds = thirdLabelBounds;
                        settingsBounds = forthLabelBounds;
                        tutorialBounds = fifthLabelBounds;
                        supportBounds = sixthLabelBounds;
                        quitBounds = seventhLabelBounds;

                        // Each tap box spans from baseline minus textSize down to the baseline.
                        // For example, New game with Continue has baseline 370 + 90 = 460, so the
                        // box runs from y 390 with height 70, centred on x 960 by subtracting half
                        // the label width.
                        continueY = sevenLabelsInitialY;
                        newGameY = sevenLabelsInitialY + textIndent;
                        loadGameY = sevenLabelsInitialY + (textIndent * 2);
                        settingsY = sevenLabelsInitialY + (textIndent * 3);
                        tutorialY = sevenLabelsInitialY + (textIndent * 4);
                        supportY = sevenLabelsInitialY + (textIndent * 5);
                        quitY = sevenLabelsInitialY + (textIndent * 6);
                    } else {
                        //bounds for main menu without continue
                        continueBounds = new Rect(0, 0, 0, 0);
                        newGameBounds = firstLabelBounds;
                        loadGameBounds = secondLabelBounds;
                        settingsBounds = thirdLabelBounds;
                        tutorialBounds = forthLabelBounds;
                        supportBounds = fifthLabelBounds;
                        quitBounds = sixthLabelBounds;

                        continueY = 0; //isn't needed, just to initialise the value
                        // Because sixLabelsInitialY equals sevenLabelsInitialY, New game here uses
                        // the same baseline, 370, that Continue uses in the other layout.
                        newGameY = sixLabelsInitialY;
                        loadGameY = sixLabelsInitialY + textIndent;
                        settingsY = sixLabelsInitialY + (textIndent * 2);
                        tutorialY = sixLabelsInitialY + (textIndent * 3);
                        supportY = sixLabelsInitialY + (textIndent * 4);
                        quitY = sixLabelsInitialY + (textIndent * 5);
                    }

                    //bounds
                    if (continueAvailable && input.inBounds(event, 960 - continueBounds.width() / 2,
                            continueY - textSize, continueBounds.width(), textSize)) {
                        //continue button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        graphics.drawLoadingLabel();
                        // A running game is still in memory, so the screen it came from is rebuilt
                        // and nothing is read from disk.
                        if (game.parametersScreens != null && game.parametersScreens.sourceScreen != null) {
                            //if came back from current game
                            game.getCurrentScreen().dispose();
                            game.setScreen(Screen.getScreen(game.parametersScreens.sourceScreen));
                            return;
                        } else {
                            // Otherwise the dedicated continue slot is loaded. That slot is
                            // separate from the five numbered slots shown in the lists.
                            boolean gameLoaded = GameSaverLoader.loadGame(GameGlobalParameters.CONTINUE_SAVE_SLOT, true);
                            if (gameLoaded && game.parametersScreens != null) {
                                game.getCurrentScreen().dispose();
                                // A loaded game with no recorded screen type resumes on the event
                                // map. Otherwise the recorded screen is recreated through
                                // Screen.getScreen.
                                if (game.parametersScreens.currentScreenType == null)
                                    game.setScreen(new EventMapScreen());
                                else
                                    game.setScreen(Screen.getScreen(game.parametersScreens.currentScreenType));
                                return;
                            } else {
                                //something went wrong
                                initiateSaves();
                                // A failed load re-reads the slots, so continueAvailable and the
                                // slot labels match what is now on disk.
                                return;
                            }
                        }
                    } else if (input.inBounds(event, arenaX - arenaLabelBounds.width() / 2,
                            additionalOptionsY - textSize, arenaLabelBounds.width(), textSize)) {
                        //arena button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        // initiateNewGameParameters runs first, and the arena settings below are
                        // written onto the parameters it leaves. The battle parameter object is
                        // then passed to the planning screen.
                        game.initiateNewGameParameters();
                        game.parametersGlobal.gameVariant = ParametersGlobal.GameVariants.arena;
                        game.parametersScreens.battleScreenParameters.placeImagePath = "events/EventBattleEncounter.jpg";
                        game.parametersScreens.battleScreenParameters.battlePlaceNameEN = "Arena";
                        game.parametersScreens.battleScreenParameters.battlePlaceNameRU = "Арена";
                        game.parametersScreens.battleScreenParameters.battleTurnNumber = 0;
                        game.parametersScreens.battleScreenParameters.playerExperienceGained = true;
                        game.parametersScreens.battleScreenParameters.enemiesExperienceGained = true;
                        // The arena party is capped at six members.
                        game.parametersParty.playersPartySizeLimit = 6;
                        // This screen is disposed before the next one is installed. The same
                        // dispose-then-setScreen order is used for every screen change here.
                        game.getCurrentScreen().dispose();
                        game.setScreen(new ArenaPlanningScreen(game.parametersScreens.battleScreenParameters));
                        return;
                    } else if (input.inBounds(event,
                            (GameSettings.languageEn ? endlessModeXEN : endlessModeXRU) - endlessModeBounds.width() / 2,
                            additionalOptionsY - textSize, endlessModeBounds.width(), textSize)) {
                        //endless mode button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        // Survival and New game both open the slot list. Only the state value
                        // differs, and newGame reads it later to choose the game variant.
                        screenState = ScreenStates.newGameEndlessMode;
                        return;
                    } else if (input.inBounds(event, 960 - newGameBounds.width() / 2,
                            newGameY - textSize, newGameBounds.width(), textSize)) {
                        //new game button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        screenState = ScreenStates.newGameStandard;
                        return;
                    } else if (input.inBounds(event, 960 - loadGameBounds.width() / 2,
                            loadGameY - textSize, loadGameBounds.width(), textSize)) {
                        //load game button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        screenState = ScreenStates.loadGame;
                        return;
                    } else if (input.inBounds(event, 960 - settingsBounds.width() / 2,
                            settingsY - textSize, settingsBounds.width(), textSize)) {
                        //settings button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        screenState = ScreenStates.settings;
                        return;
                    } else if (input.inBounds(event, 960 - tutorialBounds.width() / 2,
                            tutorialY - textSize, tutorialBounds.width(), textSize)) {
                        //tutorial button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        game.getCurrentScreen().dispose();
                        game.setScreen(new TutorialScreen(false));
                        return;
                    } else if (input.inBounds(event, 960 - supportBounds.width() / 2,
                            supportY - textSize, supportBounds.width(), textSize)) {
                        //support button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        game.getCurrentScreen().dispose();
                        game.setScreen(new SupportScreen());
                        return;
                    } else if (input.inBounds(event, 960 - quitBounds.width() / 2,
                            quitY - textSize, quitBounds.width(), textSize)) {
                        //quit button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        // Quit may first show the rate prompt instead of the quit prompt;
                        // quitConfirmationInitialized decides.
                        quitConfirmationInitialized();
                    }
                    //new Game
                } else if (screenState == ScreenStates.newGameStandard || screenState == ScreenStates.newGameEndlessMode) {
                    // The slot rows are checked with separate ifs, not else-if, so every test runs
                    // for each event. Rows are 90 apart and boxes 70 tall, so one touch matches at
                    // most one row.
                    if (input.inBounds(event, 960 - firstLabelBounds.width() / 2,
                            sevenLabelsInitialY - textSize, firstLabelBounds.width(), textSize)) {
                        //first option
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        // Slot 0 is the first row. Picking a slot that already holds a save starts
                        // a new game there without asking.
                        newGame(0);
                    }
                    if (input.inBounds(event, 960 - secondLabelBounds.width() / 2,
                            sevenLabelsInitialY + textIndent - textSize, secondLabelBounds.width(), textSize)) {
                        //second option
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        newGame(1);
                    }
                    if (input.inBounds(event, 960 - thirdLabelBounds.width() / 2,
                            sevenLabelsInitialY + (textIndent * 2) - textSize, thirdLabelBounds.width(), textSize)) {
                        //third option
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        newGame(2);
                    }
                    if (input.inBounds(event, 960 - forthLabelBounds.width() / 2,
                            sevenLabelsInitialY + (textIndent * 3) - textSize, forthLabelBounds.width(), textSize)) {
                        //forth option
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        newGame(3);
                    }
                    if (input.inBounds(event, 960 - fifthLabelBounds.width() / 2,
                            sevenLabelsInitialY + (textIndent * 4) - textSize, fifthLabelBounds.width(), textSize)) {
                        //fifth option
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        newGame(4);
                    }
                    if (input.inBounds(event, 960 - sixthLabelBounds.width() / 2,
                            sevenLabelsInitialY + (textIndent * 5) - textSize, sixthLabelBounds.width(), textSize)) {
                        //back button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        screenState = ScreenStates.mainMenu;
                    }
                    //load game
                } else if (screenState == ScreenStates.loadGame) {
                    // A tap on an empty slot does nothing, not even the click sound, because only
                    // slots whose Save.exist is true are loaded.
                    if (input.inBounds(event, 960 - firstLabelBounds.width() / 2,
                            sevenLabelsInitialY - textSize, firstLabelBounds.width(), textSize)) {
                        //first option
                        if (saves[0].exist) {
                            game.getAudio().playSound(GameGlobalParameters.clickSound);
                            loadGame(0);
                        }
                    }
                    if (input.inBounds(event, 960 - secondLabelBounds.width() / 2,
                            sevenLabelsInitialY + textIndent - textSize, secondLabelBounds.width(), textSize)) {
                        //second option
                        if (saves[1].exist) {
                            game.getAudio().playSound(GameGlobalParameters.clickSound);
                            loadGame(1);
                        }
                    }
                    if (input.inBounds(event, 960 - thirdLabelBounds.width() / 2,
                            sevenLabelsInitialY + (textIndent * 2) - textSize, thirdLabelBounds.width(), textSize)) {
                        //third option
                        if (saves[2].exist) {
                            game.getAudio().playSound(GameGlobalParameters.clickSound);
                            loadGame(2);
                        }
                    }
                    if (input.inBounds(event, 960 - forthLabelBounds.width() / 2,
                            sevenLabelsInitialY + (textIndent * 3) - textSize, forthLabelBounds.width(), textSize)) {
                        //forth option
                        if (saves[3].exist) {
                            game.getAudio().playSound(GameGlobalParameters.clickSound);
                            loadGame(3);
                        }
                    }
                    if (input.inBounds(event, 960 - fifthLabelBounds.width() / 2,
                            sevenLabelsInitialY + (textIndent * 4) - textSize, fifthLabelBounds.width(), textSize)) {
                        //fifth option
                        if (saves[4].exist) {
                            game.getAudio().playSound(GameGlobalParameters.clickSound);
                            loadGame(4);
                        }
                    }
                    if (input.inBounds(event, 960 - sixthLabelBounds.width() / 2,
                            sevenLabelsInitialY + (textIndent * 5) - textSize, sixthLabelBounds.width(), textSize)) {
                        //back button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        screenState = ScreenStates.mainMenu;
                    }
                    //settings
                } else if (screenState == ScreenStates.settings) {
                    // Settings values are right-aligned at x 1320, so the box starts at 1320 minus
                    // the full label width rather than half of it.
                    if (input.inBounds(event, 1320 - firstLabelBounds.width(),
                            settingsInitialY - textSize, firstLabelBounds.width(), textSize)) {
                        //language change
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        GameSettings.changeLanguage();
                    }
                    if (input.inBounds(event, 1320 - secondLabelBounds.width(),
                            settingsInitialY + textIndent - textSize, secondLabelBounds.width(), textSize)) {
                        //music change
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        GameSettings.changeMusicParameter();
                    }
                    if (input.inBounds(event, 1320 - thirdLabelBounds.width(),
                            settingsInitialY + (textIndent * 2) - textSize, thirdLabelBounds.width(), textSize)) {
                        //sound change (to play the click sound only if it's going to be 'on')
                        if (!GameSettings.soundOn)
                            GameGlobalParameters.clickSound.soundPool.play(GameGlobalParameters.clickSound.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        // This call comes after the direct sound pool play, so the check above
                        // still sees the old soundOn value.
                        GameSettings.changeSoundParameter();
                    }
                    if (input.inBounds(event, 960 - forthLabelBounds.width() / 2,
                            settingsInitialY + (textIndent * 3) - textSize, forthLabelBounds.width(), textSize)) {
                        //back button
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        screenState = ScreenStates.mainMenu;
                    }
                    //app rating
                } else if (screenState == ScreenStates.rateApp) {
                    // (int)(450 + 90 * 2.5) = 675 is the buttons' baseline, so both tap boxes
                    // start at 605. The x values match the ones present draws the buttons at.
                    if (input.inBounds(event, 818 - yesConfirmationBounds.width() / 2,
                            (int) (rateConfirmationInitialY + textIndent * (2.5)) - textSize, yesConfirmationBounds.width(), textSize)) {
                        //confirm rating
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        // After the store link opens, the menu goes through
                        // quitConfirmationInitialized again, as the No button does, rather than
                        // straight back to the main menu.
                        AppRateSuggester.openMarketLink();
                        quitConfirmationInitialized();
                    }
                    if (input.inBounds(event, 1089 - noConfirmationBounds.width() / 2,
                            (int) (rateConfirmationInitialY + textIndent * (2.5)) - textSize, noConfirmationBounds.width(), textSize)) {
                        //cancel rating
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        quitConfirmationInitialized();
                    }
                    //quit confirmation
                } else if (screenState == ScreenStates.quitConfirmation) {
                    // Same button grid as the rate prompt, based on 395: the baseline is 620 and
                    // the box top is 550.
                    if (input.inBounds(event, 818 - yesConfirmationBounds.width() / 2,
                            (int) (quitConfirmationInitialY + textIndent * (2.5)) - textSize, yesConfirmationBounds.width(), textSize)) {
                        //confirm quit
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        // Confirming Yes ends the app through quit; no other touch path here calls
                        // it.
                        quit();
                    }
                    if (input.inBounds(event, 1089 - noConfirmationBounds.width() / 2,
                            (int) (quitConfirmationInitialY + textIndent * (2.5)) - textSize, noConfirmationBounds.width(), textSize)) {
                        //cancel quit
                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                        screenState = ScreenStates.mainMenu;
                    }
                }
            }
        }

        //back key
        len = keyEvents.size();
        // Key events are handled after all touches in the same frame, so a touch that changed
        // screenState changes what Back does in that frame.
        for (int i = 0; i < len; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            if (event.type == Input.KeyEvent.KEY_UP) {
                // Only key code 4 is handled. It acts on release, like the touches.
                if (event.keyCode == 4) {
                    // Back on the main menu, or while the rate prompt is showing, moves on to the
                    // next prompt as the quit button does. In the quit prompt it exits. In any
                    // sub-menu it returns to the main menu.
                    if (screenState == ScreenStates.mainMenu || screenState == ScreenStates.rateApp)
                        quitConfirmationInitialized();
                    else if (screenState == ScreenStates.quitConfirmation)
                        quit();
                    else if (screenState == ScreenStates.newGameStandard || screenState == ScreenStates.newGameEndlessMode ||
                            screenState == ScreenStates.loadGame || screenState == ScreenStates.settings)
                        screenState = ScreenStates.mainMenu;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        //background
        graphics.drawPixmap(background,0,0);

        //title
        graphics.drawStrokedText("Fate of disciples", 960, 200, 80,
                Paint.Align.CENTER, wideLatin,
                255, Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 3f);

        //main menu
        if (screenState == ScreenStates.mainMenu) {
            // Must use the same continueAvailable value as update, because this choice decides
            // which Rect each label's size is written into.
            if (continueAvailable) {
                //draw main menu with continue
                if (GameSettings.languageEn)
                    drawSevenLabels("Continue", "New game", "Load game", "Settings", "Tutorial", "Support", "Quit");
                else
                    drawSevenLabels("Продолжить", "Новая игра", "Загрузить игру", "Настройки", "Обучение", "Поддержать", "Выход");
            } else {
                //draw main menu without continue
                if (GameSettings.languageEn)
                    drawSixLabels("New game", "Load game", "Settings", "Tutorial", "Support", "Quit");
                else
                    drawSixLabels("Новая игра", "Загрузить игру", "Настройки", "Обучение", "Поддержать", "Выход");
            }
            //arena mode
            graphics.drawStrokedTextBounds(GameSettings.languageEn ? "Arena" : "Арена",
                    arenaX, additionalOptionsY, textSize, Paint.Align.CENTER, arialBlack,
                    255, Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 1f, arenaLabelBounds);
            //endless mode
            graphics.drawStrokedTextBounds(GameSettings.languageEn ? "Survival" : "Выживание",
                    GameSettings.languageEn ? endlessModeXEN : endlessModeXRU, additionalOptionsY, textSize, Paint.Align.CENTER, arialBlack,
                    255, Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 1f, endlessModeBounds);
        //new game
        } else if (screenState == ScreenStates.newGameStandard) {
            // The two new-game states and load game draw the same slot list, so the same rows and
            // Rects are shared by all three.
            drawSixLabels(getSlotLabel(saves[0]), getSlotLabel(saves[1]), getSlotLabel(saves[2]),
                    getSlotLabel(saves[3]), getSlotLabel(saves[4]), "Back");
        //new game
        } else if (screenState == ScreenStates.newGameEndlessMode) {
            drawSixLabels(getSlotLabel(saves[0]), getSlotLabel(saves[1]), getSlotLabel(saves[2]),
                    getSlotLabel(saves[3]), getSlotLabel(saves[4]), "Back");
            //load game
        } else if (screenState == ScreenStates.loadGame) {
            drawSixLabels(getSlotLabel(saves[0]), getSlotLabel(saves[1]), getSlotLabel(saves[2]),
                    getSlotLabel(saves[3]), getSlotLabel(saves[4]), "Back");
            //settings
        } else if (screenState == ScreenStates.settings) {
            // Passes the shared first four Rects into drawSettingsMenu, so the settings hit tests
            // in update read the sizes drawn here.
            if (GameSettings.languageEn)
                drawSettingsMenu("Eng", GameSettings.musicOn ? "On" : "Off", GameSettings.soundOn ? "On" : "Off",
                        "Back", "Language", "Music", "Sound", firstLabelBounds, secondLabelBounds, thirdLabelBounds, forthLabelBounds);
            else
                drawSettingsMenu("Рус", GameSettings.musicOn ? "Вкл" : "Выкл", GameSettings.soundOn ? "Вкл" : "Выкл",
                        "Назад", "Язык", "Музыка", "Звук", firstLabelBounds, secondLabelBounds, thirdLabelBounds, forthLabelBounds);
            //app rating
        } else if (screenState == ScreenStates.rateApp) {
            //English
            if (GameSettings.languageEn) {
                //text
                graphics.drawStrokedText("Did you like the game?", 960,
                        rateConfirmationInitialY, textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f);
                // The question lines are plain text without bounds. Only the Yes/No buttons below
                // record sizes for hit testing.
                graphics.drawStrokedText("Do you want to rate it?", 960,
                        rateConfirmationInitialY + textIndent, textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f);
                //buttons
                graphics.drawStrokedTextBounds("Yes", 818, (int) (rateConfirmationInitialY + textIndent * (2.5)), textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.DARKEST_GREEN, 255, Colors.BRIGHTEST_GREY, 2f, yesConfirmationBounds);
                // The No button's size goes into noConfirmationBounds, which the quit prompt also
                // uses.
                graphics.drawStrokedTextBounds("No", 1089, (int) (rateConfirmationInitialY + textIndent * (2.5)), textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 2f, noConfirmationBounds);
                //Russian
            } else {
                //text
                graphics.drawStrokedText("Вам понравилась игра?", 960,
                        rateConfirmationInitialY, textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f);
                graphics.drawStrokedText("Хотите оценить ее?", 960,
                        rateConfirmationInitialY + textIndent, textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f);
                //buttons
                graphics.drawStrokedTextBounds("Да", 818, (int) (rateConfirmationInitialY + textIndent * (2.5)), textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.DARKEST_GREEN, 255, Colors.BRIGHTEST_GREY, 2f, yesConfirmationBounds);
                // The Russian buttons sit at the same coordinates as the English ones, so update's
                // boxes need no language check, only the measured widths.
                graphics.drawStrokedTextBounds("Нет", 1089, (int) (rateConfirmationInitialY + textIndent * (2.5)), textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 2f, noConfirmationBounds);
            }
            //quit confirmation
        } else if (screenState == ScreenStates.quitConfirmation) {
            //English
            if (GameSettings.languageEn) {
                //text
                graphics.drawStrokedText("Are you sure you want to quit?", 960,
                        quitConfirmationInitialY + textIndent, textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f);
                //buttons
                graphics.drawStrokedTextBounds("Yes", 818, (int) (quitConfirmationInitialY + textIndent * (2.5)), textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 2f, yesConfirmationBounds);
                // In the quit prompt the colours are swapped relative to the rate prompt: Yes is
                // drawn red and No green.
                graphics.drawStrokedTextBounds("No", 1089, (int) (quitConfirmationInitialY + textIndent * (2.5)), textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.DARKEST_GREEN, 255, Colors.BRIGHTEST_GREY, 2f, noConfirmationBounds);
            //Russian
            } else {
                //text
                graphics.drawStrokedText("Вы уверены, что хотите выйти?", 960,
                        quitConfirmationInitialY + textIndent, textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f);
                //buttons
                graphics.drawStrokedTextBounds("Да", 818, (int) (quitConfirmationInitialY + textIndent * (2.5)), textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 2f, yesConfirmationBounds);
                graphics.drawStrokedTextBounds("Нет", 1089, (int) (quitConfirmationInitialY + textIndent * (2.5)), textSize,
                        Paint.Align.CENTER, arialBlack,
                        255, Colors.DARKEST_GREEN, 255, Colors.BRIGHTEST_GREY, 2f, noConfirmationBounds);
            }
        }
    }

    @Override
    public void dispose() {
        // Only the background pixmap is released. The Rects and saves are plain objects and are
        // left to the garbage collector.
        background.dispose();
    }

    /**
     * Rebuilds every slot's Save from disk, then recomputes continueAvailable. Called from the
     * constructor and after a failed load.
     */
    private void initiateSaves() {
        // The slot numbers 0 to 4 match the indexes that newGame and loadGame pass on.
        for (int i = 0; i < 5; i++) {
            saves[i] = new Save(i);
        }

        // This Save is built only to test whether the continue slot's meta file can be read. Its
        // other fields are not used.
        Save continueSave = new Save(GameGlobalParameters.CONTINUE_SAVE_SLOT);
        // Because && binds tighter than ||, Continue is offered if the continue slot has a save,
        // or if all four in-memory values are non-null: parametersScreens, its sourceScreen,
        // parametersEventMap and its currentEvent.
        continueAvailable = continueSave.exist || (game.parametersScreens != null &&
                game.parametersScreens.sourceScreen != null) && game.parametersEventMap != null
                && game.parametersEventMap.currentEvent != null;
    }

    /**
     * Holds one slot's summary as read from its meta file. It is used only to build list labels
     * and to allow loading.
     */
    private class Save {

        boolean exist;
        String race;
        String unitClass;
        String date;
        boolean endless;

        /**
         * exist stays false and the other fields stay null when the meta file cannot be read, and
         * getSlotLabel then shows the empty text.
         */
        public Save(int saveSlot) {
            exist = false;

            // The path is built from the saves folder, the slot number and meta.dat, so each slot
            // is read from its own folder.
            String meta = GameSaverLoader.readFile(GameGlobalParameters.getSavesPath() + "/" + saveSlot + "/meta.dat");
            if (meta != null) {
                // The meta text must hold at least four space-separated tokens: race, class and a
                // date made of two tokens.
                String[] parameters = meta.split(" ");
                race = parameters[0];
                unitClass = parameters[1];
                date = parameters[2] + " " + parameters[3];
                // Survival is recorded only by the token count. A fifth token of any value marks
                // the save as endless, and any other count does not.
                endless = (parameters.length == 5);
                exist = true;
            }
        }

    }

    /**
     * Draws six centred rows from the shared first baseline and records each row's size in the
     * matching Rect. The sixth row is Quit on the main menu and Back in the slot lists.
     */
    private void drawSixLabels(String firstLabel, String secondLabel, String thirdLabel, String forthLabel, String fifthLabel, String sixthLabel) {
        graphics.drawStrokedTextBounds(firstLabel, 960, sevenLabelsInitialY, textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, firstLabelBounds);

        graphics.drawStrokedTextBounds(secondLabel, 960, sevenLabelsInitialY + textIndent, textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, secondLabelBounds);

        graphics.drawStrokedTextBounds(thirdLabel, 960, sevenLabelsInitialY + (textIndent * 2), textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, thirdLabelBounds);

        graphics.drawStrokedTextBounds(forthLabel, 960, sevenLabelsInitialY + (textIndent * 3), textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, forthLabelBounds);

        graphics.drawStrokedTextBounds(fifthLabel, 960, sevenLabelsInitialY + (textIndent * 4), textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, fifthLabelBounds);

        graphics.drawStrokedTextBounds(sixthLabel, 960, sevenLabelsInitialY + (textIndent * 5), textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, sixthLabelBounds);
    }

    /**
     * Same as drawSixLabels with a seventh row at 370 + 6 * 90 = 910. It is used only when
     * Continue is offered.
     */
    private void drawSevenLabels(String firstLabel, String secondLabel, String thirdLabel, String forthLabel, String fifthLabel, String sixthLabel, String seventhLabel) {
        graphics.drawStrokedTextBounds(firstLabel, 960, sevenLabelsInitialY, textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, firstLabelBounds);

        graphics.drawStrokedTextBounds(secondLabel, 960, sevenLabelsInitialY + textIndent, textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, secondLabelBounds);

        graphics.drawStrokedTextBounds(thirdLabel, 960, sevenLabelsInitialY + (textIndent * 2), textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, thirdLabelBounds);

        graphics.drawStrokedTextBounds(forthLabel, 960, sevenLabelsInitialY + (textIndent * 3), textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, forthLabelBounds);

        graphics.drawStrokedTextBounds(fifthLabel, 960, sevenLabelsInitialY + (textIndent * 4), textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, fifthLabelBounds);

        graphics.drawStrokedTextBounds(sixthLabel, 960, sevenLabelsInitialY + (textIndent * 5), textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, sixthLabelBounds);

        graphics.drawStrokedTextBounds(seventhLabel, 960, sevenLabelsInitialY + (textIndent * 6), textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, seventhLabelBounds);
    }

    /**
     * The Rect parameters hide the fields of the same names, so this method writes into whatever
     * Rects the caller passes. present passes the shared fields, which update then reads. Labels
     * five to seven are fixed captions; labels one to four are the values and Back.
     */
    private void drawSettingsMenu(String firstLabel, String secondLabel, String thirdLabel, String forthLabel,
                                  String fifthLabel, String sixthLabel, String seventhLabel,
                                  Rect firstLabelBounds, Rect secondLabelBounds, Rect thirdLabelBounds,
                                  Rect forthLabelBounds) {
        //fixed labels
        graphics.drawStrokedText(fifthLabel, 600, settingsInitialY, textSize,
                Paint.Align.LEFT, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f);
        // The captions are left-aligned at x 600 and have no bounds, so tapping a caption does
        // nothing.
        graphics.drawStrokedText(sixthLabel, 600, settingsInitialY + textIndent, textSize,
                Paint.Align.LEFT, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f);
        graphics.drawStrokedText(seventhLabel, 600, settingsInitialY + (textIndent * 2), textSize,
                Paint.Align.LEFT, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f);

        //option labels
        graphics.drawStrokedTextBounds(firstLabel, 1320, settingsInitialY, textSize,
                Paint.Align.RIGHT, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, firstLabelBounds);

        // The values are right-aligned at x 1320, matching the right-edge hit test in update.
        graphics.drawStrokedTextBounds(secondLabel, 1320, settingsInitialY + textIndent, textSize,
                Paint.Align.RIGHT, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, secondLabelBounds);

        graphics.drawStrokedTextBounds(thirdLabel, 1320, settingsInitialY + (textIndent * 2), textSize,
                Paint.Align.RIGHT, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, thirdLabelBounds);

        //back button
        graphics.drawStrokedTextBounds(forthLabel, 960, settingsInitialY + (textIndent * 3), textSize,
                Paint.Align.CENTER, arialBlack,
                255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4f, forthLabelBounds);
    }

    /**
     * Starts a new game in the chosen slot, with the variant taken from the current screenState.
     * Only the two new-game states reach this.
     */
    private void newGame(int safeSlot) throws Exception {
        game.initiateNewGameParameters();
        // The slot is written after initiateNewGameParameters, onto the parameters it leaves, so
        // the new game saves into the chosen slot.
        game.parametersGlobal.saveSlot = safeSlot;
        // The screen is disposed before the switch, so it is already released when the default
        // branch throws.
        game.getCurrentScreen().dispose();
        // A standard game opens the tutorial screen with true. Survival goes straight to choosing
        // race and hero.
        switch (screenState) {
            case newGameStandard:
                game.parametersGlobal.gameVariant = ParametersGlobal.GameVariants.standardGame;
                game.setScreen(new TutorialScreen(true));
                break;
            case newGameEndlessMode:
                game.parametersGlobal.gameVariant = ParametersGlobal.GameVariants.endlessGame;
                game.setScreen(new RaceAndHeroChooseScreen());
                break;
            // Any other state throws IllegalArgumentException. The caller in update only calls
            // this from the two new-game states.
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Loads a numbered slot with the same loader and flag as Continue. On success it always opens
     * the event map, without checking a recorded screen type.
     */
    private void loadGame(int safeSlot) throws Exception {
        // The loading label is drawn before the load, so it shows while the file is read.
        graphics.drawLoadingLabel();
        boolean gameLoaded = GameSaverLoader.loadGame(safeSlot, true);
        // On failure the screen stays and the slots are re-read, so the list reflects disk state.
        if (gameLoaded) {
            game.getCurrentScreen().dispose();
            game.setScreen(new EventMapScreen());
        } else {
            initiateSaves();
        }
    }

    /**
     * Releases the click sound and the graphics before finishing the game. After this, no sound or
     * drawing call should run on this screen.
     */
    private void quit() {
        game.getAudio().disposeSound(GameGlobalParameters.clickSound);
        graphics.dispose();
        game.finish();
    }

    /**
     * An existing save shows as race, class and date, plus a Survival marker for endless saves,
     * with a single space between each part. For example, Human, Warrior and a two-token date give
     * "Human Warrior" followed by the date. In Russian, race and class go through the translate
     * methods.
     */
    private String getSlotLabel(Save save) {
        // A slot without a readable meta file shows the empty text in the current language.
        if (save.exist) {
            return GameSettings.languageEn ? save.race + " " + save.unitClass + " " + save.date + endlessAsString(save.endless) :
                    translateRace(save.race) + " " + translateUnitClass(save.unitClass) + " " + save.date + endlessAsString(save.endless);
        } else return GameSettings.languageEn ? "(Empty)" : "(Пусто)";
    }

    /**
     * Maps the five known race names to Russian.
     */
    private String translateRace(String race) {
        switch (race) {
            case "Human":
                return "Человек";
            case "Elf":
                return "Эльф";
            case "Dwarf":
                return "Гном";
            case "Orc":
                return "Орк";
            case "Undead":
                return "Нежить";
        }
        // Any race name not listed returns null, and the concatenation in getSlotLabel then prints
        // it as the text null.
        return null;
    }

    /**
     * Unlike translateRace, this never returns null: three class names map directly and every
     * other value takes the default.
     */
    private String translateUnitClass(String unitClass) {
        String translatedUnitClass;
        switch (unitClass) {
            case "Warrior":
                translatedUnitClass = "Воин";
                break;
            case "Mage":
                translatedUnitClass = "Маг";
                break;
            case "Burglar":
                translatedUnitClass = "Разбойник";
                break;
            // Any class name other than the three above, including an unknown one, gets this
            // label.
            default:
                translatedUnitClass = "Лучник";
                break;
        }
        return translatedUnitClass;
    }

    /**
     * The rate prompt, when AppRateSuggester asks for it, comes before the quit prompt. Both
     * answers to it call this method again, so the quit prompt follows only once
     * rateSuggestionNeeded returns false.
     */
    private void quitConfirmationInitialized() {
        if (AppRateSuggester.rateSuggestionNeeded())
            screenState = ScreenStates.rateApp;
        else
            screenState = ScreenStates.quitConfirmation;
    }

    /**
     * The marker includes its leading space, so getSlotLabel can append it directly after the
     * date; for a non-endless save it adds nothing.
     */
    private String endlessAsString(Boolean endless) {
        return endless ? (GameSettings.languageEn ? " Survival" : " Выжив") : "";
    }
}
