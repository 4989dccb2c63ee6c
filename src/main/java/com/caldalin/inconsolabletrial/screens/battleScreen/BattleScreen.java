/*
 * Runs a turn-based battle between the player party and the enemy party in three phases that share
 * one BattleParameters and one BattleScreenParameters. In planning, units may be rearranged before
 * a start or auto-battle confirmation. During the fight, update turns taps into the active unit's
 * action, or hands each frame to BattleParameters.processBattleAction while any screen block is
 * set. After the fight, the screen shows event consequences, grants experience and walks the
 * player through level promotions. refreshBattleScreenParameters recalculates the status after
 * each transition and applies victory or defeat results, while present picks lit or dark icons by
 * the same tests update uses to accept a tap.
 */
package com.caldalin.inconsolabletrial.screens.battleScreen;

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
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.parameters.screenParameters.BattleScreenParameters;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.PartyScreen;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;
import com.caldalin.inconsolabletrial.screens.utilities.DoubleClicker;
import com.caldalin.inconsolabletrial.screens.utilities.LongClicker;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitPositionChangerBattle;
import com.caldalin.inconsolabletrial.unit.UnitPositionChangerRegular;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two kinds of state. battleScreenParameters is passed in by the caller, so its flags
 * outlive this instance and decide which phase update and present handle. battleParameters is
 * rebuilt in every constructor from the stored turn number and the parties in game.unitParties.
 */
public class BattleScreen extends Screen{
    /**
     * Assigned only by BattleSoundLoader on its own thread; the constructor's join comes before
     * update or dispose can read it.
     */
    private AndroidSound changeUnitPositionSound;

    //CONTROL CONSTANTS
    private int controlPartyX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[3];
    private int controlBeginBattleX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[4];
    private int controlAutoBattlePreparationsX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[5];
    private int controlSettingsPreparationsX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[6];

    /**
     * Battle-phase buttons fill slots 2 to 7 of the even icon row, while the planning buttons
     * above use slots 3 to 6.
     */
    private int controlPassTurnX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[2];
    private int controlSandWatchesX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[3];
    private int controlShieldX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[4];
    private int controlFlagX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[5];
    private int controlAutoBattleX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[6];
    private int controlSettingsBattleX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[7];

    /**
     * Cancel and confirmation reuse slots 4 and 5, the same x as begin battle or shield and as
     * auto-battle preparations or flag. Update therefore tests them only inside a confirmation
     * state, and the else-if chains check the confirmation flags first so one tap cannot fire both
     * meanings.
     */
    private int controlCancelX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[4];
    private int controlConfirmationX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[5];

    //CONTROL CONSTANTS
    private int controlArrowLeftX = 237;
    /**
     * The promotion arrows sit at fixed x 237 and 237 + 125 = 362 rather than in an icon slot.
     */
    private int controlArrowRightX = controlArrowLeftX + 125;
    /**
     * Promotion controls use the odd icon row. Forward reuses slot 4, the same x as the promotion
     * settings button, but present never draws the two together and update never tests them in the
     * same state.
     */
    private int controlSwitchViewPromotionX = GameGlobalParameters.ODD_CONTROL_ICONS_X[3];
    private int controlSettingsPromotionX = GameGlobalParameters.ODD_CONTROL_ICONS_X[4];
    private int controlNoPromotionPromotionX = GameGlobalParameters.ODD_CONTROL_ICONS_X[5];

    private int controlForwardX = GameGlobalParameters.ODD_CONTROL_ICONS_X[4];

    //UTILITY VARIABLES
    private boolean battleStartConfirmation = false;
    /**
     * While any of these flags is set, present darkens the place square and shows its question,
     * and update routes taps only to cancel and confirmation. Present checks battle start first,
     * then auto battle, then flee.
     */
    private boolean autoBattleConfirmation = false;
    private boolean fleeConfirmation = false;

    //LEVEL PROMOTION
    private int promotionUnit1Size1Count1X = 879;
    /**
     * Each promotionUnit, Size, Count pair is the top-left corner of one option for a given size
     * of the promoting unit and a given number of options. drawAllPromotionUnitOptions and
     * promotionUnitOptionInBounds read the same fields, so moving one moves both the drawing and
     * the hit test. One size-1 option at x 879 in a 162-wide frame is centred on 879 + 81 = 960.
     */
    private int promotionUnit1Size1Count1Y = 397;

    private int promotionUnit1Size1Count2X = 744;
    private int promotionUnit1Size1Count2Y = 406;
    private int promotionUnit2Size1Count2X = 1014;
    private int promotionUnit2Size1Count2Y = 406;

    private int promotionUnit1Size1Count3X = 879;
    private int promotionUnit1Size1Count3Y = 315;
    private int promotionUnit2Size1Count3X = 744;
    private int promotionUnit2Size1Count3Y = 550;
    private int promotionUnit3Size1Count3X = 1014;
    private int promotionUnit3Size1Count3Y = 550;

    private int promotionUnit1Size1Count4X = 744;
    private int promotionUnit1Size1Count4Y = 315;
    private int promotionUnit2Size1Count4X = 1014;
    private int promotionUnit2Size1Count4Y = 315;
    private int promotionUnit3Size1Count4X = 744;
    private int promotionUnit3Size1Count4Y = 550;
    private int promotionUnit4Size1Count4X = 1014;
    private int promotionUnit4Size1Count4Y = 550;

    /**
     * Size-2 options use the 351-wide frame, so x 785 centres one near 785 + 175 = 960; two
     * options stack vertically at y 315 and 547.
     */
    private int promotionUnit1Size2Count1X = 785;
    private int promotionUnit1Size2Count1Y = 315;

    private int promotionUnit1Size2Count2X = 785;
    private int promotionUnit1Size2Count2Y = 315;
    private int promotionUnit2Size2Count2X = 785;
    private int promotionUnit2Size2Count2Y = 547;

    /**
     * With three size-2 options the frames step 120 to the right and 200 down each time, from
     * (665, 213) to (905, 613).
     */
    private int promotionUnit1Size2Count3X = 665;
    private int promotionUnit1Size2Count3Y = 213;
    private int promotionUnit2Size2Count3X = 785;
    private int promotionUnit2Size2Count3Y = 413;
    private int promotionUnit3Size2Count3X = 905;
    private int promotionUnit3Size2Count3Y = 613;

    /**
     * Position of the single chosen option during promotion confirmation, shared by
     * drawPromotionChosenOptions and chosenUnitOptionInBounds.
     */
    private int chosenPromotionUnitSize1X = 879;
    private int chosenPromotionUnitSize1Y = 350;
    private int chosenPromotionUnitSize2X = 785;
    private int chosenPromotionUnitSize2Y = 350;

    //SOUNDS
    private UnitTurnBeginEffectSounds unitTurnBeginEffectSounds = new UnitTurnBeginEffectSounds();

    //MODULES
    private UnitPositionChangerRegular unitPositionChangerRegular = new UnitPositionChangerRegular(game.getAudio(), game.getGraphics(), game.getInput(), game.unitParties, game.parametersParty, false, false, false, 0, 0);
    /**
     * These initializers run before the constructor body, so game's audio, graphics, input and
     * parties must already exist when a BattleScreen is created. The regular changer serves
     * planning and rearranging after a victory, and the battle changer serves moves of the active
     * unit during the fight.
     */
    private UnitPositionChangerBattle unitPositionChangerBattle = new UnitPositionChangerBattle(game.getAudio(), game.getGraphics(), game.getInput(), game.unitParties);
    /**
     * The AI is given the same battle changer instance that player drags use.
     */
    private ArtificialIntelligence artificialIntelligence = new ArtificialIntelligence(unitPositionChangerBattle);


    /**
     * activeAlpha drives the frame alpha in present. doubleClicker and longClicker are advanced at
     * the end of each update and read on touch up to decide whether the unit screen opens.
     */
    private ActiveAlpha activeAlpha = new ActiveAlpha();
    private DoubleClicker doubleClicker = new DoubleClicker();
    private LongClicker longClicker = new LongClicker();

    /**
     * Mutated throughout by update and the consequence methods; its flags pick the phase on each
     * construction.
     */
    private BattleScreenParameters battleScreenParameters;

    /**
     * refreshBattleScreenParameters copies its turn number back into battleScreenParameters, so a
     * rebuilt screen continues from the same turn.
     */
    private  BattleParameters battleParameters;


    //GRAPHICS
    private AndroidPixmap place;
    /**
     * Most controls have a lit and a dark image; present shows the dark one when update would
     * ignore a tap on it.
     */
    private AndroidPixmap party;
    private AndroidPixmap darkParty;
    private AndroidPixmap beginBattle;
    private AndroidPixmap darkBeginBattle;
    private AndroidPixmap passTurn;
    private AndroidPixmap darkPassTurn;
    private AndroidPixmap sandWatches;
    private AndroidPixmap darkSandWatches;
    private AndroidPixmap shield;
    private AndroidPixmap darkShield;
    private AndroidPixmap flag;
    private AndroidPixmap darkFlag;
    private AndroidPixmap autoBattle;
    private AndroidPixmap darkAutoBattle;
    private AndroidPixmap settings;
    private AndroidPixmap darkSettings;
    private AndroidPixmap switchView;
    private AndroidPixmap noPromotion;
    private AndroidPixmap forward;
    private AndroidPixmap cancel;
    private AndroidPixmap confirmation;
    private AndroidPixmap darkConfirmation;
    private AndroidPixmap controlArrowRight;
    private AndroidPixmap controlArrowLeft;
    private AndroidPixmap darkControlArrowRight;
    private AndroidPixmap darkControlArrowLeft;
    private AndroidPixmap bigEmptyUnitPortrait;

