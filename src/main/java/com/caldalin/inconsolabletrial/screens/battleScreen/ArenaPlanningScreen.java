/*
 * Runs the arena setup screen, where both parties are arranged, hired, promoted and compared
 * before a battle starts. The constructor builds the control buttons, two confirmation dialogs and
 * a party chooser as anonymous subclasses whose callbacks read this screen's fields, so they all
 * share one availability rule, controlAvailable. update sends each touch-up to the open dialog
 * first, then the buttons, then a unit drag in progress, and last to a long or double tap on a
 * unit. present draws at most one overlay, in the same priority. Every switch to another screen
 * disposes this one first and builds the next screen afterwards.
 */
package com.caldalin.inconsolabletrial.screens.battleScreen;

import android.graphics.Paint;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.parameters.screenParameters.BattleScreenParameters;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.components.confirmator.Confirmator;
import com.caldalin.inconsolabletrial.screens.components.confirmator.ConfirmatorExtended;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlBlinkingButton;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlButton;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlCompareUnitBlinkingButton;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlUnitBlinkingButton;
import com.caldalin.inconsolabletrial.screens.components.optionChooser.OptionsChooserManager;
import com.caldalin.inconsolabletrial.screens.hireScreen.ArenaHireScreen;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;
import com.caldalin.inconsolabletrial.screens.utilities.DoubleClicker;
import com.caldalin.inconsolabletrial.screens.utilities.LongClicker;
import com.caldalin.inconsolabletrial.screens.utilities.Rectangle;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitPositionChangerRegular;

import java.util.ArrayList;
import java.util.List;

public class ArenaPlanningScreen extends Screen {
    private Confirmator beginBattleConfirmator;
    private ConfirmatorExtended levelUpConfirmator;
    /**
     * Double-tap and long-press detectors; update feeds both with elapsed time, and the long-press
     * one also with the current touch-down state.
     */
    private DoubleClicker doubleClicker = new DoubleClicker();
    private LongClicker longClicker = new LongClicker();
    /**
     * Handles dragging units between positions; the same instance is reset after each touch-up
     * through endTouchUppClickEvent.
     */
    private UnitPositionChangerRegular unitPositionChangerRegular = new UnitPositionChangerRegular(game.getAudio(), game.getGraphics(), game.getInput(), game.unitParties, game.parametersParty, false, false, false, 0, 0);
    private BattleScreenParameters battleScreenParameters;
    /**
     * Player and enemy positions merged into one array, so hit tests, level-up and compare can
     * work on both parties together.
     */
    private UnitPosition[] fightingUnitPositions;
    private AndroidPixmap place;
    private ControlBlinkingButton controlButtonHire;
    private ControlUnitBlinkingButton controlButtonLevelUp;
    private ControlCompareUnitBlinkingButton controlButtonCompare;
    private ControlButton controlButtonBeginBattle, controlButtonSetting;
    /**
     * Opened only after the begin-battle confirmation is accepted, and chosen from there to start
     * the battle.
     */
    private PartyToProcessChooser partyToProcessChooser;

    public ArenaPlanningScreen(BattleScreenParameters battleScreenParameters) {
        this.screenType = Types.ArenaPlanningScreen;
        // Marks the game variant as arena while this screen is in use; goToMainMenuScreen sets it
        // back to initialMainMenu.
        game.parametersGlobal.gameVariant = ParametersGlobal.GameVariants.arena;
        this.battleScreenParameters = battleScreenParameters;

        fightingUnitPositions = UnitParties.getMergedParty(game.unitParties.playerParty, game.unitParties.enemyParty);


        // Reset before any touch arrives, since update asks it on every event whether a unit is
        // being dragged.
        unitPositionChangerRegular.initiate();

        background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg",
                Graphics.PixmapFormat.RGB565, 1920, 1080);
        place = graphics.newScaledPixmap(battleScreenParameters.placeImagePath,
                Graphics.PixmapFormat.RGB565, 600, 600);

