/*
 * Shows the current event map between encounters: a grid of positions, the party icon moving
 * between orthogonal neighbours, a hero or party panel, eight control buttons and three
 * confirmation dialogs. The constructor first decides whether the screen is only a pass-through
 * (game over, a chained event or the race title choice); in that case nothing is loaded, update
 * switches screens at once, and present and dispose do nothing. Otherwise update turns touches and
 * the back key into actions: a tap on a reachable position calls preparePartyForMove, present
 * animates the move through drawMovingParty, and arrival may start a short pause that ends in an
 * EventScreen. Shared state lives in game.parametersEventMap, parametersScreens and
 * parametersParty, and a set of boolean flags decides which input is accepted and what is drawn
 * each frame.
 */
package com.caldalin.inconsolabletrial.screens;

import android.graphics.Paint;

import com.caldalin.framework.Color;
import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.framework.impl.AndroidSound;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.EventGenerator;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.events.EventId2SpecialChooseRaceTitle;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.screens.components.confirmator.Confirmator;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlButton;
import com.caldalin.inconsolabletrial.screens.components.message.MessageGenerator;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;
import com.caldalin.inconsolabletrial.screens.utilities.DoubleClicker;
import com.caldalin.inconsolabletrial.screens.utilities.LongClicker;
import com.caldalin.inconsolabletrial.screens.utilities.Rectangle;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitPositionChangerRegular;
import com.caldalin.inconsolabletrial.utilities.AdMob;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.List;

/**
 * Fields such as game, graphics, background, arialBold and arialRegular are not declared here, so
 * they come from Screen; field initializers below run after Screen's constructor, which is why
 * unitPositionChangerRegular can read game when it is created.
 */
public class EventMapScreen extends Screen {
    /**
     * Both sounds are assigned by SoundLoader in the constructor, so they exist only on the
     * non-skipped path.
     */
    private AndroidSound walkSound, campFireSound;

    /**
     * True from preparePartyForMove until drawMovingParty puts the icon on the target with no
     * event pending; while true, every touch in update is ignored and back-key handling is
     * skipped.
     */
    private boolean partyMoving= false;
    /**
     * Decided once per move by eventAppearAfterMove, before the party arrives; on arrival
     * drawMovingParty copies it into pauseBeforeEventScreenInvokeGoing.
     */
    public boolean pauseBeforeEventScreenInvoke= false;
    /**
     * While true, update counts pauseAfterPartyMoveCurrentAmount up to pauseAfterPartyMoveAmount
     * and then sets setEventScreen; eventDuringRest also sets it so an interrupted rest leads to
     * an EventScreen.
     */
    private boolean pauseBeforeEventScreenInvokeGoing= false;
    /**
     * Times are in seconds. The current amount starts equal to the 1 s limit, so
     * pauseBeforeGoToPreviousPosition() is false until the constructor resets it to 0 for a
     * retreat; update then adds deltaTime until it reaches 1 again. The 0.6 s value is the wait
     * between arrival and opening the EventScreen.
     */
    private float pauseBeforeGoToPreviousPosition= 1f,
                pauseBeforeGoToPreviousPositionCurrentAmount= pauseBeforeGoToPreviousPosition,
                pauseAfterPartyMoveAmount= 0.6f,
                pauseAfterPartyMoveCurrentAmount= 0f;
    /**
     * Supplies the pulsing alpha for the frames around reachable positions; calculate runs every
     * frame in present and preparePartyForMove resets it.
     */
    private ActiveAlpha activeAlpha= new ActiveAlpha();
    /**
     * Pixel distance from the old to the new position; drawMovingParty uses it as a speed per
     * second, so a move takes about one second whatever its length.
     */
    private int partyMoveX=0, partyMoveY=0;
    /**
     * setEventScreen makes the next update dispose this screen and open an EventScreen.
     * isAliveUnitsInActiveParty is computed once in the constructor; when false,
     * calculateAvailableToMovePositions marks no neighbour as reachable.
     */
    private boolean setEventScreen= false, isAliveUnitsInActiveParty= false;
    /**
     * The same offsets go to the position changer, to drawParty and to unitPositionInBound, so
     * drawing, dragging and hit tests agree on where the party sits.
     */
    private int partyOffsetX=-80, partyOffsetY= 0;
    /**
     * campFireDisplaying is set by confirming the rest dialog and shows the camp overlay;
     * campFireSoundPlaying keeps the sound from being restarted on every update.
     */
    private boolean campFireSoundPlaying= false,
            campFireDisplaying= false;
    /**
     * Seconds the camp has been shown; update ends the rest on its own once it reaches 3.
     */
    private float currentCampTimer= 0;

    /**
     * Both clickers turn plain taps into description requests: update asks them on touch up and
     * advances their timers once per frame.
     */
    private DoubleClicker doubleClicker= new DoubleClicker();
    private LongClicker longClicker= new LongClicker();

    /**
     * Created by every constructor call, even a skipped one, but initiate() is only called on the
     * normal path; the three false flags and the offsets are fixed for this screen.
     */
    private UnitPositionChangerRegular unitPositionChangerRegular=
            new UnitPositionChangerRegular(game.getAudio(), game.getGraphics(), game.getInput(),
                    game.unitParties, game.parametersParty, false,
                    false, false, partyOffsetX, partyOffsetY);

    /**
     * Set in the constructor when the current event names a follower; update then opens that event
     * at once instead of showing the map.
     */
    private boolean eventChainNeedsActivation= false;

    /**
     * The position whose details overlay the hero panel; set by a long or double click, cleared by
     * a tap or the back key.
     */
    private EventMap.EventMapPosition describedEventMapPosition;
    /**
     * Pixel coordinates where the party icon is drawn; equal to the current position at rest, and
     * stepped toward it while moving.
     */
    private int currentPartyX,
            currentPartyY;
    private AndroidPixmap eventsFrame,
            eventsFrameBlue,
            campFire;

    private MessageGenerator messageGenerator;

    /**
     * Each button is an anonymous subclass whose available() decides between the bright and dark
     * icon and whether clicks count, and whose clickConsequences() does the action.
     */
    private ControlButton controlButtonSwitchView,
            controlButtonSwitchLevelView,
            controlButtonEventReuse,
            controlButtonRest,
            controlButtonQuests,
            controlButtonParty,
            controlButtonSave,
            controlButtonSettings;

    /**
     * At most one of these is drawn per frame, and an active one takes touch and back-key input
     * before the buttons and the map.
     */
    private Confirmator eventReuseConfirmator,
            restConfirmator,
            saveGameConfirmator;

    private Unit hero;
    private AndroidPixmap heroPortrait, smallUnitSkull, partyIcon;