    /**
     * Builds the battle state from the stored parameters and loads images on this thread and
     * sounds on BattleSoundLoader, then recalculates the status. Both missed-action flags are
     * cleared on every construction.
     */
    public BattleScreen(BattleScreenParameters battleScreenParameters){
        this.screenType = Types.BattleScreen;

        //screen parameters
        battleScreenParameters.playersUnitMissedLastAction = false;
        battleScreenParameters.enemyUnitMissedLastAction = false;

        this.battleScreenParameters = battleScreenParameters;

        // partyToProcess is handed to BattleParameters here and to processBattleAction in update;
        // the value both also makes the back key end the game.
        battleParameters = new BattleParameters(battleScreenParameters.battleTurnNumber, game.unitParties.playerParty, game.unitParties.enemyParty, battleScreenParameters.partyToProcess);

        // Sounds load on a separate thread while the images below load on this one. The sound
        // fields, including changeUnitPositionSound and the changers' copy of it, stay null until
        // that thread assigns them, and the constructor waits for it once the images are loaded.
        Thread battleSoundLoader = new BattleSoundLoader();
        battleSoundLoader.start();

        // The place image is scaled to 600 by 600 and drawn at (660, 209), the same square that
        // every overlay rectangle in present covers. Its centre, 660 + 600 / 2 = 960, is where the
        // prompt texts are centred.
        background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);
        place = graphics.newScaledPixmap(battleScreenParameters.placeImagePath, Graphics.PixmapFormat.RGB565, 600, 600);
        party = graphics.newPixmap("controls/party.png", Graphics.PixmapFormat.RGB565);
        darkParty = graphics.newPixmap("controls/darkParty.png", Graphics.PixmapFormat.RGB565);
        beginBattle = graphics.newPixmap("controls/beginBattle.png", Graphics.PixmapFormat.RGB565);
        darkBeginBattle = graphics.newPixmap("controls/darkBeginBattle.png", Graphics.PixmapFormat.RGB565);
        passTurn = graphics.newPixmap("controls/passTurn.png", Graphics.PixmapFormat.RGB565);
        darkPassTurn = graphics.newPixmap("controls/darkPassTurn.png", Graphics.PixmapFormat.RGB565);
        sandWatches = graphics.newPixmap("controls/sandWatches.png", Graphics.PixmapFormat.RGB565);
        darkSandWatches = graphics.newPixmap("controls/darkSandWatches.png", Graphics.PixmapFormat.RGB565);
        shield = graphics.newPixmap("controls/shield.png", Graphics.PixmapFormat.RGB565);
        darkShield = graphics.newPixmap("controls/darkShield.png", Graphics.PixmapFormat.RGB565);
        flag = graphics.newPixmap("controls/flag.png", Graphics.PixmapFormat.RGB565);
        darkFlag = graphics.newPixmap("controls/darkFlag.png", Graphics.PixmapFormat.RGB565);
        autoBattle = graphics.newPixmap("controls/autoBattle.png", Graphics.PixmapFormat.RGB565);
        darkAutoBattle = graphics.newPixmap("controls/darkAutoBattle.png", Graphics.PixmapFormat.RGB565);
        settings = graphics.newPixmap("controls/settings.png", Graphics.PixmapFormat.RGB565);
        darkSettings = graphics.newPixmap("controls/darkSettings.png", Graphics.PixmapFormat.RGB565);
        switchView = graphics.newPixmap("controls/switchView.png", Graphics.PixmapFormat.RGB565);
        noPromotion = graphics.newPixmap("controls/noPromotion.png", Graphics.PixmapFormat.RGB565);
        forward = graphics.newPixmap("controls/forward.png", Graphics.PixmapFormat.RGB565);
        cancel = graphics.newPixmap("controls/cancel.png", Graphics.PixmapFormat.RGB565);
        confirmation = graphics.newPixmap("controls/confirmation.png", Graphics.PixmapFormat.RGB565);
        darkConfirmation = graphics.newPixmap("controls/darkConfirmation.png", Graphics.PixmapFormat.RGB565);
        controlArrowRight = graphics.newPixmap("controls/controlArrowRight.png", Graphics.PixmapFormat.RGB565);
        // The left arrows are horizontal flips of the right ones, so each needs only one file;
        // dispose releases the flipped pixmaps separately.
        controlArrowLeft = graphics.flipPixmap(controlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);
        darkControlArrowRight = graphics.newPixmap("controls/darkControlArrowRight.png", Graphics.PixmapFormat.RGB565);
        darkControlArrowLeft = graphics.flipPixmap(darkControlArrowRight, Graphics.PixmapFlip.PIXMAP_FLIP_HORIZONTAL);

        bigEmptyUnitPortrait = graphics.newPixmap("units/bigEmptyUnitPortrait.png", Graphics.PixmapFormat.RGB565);

        // Both changers get the same portrait pixmap, which this screen owns and disposes.
        unitPositionChangerRegular.setBigEmptyUnitPortrait(bigEmptyUnitPortrait);
        unitPositionChangerBattle.setBigEmptyUnitPortrait(bigEmptyUnitPortrait);

        // Images are loaded for each occupied fighting position while the loader thread loads
        // sounds for the same units; dispose releases both image sets.
        for (UnitPosition unitPosition : battleParameters.fightingUnitPositions){
            if (unitPosition.unit != null){
                unitPosition.unit.loadSmallImages();

                unitPosition.unit.loadActionImages();
            }
        }

        try {
            // Blocks until the effect sounds and the changers' position sound are assigned. On
            // interruption the interrupt flag is restored and construction continues without
            // finishing the wait.
            battleSoundLoader.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        // The status is calculated with the incoming battlePlanning flag. On a finished battle
        // this applies the victory or defeat consequences, which the experience-gained flags keep
        // from being granted twice when a screen is rebuilt.
        refreshBattleScreenParameters(battleParameters, battleScreenParameters);

        // A screen built outside planning with the battle still going raises the battle-begins
        // block, so update hands the following frames to processBattleAction instead of handling
        // touches.
        if (!battleScreenParameters.battlePlanning && battleParameters.battleStatus == BattleParameters.BattleStatus.stillGoing){
            battleParameters.setScreenBlockedBattleBegins();
        }
    }

    /**
     * Each frame either handles touches, when no block is active, or advances the battle, when one
     * is. It then handles the back key and ticks the click timers. longClicker learns whether the
     * screen is touched before any event is read, so isLongClick reflects the current press.
     */
    @Override
    public void update(float deltaTime) throws Exception {
        super.update(deltaTime);

        AndroidInput input = game.getInput();

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        //LongClicker
        longClicker.setScreenTouched(input.isTouchDown());

        //UPDATE
        if (!screenBlocked()){
            // len is taken once, and an index that no longer fits is skipped, so a list shorter
            // than len does not stop the frame's handling.
            int len = touchEvents.size();
            for (int i = 0; i < len; i++){
                Input.TouchEvent event;
                try {
                    event = touchEvents.get(i);
                } catch (IndexOutOfBoundsException ex){
                    continue;
                }

                // On touch down, planning and rearranging after a victory (outside promotion
                // choice) arm the regular changer. During the fight the battle changer is armed,
                // but a grab of any position other than the active one is discarded, so only the
                // active unit can be dragged.
                if (event.type == Input.TouchEvent.TOUCH_DOWN){
                    //draggingUnitPosition assignment
                    if (battleScreenParameters.battlePlanning || (battleParameters.battleStatus == BattleParameters.BattleStatus.victory && !battleScreenParameters.levelPromotionChoose)) {
                        unitPositionChangerRegular.setDraggingPositionParameters(game.unitParties.playerParty, event);
                    } else {
                        if (battleParameters.battleStatus == BattleParameters.BattleStatus.stillGoing){
                            unitPositionChangerBattle.setDraggingPositionParameters(game.unitParties.playerParty, event);

                            if (unitPositionChangerBattle.draggingUnitPosition != battleParameters.activeUnitPosition){
                                unitPositionChangerBattle.draggingUnitPosition = null;
                            }
                        }
                    }
                }

                //start dragging
                if (event.type == Input.TouchEvent.TOUCH_DRAGGED){
                    // Both changers receive the drag event; at most one of them armed a dragging
                    // position on touch down.
                    unitPositionChangerRegular.startDragging(event);
                    unitPositionChangerBattle.startDragging(event);

                }

                if (event.type == Input.TouchEvent.TOUCH_UP){
                    // Touch up is resolved in order of priority: finishing a regular drag,
                    // finishing a battle drag, then an ordinary tap. Long or double clicks skip
                    // the tap handling and go to the unit-screen branch.
                    if (unitPositionChangerRegular.isUnitDragging()){
                        unitPositionChangerRegular.unitsChangePositions(game.unitParties.playerParty, event);

                    } else if (unitPositionChangerBattle.isUnitDragging()){
                        boolean positionChanged = unitPositionChangerBattle.unitsChangePositions(game.unitParties.playerParty, event);


                        // A successful move during the fight sets the change-positions block, so
                        // the next frames go to processBattleAction instead of touch handling.
                        if (positionChanged) {
                            battleParameters.screenBlockedChangePositions = true;
                        }

                    } else if (!longClicker.isLongClick() && !doubleClicker.isDoubleClick()){
                        // Planning taps. While a confirmation is open, only cancel and
                        // confirmation respond; otherwise a tap on any fighting position, or on
                        // begin battle, opens the start confirmation.
                        if (battleScreenParameters.battlePlanning){
                            //battle planning
                            if (battleStartConfirmation){
                                //begin battle confirmation
                                if (input.controlButtonClick(event, controlCancelX)){
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                                    battleStartConfirmation = false;
                                }

                                if (input.controlButtonClick(event, controlConfirmationX)){
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);

                                    // currentScreenBlockBattleBegins is reset before planning
                                    // stops. stopBattlePlanning then recalculates the status with
                                    // planning off, and only after that is the battle-begins block
                                    // raised.
                                    battleParameters.currentScreenBlockBattleBegins = 1.0F;

                                    stopBattlePlanning();

                                    battleParameters.setScreenBlockedBattleBegins();

                                    battleStartConfirmation = false;
                                }
                            } else if (autoBattleConfirmation){
                                //auto battle confirmation
                                autoBattleConfirmationProcessClick(event);
                            } else {
                                //not battle start confirmation
                                UnitPosition touchedUnitPosition = input.unitPositionInBound(battleParameters.fightingUnitPositions, event);

                                if (touchedUnitPosition != null){
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);

                                    battleStartConfirmation = true;
                                }

                                // Disposing first releases this screen's pixmaps and sounds before
                                // the party screen takes over.
                                if (input.controlButtonClick(event, controlPartyX)){
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);

                                    game.getCurrentScreen().dispose();
                                    game.setScreen(new PartyScreen(screenType, game.unitParties));
                                }

                                if (input.controlButtonClick(event, controlBeginBattleX)){
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);

                                    battleStartConfirmation = true;
                                }

                                if (input.controlButtonClick(event, controlAutoBattlePreparationsX)){
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);

                                    autoBattleConfirmation = true;
                                }

                                if (input.controlButtonClick(event, controlSettingsPreparationsX)){
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                                    goToMainMenuScreen();
                                }

                            }
                        } else {
                            if (battleParameters.battleStatus == BattleParameters.BattleStatus.stillGoing && !battleParameters.screenBlockedBattleBegins){
                                //battle still going
                                if (autoBattleConfirmation){
                                    //auto battle confirmation
                                    autoBattleConfirmationProcessClick(event);
                                } else if (fleeConfirmation){
                                    // Confirming flight marks the active unit as fleeing and
                                    // raises the control-actions block, which hands the turn to
                                    // processBattleAction; cancel only closes the prompt.
                                    if (input.controlButtonClick(event, controlCancelX)){
                                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                                        fleeConfirmation = false;
                                    }

                                    if (input.controlButtonClick(event, controlConfirmationX)){
                                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                                        battleParameters.activeUnitPosition.battleVariables.willBeFleeingThisTurn = true;
                                        battleParameters.screenBlockedControlActions = true;
                                        fleeConfirmation = false;
                                    }

                                } else {
                                    //battle actions
                                    unitAction(event, input);

                                    // Passing is accepted while at least one of the four action
                                    // flags is still unset, the same test that lights the passTurn
                                    // icon. The tap only sets willPassThisTurn and the
                                    // control-actions block.
                                    if (input.controlButtonClick(event, controlPassTurnX)){
                                        if (battleParameters.activeUnitPosition != null){
                                            if (!battleParameters.activeUnitPosition.battleVariables.attackOnePerformed || !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed || !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed || !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed){
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);

                                                battleParameters.activeUnitPosition.battleVariables.willPassThisTurn = true;
                                                battleParameters.screenBlockedControlActions = true;
                                            }
                                        }
                                    }

                                    // Waiting needs a fresh turn: the unit must not have waited
                                    // already and must not have performed any of the four actions.
                                    if (input.controlButtonClick(event, controlSandWatchesX)){
                                        if (battleParameters.activeUnitPosition != null){
                                            if (!battleParameters.activeUnitPosition.battleVariables.wasWaiting && !battleParameters.activeUnitPosition.battleVariables.attackOnePerformed && !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed && !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed){
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);

                                                battleParameters.activeUnitPosition.battleVariables.willWaitThisTurn = true;
                                                battleParameters.screenBlockedControlActions = true;
                                            }
                                        }
                                    }
                                    // Defending, like the flee prompt below, needs all four
                                    // actions unperformed; unlike waiting, it does not check
                                    // wasWaiting.
                                    if (input.controlButtonClick(event, controlShieldX)){
                                        if (battleParameters.activeUnitPosition != null){
                                            if (!battleParameters.activeUnitPosition.battleVariables.attackOnePerformed && !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed && !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed){
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);

                                                battleParameters.activeUnitPosition.battleVariables.willDefendThisTurn = true;
                                                battleParameters.screenBlockedControlActions = true;
                                            }
                                        }
                                    }