        // The hire button works in two steps: a first click makes it active, and then a tap inside
        // one of the two outlined side panels picks which party hires.
        controlButtonHire = new ControlBlinkingButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.ODD_CONTROL_ICONS_X[2],
                "controls/hire.png", "controls/darkHire.png") {
            @Override
            protected boolean available() {
                return controlAvailable(null);
            }

            @Override
            protected void additionalDraw(ActiveAlpha activeAlpha, final float deltaTime) {
                // The two outlines mark the same rectangles that additionalProcessClick tests, so
                // what the user sees matches what is clickable.
                if (isActive()) {
                    graphics.drawStrokeRect(1388, 121, 368, 791, activeAlpha.alpha, Colors.YELLOW, 3);
                    graphics.drawStrokeRect(161, 121, 368, 791, activeAlpha.alpha, Colors.YELLOW, 3);
                }
            }

            @Override
            protected boolean additionalProcessClick(Input.TouchEvent event) {
                // The left rectangle sets the buyer to the player party and the right one to the
                // enemy. Both then switch to ArenaHireScreen with the shared hire parameters and
                // the current parties.
                if (isActive() && input.inBounds(event, 161, 121, 368, 791)) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    game.parametersScreens.arenaHireScreenParameters.buyerParty = Unit.Party.players;

                    game.getCurrentScreen().dispose();
                    game.setScreen(new ArenaHireScreen(game.parametersScreens.arenaHireScreenParameters, game.unitParties));
                }
                if (isActive() && input.inBounds(event, 1388, 121, 368, 791)) {
                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                    game.parametersScreens.arenaHireScreenParameters.buyerParty = Unit.Party.enemy;

                    game.getCurrentScreen().dispose();
                    game.setScreen(new ArenaHireScreen(game.parametersScreens.arenaHireScreenParameters, game.unitParties));
                }
                // Always reports false, so in update a click on an active hire button is caught by
                // the following isActive branch instead.
                return false;
            }
        };

        // Level-up offers only positions holding a unit that has not reached its maximum level.
        // Picking one opens levelUpConfirmator, which this callback reaches through the field at
        // click time, after it has been assigned.
        controlButtonLevelUp = new ControlUnitBlinkingButton(graphics,
                game.getInput(), game.getAudio(), GameGlobalParameters.ODD_CONTROL_ICONS_X[3], "controls/levelUp.png", "controls/darkLevelUp.png", fightingUnitPositions) {
            @Override
            protected boolean buttonAvailabilityCriteria() {
                // Passing this button lets it stay available while it is itself active, but not
                // while compare is active.
                return controlAvailable(this);
            }

            @Override
            protected boolean positionAvailabilityCriteria(UnitPosition unitPosition) {
                return unitPosition.unit != null && !unitPosition.unit.maxLevelAchieved();
            }

            @Override
            protected void availablePositionClickConsequences(UnitPosition unitPosition) {
                // The values handed to activate are 1 and 15 minus the hero's level, or 15 minus
                // the sub-level for any other unit. For example, a hero at level 10 gives 1 and 5.
                levelUpConfirmator.activate(1, (unitPosition.unit.unitType == Unit.UnitType.Hero) ?
                        15 - unitPosition.unit.level : 15 - unitPosition.unit.subLevel, 0);
            }
        };

        // Compare button over the same merged positions; only its availability rule is overridden
        // here.
        controlButtonCompare = new ControlCompareUnitBlinkingButton(graphics,
                game.getInput(), game.getAudio(), GameGlobalParameters.ODD_CONTROL_ICONS_X[4], "controls/compare.png", "controls/darkCompare.png", fightingUnitPositions) {
            @Override
            protected boolean buttonAvailabilityCriteria() {
                return controlAvailable(this);
            }
        };

        controlButtonBeginBattle = new ControlButton(graphics, game.getInput(), game.getAudio(),
                GameGlobalParameters.ODD_CONTROL_ICONS_X[5], "controls/beginBattle.png", "controls/darkBeginBattle.png") {
            @Override
            protected boolean available() {
                // Besides the general availability rule, both parties must be able to fight
                // according to UnitParties.partyCannotFight.
                return controlAvailable(null)
                        && !UnitParties.partyCannotFight(game.unitParties.playerParty)
                        && !UnitParties.partyCannotFight(game.unitParties.enemyParty);
            }

            @Override
            protected void clickConsequences() {
                // Opens only the confirmation here; the battle itself starts later from the party
                // chooser.
                beginBattleConfirmator.activate(0);
            }
        };

        controlButtonSetting = new ControlButton(graphics, game.getInput(), game.getAudio(),
                GameGlobalParameters.ODD_CONTROL_ICONS_X[6], "controls/settings.png", "controls/darkSettings.png") {
            @Override
            protected boolean available() {
                return controlAvailable(null);
            }

            @Override
            protected void clickConsequences() {
                goToMainMenuScreen();
            }
        };

        int confirmationMessageWidth = 700;
        int confirmationMessageHeight = 375;
        int confirmationMessageOffset = 0;
        // Box for the begin-battle dialog, 700 by 375 pixels with its corner at 610, 302.
        Rectangle confirmationMessageSize = new
                Rectangle(610, 302,
                confirmationMessageWidth, confirmationMessageHeight);
        // Accepting the dialog opens the party chooser. That field is assigned a few lines below,
        // which is still before any click can arrive.
        beginBattleConfirmator = new Confirmator(graphics, game.getInput(), game.getAudio(), confirmationMessageSize,
                confirmationMessageOffset) {
            @Override
            protected boolean confirmationAvailable() {
                return true;
            }

            @Override
            protected void confirmationConsequences() {
                partyToProcessChooser.activate();
            }

            @Override
            protected void cancelConsequences() {
            }

            @Override
            protected void additionalDraw() {
            }

            @Override
            protected boolean additionalProcessClick(Input.TouchEvent event) {
                return false;
            }
        };
        // Built after beginBattleConfirmator because the chooser's back handler deactivates that
        // confirmator.
        partyToProcessChooser = new PartyToProcessChooser(graphics, game.getInput(), game.getAudio());


        int unitConfirmationMessageWidth = 700;
        int unitConfirmationMessageHeight = 480;
        int unitConfirmationMessageOffset = -240;
        // Box for the level-up dialog, taller than the begin-battle one at 480 pixels, with its
        // corner at 610, 250 and an offset of -240.
        Rectangle unitConfirmationMessageSize = new
                Rectangle(610, 250,
                unitConfirmationMessageWidth, unitConfirmationMessageHeight);
        // Confirms promoting the unit that the level-up button is targeting, by the quantity
        // chosen in the dialog.
        levelUpConfirmator = new ConfirmatorExtended(graphics, game.getInput(), game.getAudio(), unitConfirmationMessageSize, unitConfirmationMessageOffset,
                1, 5) {
            @Override
            protected boolean confirmationAvailable() {
                return true;
            }

            @Override
            protected void confirmationConsequences() {
                game.getAudio().playSound(GameGlobalParameters.clickSound);
                // A hero is promoted by whole levels and a regular unit by sub-levels, once per
                // unit of quantity. Any other unit type throws IllegalArgumentException before the
                // button is deactivated.
                if (controlButtonLevelUp.targetUnitPosition.unit.unitType == Unit.UnitType.Hero) {
                    for (int i = 0; i < quantity; i++) {
                        controlButtonLevelUp.targetUnitPosition.unit.heroLevelPromotion();
                    }
                } else if (controlButtonLevelUp.targetUnitPosition.unit.unitType == Unit.UnitType.RegularUnit) {
                    for (int i = 0; i < quantity; i++) {
                        controlButtonLevelUp.targetUnitPosition.unit.subLevelPromotion(false);
                    }
                } else throw new IllegalArgumentException();
                // Deactivating after the promotion ends level-up mode on both confirm and cancel,
                // so the next click goes back to the normal button handling.
                controlButtonLevelUp.deactivate();
            }

            @Override
            protected void cancelConsequences() {
                controlButtonLevelUp.deactivate();
            }

            @Override
            protected void additionalDraw() {
                // Draws the target unit inside the dialog: at x 879 when its size is 1, and at x
                // 785 for any other size.
                graphics.drawUnit(controlButtonLevelUp.targetUnitPosition,
                        controlButtonLevelUp.targetUnitPosition.unit.size == 1 ? 879 : 785
                        , 435, false, false, false);
            }

            @Override
            protected boolean additionalProcessClick(Input.TouchEvent event) {
                return false;
            }
        };

        // Loads small images for every occupied position; dispose frees them again.
        for (UnitPosition unitPosition : fightingUnitPositions) {
            if (unitPosition.unit != null) unitPosition.unit.loadSmallImages();
        }
    }

    @Override
    public void update(float deltaTime) throws Exception {
        super.update(deltaTime);
        AndroidInput input = game.getInput();
        List<Input.TouchEvent> touchEvents = input.getTouchEvents();
        List<Input.KeyEvent> keyEvents = input.getKeyEvents();
        UnitPosition touchedUnitPosition;
        Input.TouchEvent event;
        Input.KeyEvent keyEvent;
        // Fed on every frame so a long press can be timed across several update calls.
        longClicker.setScreenTouched(input.isTouchDown());

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            try {
                // An event missing from the list is skipped rather than ending the whole loop.
                event = touchEvents.get(i);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            // 0: touch down, 2: hold, 1: touch up
            if (event.type == Input.TouchEvent.TOUCH_DOWN && controlAvailable(null)) {
                // A drag can only be armed while no dialog, drag or other blinking mode is open.
                // TOUCH_DRAGGED then starts it, and TOUCH_UP drops the unit.
                unitPositionChangerRegular.setDraggingPositionParameters(fightingUnitPositions, event);
            }
            if (event.type == Input.TouchEvent.TOUCH_DRAGGED) unitPositionChangerRegular.startDragging(event);
            // Only touch-up events trigger actions. The chain is ordered so an open dialog takes
            // the click before any button, and buttons take it before a unit drop or a unit tap.
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // The chooser branch skips endTouchUppClickEvent, because choosing an option
                // leaves the screen.
                if (partyToProcessChooser.isActive()) {
                    partyToProcessChooser.processClick(event);
                } else if (levelUpConfirmator.isActive()) {
                    levelUpConfirmator.processClick(event);
                    endTouchUppClickEvent();
                } else if (beginBattleConfirmator.isActive()) {
                    beginBattleConfirmator.processClick(event);
                    endTouchUppClickEvent();
                } else if (controlButtonHire.processClick(event)) {
                    endTouchUppClickEvent();
                } else if (controlButtonHire.isActive()) {
                    endTouchUppClickEvent();
                } else if (controlButtonLevelUp.processClick(event)) {
                    endTouchUppClickEvent();
                } else if (controlButtonLevelUp.isActive()) {
                    endTouchUppClickEvent();
                } else if (controlButtonCompare.processClick(event)) {
                    endTouchUppClickEvent();
                } else if (controlButtonBeginBattle.processClick(event)) {
                    endTouchUppClickEvent();
                } else if (controlButtonSetting.processClick(event)) {
                    endTouchUppClickEvent();

                } else if (unitPositionChangerRegular.isUnitDragging()) {
                    // Drops the dragged unit using the touch-up position, and the following clear
                    // ends the drag.
                    unitPositionChangerRegular.unitsChangePositions(fightingUnitPositions, event);
                    endTouchUppClickEvent();
                } else {
                    // A long press or double tap on an occupied position opens its UnitScreen,
                    // passing this screen's type. A tap on an empty spot only resets the state.
                    if (longClicker.isLongClick() || doubleClicker.isDoubleClick()) {
                        touchedUnitPosition = input.unitPositionInBound(fightingUnitPositions, event);
                        if (touchedUnitPosition != null && touchedUnitPosition.unit != null) {
                            Unit unit = touchedUnitPosition.unit;
                            game.getAudio().playSound(GameGlobalParameters.clickSound);
                            game.getCurrentScreen().dispose();
                            game.setScreen(new UnitScreen(unit, true, screenType));
                        }
                    }
                    endTouchUppClickEvent();
                }
            }
        }
        // Timers advance after all events are handled, so a tap in this frame is measured against
        // the previous one.
        doubleClicker.updateTimer(deltaTime);
        // The long-press timer also receives whether controls are available.
        longClicker.updateTimer(deltaTime, controlAvailable(null));

        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            keyEvent = keyEvents.get(i);
            // key up of the back key
            if (keyEvent.type == Input.KeyEvent.KEY_UP && keyEvent.keyCode == 4) {
                // Back closes the innermost open layer first. Only when nothing is open does it
                // leave for the main menu.
                if (partyToProcessChooser.isActive()) {
                    // The chooser's back handler closes both the chooser and the begin-battle
                    // dialog behind it.
                    partyToProcessChooser.optionsChooserManager.onBackPressed();
                } else if (beginBattleConfirmator.isActive()) {
                    beginBattleConfirmator.deactivate();
                } else if (controlButtonCompare.isActive()) {
                    controlButtonCompare.deactivate();
                } else if (controlButtonLevelUp.isActive()) {
                    // Level-up mode and its dialog are closed together, so the dialog is not left
                    // open without a target.
                    controlButtonLevelUp.deactivate();
                    levelUpConfirmator.deactivate();
                } else {
                    goToMainMenuScreen();
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        // Draw order is background, title, arena image, parties, one overlay, and last the dragged
        // unit, so the dragged unit always sits on top.
        graphics.drawPixmap(background, 0, 0);
        // The title is English when GameSettings.languageEn is set; otherwise the escaped text is
        // used.
        graphics.drawText(GameSettings.languageEn ? "Arena" : "\u0410\u0440\u0435\u043d\u0430",
                960.0F, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);

        graphics.drawPixmap(place, 660, 209);
        // The frame is 2 pixels wider on each side than the 600 by 600 arena image drawn at 660,
        // 209.
        graphics.drawStrokeRect(658, 207, 604, 604, 255, Colors.GREY, 3);

        // Both parties are drawn with the current long-press state.
        graphics.drawParty(game.unitParties.playerParty, 0, 0, longClicker.isLongClick(), false, true);
        graphics.drawParty(game.unitParties.enemyParty, 0, 0, longClicker.isLongClick(), false, true);

        // Only one overlay is drawn at a time. Buttons appear only when no dialog or chooser is
        // open, matching the order in which update routes clicks.
        if (partyToProcessChooser.isActive()) {
            partyToProcessChooser.optionsChooserManager.drawChooser(deltaTime);
        } else if (beginBattleConfirmator.isActive()) {
            beginBattleConfirmator.drawConfirmator(GameSettings.languageEn ? "Begin battle?" : "\u041d\u0430\u0447\u0430\u0442\u044c \u0431\u0438\u0442\u0432\u0443?");
        } else if (levelUpConfirmator.isActive()) {
            // The text keeps the <q> and <qLevel> markers and is passed to drawConfirmator
            // unchanged.
            levelUpConfirmator.drawConfirmator(GameSettings.languageEn ? "Promote unit for <q> <qLevel>?" : "\u041f\u043e\u0432\u044b\u0441\u0438\u0442\u044c \u044e\u043d\u0438\u0442\u0430 \u043d\u0430 <q> <qLevel>?");
        } else {
            controlButtonHire.draw(deltaTime);
            controlButtonLevelUp.draw(deltaTime);
            controlButtonCompare.draw(deltaTime);
            controlButtonBeginBattle.draw(deltaTime);
            controlButtonSetting.draw(deltaTime);
        }

        // When no unit is being dragged, the player party is passed as the party argument.
        unitPositionChangerRegular.drawDraggingUnit(game.unitParties.playerParty, unitPositionChangerRegular.draggingUnitPosition == null ? Unit.Party.players : unitPositionChangerRegular.draggingUnitPosition.party);
    }

    @Override
    public void dispose() {
        // Frees the pixmaps and every component's resources. Callers run this before building the
        // next screen.
        background.dispose();
        place.dispose();

        beginBattleConfirmator.dispose();
        levelUpConfirmator.dispose();
        controlButtonHire.dispose();
        controlButtonLevelUp.dispose();
        controlButtonCompare.dispose();
        controlButtonBeginBattle.dispose();
        controlButtonSetting.dispose();
        unitPositionChangerRegular.dispose();
        partyToProcessChooser.optionsChooserManager.dispose();

        // Rebuilt from the current parties so the small images freed are those of the units
        // present now, not those captured at construction.
        fightingUnitPositions = UnitParties.getMergedParty(game.unitParties.playerParty, game.unitParties.enemyParty);
        for (UnitPosition unitPosition : fightingUnitPositions) {
            if (unitPosition.unit != null) unitPosition.unit.disposeSmallImages();
        }
    }


    /**
     * Resets the game variant before leaving, undoing the arena marker set in the constructor.
     */
    private void goToMainMenuScreen() {
        game.parametersGlobal.gameVariant = ParametersGlobal.GameVariants.initialMainMenu;
        game.getCurrentScreen().dispose();
        game.setScreen(new MainMenuScreen(null));
    }

    /**
     * Run after each handled touch-up: it clears drag state and recomputes which positions
     * level-up and compare may target, since promotions and moves can change them.
     */
    private void endTouchUppClickEvent() {
        unitPositionChangerRegular.clear();
        controlButtonLevelUp.refreshAvailablePosition();
        controlButtonCompare.refreshAvailablePosition();
    }

    /**
     * Covers only the two confirmators; blinking-button modes are checked separately.
     */
    private boolean dialogIsActive() {
        return beginBattleConfirmator.isActive()
                || levelUpConfirmator.isActive();
    }

    /**
     * True only when no unit is being dragged, neither confirmator is open, and no blinking mode
     * other than the given button is active. With null, both level-up and compare must be
     * inactive.
     */
    private boolean controlAvailable(ControlBlinkingButton blinkingButton) {
        return !(unitPositionChangerRegular.isUnitDragging()
                || dialogIsActive()
                || !noControlBlinkingButtonActiveExceptOne(blinkingButton));

    }

    /**
     * Accepts only null, controlButtonLevelUp or controlButtonCompare; any other button throws
     * IllegalArgumentException.
     */
    private boolean noControlBlinkingButtonActiveExceptOne(ControlBlinkingButton blinkingButton) {
        if (blinkingButton == null) {
            return !(controlButtonLevelUp.isActive() || controlButtonCompare.isActive()
            );
        }
        // The button passed in is ignored, so only the other mode counts.
        if (blinkingButton == controlButtonLevelUp) return !controlButtonCompare.isActive();
        if (blinkingButton == controlButtonCompare) return !controlButtonLevelUp.isActive();

        else throw new IllegalArgumentException();
    }


    /**
     * Modal chooser that picks which side the battle's AI controls, then starts BattleScreen. Its
     * own active flag decides whether update and present route to it.
     */
    private class PartyToProcessChooser {
        private boolean active;
        private OptionsChooserManager optionsChooserManager;

        /**
         * Starts inactive. Back presses inside the chooser close it together with the begin-battle
         * dialog behind it.
         */
        private PartyToProcessChooser(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio) {
            this.active = false;
            optionsChooserManager = new OptionsChooserManager(graphics, input, audio) {
                @Override
                public void onBackPressed() {
                    beginBattleConfirmator.deactivate();
                    PartyToProcessChooser.this.deactivate();
                }
            };
            optionsChooserManager.setParameters(35, 35, 10, 700, 500);
        }

        /**
         * A null option means the click did not pick anything, so the chooser stays open.
         */
        public void processClick(Input.TouchEvent event) {
            OptionsChooserManager.ChooserOption chooserOption = optionsChooserManager.processClick(event);
            if (chooserOption != null) {
                // The chosen control mode is stored in the shared battle parameters, and
                // BattleScreen is built with this screen's parameters.
                game.parametersScreens.battleScreenParameters.partyToProcess = (ArtificialIntelligence.PartyToProcess) chooserOption.value;
                game.getCurrentScreen().dispose();
                game.setScreen(new BattleScreen(battleScreenParameters));
            }
        }

        public boolean isActive() {
            return active;
        }

        /**
         * Private because back-press handling is the only path that closes the chooser.
         */
        private void deactivate() {
            active = false;
        }

        /**
         * Four options, each pairing an English and an escaped label with a PartyToProcess value.
         * For example, Standard mode maps to enemy and Full control maps to none.
         */
        private ArrayList<OptionsChooserManager.ChooserOption> getDifficultyFilterOptions() {
            ArrayList<OptionsChooserManager.ChooserOption> chooserOptions = new ArrayList<>();
            chooserOptions.add(optionsChooserManager.createChooserOption("Standard mode", "\u0421\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439 \u0440\u0435\u0436\u0438\u043c", ArtificialIntelligence.PartyToProcess.enemy));
            chooserOptions.add(optionsChooserManager.createChooserOption("Enemy control", "\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0432\u0440\u0430\u0433\u043e\u043c", ArtificialIntelligence.PartyToProcess.player));
            chooserOptions.add(optionsChooserManager.createChooserOption("Full control", "\u041f\u043e\u043b\u043d\u044b\u0439 \u043a\u043e\u043d\u0442\u0440\u043e\u043b\u044c", ArtificialIntelligence.PartyToProcess.none));
            chooserOptions.add(optionsChooserManager.createChooserOption("No control", "\u0411\u0435\u0437 \u0443\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f", ArtificialIntelligence.PartyToProcess.both));
            return chooserOptions;
        }

        /**
         * The option list and title are rebuilt on every opening, so the language setting in force
         * at that moment is used.
         */
        public void activate() {
            active = true;
            optionsChooserManager.setChooserOptions(getDifficultyFilterOptions(), GameSettings.languageEn ? "Control mode" : "\u0420\u0435\u0436\u0438\u043c \u0443\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u044f", false);
        }
    }
}