    /**
     * Each branch below either prepares the screen fully or leaves every resource null;
     * skipThisScreen must give true for exactly the branches that load nothing, because present
     * and dispose rely on it.
     */
    public EventMapScreen() {
        super();
        screenType= Screen.Types.EventMapScreen;
        // Cleared on each entry so a repeat-visit flag from an earlier screen does not carry over.
        game.parametersEventMap.repeatVisitEventIsNow= false;

        // Defeat is tested before victory, so an all-dead party ends in defeat even if the win
        // check would also pass; either state makes update open GameEndScreen.
        if (game.unitParties.allPlayersUnitsAreDead()) game.parametersGlobal.gameState= ParametersGlobal.gameStates.defeat;
        else if (game.parametersParty.checkIfPlayerWin()) game.parametersGlobal.gameState= ParametersGlobal.gameStates.victory;
        else {
            game.parametersGlobal.gameState= ParametersGlobal.gameStates.events;
            game.musicPlayer.refresh();

            // A retreat to the previous position takes precedence over a chained event; otherwise
            // the chain is handled in update and no resources are loaded.
            if (game.parametersEventMap.currentEvent.nextEventInChainClassName != null
                    && !game.parametersScreens.goToPreviousPosition) eventChainNeedsActivation= true;
            else {
                // When the race title still has to be chosen nothing is loaded either; update
                // switches to the special race title event.
                if (!game.parametersScreens.raceTitleNeedToBeSet) {

                    AdMob.showAdIfTimeIsCome();
                    // The current event is taken from the party position only after this call, so
                    // it reflects the map as it stands after any reconstruction.
                    game.parametersEventMap.reconstructEventMapIfNeeded();
                    game.parametersEventMap.currentEvent= game.parametersEventMap.currentPartyPosition.event;

                    // The icon starts on the current position; preparePartyForMove overwrites
                    // these if a retreat is started.
                    currentPartyX= game.parametersEventMap.currentPartyPosition.x;
                    currentPartyY= game.parametersEventMap.currentPartyPosition.y;

                    // Retreat: the position just fled from is marked unvisited and the party is
                    // sent back. The flag is cleared only after preparePartyForMove, because
                    // eventAppearAfterMove and the reuse check read it and must see true so that
                    // no event and no reuse dialog follow the retreat.
                    if (game.parametersScreens.goToPreviousPosition) {
                        game.parametersEventMap.currentPartyPosition.visited= false;
                        preparePartyForMove(game.parametersEventMap.previousPartyPosition);
                        game.parametersScreens.goToPreviousPosition= false;
                        // Starts the one-second pause; during it update only counts time and
                        // present does not animate the icon.
                        pauseBeforeGoToPreviousPositionCurrentAmount= 0;
                    } else for (Quest quest : game.parametersParty.quests) {
                        int index= 0;
                        boolean found= false;
                        for (EventMap.EventMapPosition eventMapPosition :
                                quest.stages.get(quest.currentStage).possiblePositionsOfQuestToShowPlayer) {
                            if (game.parametersEventMap.currentPartyPosition==eventMapPosition)
                                if (!eventMapPosition.event.reusable) {
                                    index= quest.stages.get(quest.currentStage).possiblePositionsOfQuestToShowPlayer.indexOf(eventMapPosition);
                                    found= true;
                                }
                        }
                        if (found) quest.stages.get(quest.currentStage).possiblePositionsOfQuestToShowPlayer.remove(index);
                    }

                    // Must be set before calculateAvailableToMovePositions runs; a retreat above
                    // already called that method while the flag was still false, and this second
                    // call recomputes with the real value.
                    isAliveUnitsInActiveParty= game.unitParties.checkIfThereIsSomeOneAlive(game.unitParties.playerParty);
                    calculateAvailableToMovePositions();
                    // run() is called directly rather than start(), so the sounds load on the
                    // current thread and are ready when the constructor returns.
                    new SoundLoader().run();
                    background= graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);
                    eventsFrame= graphics.newScaledPixmap("frames/eventsFrame.png", Graphics.PixmapFormat.RGB565, 1309, 775);
                    eventsFrameBlue= graphics.newScaledPixmap("frames/eventsFrameBlue.png", Graphics.PixmapFormat.RGB565, 1309, 775);
                    campFire= graphics.newScaledPixmap("backgrounds/backgroundCamp.jpg", Graphics.PixmapFormat.RGB565, 1282, 747);

                    messageGenerator= new MessageGenerator(graphics, arialBold, game.parametersScreens.eventMapMessages);

                    // Buttons sit at slots 2 to 9 of EVEN_CONTROL_ICONS_X; this one toggles
                    // between drawing the whole party and the hero panel.
                    controlButtonSwitchView = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.EVEN_CONTROL_ICONS_X[2], "controls/switchView.png", "controls/darkSwitchView.png") {
                        @Override
                        protected void clickConsequences() {
                            game.parametersScreens.partyViewMode = !game.parametersScreens.partyViewMode;
                        }

                        @Override
                        protected boolean available() {return !controlsUnavailable();}
                    };
                    // Toggles the overlay in present that labels nearby unvisited positions with
                    // their level.
                    controlButtonSwitchLevelView = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.EVEN_CONTROL_ICONS_X[3], "controls/switchLevelView.png", "controls/darkSwitchLevelView.png") {
                        @Override
                        protected void clickConsequences() {
                            game.parametersScreens.levelViewMode = !game.parametersScreens.levelViewMode;
                        }

                        @Override
                        protected boolean available() {return !controlsUnavailable();}
                    };
                    // Only enabled when the party stands on a position whose event is reusable; it
                    // goes straight to an EventScreen without a confirmation.
                    controlButtonEventReuse = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.EVEN_CONTROL_ICONS_X[4], "controls/reuse.png", "controls/darkReuse.png") {
                        @Override
                        protected void clickConsequences() {
                            game.getCurrentScreen().dispose();
                            game.setScreen(new EventScreen());
                        }

                        @Override
                        protected boolean available() {return !controlsUnavailable() && game.parametersEventMap.currentPartyPosition.event != null
                            && game.parametersEventMap.currentPartyPosition.event.reusable;}
                    };
                    // Enabled only where the position's event allows rest; the click just opens
                    // restConfirmator, and the camp appears on confirmation.
                    controlButtonRest = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.EVEN_CONTROL_ICONS_X[5], "controls/rest.png", "controls/darkRest.png") {
                        @Override
                        protected void clickConsequences() {
                            restConfirmator.activate(0);
                        }

                        @Override
                        protected boolean available() {return !controlsUnavailable() && game.parametersEventMap.currentPartyPosition.event != null
                                && game.parametersEventMap.currentPartyPosition.event.restAvailable;}
                    };
                    // Disabled when the party has no quests.
                    controlButtonQuests = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.EVEN_CONTROL_ICONS_X[6], "controls/quests.png", "controls/darkQuests.png") {
                        @Override
                        protected void clickConsequences() {
                            game.getCurrentScreen().dispose();
                            game.setScreen(new QuestListScreen());
                        }

                        @Override
                        protected boolean available() {return !controlsUnavailable() && !game.parametersParty.quests.isEmpty();}
                    };
                    controlButtonParty = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.EVEN_CONTROL_ICONS_X[7], "controls/party.png", "controls/darkParty.png") {
                        @Override
                        protected void clickConsequences() {
                            game.getCurrentScreen().dispose();
                            game.setScreen(new PartyScreen(screenType, game.unitParties));
                        }

                        @Override
                        protected boolean available() {
                            return !controlsUnavailable();
                        }
                    };
                    // Enabled only when saveGameAvailable() holds; the click asks for confirmation
                    // first.
                    controlButtonSave = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.EVEN_CONTROL_ICONS_X[8], "controls/save.png", "controls/darkSave.png") {
                        @Override
                        protected void clickConsequences() {
                            saveGameConfirmator.activate(0);
                        }

                        @Override
                        protected boolean available() {
                            return !controlsUnavailable() && saveGameAvailable();
                        }
                    };
                    // Despite the settings icon, the click leaves for the main menu through
                    // goToMainMenuScreen.
                    controlButtonSettings = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.EVEN_CONTROL_ICONS_X[9], "controls/settings.png", "controls/darkSettings.png") {
                        @Override
                        protected void clickConsequences() {
                            goToMainMenuScreen();
                        }

                        @Override
                        protected boolean available() {return !controlsUnavailable();}
                    };
                    // The box is centred horizontally, since (1920 - 700) / 2 = 610, and sits 50
                    // px above the vertical centre, since (1080 - 375) / 2 is about 352.
                    int confirmationMessageWidth= 700,
                            confirmationMessageHeight= 375,
                            confirmationMessageOffset= 0;
                    Rectangle confirmationMessageSize= new Rectangle(610, 302,
                            confirmationMessageWidth, confirmationMessageHeight);
                    // Opened by preparePartyForMove when the party reaches a visited reusable
                    // event; confirming disposes this screen and opens an EventScreen, cancelling
                    // just closes the dialog.
                    eventReuseConfirmator = new Confirmator(graphics, game.getInput(), game.getAudio(), confirmationMessageSize, confirmationMessageOffset) {
                        @Override
                        protected boolean additionalProcessClick(Input.TouchEvent touchEvent) {return false;}
                        @Override
                        protected boolean confirmationAvailable() {return true;}
                        @Override
                        protected void confirmationConsequences() {game.getCurrentScreen().dispose();
                            game.setScreen(new EventScreen());}
                        @Override
                        protected void cancelConsequences() {}
                        @Override
                        protected void additionalDraw() {}
                    };
                    // Confirming only turns on the camp overlay; the interruption roll happens
                    // later in restEnds, when the camp closes.
                    restConfirmator = new Confirmator(graphics, game.getInput(), game.getAudio(), confirmationMessageSize, confirmationMessageOffset) {
                        @Override
                        protected boolean additionalProcessClick(Input.TouchEvent touchEvent) {return false;}
                        @Override
                        protected boolean confirmationAvailable() {return true;}
                        @Override
                        protected void confirmationConsequences() {campFireDisplaying= true;}
                        @Override
                        protected void cancelConsequences() {}
                        @Override
                        protected void additionalDraw() {
                            // Shows the chance of no interruption as one minus the position's
                            // interruption chance, e.g. a chance of 0.25 is shown as the percent
                            // string of 0.75.
                            graphics.drawText(GameSettings.languageEn ?
                                            "Chance of peaceful rest " + UtilityFunctions.getPercentParameterString(1 - game.parametersEventMap.currentPartyPosition.event.eventsDuringRestChanceToHappen)
                                            : "Вероятность спокойного отдыха " + UtilityFunctions.getPercentParameterString(1 - game.parametersEventMap.currentPartyPosition.event.eventsDuringRestChanceToHappen),
                                    960, confirmationMessageSize.y + 70,
                                    30, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
                        }
                    };
                    saveGameConfirmator = new Confirmator(graphics, game.getInput(), game.getAudio(), confirmationMessageSize, confirmationMessageOffset) {
                        @Override
                        protected boolean additionalProcessClick(Input.TouchEvent touchEvent) {
                            return false;
                        }

                        @Override
                        protected boolean confirmationAvailable() {return true;}
                        @Override
                        protected void confirmationConsequences() {
                            // alreadySaved is set before the save is tried, so the save button
                            // stays disabled after a failed save as well, until the next move
                            // clears it.
                            game.parametersScreens.alreadySaved= true;
                            if (GameSaverLoader.saveGame(game.parametersGlobal.saveSlot)) messageGenerator.addMessage("Game saved", "Игра сохранена");
                            else messageGenerator.addMessage("Game save error", "Ошибка сохранения игры");
                        }
                        @Override
                        protected void cancelConsequences() {}
                        @Override
                        protected void additionalDraw() {
                            graphics.drawText(GameSettings.languageEn ?
                                    "Previous save will be overwritten" : "Прошлое сохранение будет перезаписано",
                                    960, confirmationMessageSize.y + 70,
                                    30, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
                        }
                    };

                    // The portrait is scaled to 257 x 322, the same box that present uses for the
                    // health, barrier and death overlays.
                    hero= game.unitParties.getPlayersHero();
                    heroPortrait= graphics.newScaledPixmap(hero.portraitPath, Graphics.PixmapFormat.RGB565, 257, 322);
                    smallUnitSkull = graphics.newScaledPixmap("statuses/smallUnitSkull.png", Graphics.PixmapFormat.RGB565, 179, 231);
                    // The party icon is picked by the hero's race; it is the image drawn at
                    // currentPartyX and currentPartyY.
                    Unit.Race playersMainRace= hero.race;
                    if (playersMainRace== Unit.Race.Undead) partyIcon= graphics.newScaledPixmap("races/undead.png", Graphics.PixmapFormat.RGB565, 99, 99);
                    else if (playersMainRace== Unit.Race.Dwarf) partyIcon= graphics.newScaledPixmap("races/dwarf.png", Graphics.PixmapFormat.RGB565, 99, 99);
                    else if (playersMainRace== Unit.Race.Orc) partyIcon= graphics.newScaledPixmap("races/orc.png", Graphics.PixmapFormat.RGB565, 99, 99);
                    else if (playersMainRace== Unit.Race.Human) partyIcon= graphics.newScaledPixmap("races/human.png", Graphics.PixmapFormat.RGB565, 99, 99);
                    else if (playersMainRace== Unit.Race.Elf) partyIcon= graphics.newScaledPixmap("races/elf.png", Graphics.PixmapFormat.RGB565, 99, 99);

                    // These loads are paired with the matching disposals in dispose().
                    unitPositionChangerRegular.initiate();
                    game.parametersEventMap.currentEventMap.loadEventMapPositionsPixmaps(graphics);
                    game.parametersParty.refreshPartyParameters();
                    for (UnitPosition unitPosition : game.unitParties.playerParty) if (unitPosition.unit != null) unitPosition.unit.loadSmallImages();
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        if (!skipThisScreen()) {
            activeAlpha.calculate(255, 100, 1.2f, deltaTime);

            graphics.drawPixmap(background, 0, 0);

            if (GameSettings.languageEn) graphics.drawText(game.parametersEventMap.currentEventMap.nameEN.toUpperCase(), 1060, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
            else graphics.drawText(game.parametersEventMap.currentEventMap.nameRU.toUpperCase(), 1060, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);

            // The full party is shown only in party view and only while no position is being
            // described; the description always replaces it with the hero panel.
            if (game.parametersScreens.partyViewMode && !describingEventMapPosition()) graphics.drawParty(game.unitParties.playerParty, partyOffsetX, partyOffsetY, longClicker.isLongClick(), false, false);
            else {
                //main party
                graphics.drawPixmap(heroPortrait, 130, 160);
                // The level numeral is drawn only from level 2 upward.
                if (hero.level > 1) graphics.drawStrokedText(UtilityFunctions.getRomanNumber(hero.level),
                        369, 200,
                        30, Paint.Align.RIGHT, arialBold, 255, Colors.DARK_RED, 255, Colors.SWAMP, 1);
                if (!hero.dead) {
                    // Obscurity is checked before barrier, so a hero with both gets only the
                    // purple tint.
                    if (hero.currentObscurityDuration > 0) graphics.drawRect(
                            130, 160, 257, 322, 127, Colors.PURPLE);
                    else if (hero.currentBarrier!=0) graphics.drawRect(
                            130, 160, 257, 322, 127, Colors.BLUE);
                    if (hero.currentHitPoints!=hero.hitPoints) {
                        // The red band covers the missing share from the bottom; e.g. 60 of 100
                        // hit points gives 0.6 * 322 = 193.2, so the band starts 193 px down and
                        // is 129 px high.
                        float curHitPointsRectY= (float) hero.currentHitPoints / hero.hitPoints * 322;
                        graphics.drawRect(130, 160 + (int) curHitPointsRectY, 257, 322 - (int) curHitPointsRectY, 127, Colors.RED);
                    }
                    if (hero.potionTemporalEffect)
                        graphics.drawPixmap(graphics.potionTemporalEffect, 344, 410);
                } else {
                    graphics.drawRect(130, 160, 257, 322, 150, Colors.BLACK);
                    graphics.drawPixmap(smallUnitSkull, 172, 199);
                }
                graphics.drawStrokeRect(129, 160, 257, 322, 255, Colors.BRIGHTEST_GREY, 3);
                if (describingEventMapPosition()) drawEventMapPositionDescription(100, 550);
                else graphics.drawPartyParameters(arialBold, arialRegular, 100, 550);
            }

            // Every cell with an event type is drawn; cells without one are left empty, and
            // visited blocked cells are darkened.
            for (EventMap.EventMapPosition[] mapPositionsStr : game.parametersEventMap.currentEventMap.positions)
                for (EventMap.EventMapPosition position : mapPositionsStr)
            {
                if (position.eventType!=null) {
                    drawEvent(position);
                    if (position.visited && position.blocked) graphics.drawRect(position.x, position.y, position.eventMapPixmap.getWidth(), position.eventMapPixmap.getHeight(), 130, Colors.BLACK);
                }
            }
            // Level labels and reachable frames are drawn only while the map is idle: no control
            // blocker, no retreat pause, no long click, no pending message and no camp.
            if (!controlsUnavailable() && !pauseBeforeGoToPreviousPosition() && !longClicker.isLongClick() && !messageCanBeShown() && !campFireDisplaying) for (EventMap.EventMapPosition[] mapPositionsStr : game.parametersEventMap.currentEventMap.positions)
                for (EventMap.EventMapPosition mapPosition : mapPositionsStr)
            {
                if (game.parametersScreens.levelViewMode) {
                    // Fills stepsDistance for every position from the party's map coordinates; the
                    // check below then labels only unvisited cells at most two steps away, red for
                    // unsafe types and green for safe or map-change types.
                    game.parametersEventMap.currentEventMap.calculateEventMapPositionsStepsFromChosenCoordinates(game.parametersEventMap.currentPartyPosition.mapPositionX, game.parametersEventMap.currentPartyPosition.mapPositionY);
                    if (mapPosition!=game.parametersEventMap.currentPartyPosition && !mapPosition.visited && mapPosition.stepsDistance<=2)
                        if (mapPosition.isUnsafeEventType()) {
                                   graphics.drawRect(mapPosition.x, mapPosition.y, 99, 99, 130, Colors.BLACK);
                                   graphics.drawStrokedText(UtilityFunctions.getRomanNumber(mapPosition.level),
                                   mapPosition.x + 52, mapPosition.y + 65, 50, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.SWAMP, 1);
                        } else if (mapPosition.isSafeEventType() || mapPosition.isChangeMapPositionEventType()) {
                                   graphics.drawRect(mapPosition.x, mapPosition.y, 99, 99, 130, Colors.BLACK);
                                   graphics.drawStrokedText(UtilityFunctions.getRomanNumber(mapPosition.level),
                                   mapPosition.x + 52, mapPosition.y + 65, 50, Paint.Align.CENTER, arialBold, 255, Colors.DARK_GREEN, 255, Colors.DARK_RED, 1);
                        }
                }
                // Reachability comes from calculateAvailableToMovePositions, so these frames mark
                // exactly the cells a tap can move to.
                if (mapPosition.partyCanMoveToThisPosition) drawMovingFrames(mapPosition, activeAlpha);
            }

            // The blue frame marks an ongoing long click, which a touch up will turn into a
            // description request.
            if (longClicker.isLongClick()) graphics.drawPixmap(eventsFrameBlue, 510, 127);
            else graphics.drawPixmap(eventsFrame, 510, 127);
            // The icon is hidden during a long click and while a position is described; it
            // animates only after any retreat pause is over.
            if (!longClicker.isLongClick() && game.parametersEventMap.currentPartyPosition != null && !describingEventMapPosition()) {
                if (isPartyMoving() && !pauseBeforeGoToPreviousPosition()) drawMovingParty(deltaTime);
                else graphics.drawPixmap(partyIcon, currentPartyX, currentPartyY);
            }

            // Tracking shades the whole map and redraws only the tracked positions and the party
            // above the shade.
            if (trackEventPositions()) {
                drawShadeOnEventMap();
                for (EventMap.EventMapPosition position : game.parametersScreens.trackedEventMapPositions) if (position != null) drawEvent(position);
                graphics.drawPixmap(partyIcon, currentPartyX, currentPartyY);
            }
            if (describingEventMapPosition()) {
                drawShadeOnEventMap();
                drawEvent(describedEventMapPosition);
            }

            // Save, reuse and rest dialogs are tried in that order; reuse and rest wait until
            // movement, pauses and messages are done, and the buttons are drawn only when no
            // dialog is drawn.
            if (saveGameConfirmator.isActive()) saveGameConfirmator.drawConfirmator(GameSettings.languageEn ? "Save game?" : "Сохранить игру?");
            else if (eventReuseConfirmator.isActive() && showAskToVisitAgainReusableEventAfterMoveText()) eventReuseConfirmator.drawConfirmator(GameSettings.languageEn ?
                    "Visit " + '"' + game.parametersEventMap.currentEvent.nameEN.toLowerCase() + '"' + "?" :
                    "Посетить " + '"' + game.parametersEventMap.currentEvent.nameRU.toLowerCase() + '"' + "?");
            else if (restConfirmator.isActive() && showAskToVisitAgainReusableEventAfterMoveText()) restConfirmator.drawConfirmator(
                    GameSettings.languageEn ? "Set up a camp?" : "Разбить лагерь?");
            else {
                controlButtonSwitchView.draw(deltaTime);
                controlButtonSwitchLevelView.draw(deltaTime);
                controlButtonEventReuse.draw(deltaTime);
                controlButtonRest.draw(deltaTime);
                controlButtonQuests.draw(deltaTime);
                controlButtonParty.draw(deltaTime);
                controlButtonSave.draw(deltaTime);
                controlButtonSettings.draw(deltaTime);
            }
            // Drawn after the buttons so a dragged unit stays above them.
            unitPositionChangerRegular.drawDraggingUnit(game.unitParties.playerParty, Unit.Party.players);
            if (campFireDisplaying) {
                // The camp image is centred and lifted 50 px; with 1282 x 747 that gives x = 319
                // and y = 166 - 50 = 116.
                int campFireX= (1920-campFire.getWidth())/2,
                campFireY= (1080-campFire.getHeight())/2-50;
                graphics.drawRect(0, 0,
                1920, 1080,
                160, Colors.BLACK);
                graphics.drawPixmap(campFire, campFireX, campFireY);
                graphics.drawStrokeRect(campFireX-3, campFireY-3,
                campFire.getWidth()+6, campFire.getHeight()+6,
                255, Colors.BRIGHTEST_GREY, 6);
            }
            // Drawn last so messages cover everything else.
            messageGenerator.show(messageCanBeShown());
        }
    }

    @Override
    public void update(float deltaTime) throws Exception {
        // The base update runs first, before any screen switch below.
        super.update(deltaTime);
        // Game over leaves at once; the party lists are disposed here because this screen loaded
        // nothing of its own.
        if (game.parametersGlobal.gameState== ParametersGlobal.gameStates.victory
                || game.parametersGlobal.gameState== ParametersGlobal.gameStates.defeat) {
            UnitParties.fullPartyDispose(game.unitParties.playerParty);
            UnitParties.fullPartyDispose(game.unitParties.reserveParty);
            game.setScreen(new GameEndScreen());
        } else {
            // A chained event is opened on the first update, before any input is read.
            if (eventChainNeedsActivation) {
                game.parametersEventMap.currentEvent= EventGenerator.getEventByClassName(game.parametersEventMap.currentEvent.nextEventInChainClassName);
                // Unless it is of a special type, the position takes the chained event so that a
                // later visit or reuse refers to the new event, not the one that started the chain.
                if (!EventMap.isSpecialEventType(game.parametersEventMap.currentEvent.type)) game.parametersEventMap.currentPartyPosition.event = game.parametersEventMap.currentEvent;
                game.setScreen(new EventScreen());
            } else if (game.parametersScreens.raceTitleNeedToBeSet) {
                game.parametersEventMap.currentEvent= new EventId2SpecialChooseRaceTitle();
                game.setScreen(new EventScreen());
            } else if (pauseBeforeGoToPreviousPosition()) {
                pauseBeforeGoToPreviousPositionCurrentAmount += deltaTime;
            } else {
                // The arrival pause counts only while no message is shown, so a message such as
                // the rest interruption notice holds the event until it is dismissed.
                if (pauseBeforeEventScreenInvokeGoing && !messageCanBeShown()) {
                    if (pauseAfterPartyMoveCurrentAmount < pauseAfterPartyMoveAmount)
                        pauseAfterPartyMoveCurrentAmount += deltaTime;
                    else {
                        pauseBeforeEventScreenInvokeGoing= false;
                        pauseAfterPartyMoveCurrentAmount= 0;
                        setEventScreen = true;
                    }
                }
                // setEventScreen may have been set a few lines above, so the switch happens in the
                // same update that ends the pause.
                if (setEventScreen) {
                    game.getCurrentScreen().dispose();
                    game.setScreen(new EventScreen());
                } else {
                    if (campFireDisplaying) {
                        // The timer is compared before it is increased, so the rest ends on the
                        // first update after 3 seconds have been added.
                        float autoReleaseTimer = 3;
                        if (!campFireSoundPlaying) {
                            game.getAudio().playSound(campFireSound);
                            campFireSoundPlaying = true;
                        }
                        if (currentCampTimer >= autoReleaseTimer) restEnds();

                        currentCampTimer += deltaTime;
                    }

                    AndroidInput input = game.getInput();

                    List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
                    List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

                    // The long-click detector is fed the raw touch-down state every frame,
                    // separate from the event list.
                    longClicker.setScreenTouched(input.isTouchDown());

                    int len = touchEvents.size();
                    for (int i = 0; i < len; i++) {
                        Input.TouchEvent event;

                        // An index that can no longer be read is skipped rather than ending the
                        // loop.
                        try {
                            event = touchEvents.get(i);
                        } catch (IndexOutOfBoundsException e) {
                            continue;
                        }

                        // processMessage gets the touch first and returns true when it used it for
                        // a shown message; nothing else then sees that touch.
                        if (!partyMoving && !messageGenerator.processMessage(event, messageCanBeShown())) {
                            // 0: touch down, 1: touch up, 2: drag
                            if (event.type == Input.TouchEvent.TOUCH_DOWN && game.parametersScreens.partyViewMode && !messageCanBeShown()
                                    && !pauseBeforeEventScreenInvokeGoing && !campFireDisplaying
                                    && !trackEventPositions() && !describingEventMapPosition() && !dialogIsActive())
                                unitPositionChangerRegular.setDraggingPositionParameters(game.unitParties.playerParty, event);
                            if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
                                unitPositionChangerRegular.startDragging(event);
                            }
                            // Touch up is resolved in a fixed order: the camp, the three dialogs,
                            // the eight buttons, then the map and panels; each handled branch
                            // clears the drag state.
                            if (event.type == Input.TouchEvent.TOUCH_UP) {
                                // A tap during the camp ends the rest early, with the same
                                // interruption roll as the timer.
                                if (campFireDisplaying) {
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                                    restEnds();
                                    endTouchUppClickEvent();
                                } else if (eventReuseConfirmator.isActive()) {
                                    eventReuseConfirmator.processClick(event);
                                    endTouchUppClickEvent();
                                } else if (restConfirmator.isActive()) {
                                    restConfirmator.processClick(event);
                                    endTouchUppClickEvent();
                                } else if (saveGameConfirmator.isActive()) {
                                    saveGameConfirmator.processClick(event);
                                    endTouchUppClickEvent();
                                } else if (controlButtonSwitchView.processClick(event)) endTouchUppClickEvent();
                                else if (controlButtonSwitchLevelView.processClick(event)) endTouchUppClickEvent();
                                else if (controlButtonEventReuse.processClick(event)) endTouchUppClickEvent();
                                else if (controlButtonRest.processClick(event)) endTouchUppClickEvent();
                                else if (controlButtonQuests.processClick(event)) endTouchUppClickEvent();
                                else if (controlButtonParty.processClick(event)) endTouchUppClickEvent();
                                else if (controlButtonSave.processClick(event)) endTouchUppClickEvent();
                                else if (controlButtonSettings.processClick(event)) endTouchUppClickEvent();
                                else {
                                    // A drop swaps units; during the arrival pause the return ends
                                    // update at once, skipping the clicker timers and the key
                                    // events for this frame.
                                    if (unitPositionChangerRegular.isUnitDragging()) unitPositionChangerRegular.unitsChangePositions(game.unitParties.playerParty, event);
                                    else if (pauseBeforeEventScreenInvokeGoing) return;
                                    else if (trackEventPositions()) {
                                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                                        game.parametersScreens.trackedEventMapPositions.clear();
                                    } else if (longClicker.isLongClick() || doubleClicker.isDoubleClick()) {
                                        describedEventMapPosition = input.eventMapPositionInBound(game.parametersEventMap.currentEventMap.positions, event);
                                        if (describedEventMapPosition != null) game.getAudio().playSound(GameGlobalParameters.clickSound);
                                        if (game.parametersScreens.partyViewMode) {
                                            UnitPosition touchedUnitPosition = input.unitPositionInBound(game.unitParties.playerParty, event, partyOffsetX, partyOffsetY);
                                            if (touchedUnitPosition != null && touchedUnitPosition.unit != null) {
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);
                                                game.getCurrentScreen().dispose();
                                                game.setScreen(new UnitScreen(touchedUnitPosition.unit, true, screenType));
                                            }
                                        }
                                    } else if (describingEventMapPosition()) {
                                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                                        describedEventMapPosition= null;
                                    } else {
                                        EventMap.EventMapPosition clickedEventMapPosition = input.eventMapPositionInBound(game.parametersEventMap.currentEventMap.positions, event);
                                        if (clickedEventMapPosition != null && clickedEventMapPosition.partyCanMoveToThisPosition) {
                                            game.getAudio().playSound(walkSound);
                                            preparePartyForMove(clickedEventMapPosition);
                                        }
                                        if (clickedEventMapPosition != null && !isAliveUnitsInActiveParty)
                                            messageGenerator.addMessage("You can't move because there is no alive units in main party", "Вы не можете передвигаться так как в основной группе нет живых воинов");
                                        // In party view the whole party area opens PartyScreen;
                                        // otherwise only the hero portrait does.
                                        if (game.parametersScreens.partyViewMode) {
                                            if (input.inBounds(event, 90, 130, 350, 780)) {
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);
                                                game.getCurrentScreen().dispose();
                                                game.setScreen(new PartyScreen(screenType, game.unitParties));
                                            }
                                        } else if (input.inBounds(event, 130, 160, heroPortrait.getWidth(), heroPortrait.getHeight())) {
                                            game.getAudio().playSound(GameGlobalParameters.clickSound);
                                            game.getCurrentScreen().dispose();
                                            game.setScreen(new PartyScreen(screenType, game.unitParties));
                                        }
                                    }
                                    endTouchUppClickEvent();
                                }
                            }
                        }
                    }
                    doubleClicker.updateTimer(deltaTime);
                    // The long-click timer only runs while controls are available, so a long click
                    // cannot build up during movement or a dialog.
                    longClicker.updateTimer(deltaTime, !controlsUnavailable());

                    len = keyEvents.size();
                    for (int i = 0; i < len; i++) {
                        Input.KeyEvent event = keyEvents.get(i);
                        // back key released
                        if (event.type == Input.KeyEvent.KEY_UP) {
                            // The back key is ignored while a unit is dragged, while the party
                            // moves, or when processMessage uses it to close a message.
                            if (event.keyCode == 4 && !unitPositionChangerRegular.isUnitDragging() && !partyMoving
                                    && !messageGenerator.processMessage(null, messageCanBeShown())) {
                                // The back key closes things in this order: reuse dialog, then
                                // (after the arrival-pause return) camp, tracking, description,
                                // rest and save dialogs, and finally leaves for the main menu.
                                if (eventReuseConfirmator.isActive()) eventReuseConfirmator.deactivate();
                                else if (pauseBeforeEventScreenInvokeGoing) return;
                                else if (campFireDisplaying) restEnds();
                                else if (trackEventPositions()) {
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                                    game.parametersScreens.trackedEventMapPositions.clear();
                                } else if (describingEventMapPosition()) describedEventMapPosition= null;
                                else if (restConfirmator.isActive()) restConfirmator.deactivate();
                                else if (saveGameConfirmator.isActive()) saveGameConfirmator.deactivate();
                                else goToMainMenuScreen();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void dispose() {
        if (!skipThisScreen()) {
            game.getAudio().disposeSound(walkSound);
            game.getAudio().disposeSound(campFireSound);
            background.dispose();
            eventsFrame.dispose();
            eventsFrameBlue.dispose();
            campFire.dispose();
            heroPortrait.dispose();
            smallUnitSkull.dispose();
            controlButtonSwitchView.dispose();
            controlButtonSwitchLevelView.dispose();
            controlButtonEventReuse.dispose();
            controlButtonRest.dispose();
            controlButtonQuests.dispose();
            controlButtonParty.dispose();
            controlButtonSave.dispose();
            controlButtonSettings.dispose();
            messageGenerator.dispose();
            partyIcon.dispose();
            unitPositionChangerRegular.dispose();
            game.parametersEventMap.currentEventMap.disposeEventMapPositionsPixmaps();
            for (UnitPosition unitPosition : game.unitParties.playerParty) if (unitPosition.unit != null) unitPosition.unit.disposeSmallImages();
        }
    }

    /**
     * Colour tells the repeat-visit risk: unvisited cells are dark yellow; visited ones are green
     * at chance 0, red above 0.9 and orange otherwise, e.g. 0.5 gives orange. The frame is inset 5
     * px and 91 px square.
     */
    private void drawMovingFrames(EventMap.EventMapPosition position, ActiveAlpha alpha) {
        Color color;
        if (!position.visited) color= Colors.DARK_YELLOW;
        else if (position.event.eventsOnRepeatVisitChanceToHappen == 0) color=Colors.GREEN;
        else if (position.event.eventsOnRepeatVisitChanceToHappen > 0.9f) color=Colors.RED;
        else color=Colors.ORANGE;
        graphics.drawStrokeRect(position.x + 5, position.y + 5,
                91, 91,
                alpha.alpha, color, 4);
    }

    /**
     * Covers the inside of eventsFrame, which is drawn at 510, 127, inset by 10 px on the top and
     * left.
     */
    private void drawShadeOnEventMap() {
        graphics.drawRect(520, 137,
                eventsFrame.getWidth()-27, eventsFrame.getHeight()-28,
                160, Colors.BLACK);
    }

    /**
     * Starts a move. The deltas are taken before changePartyEventMapPosition, because the code
     * after it reads currentPartyPosition as the destination.
     */
    private void preparePartyForMove(EventMap.EventMapPosition chosenEventMapPosition) {
        currentPartyX= game.parametersEventMap.currentPartyPosition.x;
        currentPartyY= game.parametersEventMap.currentPartyPosition.y;
        partyMoveX= chosenEventMapPosition.x - game.parametersEventMap.currentPartyPosition.x;
        partyMoveY= chosenEventMapPosition.y - game.parametersEventMap.currentPartyPosition.y;
        game.parametersEventMap.changePartyEventMapPosition(chosenEventMapPosition);

        // Reachability is recomputed around the destination at once, so the frames there are ready
        // when the move ends.
        calculateAvailableToMovePositions();
        activeAlpha.reset(0, false);
        partyMoving= true;
        // Whether an event follows is rolled now, from the destination's state before arrival.
        pauseBeforeEventScreenInvoke= eventAppearAfterMove();
        // The reuse dialog becomes active at once but present shows it only after movement and
        // pauses end.
        if (checkIfAskToVisitAgainReusableEventAfterMoveIsNeeded()) eventReuseConfirmator.activate(0);
    }

    /**
     * Each frame the icon moves partyMove * deltaTime pixels, truncated to int, and is clamped
     * onto the target once it reaches or passes it; with instantMapMovement the full delta is
     * applied in one frame. E.g. from x = 600 toward 700 at deltaTime 0.016 the step is 1.6, and
     * (int) 601.6 gives 601.
     */
    private void drawMovingParty(float deltaTime) {
        if (GameGlobalParameters.instantMapMovement) deltaTime= 1f;
        float partyCurrentMoveX= partyMoveX * deltaTime,
        partyCurrentMoveY= partyMoveY * deltaTime;
        currentPartyX= (int) (currentPartyX + partyCurrentMoveX);
        currentPartyY= (int) (currentPartyY + partyCurrentMoveY);
        if (partyCurrentMoveX<0 && currentPartyX <= game.parametersEventMap.currentPartyPosition.x)
            currentPartyX= game.parametersEventMap.currentPartyPosition.x;
        else if (partyCurrentMoveX>0 && currentPartyX >= game.parametersEventMap.currentPartyPosition.x)
            currentPartyX= game.parametersEventMap.currentPartyPosition.x;
        if (partyCurrentMoveY<0 && currentPartyY <= game.parametersEventMap.currentPartyPosition.y)
            currentPartyY= game.parametersEventMap.currentPartyPosition.y;
        else if (partyCurrentMoveY>0 && currentPartyY >= game.parametersEventMap.currentPartyPosition.y)
            currentPartyY= game.parametersEventMap.currentPartyPosition.y;

        graphics.drawPixmap(partyIcon, currentPartyX, currentPartyY);

        // On the first arrival frame partyMovesConsequences runs, movement ends and the save
        // button is re-enabled; once the pending-event flag is set those steps are skipped on
        // later frames, while isPartyMoving keeps this method being called.
        if (currentPartyX == game.parametersEventMap.currentPartyPosition.x
                && currentPartyY == game.parametersEventMap.currentPartyPosition.y) {
            if (!pauseBeforeEventScreenInvokeGoing) {
                game.parametersParty.partyMovesConsequences();
                partyMoving = false;
                game.parametersScreens.alreadySaved = false;
            }
            if (pauseBeforeEventScreenInvoke) pauseBeforeEventScreenInvokeGoing= true;
        }
    }

    private void drawEvent(EventMap.EventMapPosition position) {
        graphics.drawPixmap(position.eventMapPixmap, position.x, position.y);
    }

    /**
     * Rows start at the fixed headerY of 607 and are 30 px apart; the y argument only places the
     * title. Blocked visited cells show just the blocked label; other fields appear only for a
     * visited, unblocked position with an event.
     */
    private void drawEventMapPositionDescription (int x, int y) {
        int parametersTextSize = 20,
        parameterDescriptionOffset= 249,
        headerX= 264, headerY= 607;

        String positionDescription, level, eventType, reusable,
                blocked, restAvailable, safeRest, encounter, event;
        if (GameSettings.languageEn) {
            positionDescription = "Position description";
            level = "Level";
            eventType = "Event type";
            reusable = "Reusable";
            blocked = "Blocked";
            restAvailable = "Rest available";
            safeRest = "Safe rest";
            encounter = "Encounter";
            event = "Event";
        } else {
            positionDescription = "Описание позиции";
            level = "Уровень";
            eventType = "Тип события";
            reusable = "Многоразовое";
            blocked = "Заблокировано";
            restAvailable = "Отдых доступен";
            safeRest = "Безопасный отдых";
            encounter = "Случайная встреча";
            event = "Событие";
        }

        graphics.drawText(positionDescription, headerX, y, 25, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED);

        if (describedEventMapPosition.visited && describedEventMapPosition.blocked) graphics.drawText(blocked,
                headerX, headerY, 35,
                Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
        else {
            graphics.drawText(level + ":", x, headerY, parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
            graphics.drawText(Integer.toString(describedEventMapPosition.level),
                    x + parameterDescriptionOffset, headerY, parametersTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);

            graphics.drawText(eventType + ":", x, headerY + 30, parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
            graphics.drawText(UtilityFunctions.getEventTypeString(describedEventMapPosition.eventType),
                    x + parameterDescriptionOffset, headerY + 30, parametersTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);

            if (describedEventMapPosition.visited && !describedEventMapPosition.blocked && describedEventMapPosition.event != null) {
                graphics.drawText(reusable + ":", x, headerY + 60, parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.boolAsString(describedEventMapPosition.event.reusable), x + parameterDescriptionOffset, headerY + 60, parametersTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);

                // With rest available the safe-rest chance is shown as one minus the interruption
                // chance; otherwise the row shows that rest is not available.
                if (describedEventMapPosition.event.restAvailable) {
                    graphics.drawText(safeRest + ":", x, headerY + 90, parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
                    graphics.drawText(UtilityFunctions.getPercentParameterString(1 - describedEventMapPosition.event.eventsDuringRestChanceToHappen), x + parameterDescriptionOffset, headerY + 90, parametersTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
                }
                else {
                    graphics.drawText(restAvailable + ":", x, headerY + 90, parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
                    graphics.drawText(UtilityFunctions.boolAsString(describedEventMapPosition.event.restAvailable), x + parameterDescriptionOffset, headerY + 90, parametersTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
                }

                graphics.drawText(encounter + ":", x, headerY + 120, parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
                // The encounter row is the repeat-visit chance that eventAppearAfterMove rolls
                // against.
                graphics.drawText(UtilityFunctions.getPercentParameterString(describedEventMapPosition.event.eventsOnRepeatVisitChanceToHappen), x + parameterDescriptionOffset, headerY + 120, parametersTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);

                graphics.drawText(event, headerX, headerY + 180, 25, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED);
                graphics.drawMultiStringText(GameSettings.languageEn ? describedEventMapPosition.event.nameEN : describedEventMapPosition.event.nameRU,
                        headerX, headerY + 220, 320, parametersTextSize, 25, 0, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHT_GREY);
            }
        }
    }

    // The map is a 12 x 7 grid; only orthogonal neighbours of the party are reachable
    private void calculateAvailableToMovePositions() {
        // First pass clears every reachable flag and finds the party's indices; then up to four
        // orthogonal neighbours inside the grid, not blocked and with an event type, are marked.
        // E.g. a party at [0][3] can only get [1][3], [0][2] and [0][4].
        int currentPartyPositionI=0,
        currentPartyPositionJ=0;
        for (int i=0; i< EventMap.WIDTH; i++)
            for (int j=0; j< EventMap.HEIGHT; j++) {
                game.parametersEventMap.currentEventMap.positions[i][j].partyCanMoveToThisPosition=false;
                if (game.parametersEventMap.currentEventMap.positions[i][j]==game.parametersEventMap.currentPartyPosition) {
                    currentPartyPositionI=i;
                    currentPartyPositionJ=j;
                }
            }

        if (isAliveUnitsInActiveParty) {
            if (currentPartyPositionI - 1 >= 0)
                if (!game.parametersEventMap.currentEventMap.positions[currentPartyPositionI - 1][currentPartyPositionJ].blocked
                        && game.parametersEventMap.currentEventMap.positions[currentPartyPositionI - 1][currentPartyPositionJ].eventType != null)
                    game.parametersEventMap.currentEventMap.positions[currentPartyPositionI - 1][currentPartyPositionJ].partyCanMoveToThisPosition = true;
            if (currentPartyPositionJ - 1 >= 0)
                if (!game.parametersEventMap.currentEventMap.positions[currentPartyPositionI][currentPartyPositionJ - 1].blocked
                        && game.parametersEventMap.currentEventMap.positions[currentPartyPositionI][currentPartyPositionJ - 1].eventType != null)
                    game.parametersEventMap.currentEventMap.positions[currentPartyPositionI][currentPartyPositionJ - 1].partyCanMoveToThisPosition = true;
            if (currentPartyPositionI + 1 < EventMap.WIDTH)
                if (!game.parametersEventMap.currentEventMap.positions[currentPartyPositionI + 1][currentPartyPositionJ].blocked
                        && game.parametersEventMap.currentEventMap.positions[currentPartyPositionI + 1][currentPartyPositionJ].eventType != null)
                    game.parametersEventMap.currentEventMap.positions[currentPartyPositionI + 1][currentPartyPositionJ].partyCanMoveToThisPosition = true;
            if (currentPartyPositionJ + 1 < EventMap.HEIGHT)
                if (!game.parametersEventMap.currentEventMap.positions[currentPartyPositionI][currentPartyPositionJ + 1].blocked
                        && game.parametersEventMap.currentEventMap.positions[currentPartyPositionI][currentPartyPositionJ + 1].eventType != null)
                    game.parametersEventMap.currentEventMap.positions[currentPartyPositionI][currentPartyPositionJ + 1].partyCanMoveToThisPosition = true;
        }
    }

    /**
     * Reached from the camp timer, a tap on the camp or the back key; it rolls for an
     * interruption, applies rest results and resets the camp state so another rest can start.
     */
    private void restEnds() {
        boolean restInterrupted = eventDuringRest();
        game.parametersParty.partyRestConsequences(restInterrupted);
        campFireSound.stop();
        currentCampTimer = 0;
        campFireSoundPlaying = false;
        campFireDisplaying = false;
    }

    /**
     * Math.random() is in [0, 1), so a chance of 0 never interrupts and a chance of 1 always does.
     * A listed rest event is picked by a random index from 0 to size - 1; without a list a random
     * rest event is generated for the position. The pending flag then leads to an EventScreen once
     * the message is dismissed and the pause ends.
     */
    private boolean eventDuringRest() {
        boolean restInterrupted= false;
        if (Math.random() < game.parametersEventMap.currentPartyPosition.event.eventsDuringRestChanceToHappen) {
            if (game.parametersEventMap.currentPartyPosition.event.possibleEventsDuringRest != null
                    && !game.parametersEventMap.currentPartyPosition.event.possibleEventsDuringRest.isEmpty()) {
                int eventIndex = UtilityFunctions.intRandomBetween(0, game.parametersEventMap.currentPartyPosition.event.possibleEventsDuringRest.size() - 1);
                game.parametersEventMap.currentEvent = EventGenerator.getEventByClassName(game.parametersEventMap.currentPartyPosition.event.possibleEventsDuringRest.get(eventIndex));
            } else
                game.parametersEventMap.currentEvent = EventGenerator.randomizeEvent(EventGenerator.RandomizerType.rest, game.parametersEventMap.currentPartyPosition);
            restInterrupted= true;
            messageGenerator.addMessage("Your rest was interrupted", "Ваш отдых был прерван");
            pauseBeforeEventScreenInvokeGoing = true;
        }
        return restInterrupted;
    }

    /**
     * No event follows a retreat. An unvisited destination always has one. A visited town gives a
     * bad-reputation event with chance 0.2 when the fame threshold is reached and reputation is
     * negative; if that roll fails, the general repeat-visit chance is rolled next.
     */
    private boolean eventAppearAfterMove() {
        boolean eventAppearAfterMove= false;
        if (!game.parametersScreens.goToPreviousPosition) {
        if (!game.parametersEventMap.currentPartyPosition.visited) {
            eventAppearAfterMove=true;
        } else if (InconsolableTrial.instance.parametersEventMap.currentPartyPosition.eventType==EventMap.EventType.town
                && game.parametersParty.fameThresholdReached(InconsolableTrial.instance.parametersEventMap.currentPartyPosition.level)
                && game.parametersParty.currentReputation<0 && Math.random()<0.2) {
            game.parametersScreens.eventsTownBadReputationVisitNeedToBeSet=true;
            eventAppearAfterMove=true;
        }
        else if (Math.random() < game.parametersEventMap.currentPartyPosition.event.eventsOnRepeatVisitChanceToHappen) {
            game.parametersScreens.eventsOnRepeatVisitNeedToBeSet=true;
            eventAppearAfterMove=true;
        }
        }
        return eventAppearAfterMove;
    }

    private void goToMainMenuScreen() {
        game.getCurrentScreen().dispose();
        game.setScreen(new MainMenuScreen(screenType));
    }
    private boolean showMainControlsAndMapName() {
        return !dialogIsActive() && !campFireDisplaying && !trackEventPositions() && !describingEventMapPosition();
    }

    /**
     * Messages are held back while the party moves and during the retreat pause.
     */
    private boolean messageCanBeShown() {
        return messageGenerator.messagesPresent() && !partyMoving && !pauseBeforeGoToPreviousPosition();
    }

    /**
     * Read right after a move, so it describes the destination; a retreat never asks.
     */
    private boolean checkIfAskToVisitAgainReusableEventAfterMoveIsNeeded() {
        return !game.parametersScreens.goToPreviousPosition && game.parametersEventMap.currentPartyPosition.visited && game.parametersEventMap.currentPartyPosition.event != null
                && game.parametersEventMap.currentPartyPosition.event.reusable;
    }

    private boolean showAskToVisitAgainReusableEventAfterMoveText() {
        return !messageCanBeShown() && !partyMoving && !pauseBeforeGoToPreviousPosition() && !pauseBeforeEventScreenInvokeGoing;
    }

    /**
     * Extends Thread, but the constructor calls run() directly, so loading is synchronous.
     */
    private class SoundLoader extends Thread {
        @Override
        public void run() {
            AndroidAudio audio= game.getAudio();
            walkSound = audio.newSound("sounds/system/walkSound.mp3");
            campFireSound= audio.newSound("sounds/system/campFireSound.mp3");
        }
    }

    /**
     * False until the constructor resets the counter to 0 for a retreat.
     */
    private boolean pauseBeforeGoToPreviousPosition() {
        return pauseBeforeGoToPreviousPositionCurrentAmount < pauseBeforeGoToPreviousPosition;
    }

    private boolean trackEventPositions() {
        return !game.parametersScreens.trackedEventMapPositions.isEmpty();
    }

    /**
     * A position without an event type does not count, so describing an empty cell shows nothing.
     */
    private boolean describingEventMapPosition() {
        return describedEventMapPosition != null && describedEventMapPosition.eventType != null;
    }

    /**
     * Saving needs a move since the last save and an event on the current position, plus either an
     * endless game whose map was rebuilt on this very move or a position whose event type is safe.
     */
    private boolean saveGameAvailable() {
        return !game.parametersScreens.alreadySaved && game.parametersEventMap.currentPartyPosition.event != null &&
                ((game.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.endlessGame && game.parametersEventMap.lastMoveNumberOEventMapReconstruction == game.parametersEventMap.gameMoveNumber)
                        || EventMap.getSafeEventTypes().contains(game.parametersEventMap.currentPartyPosition.event.type));
    }

    /**
     * Any of these disables every button and the map's idle overlays.
     */
    private boolean controlsUnavailable() {
        return isPartyMoving() || unitPositionChangerRegular.isUnitDragging() || trackEventPositions() || describingEventMapPosition() || dialogIsActive();
    }

    private boolean dialogIsActive() {return saveGameConfirmator.isActive() || eventReuseConfirmator.isActive() || restConfirmator.isActive();}

    /**
     * Includes the arrival pause and a pending screen switch, so controls stay locked until the
     * EventScreen opens.
     */
    private boolean isPartyMoving() {
        return partyMoving || pauseBeforeEventScreenInvokeGoing || setEventScreen;
    }

    /**
     * Mirrors the constructor's branches that load nothing; the chain flag already covers the
     * retreat exception, since it is only set without a retreat.
     */
    private boolean skipThisScreen(){
        return game.parametersGlobal.gameState== ParametersGlobal.gameStates.victory
                || game.parametersGlobal.gameState== ParametersGlobal.gameStates.defeat
                || eventChainNeedsActivation
                || game.parametersScreens.raceTitleNeedToBeSet;
    }

    /**
     * Called after each handled touch up so a half-started drag does not carry into the next
     * touch.
     */
    private void endTouchUppClickEvent() {
        unitPositionChangerRegular.clear();
    }
}