                                    if (input.controlButtonClick(event, controlFlagX)){
                                        if (battleParameters.activeUnitPosition != null){
                                            if (!battleParameters.activeUnitPosition.battleVariables.attackOnePerformed && !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed && !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed){
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);

                                                fleeConfirmation = true;
                                            }
                                        }
                                    }

                                    if (input.controlButtonClick(event, controlAutoBattleX)){
                                        game.getAudio().playSound(GameGlobalParameters.clickSound);

                                        autoBattleConfirmation = true;
                                    }

                                    if (input.controlButtonClick(event, controlSettingsBattleX)){
                                        game.getAudio().playSound(GameGlobalParameters.clickSound);
                                        goToMainMenuScreen();
                                    }

                                }
                            } else {
                                //battle ended
                                if (battleScreenParameters.showingEventConsequences){
                                    // After the battle, event consequences come first. Forward
                                    // hides them and leaves the battle only when no promotion is
                                    // pending.
                                    exitAfterBattleEndsOrForwardToUnitPromotion(event);
                                } else {
                                    if (battleScreenParameters.levelPromotionChoose){
                                        // Arrow taps may switch the promoting unit before the
                                        // option hit test below, which then reads the new unit's
                                        // options.
                                        nextPromotionUnit(event);

                                        if (!battleScreenParameters.levelPromotionConfirmation){
                                            // Choosing an option only opens confirmation; nothing
                                            // is paid until the choice is confirmed.
                                            Unit touchedUnit = promotionUnitOptionInBounds(event, input);
                                            if (touchedUnit != null){
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);

                                                battleScreenParameters.chosenPromotionUnitOption = touchedUnit;
                                                battleScreenParameters.levelPromotionConfirmation = true;
                                            }

                                            if (input.controlButtonClick(event, controlSwitchViewPromotionX)){
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);

                                                battleScreenParameters.partyParametersViewMode = !battleScreenParameters.partyParametersViewMode;
                                            }

                                            if (input.controlButtonClick(event, controlSettingsPromotionX)){
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);

                                                goToMainMenuScreen();
                                            }

                                            // No promotion opens confirmation with
                                            // chosenPromotionUnitOption left null, which the
                                            // confirm branch treats as skipping this unit.
                                            if (input.controlButtonClick(event, controlNoPromotionPromotionX)){
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);

                                                battleScreenParameters.levelPromotionConfirmation = true;
                                            }
                                        } else {
                                            if (input.controlButtonClick(event, controlCancelX)){
                                                game.getAudio().playSound(GameGlobalParameters.clickSound);

                                                battleScreenParameters.chosenPromotionUnitOption = null;
                                                battleScreenParameters.levelPromotionConfirmation = false;
                                            }

                                            if (input.controlButtonClick(event, controlConfirmationX)){
                                                // Confirmation is refused while the chosen option's
                                                // cost cannot be paid; a null choice is always
                                                // accepted.
                                                if (promotionConfirmationAvailable()){
                                                    game.getAudio().playSound(GameGlobalParameters.clickSound);

                                                    battleParameters.activeUnitPosition.battleDrawVariables.promotionChoose = false;

                                                    if (battleScreenParameters.chosenPromotionUnitOption != null){
                                                        battleScreenParameters.chosenPromotionUnitOption.promotionCosts.payPromotionCost();
                                                        battleParameters.activeUnitPosition.battleDrawVariables.levelGained = true;
                                                        // The old unit is fully disposed before the position
                                                        // takes the chosen option. The new unit starts at
                                                        // zero experience and loads its small images here.
                                                        battleParameters.activeUnitPosition.unit.fullDispose();
                                                        battleParameters.activeUnitPosition.unit = battleScreenParameters.chosenPromotionUnitOption;
                                                        battleParameters.activeUnitPosition.unit.currentExperience = 0;
                                                        battleParameters.activeUnitPosition.unit.loadSmallImages();

                                                        // The chosen unit is removed from the options
                                                        // because getPromotingUnitPosition disposes the
                                                        // small images of every listed option. Leaving it in
                                                        // the list would dispose the images just loaded for
                                                        // the new unit.
                                                        if (battleScreenParameters.promotionUnitsOptions.indexOf(battleScreenParameters.chosenPromotionUnitOption) != -1){
                                                            battleScreenParameters.promotionUnitsOptions.remove(battleScreenParameters.promotionUnitsOptions.indexOf(battleScreenParameters.chosenPromotionUnitOption));
                                                        }

                                                        battleScreenParameters.chosenPromotionUnitOption = null;

                                                    }

                                                    // The handled position leaves promotingUnits, so
                                                    // indexOf on it then returns -1. That gives -1 + 1 =
                                                    // 0, and with a non-empty list the else branch picks
                                                    // index 0: the first remaining promoting unit
                                                    // becomes active and its options are rebuilt.
                                                    battleScreenParameters.promotingUnits.remove(battleScreenParameters.promotingUnits.indexOf(battleParameters.activeUnitPosition));
                                                    if (!battleScreenParameters.promotingUnits.isEmpty()) {
                                                        int indexOfCurrentPromotionUnit = battleScreenParameters.promotingUnits.indexOf(battleParameters.activeUnitPosition);

                                                        if (indexOfCurrentPromotionUnit + 1 > battleScreenParameters.promotingUnits.size() - 1) {
                                                            battleParameters.activeUnitPosition = getPromotingUnitPosition(0);

                                                        } else {
                                                            battleParameters.activeUnitPosition = getPromotingUnitPosition(indexOfCurrentPromotionUnit + 1);

                                                        }
                                                    }

                                                    battleScreenParameters.levelPromotionConfirmation = false;
                                                    battleScreenParameters.partyParametersViewMode = false;

                                                    // If the status is still victory and the list is now
                                                    // empty, victory handling skips experience because
                                                    // it was already gained, turns off
                                                    // levelPromotionChoose and sets the active position
                                                    // to null.
                                                    refreshBattleScreenParameters(battleParameters, battleScreenParameters);
                                                }
                                            }
                                        }

                                    } else {
                                        exitAfterBattleEndsOrForwardToUnitPromotion(event);
                                    }
                                }
                            }
                        }
                    } else {
                        //long click or double click opens the unit screen
                        UnitPosition touchedUnitPosition = input.unitPositionInBound(battleParameters.fightingUnitPositions, event);

                        if (touchedUnitPosition != null && touchedUnitPosition.unit != null) {
                            game.getAudio().playSound(GameGlobalParameters.clickSound);

                            battleScreenParameters.promotingUnit = battleParameters.activeUnitPosition;
                            game.getCurrentScreen().dispose();
                            game.setScreen(new UnitScreen(touchedUnitPosition.unit, true, screenType));
                        }

                        if (battleScreenParameters.levelPromotionChoose && !battleScreenParameters.showingEventConsequences) {
                            if (!battleScreenParameters.levelPromotionConfirmation) {
                                Unit touchedUnit = promotionUnitOptionInBounds(event, input);
                                if (touchedUnit != null) {
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);

                                    battleScreenParameters.promotingUnit = battleParameters.activeUnitPosition;
                                    game.getCurrentScreen().dispose();
                                    game.setScreen(new UnitScreen(touchedUnit, true, screenType));
                                }

                            } else {
                                Unit touchedUnit = chosenUnitOptionInBounds(event, input);
                                if (touchedUnit != null) {
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);

                                    battleScreenParameters.promotingUnit = battleParameters.activeUnitPosition;
                                    game.getCurrentScreen().dispose();
                                    game.setScreen(new UnitScreen(touchedUnit, true, screenType));
                                }
                            }
                        }
                    }

                    // Both changers are cleared after every touch up, whether or not a drag took
                    // place, so no drag carries into the next gesture.
                    unitPositionChangerRegular.clear();
                    unitPositionChangerBattle.clear();
                }
            }
        } else {
            //screen blocked
            if (battleParameters.battleStatus == BattleParameters.BattleStatus.stillGoing) {

                // While blocked and still going, each frame is passed to processBattleAction
                // together with the AI and the effect sounds.
                battleParameters.processBattleAction(deltaTime, artificialIntelligence, unitTurnBeginEffectSounds, battleScreenParameters.partyToProcess, true);

                // If processing ends the battle, the consequences are applied at once, so the
                // first unblocked frame already sees the event consequences or the promotion
                // state.
                if (battleParameters.battleStatus != BattleParameters.BattleStatus.stillGoing) {
                    //battle result has just been calculated
                    refreshBattleScreenParameters(battleParameters, battleScreenParameters);
                }
            }

        }

        //KeyEvent handling (back key released)
        int len = keyEvents.size();
        // Back-key handling (key code 4 on release) runs every frame, including while the screen
        // is blocked.
        for(int i = 0; i < len; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            if (event.type == Input.KeyEvent.KEY_UP) {
                if (event.keyCode == 4){
                    // When partyToProcess is both, back resets the game parameters and returns to
                    // the main menu regardless of blocks or drags.
                    if (battleScreenParameters.partyToProcess == ArtificialIntelligence.PartyToProcess.both){
                        game.initiateNewGameParameters();

                        goToMainMenuScreen();
                    } else {
                        // Otherwise back is ignored during blocks or drags. In planning it opens
                        // the menu; during the fight it first cancels an open auto-battle or flee
                        // prompt before opening the menu.
                        if (!screenBlocked() && !unitPositionChangerRegular.isUnitDragging() && !unitPositionChangerBattle.isUnitDragging()){
                            if (battleScreenParameters.battlePlanning){
                                goToMainMenuScreen();

                            } else {
                                if (battleParameters.battleStatus == BattleParameters.BattleStatus.stillGoing && !battleParameters.screenBlockedBattleBegins){
                                    if (autoBattleConfirmation){
                                        autoBattleConfirmation = false;

                                    } else if (fleeConfirmation){
                                        fleeConfirmation = false;

                                    } else {
                                        goToMainMenuScreen();
                                    }
                                } else {
                                    // After the battle, back steps out in this order: hide the
                                    // consequences, exit when no promotion is pending, open the
                                    // menu while choosing, or cancel an open promotion
                                    // confirmation.
                                    if (battleScreenParameters.showingEventConsequences){
                                        battleScreenParameters.showingEventConsequences = false;

                                    } else if (!battleScreenParameters.levelPromotionChoose){
                                        exitAfterBattleEnds();
                                    } else if (!battleScreenParameters.levelPromotionConfirmation){

                                        goToMainMenuScreen();

                                    } else {
                                        battleScreenParameters.chosenPromotionUnitOption = null;
                                        battleScreenParameters.levelPromotionConfirmation = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The click timers advance after input handling. The long-click timer receives false while
        // either changer is dragging a unit.
        doubleClicker.updateTimer(deltaTime);

        longClicker.updateTimer(deltaTime, !unitPositionChangerRegular.isUnitDragging() && !unitPositionChangerBattle.isUnitDragging());

    }

    /**
     * Draws from back to front: background, title, place image and border, any prompt or promotion
     * overlay, both parties, active and target frames, action images, control buttons, and finally
     * the dragged unit on top.
     */
    @Override
    public void present(float deltaTime) {
        graphics.drawPixmap(background, 0, 0);

        drawEventName();

        // The stroke rectangle at (658, 207) is 604 wide, so it lies 2 pixels outside the
        // 600-square place image on every side.
        graphics.drawPixmap(place, 660, 209);
        graphics.drawStrokeRect(658, 207, 604, 604, 255, Colors.GREY, 3F);

        if (battleStartConfirmation){
            graphics.drawRect(660, 209, 600, 600, 200, Colors.BLACK);
            if (GameSettings.languageEn){
                graphics.drawStrokedText("Begin battle?", 960, 430, 60, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            } else {
                graphics.drawStrokedText("Начать битву?", 960, 430, 60, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            }
        } else if (autoBattleConfirmation){
            graphics.drawRect(660, 209, 600, 600, 200, Colors.BLACK);
            if (GameSettings.languageEn){
                graphics.drawStrokedText("Calculate battle", 960, 430, 60, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                graphics.drawStrokedText("result?", 960, 500, 60, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            } else {
                graphics.drawStrokedText("Вычислить исход", 960, 430, 60, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                graphics.drawStrokedText("битвы?", 960, 500, 60, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            }
        } else if (fleeConfirmation){
            graphics.drawRect(660, 209, 600, 600, 200, Colors.BLACK);
            if (GameSettings.languageEn){
                graphics.drawStrokedText("Are you sure", 960, 430, 50, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                graphics.drawStrokedText("you want to flee?", 960, 500, 50, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            } else {
                graphics.drawStrokedText("Вы уверены,", 960, 430, 50, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                graphics.drawStrokedText("что хотите сбежать?", 960, 500, 50, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            }
        } else {
            // With no prompt open, the place square shows victory output: the event consequences
            // first, then the promotion confirmation, the party parameters view, or all the
            // promotion options.
            if (battleParameters.battleStatus == BattleParameters.BattleStatus.victory) {
                if (battleScreenParameters.showingEventConsequences) {
                    graphics.drawEventConsequencesOnImage(660, 209, battleScreenParameters.eventConsequences);
                } else {
                    if (battleScreenParameters.levelPromotionChoose) {
                        graphics.drawRect(660, 209, 600, 600, 200, Colors.BLACK);
                        if (battleScreenParameters.levelPromotionConfirmation) {
                            drawPromotionChosenOptions();
                        } else {
                            if (battleScreenParameters.partyParametersViewMode) {
                                graphics.drawPartyParameters(arialBold, arialRegular, 796, 260);
                            } else {
                                drawAllPromotionUnitOptions();

                            }
                        }
                    }
                }
            }
        }

        // drawParty's fifth argument is false during planning and after the battle, and true while
        // the fight goes on.
        if (battleScreenParameters.battlePlanning || battleParameters.battleStatus != BattleParameters.BattleStatus.stillGoing){
            graphics.drawParty(game.unitParties.playerParty, 0, 0, longClicker.isLongClick(), false, true);
            graphics.drawParty(game.unitParties.enemyParty, 0, 0, longClicker.isLongClick(), false, true);
        } else {
            graphics.drawParty(game.unitParties.playerParty, 0, 0, longClicker.isLongClick(), true, true);
            graphics.drawParty(game.unitParties.enemyParty, 0, 0, longClicker.isLongClick(), true, true);
        }


        // Active frames are hidden during planning, a long press, a battle drag, or the
        // change-positions block; activeAlpha advances only while they are shown.
        if (!battleScreenParameters.battlePlanning && !longClicker.isLongClick() && !unitPositionChangerBattle.isUnitDragging() && !battleParameters.screenBlockedChangePositions){
            activeAlpha.calculate(255, 100, 1.0F, deltaTime);

            if (!battleParameters.screenBlockedActions && !battleParameters.screenBlockedUnitTurnBeginning && !battleParameters.screenBlockedControlActions && battleParameters.battleStatus == BattleParameters.BattleStatus.stillGoing){
                drawTargetFrames();
            }

            //Active unit various actions player frames
            if (battleParameters.activeUnitPosition != null && !battleParameters.counterAttackPositionSwapped && !battleScreenParameters.showingEventConsequences) {
                Color color;
                // The active unit's frame switches to green on even activeAlpha cycles when the
                // unit is among its own available targets during the fight; otherwise it stays
                // yellow.
                if (battleParameters.activeUnitAvailableTargets.contains(battleParameters.activeUnitPosition) && activeAlpha.isEvenCycle() && battleParameters.battleStatus == BattleParameters.BattleStatus.stillGoing){
                    color = Colors.GREEN;
                } else {
                    color = Colors.YELLOW;

                }

                graphics.drawUnitActionFrame(battleParameters.activeUnitPosition, activeAlpha.alpha, color);

            } else if (battleParameters.counterAttackPositionSwapped) {
                // While a counter attack has swapped positions, the yellow frame marks the
                // counter-attacking position instead of the active one.
                graphics.drawUnitActionFrame(battleParameters.counterAttackingUnitPosition, activeAlpha.alpha, Colors.YELLOW);
            }
        }

        // Called every frame; it draws nothing unless the actions block is on and the
        // unit-turn-beginning block is off.
        drawActionImagesAndPlayActionSound();

        //CONTROLS
        if (battleScreenParameters.battlePlanning){
            // During planning, either open confirmation replaces the four buttons with cancel and
            // confirmation. Otherwise the four buttons are dark during a drag or a block.
            if (!battleStartConfirmation && !autoBattleConfirmation) {
                if (!unitPositionChangerRegular.isUnitDragging() && !screenBlocked()){
                    graphics.drawControlButton(party, controlPartyX);
                    graphics.drawControlButton(beginBattle, controlBeginBattleX);
                    graphics.drawControlButton(autoBattle, controlAutoBattlePreparationsX);
                    graphics.drawControlButton(settings, controlSettingsPreparationsX);
                } else {
                    graphics.drawControlButton(darkParty, controlPartyX);
                    graphics.drawControlButton(darkBeginBattle, controlBeginBattleX);
                    graphics.drawControlButton(darkAutoBattle, controlAutoBattlePreparationsX);
                    graphics.drawControlButton(darkSettings, controlSettingsPreparationsX);
                }
            } else {
                graphics.drawControlButton(cancel, controlCancelX);
                graphics.drawControlButton(confirmation, controlConfirmationX);
            }
        } else {
            // The normal buttons show unless a prompt is open; a promotion confirmation counts as
            // open only while consequences are not being shown.
            if (!autoBattleConfirmation && !fleeConfirmation && (!battleScreenParameters.levelPromotionConfirmation || battleScreenParameters.showingEventConsequences)) {
                if (battleParameters.battleStatus != BattleParameters.BattleStatus.stillGoing && !screenBlocked()) {
                    if (battleScreenParameters.showingEventConsequences){
                        graphics.drawControlButton(forward, controlForwardX);
                    } else {
                        if (battleScreenParameters.levelPromotionChoose) {
                            drawNextPromotionUnitArrows();

                            graphics.drawControlButton(switchView, controlSwitchViewPromotionX);
                            graphics.drawControlButton(settings, controlSettingsPromotionX);
                            graphics.drawControlButton(noPromotion, controlNoPromotionPromotionX);
                        } else {
                            graphics.drawControlButton(forward, controlForwardX);
                        }
                    }
                } else {
                    // Each battle icon uses the same action-flag test as its tap handler in
                    // update, with the added conditions of no block and no battle drag.
                    if (battleParameters.activeUnitPosition != null && (!battleParameters.activeUnitPosition.battleVariables.attackOnePerformed || !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed || !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed || !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed) && !screenBlocked() && !unitPositionChangerBattle.isUnitDragging()) {
                        graphics.drawControlButton(passTurn, controlPassTurnX);
                    } else {
                        graphics.drawControlButton(darkPassTurn, controlPassTurnX);
                    }

                    if (battleParameters.activeUnitPosition != null && !battleParameters.activeUnitPosition.battleVariables.wasWaiting && !battleParameters.activeUnitPosition.battleVariables.attackOnePerformed && !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed && !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed && !screenBlocked() && !unitPositionChangerBattle.isUnitDragging()) {
                        graphics.drawControlButton(sandWatches, controlSandWatchesX);
                    } else {
                        graphics.drawControlButton(darkSandWatches, controlSandWatchesX);
                    }

                    if (battleParameters.activeUnitPosition != null && !battleParameters.activeUnitPosition.battleVariables.attackOnePerformed && !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed && !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed && !screenBlocked() && !unitPositionChangerBattle.isUnitDragging()) {
                        graphics.drawControlButton(shield, controlShieldX);
                        graphics.drawControlButton(flag, controlFlagX);

                    } else {
                        graphics.drawControlButton(darkShield, controlShieldX);
                        graphics.drawControlButton(darkFlag, controlFlagX);
                    }

                    if (!screenBlocked() && !unitPositionChangerBattle.isUnitDragging()) {
                        graphics.drawControlButton(autoBattle, controlAutoBattleX);
                        graphics.drawControlButton(settings, controlSettingsBattleX);
                    } else {
                        graphics.drawControlButton(darkAutoBattle, controlAutoBattleX);
                        graphics.drawControlButton(darkSettings, controlSettingsBattleX);
                    }
                }
            } else {
                if (battleScreenParameters.levelPromotionConfirmation && !battleScreenParameters.showingEventConsequences){
                    drawNextPromotionUnitArrows();
                }

                graphics.drawControlButton(cancel, controlCancelX);
                // During promotion confirmation the confirmation icon is dark when the chosen
                // option's cost cannot be paid, matching promotionConfirmationAvailable in update.
                if (battleScreenParameters.levelPromotionConfirmation && !promotionConfirmationAvailable()){
                    graphics.drawControlButton(darkConfirmation, controlConfirmationX);
                } else {
                    graphics.drawControlButton(confirmation, controlConfirmationX);
                }
            }
        }

        // Both changers draw their dragged unit last, so it appears above the controls.
        unitPositionChangerRegular.drawDraggingUnit(game.unitParties.playerParty, Unit.Party.players);

        unitPositionChangerBattle.drawDraggingUnit(game.unitParties.playerParty, Unit.Party.players);
    }

    /**
     * Releases the screen's pixmaps, the turn-beginning and position-change sounds, and the small
     * and action images of the fighting units. The small images of the promotion options are
     * released and the list emptied; a chosen option, if any, is released as well.
     */
    @Override
    public void dispose() {
        //images
        party.dispose();
        darkParty.dispose();
        beginBattle.dispose();
        darkBeginBattle.dispose();
        background.dispose();
        place.dispose();
        passTurn.dispose();
        darkPassTurn.dispose();
        sandWatches.dispose();
        darkSandWatches.dispose();
        shield.dispose();
        darkShield.dispose();
        flag.dispose();
        darkFlag.dispose();
        autoBattle.dispose();
        darkAutoBattle.dispose();
        settings.dispose();
        darkSettings.dispose();
        switchView.dispose();
        noPromotion.dispose();
        controlArrowRight.dispose();
        controlArrowLeft.dispose();
        darkControlArrowRight.dispose();
        darkControlArrowLeft.dispose();

        forward.dispose();
        cancel.dispose();
        confirmation.dispose();
        darkConfirmation.dispose();

        bigEmptyUnitPortrait.dispose();

        //sounds
        game.getAudio().disposeSound(unitTurnBeginEffectSounds.regeneration);
        game.getAudio().disposeSound(unitTurnBeginEffectSounds.stun);
        game.getAudio().disposeSound(unitTurnBeginEffectSounds.petrification);
        game.getAudio().disposeSound(unitTurnBeginEffectSounds.fear);
        game.getAudio().disposeSound(unitTurnBeginEffectSounds.poison);
        game.getAudio().disposeSound(unitTurnBeginEffectSounds.bleeding);
        game.getAudio().disposeSound(unitTurnBeginEffectSounds.burning);

        game.getAudio().disposeSound(changeUnitPositionSound);

        //unitImages
        for (UnitPosition unitPosition : battleParameters.fightingUnitPositions){
            if (unitPosition.unit != null) {
                unitPosition.unit.disposeSmallImages();
                unitPosition.unit.disposeActionImages();
            }
        }

        for (Unit unit : battleScreenParameters.promotionUnitsOptions){
            unit.disposeSmallImages();
        }

        battleScreenParameters.promotionUnitsOptions.clear();

        if (battleScreenParameters.chosenPromotionUnitOption != null){
            battleScreenParameters.chosenPromotionUnitOption.disposeSmallImages();
        }

    }

    /**
     * Turns off planning and recalculates the status at once, so callers then see either
     * stillGoing or a finished result with planning off.
     */
    private void stopBattlePlanning(){
        battleScreenParameters.battlePlanning = false;

        refreshBattleScreenParameters(battleParameters, battleScreenParameters);
    }

    /**
     * Handles the auto-battle prompt in planning and in battle. Confirm leaves planning, lets the
     * AI run the battle through autoBattle, and then recalculates the status so any victory or
     * defeat consequences apply before the next frame.
     */
    private void autoBattleConfirmationProcessClick(Input.TouchEvent event){
        AndroidInput input = InconsolableTrial.instance.getInput();

        if (input.controlButtonClick(event, controlCancelX)){
            game.getAudio().playSound(GameGlobalParameters.clickSound);
            autoBattleConfirmation = false;
        }

        if (input.controlButtonClick(event, controlConfirmationX)){
            // Planning is stopped before autoBattle runs, so the battle state it works on has been
            // refreshed with planning off.
            stopBattlePlanning();
            game.getAudio().playSound(GameGlobalParameters.clickSound);
            artificialIntelligence.autoBattle(battleParameters);

            refreshBattleScreenParameters(battleParameters, battleScreenParameters);

            autoBattleConfirmation = false;
        }
    }

    /**
     * Forward hides the event consequences. When no promotion is pending it also leaves the
     * battle; otherwise the next frames show the promotion choice.
     */
    private void exitAfterBattleEndsOrForwardToUnitPromotion(Input.TouchEvent event) throws Exception {
        AndroidInput input = game.getInput();

        if (input.controlButtonClick(event, controlForwardX)){
            game.getAudio().playSound(GameGlobalParameters.clickSound);
            battleScreenParameters.showingEventConsequences = false;

            if (!battleScreenParameters.levelPromotionChoose){

                exitAfterBattleEnds();
            }

        }
    }

    /**
     * Disposes this screen before switching, passing MainMenuScreen the screenType that the
     * constructor set.
     */
    private void goToMainMenuScreen() throws Exception {
        game.getCurrentScreen().dispose();
        game.setScreen(new MainMenuScreen(screenType));
    }

    /**
     * Draws the battle place's name in the language chosen by GameSettings.languageEn, centred on
     * x 960.
     */
    private void drawEventName(){
        String eventName;
        if (GameSettings.languageEn){
            eventName = battleScreenParameters.battlePlaceNameEN;
        } else {
            eventName = battleScreenParameters.battlePlaceNameRU;
        }

        graphics.drawText(eventName, 960, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
    }

    /**
     * The arrows move the active promoting position through promotingUnits with wrap-around, and
     * getPromotingUnitPosition rebuilds its options. With three promoting units, left from index 0
     * goes to 2 and right from index 2 goes to 0.
     */
    private void nextPromotionUnit(Input.TouchEvent event){
        AndroidInput input = game.getInput();

        //arrow left
        if (input.controlButtonClick(event, controlArrowLeftX) && promotionUnitScrollAvailable()){
            game.getAudio().playSound(GameGlobalParameters.clickSound);
            int indexOfCurrentPromotionUnit = battleScreenParameters.promotingUnits.indexOf(battleParameters.activeUnitPosition);

            if (indexOfCurrentPromotionUnit - 1 >= 0){
                battleParameters.activeUnitPosition = getPromotingUnitPosition(indexOfCurrentPromotionUnit - 1);

            } else {
                battleParameters.activeUnitPosition = getPromotingUnitPosition(battleScreenParameters.promotingUnits.size() - 1);

            }

        }

        //arrow right
        if (input.controlButtonClick(event, controlArrowRightX) && promotionUnitScrollAvailable()){
            game.getAudio().playSound(GameGlobalParameters.clickSound);
            int indexOfCurrentPromotionUnit = battleScreenParameters.promotingUnits.indexOf(battleParameters.activeUnitPosition);

            if (indexOfCurrentPromotionUnit + 1 > battleScreenParameters.promotingUnits.size() - 1){
                battleParameters.activeUnitPosition = getPromotingUnitPosition(0);

            } else {
                battleParameters.activeUnitPosition = getPromotingUnitPosition(indexOfCurrentPromotionUnit + 1);

            }

        }
    }

    /**
     * The arrows are lit only when more than one unit is promoting, the same test
     * nextPromotionUnit applies to taps.
     */
    private void drawNextPromotionUnitArrows(){
        if (promotionUnitScrollAvailable()){
            graphics.drawControlButton(controlArrowLeft, controlArrowLeftX);
            graphics.drawControlButton(controlArrowRight, controlArrowRightX);
        } else {
            graphics.drawControlButton(darkControlArrowLeft, controlArrowLeftX);
            graphics.drawControlButton(darkControlArrowRight, controlArrowRightX);
        }
    }

    /**
     * Marks what a tap can target: red for attacks, green for supports. A single-target action
     * frames each available target; any other action outlines one side's rectangle, and only when
     * some target exists. Attack frames take precedence whenever an attack is still due.
     */
    private void drawTargetFrames(){
        Color color;
        if (battleParameters.activeUnitPosition != null) {
            //Active unit attack player frames
            if (battleParameters.activeUnitPosition.unit.attackOne && !battleParameters.activeUnitPosition.battleVariables.attackOnePerformed ||
                    battleParameters.activeUnitPosition.unit.attackTwo && !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed && battleParameters.activeUnitPosition.battleVariables.attackOnePerformed) {
                // Which target count applies depends on attackOnePerformed: the first attack's
                // count is used before that attack, the second attack's count after it.
                if ((battleParameters.activeUnitPosition.unit.attackOneNumberOfTargets == 1 && !battleParameters.activeUnitPosition.battleVariables.attackOnePerformed) || (battleParameters.activeUnitPosition.unit.attackTwoNumberOfTargets == 1 && battleParameters.activeUnitPosition.battleVariables.attackOnePerformed)) {
                    color = Colors.RED;

                    for (UnitPosition unitPosition : battleParameters.activeUnitAvailableTargets) {
                        graphics.drawUnitActionFrame(unitPosition, activeAlpha.alpha, color);
                    }
                } else {
                    color = Colors.RED;

                    // Player attacks outline the rectangle at x 1388 and enemy attacks the one at
                    // x 161; supports use the opposite rectangles, the same ones unitAction tests.
                    if (battleParameters.activeUnitAvailableTargets.size() != 0) {
                        if (battleParameters.activeUnitPosition.unit.party == Unit.Party.players) {
                            graphics.drawStrokeRect(1388, 121, 368, 791, activeAlpha.alpha, color, 3F);

                        } else {
                            graphics.drawStrokeRect(161, 121, 368, 791, activeAlpha.alpha, color, 3F);
                        }
                    }
                }

            } else {
                //Active unit support player frames
                if (battleParameters.activeUnitPosition.unit.supportOne && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed ||
                        battleParameters.activeUnitPosition.unit.supportTwo && !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed && battleParameters.activeUnitPosition.battleVariables.supportOnePerformed) {

                    if ((battleParameters.activeUnitPosition.unit.supportOneNumberOfTargets == 1 && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed) || (battleParameters.activeUnitPosition.unit.supportTwoNumberOfTargets == 1 && battleParameters.activeUnitPosition.battleVariables.supportOnePerformed)) {
                        color = Colors.GREEN;

                        for (UnitPosition unitPosition : battleParameters.activeUnitAvailableTargets) {
                            graphics.drawUnitActionFrame(unitPosition, activeAlpha.alpha, color);
                        }
                    } else {
                        color = Colors.GREEN;

                        if (battleParameters.activeUnitAvailableTargets.size() != 0) {
                            if (battleParameters.activeUnitPosition.unit.party == Unit.Party.players) {
                                graphics.drawStrokeRect(161, 121, 368, 791, activeAlpha.alpha, color, 3F);

                            } else {
                                graphics.drawStrokeRect(1388, 121, 368, 791, activeAlpha.alpha, color, 3F);
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * Shows the current action's image over a half-dark place square during part of the actions
     * block, and plays its sound once.
     */
    private void drawActionImagesAndPlayActionSound(){
        if (battleParameters.screenBlockedActions && !battleParameters.screenBlockedUnitTurnBeginning){
            // The overlay appears only while the current block value lies strictly between 10% and
            // 40% of screenBlockDurationActions; with a duration of 2.0 that means above 0.2 and
            // below 0.8.
            if (battleParameters.currentScreenBlockDurationActions > battleParameters.screenBlockDurationActions * 0.1 && battleParameters.currentScreenBlockDurationActions < battleParameters.screenBlockDurationActions * 0.4){
                graphics.drawRect(660, 209, 600, 600, 127, Colors.BLACK);

                // With no counter attacks pending and none performed, the first due action is
                // shown, checked in the order attack one, attack two, support one, support two.
                // The last three also require oneActionPerformed to be false.
                if (battleParameters.counterAttackingUnits.size() == 0 && !battleParameters.oneCounterAttackPerformed){
                    if (battleParameters.activeUnitPosition != null) {
                        if (battleParameters.activeUnitPosition.unit.attackOne && !battleParameters.activeUnitPosition.battleVariables.attackOnePerformed) {
                            graphics.drawPixmap(battleParameters.activeUnitPosition.unit.attackOneImage, 743, 286);

                            if (!battleParameters.actionSounded){
                                game.getAudio().playSound(battleParameters.activeUnitPosition.unit.attackOneSound);
                            }
                        } else {
                            if (battleParameters.activeUnitPosition.unit.attackTwo && !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed && !battleParameters.oneActionPerformed) {
                                graphics.drawPixmap(battleParameters.activeUnitPosition.unit.attackTwoImage, 743, 286);

                                if (!battleParameters.actionSounded){
                                    game.getAudio().playSound(battleParameters.activeUnitPosition.unit.attackTwoSound);
                                }

                            } else {
                                if (battleParameters.activeUnitPosition.unit.supportOne && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed && !battleParameters.oneActionPerformed) {
                                    graphics.drawPixmap(battleParameters.activeUnitPosition.unit.supportOneImage, 743, 286);

                                    if (!battleParameters.actionSounded){
                                        game.getAudio().playSound(battleParameters.activeUnitPosition.unit.supportOneSound);
                                    }
                                } else {
                                    if (battleParameters.activeUnitPosition.unit.supportTwo && !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed && !battleParameters.oneActionPerformed) {
                                        graphics.drawPixmap(battleParameters.activeUnitPosition.unit.supportTwoImage, 743, 286);

                                        if (!battleParameters.actionSounded){
                                            game.getAudio().playSound(battleParameters.activeUnitPosition.unit.supportTwoSound);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Otherwise the counter-attacking unit's first attack image and sound are
                    // used.
                    if (!battleParameters.oneCounterAttackPerformed){
                        //counter attack

                        if (battleParameters.activeUnitPosition.unit.party == Unit.Party.players){
                            graphics.drawPixmap(battleParameters.counterAttackingUnitPosition.unit.attackOneImage, 743, 286);
                        } else {
                            graphics.drawPixmap(battleParameters.counterAttackingUnitPosition.unit.attackOneImage, 743, 286);
                        }

                        if (!battleParameters.actionSounded){
                            game.getAudio().playSound(battleParameters.counterAttackingUnitPosition.unit.attackOneSound);
                        }
                    }
                }

                // Set on every frame inside the window, so later frames redraw the image without
                // replaying the sound.
                battleParameters.actionSounded = true;
            }
        }
    }

    /**
     * Lays out the active unit's options by its size and by the option count. For size 1, any
     * count other than one to three uses the four-option layout; for size 2, any count other than
     * one or two uses the three-option layout.
     */
    private void drawAllPromotionUnitOptions(){
        int labelY;

        // The title moves up to y 175 for three size-2 options because their first frame starts at
        // y 213, which is above the default title line at y 270.
        if (battleParameters.activeUnitPosition.unit.size == 2 && battleScreenParameters.promotionUnitsOptions.size() == 3){
            labelY = 175;
        } else {
            labelY = 270;
        }

        if (GameSettings.languageEn) {
            graphics.drawStrokedText("Level promotion", 960, labelY, 50, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 1F);
        } else {
            graphics.drawStrokedText("Повышение уровня", 960, labelY, 50, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 1F);
        }

        if (battleParameters.activeUnitPosition.unit.size == 1) {
            if (battleScreenParameters.promotionUnitsOptions.size() == 1) {
                drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(0), promotionUnit1Size1Count1X, promotionUnit1Size1Count1Y);
            } else {
                if (battleScreenParameters.promotionUnitsOptions.size() == 2) {
                    drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(0), promotionUnit1Size1Count2X, promotionUnit1Size1Count2Y);
                    drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(1), promotionUnit2Size1Count2X, promotionUnit2Size1Count2Y);
                } else {
                    if (battleScreenParameters.promotionUnitsOptions.size() == 3) {
                        drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(0), promotionUnit1Size1Count3X, promotionUnit1Size1Count3Y);
                        drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(1), promotionUnit2Size1Count3X, promotionUnit2Size1Count3Y);
                        drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(2), promotionUnit3Size1Count3X, promotionUnit3Size1Count3Y);
                    } else {
                        drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(0), promotionUnit1Size1Count4X, promotionUnit1Size1Count4Y);
                        drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(1), promotionUnit2Size1Count4X, promotionUnit2Size1Count4Y);
                        drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(2), promotionUnit3Size1Count4X, promotionUnit3Size1Count4Y);
                        drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(3), promotionUnit4Size1Count4X, promotionUnit4Size1Count4Y);
                    }
                }
            }
        } else if (battleParameters.activeUnitPosition.unit.size == 2){
            if (battleScreenParameters.promotionUnitsOptions.size() == 1) {
                drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(0), promotionUnit1Size2Count1X, promotionUnit1Size2Count1Y);
            } else {
                if (battleScreenParameters.promotionUnitsOptions.size() == 2) {
                    drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(0), promotionUnit1Size2Count2X, promotionUnit1Size2Count2Y);
                    drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(1), promotionUnit2Size2Count2X, promotionUnit2Size2Count2Y);
                } else {
                    drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(0), promotionUnit1Size2Count3X, promotionUnit1Size2Count3Y);
                    drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(1), promotionUnit2Size2Count3X, promotionUnit2Size2Count3Y);
                    drawPromotionUnitOption(battleScreenParameters.promotionUnitsOptions.get(2), promotionUnit3Size2Count3X, promotionUnit3Size2Count3Y);
                }
            }
        }
    }

    /**
     * Hit-tests the option frames using the same layout rules as drawAllPromotionUnitOptions and
     * returns the first option whose frame contains the touch, or null. In party parameters view
     * the options are not drawn, so nothing matches; a unit size other than 1 or 2 also returns
     * null.
     */
    private Unit promotionUnitOptionInBounds(Input.TouchEvent event, AndroidInput input){
        Unit touchedUnit = null;

        if (!battleScreenParameters.partyParametersViewMode) {
            if (battleParameters.activeUnitPosition.unit.size == 1) {
                int promotionUnitFrameWidth = 162;
                int promotionUnitFrameHeight = 194;

                if (battleScreenParameters.promotionUnitsOptions.size() == 1) {
                    if (input.inBounds(event, promotionUnit1Size1Count1X, promotionUnit1Size1Count1Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                        touchedUnit = battleScreenParameters.promotionUnitsOptions.get(0);
                    }
                } else {
                    if (battleScreenParameters.promotionUnitsOptions.size() == 2) {
                        if (input.inBounds(event, promotionUnit1Size1Count2X, promotionUnit1Size1Count2Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                            touchedUnit = battleScreenParameters.promotionUnitsOptions.get(0);

                        } else {
                            if (input.inBounds(event, promotionUnit2Size1Count2X, promotionUnit2Size1Count2Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                touchedUnit = battleScreenParameters.promotionUnitsOptions.get(1);
                            }
                        }
                    } else {
                        if (battleScreenParameters.promotionUnitsOptions.size() == 3) {
                            if (input.inBounds(event, promotionUnit1Size1Count3X, promotionUnit1Size1Count3Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                touchedUnit = battleScreenParameters.promotionUnitsOptions.get(0);

                            } else {
                                if (input.inBounds(event, promotionUnit2Size1Count3X, promotionUnit2Size1Count3Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                    touchedUnit = battleScreenParameters.promotionUnitsOptions.get(1);

                                } else {
                                    if (input.inBounds(event, promotionUnit3Size1Count3X, promotionUnit3Size1Count3Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                        touchedUnit = battleScreenParameters.promotionUnitsOptions.get(2);
                                    }
                                }
                            }
                        } else {
                            if (input.inBounds(event, promotionUnit1Size1Count4X, promotionUnit1Size1Count4Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                touchedUnit = battleScreenParameters.promotionUnitsOptions.get(0);

                            } else {
                                if (input.inBounds(event, promotionUnit2Size1Count4X, promotionUnit2Size1Count4Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                    touchedUnit = battleScreenParameters.promotionUnitsOptions.get(1);

                                } else {
                                    if (input.inBounds(event, promotionUnit3Size1Count4X, promotionUnit3Size1Count4Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                        touchedUnit = battleScreenParameters.promotionUnitsOptions.get(2);

                                    } else {
                                        if (input.inBounds(event, promotionUnit4Size1Count4X, promotionUnit4Size1Count4Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                            touchedUnit = battleScreenParameters.promotionUnitsOptions.get(3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Size-2 frames are 351 by 192, wider than the 162 by 194 size-1 frames.
                int promotionUnitFrameWidth = 351;
                int promotionUnitFrameHeight = 192;

                if (battleParameters.activeUnitPosition.unit.size == 2) {
                    if (battleScreenParameters.promotionUnitsOptions.size() == 1) {
                        if (input.inBounds(event, promotionUnit1Size2Count1X, promotionUnit1Size2Count1Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                            touchedUnit = battleScreenParameters.promotionUnitsOptions.get(0);

                        }
                    } else {
                        if (battleScreenParameters.promotionUnitsOptions.size() == 2) {
                            if (input.inBounds(event, promotionUnit1Size2Count2X, promotionUnit1Size2Count2Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                touchedUnit = battleScreenParameters.promotionUnitsOptions.get(0);

                            } else {
                                if (input.inBounds(event, promotionUnit2Size2Count2X, promotionUnit2Size2Count2Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                    touchedUnit = battleScreenParameters.promotionUnitsOptions.get(1);

                                }

                            }

                        } else {
                            if (input.inBounds(event, promotionUnit1Size2Count3X, promotionUnit1Size2Count3Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                touchedUnit = battleScreenParameters.promotionUnitsOptions.get(0);

                            } else {
                                if (input.inBounds(event, promotionUnit2Size2Count3X, promotionUnit2Size2Count3Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                    touchedUnit = battleScreenParameters.promotionUnitsOptions.get(1);

                                } else {
                                    if (input.inBounds(event, promotionUnit3Size2Count3X, promotionUnit3Size2Count3Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                                        touchedUnit = battleScreenParameters.promotionUnitsOptions.get(2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return touchedUnit;
    }

    /**
     * Hit-tests only the chosen option's frame, at the chosen position for the active unit's size;
     * it returns null in party parameters view.
     */
    private Unit chosenUnitOptionInBounds(Input.TouchEvent event, AndroidInput input){
        Unit touchedUnit = null;

        if (!battleScreenParameters.partyParametersViewMode) {
            if (battleParameters.activeUnitPosition.unit.size == 1) {
                int promotionUnitFrameWidth = 162;
                int promotionUnitFrameHeight = 194;

                if (input.inBounds(event, chosenPromotionUnitSize1X, chosenPromotionUnitSize1Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                    touchedUnit = battleScreenParameters.chosenPromotionUnitOption;
                }
            } else {
                int promotionUnitFrameWidth = 351;
                int promotionUnitFrameHeight = 192;

                if (battleParameters.activeUnitPosition.unit.size == 2) {

                    if (input.inBounds(event, chosenPromotionUnitSize2X, chosenPromotionUnitSize2Y, promotionUnitFrameWidth, promotionUnitFrameHeight)) {
                        touchedUnit = battleScreenParameters.chosenPromotionUnitOption;
                    }
                }
            }
        }

        return touchedUnit;
    }

    /**
     * With no chosen option, the prompt confirms skipping this unit. Otherwise it asks for
     * confirmation or reports missing resources, and then draws the option and its cost.
     */
    private void drawPromotionChosenOptions(){
        if (battleScreenParameters.chosenPromotionUnitOption == null){
            if (GameSettings.languageEn){
                graphics.drawStrokedText("This unit wont", 960, 390, 56, Paint.Align.CENTER, arialBlack, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                graphics.drawStrokedText("promote this time", 960, 450, 56, Paint.Align.CENTER, arialBlack, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                graphics.drawStrokedText("Are you sure?", 960, 510, 56, Paint.Align.CENTER, arialBlack, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            } else {
                graphics.drawStrokedText("Этот юнит не будет", 960, 390, 50, Paint.Align.CENTER, arialBlack, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                graphics.drawStrokedText("повышен в этот раз", 960, 450, 50, Paint.Align.CENTER, arialBlack, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                graphics.drawStrokedText("Вы уверены?", 960, 510, 50, Paint.Align.CENTER, arialBlack, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
            }
        } else {
            if (battleScreenParameters.chosenPromotionUnitOption.promotionCosts.enoughResources()){
                if (GameSettings.languageEn){
                    graphics.drawStrokedText("Are you sure?", 960, 300, 56, Paint.Align.CENTER, arialBlack, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);

                } else {
                    graphics.drawStrokedText("Вы уверены?", 960, 300, 56, Paint.Align.CENTER, arialBlack, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                }
            } else {
                if (GameSettings.languageEn){
                    graphics.drawStrokedText("Not enough resources", 960, 300, 40, Paint.Align.CENTER, arialBlack, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                } else {
                    graphics.drawStrokedText("Недостаточно ресурсов", 960, 300, 40, Paint.Align.CENTER, arialBlack, 255, Colors.DARK_RED, 255, Colors.DARKEST_GRAY, 2);
                }
            }

            if (battleScreenParameters.chosenPromotionUnitOption.size == 1){
                drawPromotionUnitOption(battleScreenParameters.chosenPromotionUnitOption, chosenPromotionUnitSize1X, chosenPromotionUnitSize1Y);
            } else {
                if (battleScreenParameters.chosenPromotionUnitOption.size == 2){
                    drawPromotionUnitOption(battleScreenParameters.chosenPromotionUnitOption, chosenPromotionUnitSize2X, chosenPromotionUnitSize2Y);
                }
            }

            graphics.drawPromotionCost(battleScreenParameters.chosenPromotionUnitOption, Colors.DARK_RED, 960, 840, 1050, 600);
        }

    }

    /**
     * Draws one option: a small frame for size 1 or a big frame otherwise, the portrait inset by 7
     * pixels horizontally and 7 or 6 vertically, and then the sub-level and hero level labels. The
     * frame style follows the long-press state.
     */
    private void drawPromotionUnitOption(Unit unit, int x, int y){
        int unitPortraitOffsetX = 7;
        int unitPortraitOffsetY;

        if (unit.size == 1){
            unitPortraitOffsetY = 7;
            graphics.drawSmallUnitFrame(x, y, longClicker.isLongClick());

        } else {
            unitPortraitOffsetY = 6;
            graphics.drawBigUnitFrame(x, y, longClicker.isLongClick());

        }
        graphics.drawPixmap(unit.smallScreenPortrait, x + unitPortraitOffsetX, y + unitPortraitOffsetY);

        graphics.drawUnitSubLevelAndHeroLevel(unit, x, y, true);
    }

    /**
     * Turns a battle tap into the active unit's action by raising the actions block. A
     * single-target action needs a tap on one of activeUnitAvailableTargets, which becomes
     * targetUnitPosition. Any other action needs a tap inside a side rectangle while some target
     * exists, and leaves targetUnitPosition null.
     */
    private void unitAction(Input.TouchEvent event, AndroidInput input){
        if (battleParameters.activeUnitPosition != null){
            // Cleared first, so an area action never inherits a target from an earlier tap.
            battleParameters.targetUnitPosition = null;

            // A single-target action is due when any of these four clauses holds; each combines
            // the action's flag, a target count of 1 and its performed state.
            if (((battleParameters.activeUnitPosition.unit.attackOne && battleParameters.activeUnitPosition.unit.attackOneNumberOfTargets == 1 && !battleParameters.activeUnitPosition.battleVariables.attackOnePerformed)
                    || (battleParameters.activeUnitPosition.unit.attackTwo && battleParameters.activeUnitPosition.unit.attackTwoNumberOfTargets == 1 && battleParameters.activeUnitPosition.battleVariables.attackOnePerformed)
                    || (battleParameters.activeUnitPosition.unit.supportOne && battleParameters.activeUnitPosition.unit.supportOneNumberOfTargets == 1 && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed)
                    || (battleParameters.activeUnitPosition.unit.supportTwo && battleParameters.activeUnitPosition.unit.supportTwoNumberOfTargets == 1 && battleParameters.activeUnitPosition.battleVariables.supportOnePerformed))) {
                UnitPosition touchedUnitPosition = input.unitPositionInBound(battleParameters.fightingUnitPositions, event);

                if (touchedUnitPosition != null && touchedUnitPosition.unit != null) {
                    // Matching is by reference against the available targets, so a tapped unit
                    // outside that list is ignored.
                    for (UnitPosition unitPosition : battleParameters.activeUnitAvailableTargets) {
                        if (unitPosition == touchedUnitPosition) {

                            battleParameters.targetUnitPosition = touchedUnitPosition;

                            battleParameters.screenBlockedActions = true;
                        }
                    }
                }
            } else {
                // Area actions trigger only while at least one target exists. Player attacks and
                // enemy supports use the rectangle at x 1388; player supports and enemy attacks
                // use the one at x 161.
                if (battleParameters.activeUnitAvailableTargets.size() != 0) {
                    if (battleParameters.activeUnitPosition.unit.attackOne && !battleParameters.activeUnitPosition.battleVariables.attackOnePerformed ||
                            battleParameters.activeUnitPosition.unit.attackTwo && !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed) {
                        if (battleParameters.activeUnitPosition.unit.party == Unit.Party.players) {
                            if (input.inBounds(event, 1388, 121, 368, 791)) {
                                battleParameters.screenBlockedActions = true;
                            }
                        } else {
                            if (battleParameters.activeUnitPosition.unit.party == Unit.Party.enemy) {
                                if (input.inBounds(event, 161, 121, 368, 791)) {
                                    battleParameters.screenBlockedActions = true;
                                }
                            }
                        }
                    } else if (battleParameters.activeUnitPosition.unit.supportOne && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed ||
                            battleParameters.activeUnitPosition.unit.supportTwo && !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed) {
                        if (battleParameters.activeUnitPosition.unit.party == Unit.Party.players) {
                            if (input.inBounds(event, 161, 121, 368, 791)) {
                                battleParameters.screenBlockedActions = true;
                            }
                        } else if (battleParameters.activeUnitPosition.unit.party == Unit.Party.enemy) {
                            if (input.inBounds(event, 1388, 121, 368, 791)) {
                                battleParameters.screenBlockedActions = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recalculates the battle status and applies its result. While the battle goes on,
     * BattleParameters refreshes and its turn number is copied into the screen parameters. On
     * victory or defeat, statuses and temporal effects are stripped from the fighting positions
     * and the matching consequences are applied.
     */
    public void refreshBattleScreenParameters(BattleParameters battleParameters, BattleScreenParameters battleScreenParameters){

        battleParameters.calculateBattleStatus(battleScreenParameters.battlePlanning);

        if (battleParameters.battleStatus == BattleParameters.BattleStatus.stillGoing) {
            battleParameters.refresh();

            battleScreenParameters.battleTurnNumber = battleParameters.battleTurnNumber;

        } else if (battleParameters.battleStatus == BattleParameters.BattleStatus.victory || battleParameters.battleStatus == BattleParameters.BattleStatus.defeat) {
            UnitParties.removeStatusesAndTemporalEffectsFromUnitPositions(battleParameters.fightingUnitPositions);

            if (battleParameters.battleStatus == BattleParameters.BattleStatus.victory) {
                // The active position becomes the promoting unit chosen by victory handling, or
                // null when no unit is promoting.
                battleParameters.activeUnitPosition = calculateVictoryBattleConsequences();

            } else if (battleParameters.battleStatus == BattleParameters.BattleStatus.defeat) {
                calculateDefeatBattleConsequences();

            }
        }

    }

    /**
     * Leaves a finished battle. Arena games return to the initial main menu. Other games reset
     * each position's battle variables, keep or drop the enemies on the current event, dispose the
     * enemy party, strip statuses from all parties, refresh artifact effects and open the event
     * map.
     */
    private void exitAfterBattleEnds() throws Exception {
        if (game.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.arena){
            game.parametersGlobal.gameVariant = ParametersGlobal.GameVariants.initialMainMenu;

            game.getCurrentScreen().dispose();
            game.setScreen(new MainMenuScreen(null));
        } else {
            for (UnitPosition unitPosition : battleParameters.fightingUnitPositions){
                unitPosition.resetAllBattleScreenVariables();
            }

            battleScreenParameters.eventConsequences.clear();

            // With goToPreviousPosition set, enemy units are stored by position into a six-slot
            // array before the party is disposed, so each enemy position must lie between 0 and 5.
            // Otherwise the current position is marked visited and no enemies are kept.
            if (game.parametersScreens.goToPreviousPosition){
                game.parametersEventMap.currentEvent.enemiesStoredParty = new Unit[6];

                for (UnitPosition unitPosition : game.unitParties.enemyParty){
                    game.parametersEventMap.currentEvent.enemiesStoredParty[unitPosition.position] = unitPosition.unit;
                }
            } else {
                game.parametersEventMap.currentPartyPosition.visited = true;
                game.parametersEventMap.currentEvent.enemiesStoredParty = null;
            }

            UnitParties.fullPartyDispose(game.unitParties.enemyParty);

            game.unitParties.removeStatusesAndTemporalEffectsFromAllParties();

            game.inventory.refreshArtifactEffects();

            game.getCurrentScreen().dispose();
            game.setScreen(new EventMapScreen());
        }
    }

    /**
     * Grants experience once per battleScreenParameters, then starts promotion choice if any unit
     * is promoting and returns that unit's position. promotingUnit, set when the unit screen was
     * opened, reselects the same unit; if it is not in the list, the last promoting unit is used.
     */
    private UnitPosition calculateVictoryBattleConsequences(){
        UnitPosition promotingUnitPosition = null;

        if (!battleScreenParameters.playerExperienceGained){
            // The event's battle consequences are taken from the buffer first; a non-empty result
            // sets showingEventConsequences.
            clearBattleEventConsequenceBuffer(game);

            gainExperience(battleParameters.playerParty, battleParameters.enemyParty, battleScreenParameters.enemiesAliveUnitsInBattle);

            // The buffer is freed only after gainExperience, which reads the event's party
            // experience buffer.
            InconsolableTrial.instance.parametersEventMap.freeEventConsequenceBuffer();
        }

        battleScreenParameters.playerExperienceGained = true;

        if (!battleScreenParameters.promotingUnits.isEmpty()){
            battleScreenParameters.levelPromotionChoose = true;

            if (battleScreenParameters.promotingUnits.indexOf(battleScreenParameters.promotingUnit) != -1) {
                promotingUnitPosition = getPromotingUnitPosition(battleScreenParameters.promotingUnits.indexOf(battleScreenParameters.promotingUnit));
            } else {
                promotingUnitPosition = getPromotingUnitPosition(battleScreenParameters.promotingUnits.size() - 1);
            }
        } else {
            battleScreenParameters.levelPromotionChoose = false;

        }

        return promotingUnitPosition;
    }

    /**
     * Enemies gain experience once. Each promoting enemy is then promoted at once to a random
     * option, or given a sub-level promotion when it has no options, kept on the enemy side, and
     * marked as having gained a level. promotingUnits is emptied afterwards.
     */
    private void calculateDefeatBattleConsequences(){
        if (!battleScreenParameters.enemiesExperienceGained){
            gainExperience(battleParameters.enemyParty, battleParameters.playerParty, battleScreenParameters.playersAliveUnitsInBattle);

            if (!battleScreenParameters.promotingUnits.isEmpty()) {
                for (UnitPosition unitPosition : battleScreenParameters.promotingUnits) {
                    //enemy units promote to a random option
                    battleScreenParameters.promotionUnitsOptions.clear();

                    // The options list is reused as scratch space for each enemy and cleared
                    // before it is filled.
                    unitPosition.unit.fillPromotionParty(battleScreenParameters.promotionUnitsOptions, unitPosition.unit.permanentUnitImprovements);

                    if (battleScreenParameters.promotionUnitsOptions.isEmpty()){
                        unitPosition.unit.subLevelPromotion(false);

                    } else {
                        // The old unit is fully disposed before it is replaced; only the
                        // picked option loads its images.
                        unitPosition.unit.fullDispose();

                        unitPosition.unit = battleScreenParameters.promotionUnitsOptions.get(UtilityFunctions.intRandomBetween(0, battleScreenParameters.promotionUnitsOptions.size() - 1));
                        unitPosition.unit.loadSmallImages();
                    }

                    // The party is set on both the unit and its position, since the new unit
                    // object comes from the options list.
                    unitPosition.unit.party = Unit.Party.enemy;
                    unitPosition.party = Unit.Party.enemy;

                    unitPosition.battleDrawVariables.promotionChoose = false;
                    unitPosition.battleDrawVariables.levelGained = true;

                }

                battleScreenParameters.promotingUnits.clear();
            }
        }

        battleScreenParameters.enemiesExperienceGained = true;

        // In standard and endless games, a defeat at an event that is neither a repeat visit nor a
        // rest, and not during a repeat-visit event, sets goToPreviousPosition;
        // exitAfterBattleEnds then stores the enemies.
        if ((game.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.standardGame || game.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.endlessGame)
                && (game.parametersEventMap.currentEvent.type != EventMap.EventType.repeatVisit && game.parametersEventMap.currentEvent.type != EventMap.EventType.rest && !game.parametersEventMap.repeatVisitEventIsNow)) {
            game.parametersScreens.goToPreviousPosition = true;
        }
    }

    /**
     * Shares experience among the gaining party's units that can gain it. Each counted defeated
     * unit adds half its nextLevelExperience, and the total is divided among the eligible gainers.
     * For the player party, a share of the event's experience buffer is added as well.
     */
    private void gainExperience(UnitPosition[] gainingParty, UnitPosition[] defeatedParty, ArrayList<Unit> defeatedPartyInitialAliveUnits){
        int numberOfUnitsGainingExperience = 0;
        int experienceGainTotal = 0;
        int unitExperienceGain;

        //count number of units gaining experience
        for (UnitPosition unitPosition : gainingParty){
            // If no unit can gain experience, the whole block below is skipped, including the
            // enemiesKilled and experienceGained counters.
            if (unitPosition.unit != null && unitPosition.unit.canGainExperience()){
                numberOfUnitsGainingExperience++;
            }
        }

        if (numberOfUnitsGainingExperience > 0) {

            //calculate amount of experience to be gained
            for (UnitPosition unitPosition : defeatedParty) {
                // Only units that died, did not flee, and were alive at the start of the battle
                // count.
                if (unitPosition.unit != null && unitPosition.unit.dead && !unitPosition.unit.fled && defeatedPartyInitialAliveUnits.contains(unitPosition.unit)) {
                    if (gainingParty == game.unitParties.playerParty){
                        game.parametersParty.enemiesKilled++;

                    }

                    experienceGainTotal += Math.round(unitPosition.unit.nextLevelExperience / 2);
                }
            }

            // Endless games divide the total by the reduction coefficient and truncate the result
            // to int.
            if (game.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.endlessGame){
                experienceGainTotal = (int)(experienceGainTotal / GameGlobalParameters.ENDLESS_MODE_EXPERIENCE_GAIN_IN_BATTLE_REDUCTION_COEFFICIENT);
            }

            // Both operands are int, so the division truncates before Math.round. Two enemies with
            // nextLevelExperience 100 and 60 give 50 + 30 = 80, and three eligible gainers then
            // get 80 / 3 = 26 each.
            unitExperienceGain = Math.round(experienceGainTotal / numberOfUnitsGainingExperience);

            //PROCESS EXPERIENCE BUFFER
            if (gainingParty == game.unitParties.playerParty) {
                int unitExperienceChangeAmountFromTheBuffer = 0;

                //gain from buffer
                if (game.parametersEventMap.currentEvent.consequencesBuffer.eventPartyExperienceBuffer > 0){
                    // The buffer is divided by the combined count from
                    // getNumberOfUnitsThatCanBeGainedExperience for the reserve and player
                    // parties; a zero count skips the share. The reserve receives its share here,
                    // and the player party's share is added to unitExperienceGain.
                    int unitsQuantity = game.unitParties.getNumberOfUnitsThatCanBeGainedExperience(game.unitParties.reserveParty);
                    unitsQuantity += game.unitParties.getNumberOfUnitsThatCanBeGainedExperience(game.unitParties.playerParty);


                    if (unitsQuantity != 0) {
                        unitExperienceChangeAmountFromTheBuffer = Math.round(game.parametersEventMap.currentEvent.consequencesBuffer.eventPartyExperienceBuffer / unitsQuantity);

                        game.unitParties.changePartyExperienceAmount(game.unitParties.reserveParty, unitExperienceChangeAmountFromTheBuffer);
                    }
                }

                unitExperienceGain += unitExperienceChangeAmountFromTheBuffer;
            }

            //gain
            for (UnitPosition unitPosition : gainingParty){
                // experienceGained grows for every occupied player position, while only units that
                // can gain experience actually receive it.
                if (unitPosition.unit != null) {
                    if (gainingParty == game.unitParties.playerParty) {
                        game.parametersParty.experienceGained += unitExperienceGain;
                    }

                    if (unitPosition.unit.canGainExperience()) {
                        unitPosition.gainingExperience(unitExperienceGain);
                    }
                }
            }
        }

    }

    /**
     * Replaces eventConsequences with what the event buffer returns for this screen type and shows
     * them only when that list is non-empty; an empty list leaves showingEventConsequences as it
     * was.
     */
    private void clearBattleEventConsequenceBuffer(InconsolableTrial game) {
        battleScreenParameters.eventConsequences = game.parametersEventMap.currentEvent.consequencesBuffer.clearBattleEventConsequenceBuffer(Types.BattleScreen);

        if (!battleScreenParameters.eventConsequences.isEmpty()){
            battleScreenParameters.showingEventConsequences = true;
        }

    }

    /**
     * Makes the position at index the active promoting one and rebuilds its options. The previous
     * options' small images are disposed, fillPromotionParty adds the promotions, and a clone with
     * a sub-level promotion is appended last. A position whose unit is null falls back to index 0.
     */
    private UnitPosition getPromotingUnitPosition(int index){
        for (Unit unit : battleScreenParameters.promotionUnitsOptions){
            unit.disposeSmallImages();
        }

        battleScreenParameters.promotionUnitsOptions.clear();

        UnitPosition activeUnitPosition = battleScreenParameters.promotingUnits.get(index);

        if (activeUnitPosition.unit == null){
            activeUnitPosition = battleScreenParameters.promotingUnits.get(0);
        }

        battleScreenParameters.promotingUnit = activeUnitPosition;

        activeUnitPosition.unit.fillPromotionParty(battleScreenParameters.promotionUnitsOptions, activeUnitPosition.unit.permanentUnitImprovements);

        // If cloning fails, the stack trace is printed and the sub-level option is left out.
        try {
            Unit subLevelPromotedUnit = activeUnitPosition.unit.clone();
            subLevelPromotedUnit.subLevelPromotion(false);
            battleScreenParameters.promotionUnitsOptions.add(subLevelPromotedUnit);

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        for (Unit unit : battleScreenParameters.promotionUnitsOptions){
            unit.loadSmallImages();
        }

        // With exactly one option, confirmation opens directly with that option chosen; two
        // promotions plus the clone give three options and show the choice screen instead.
        if (onlySubLevelPromotion()){
            battleScreenParameters.levelPromotionConfirmation = true;
            battleScreenParameters.chosenPromotionUnitOption = battleScreenParameters.promotionUnitsOptions.get(0);
        } else {
            battleScreenParameters.levelPromotionConfirmation = false;
            battleScreenParameters.chosenPromotionUnitOption = null;
        }

        return activeUnitPosition;
    }

    private boolean onlySubLevelPromotion(){
        return battleScreenParameters.promotionUnitsOptions.size() == 1;
    }

    /**
     * True only while the battle is still going and any of the five block flags is set, so a
     * finished battle never blocks touches.
     */
    private boolean screenBlocked(){
        return (battleParameters.battleStatus == BattleParameters.BattleStatus.stillGoing && (battleParameters.screenBlockedBattleBegins || battleParameters.screenBlockedUnitTurnBeginning || battleParameters.screenBlockedActions || battleParameters.screenBlockedControlActions || battleParameters.screenBlockedChangePositions));
    }

    private boolean promotionUnitScrollAvailable(){
        return battleScreenParameters.promotingUnits.size() > 1;
    }

    /**
     * A null choice means no promotion and is always allowed; otherwise the chosen option's
     * resources must suffice.
     */
    private boolean promotionConfirmationAvailable(){
        return battleScreenParameters.chosenPromotionUnitOption == null || battleScreenParameters.chosenPromotionUnitOption.promotionCosts.enoughResources();
    }

    //BATTLE SOUNDS LOADER
    private class BattleSoundLoader extends Thread{

        /**
         * Loads the seven effect sounds and the position-change sound, gives the latter to both
         * changers, and then loads the sounds of each occupied fighting position.
         */
        @Override
        public void run() {
            AndroidAudio audio = game.getAudio();

            unitTurnBeginEffectSounds.regeneration = audio.newSound("sounds/unitTurnBeginning/regeneration.mp3");
            unitTurnBeginEffectSounds.stun = audio.newSound("sounds/unitTurnBeginning/stun.mp3");
            unitTurnBeginEffectSounds.petrification = audio.newSound("sounds/unitTurnBeginning/petrification.mp3");
            unitTurnBeginEffectSounds.fear = audio.newSound("sounds/unitTurnBeginning/fear.mp3");
            unitTurnBeginEffectSounds.poison = audio.newSound("sounds/unitTurnBeginning/poison.mp3");
            unitTurnBeginEffectSounds.bleeding = audio.newSound("sounds/unitTurnBeginning/bleeding.mp3");
            unitTurnBeginEffectSounds.burning = audio.newSound("sounds/unitTurnBeginning/burning.mp3");
            changeUnitPositionSound = audio.newSound("sounds/system/changeUnitPosition.mp3");

            unitPositionChangerRegular.setChangeUnitPositionSound(changeUnitPositionSound);

            unitPositionChangerBattle.setChangeUnitPositionSound(changeUnitPositionSound);


            for (UnitPosition unitPosition : battleParameters.fightingUnitPositions){
                if (unitPosition.unit != null) {
                    unitPosition.unit.loadSounds();

                }
            }
        }

    }

    /**
     * Holds the effect sounds passed to processBattleAction; BattleSoundLoader fills the fields
     * and dispose releases all seven.
     */
    protected class UnitTurnBeginEffectSounds{
        public AndroidSound regeneration;
        public AndroidSound stun;
        public AndroidSound petrification;
        public AndroidSound fear;
        public AndroidSound poison;
        public AndroidSound bleeding;
        public AndroidSound burning;

    }

}
