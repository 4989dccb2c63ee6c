/*
 * Runs the hiring screen shown at an event. The player drags units between the hire block and
 * their own positions to buy or sell them for gold, and uses four blinking unit buttons to
 * resurrect, heal, train or expel a unit. Each button, once active, waits for a unit position to
 * be picked and then opens its own confirmator with a computed price; confirming changes the unit
 * and, for paid actions, spends gold through loseResource. update routes each touch-up through one
 * priority chain (open dialogs, then buttons, then hire arrows, then drag or click), and present
 * draws the matching confirmator in place of the buttons. These controls share state: while a
 * dialog is open, a unit button is active or a unit is being dragged, the other controls report
 * themselves unavailable.
 */
package com.caldalin.inconsolabletrial.screens.hireScreen;

import android.graphics.Paint;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.components.confirmator.Confirmator;
import com.caldalin.inconsolabletrial.screens.components.confirmator.ConfirmatorExtended;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlBlinkingButton;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlButton;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlUnitBlinkingButton;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.screens.utilities.Rectangle;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitPositionChangerRegular;

import java.util.List;

public class HireScreen extends HireScreenAbstract {

	/**
	 * Both arrays are replaced in the constructor by the arrays returned from unitParties, so the
	 * lengths given here are not the ones the screen works with afterwards.
	 */
	private UnitPosition[] hireScreenUnitPositions = new UnitPosition[11];
	private UnitPosition[] playersUnitPositions = new UnitPosition[9];

	/**
	 * Upper bound on the resurrection price; for example a level 5, sublevel 3 unit would cost 4 *
	 * 200 + 2 * 50 = 900 and is charged 800.
	 */
	private final static int MAX_RESURRECT_COST = 800;
	/**
	 * Cap on the gold per restored hit point; the per-point price is level + subLevel - 1, so a
	 * level 4, sublevel 3 unit (6) pays 5.
	 */
	private final static int MAX_HEAL_PER_HIT_POINT_COST = 5;
	/**
	 * Cap on gold per experience point, using the same level + subLevel - 1 rule as healing; a
	 * level 2, sublevel 2 unit (3) is already at the cap.
	 */
	private final static int MAX_EXPERIENCE_PER_POINT_COST = 3;
	
	/**
	 * The four unit buttons exclude each other: each one's buttonAvailabilityCriteria asks
	 * noControlBlinkingButtonActiveExceptOne(this), so only one can be active at a time, and the
	 * active button's targetUnitPosition is what the matching confirmator acts on.
	 */
	private ControlUnitBlinkingButton controlButtonResurrect;
	private ControlUnitBlinkingButton controlButtonHeal;
	private ControlUnitBlinkingButton controlButtonTrain;
	private ControlUnitBlinkingButton controlButtonDisposeUnit;
	private ControlButton controlButtonForward;

	/**
	 * Each confirmator is opened by the availablePositionClickConsequences of its button and, on
	 * confirm or cancel, deactivates that button again so the screen returns to its idle state.
	 */
	private Confirmator resurrectUnitConfirmator;
	private ConfirmatorExtended healUnitConfirmator;
	private ConfirmatorExtended trainUnitConfirmator;
	private Confirmator disposeUnitConfirmator;
	
	private AndroidPixmap backgroundPartyParameters;
	
	public HireScreen(UnitParties unitParties) {
		super(unitParties);
		
		screenType = Screen.Types.HireScreen;
		
		// The hire block hides its controls whenever a drag, a dialog or any unit button is
		// active, by reusing controlsAvailable with no button excluded.
		unitsForHire = new UnitsForHire(unitParties, graphics, game.getInput(), game.getAudio(), game.parametersEventMap.currentEvent) {
			@Override
			protected boolean additionalControlVisibilityCriteria() {
				return controlsAvailable(null);
			}
		};
		
		// Built before the buttons because their availability checks call isUnitDragging on it;
		// whether selling is allowed comes from the current event.
		unitPositionChangerRegular = new UnitPositionChangerRegular(game.getAudio(), game.getGraphics(), game.getInput(), 
				unitParties, game.parametersParty, true, true, game.parametersEventMap.currentEvent.sellUnitsAvailable, 0, 0);
		
		// One rectangle and offset are shared by all four confirmators created below, so they all
		// appear at the same place.
		int confirmationMessageWidth = 700;
		int confirmationMessageHeight = 480;
		int confirmationMessageOffset = -240;
		Rectangle confirmationMessageSize = new Rectangle(610, 250, confirmationMessageWidth, confirmationMessageHeight);
		
		// The anonymous button subclasses below refer to confirmators assigned later in this
		// constructor; that works because the overridden methods only run after construction has
		// finished.
		controlButtonResurrect = new ControlUnitBlinkingButton(graphics, game.getInput(), game.getAudio(), 
				GameGlobalParameters.ODD_CONTROL_ICONS_X[2], "controls/resurrectUnit.png", 
				"controls/darkResurrectUnit.png", unitParties.getPlayersPositions()) {
			@Override
			protected boolean positionAvailabilityCriteria(UnitPosition unitPosition) {
				// Only dead units in the player's positions can be picked for resurrection.
				return unitPosition.unit != null && unitPosition.unit.dead;
			}
			
			@Override
			protected boolean buttonAvailabilityCriteria() {
				// Resurrection and healing both depend on the event's healingServicesAvailable
				// flag; training has its own flag and expelling has none.
				return noControlBlinkingButtonActiveExceptOne(this) && !unitPositionChangerRegular.isUnitDragging() && 
						game.parametersEventMap.currentEvent.healingServicesAvailable;
			}

			@Override
			protected void availablePositionClickConsequences(UnitPosition unitPosition) {
				// Price grows by 200 per level above the first and 50 per sublevel above the
				// first: level 1, sublevel 2 costs 50 + 50 = 100; level 3, sublevel 2 costs 400 +
				// 50 = 450.
				int price;
				if (unitPosition.unit.level <= 1) {
					price = 50 + (unitPosition.unit.subLevel - 1) * 50;
				} else {
					price = (unitPosition.unit.level - 1) * 200 + (unitPosition.unit.subLevel - 1) * 50;
				}
				if (price > MAX_RESURRECT_COST) {
					price = MAX_RESURRECT_COST;
				}
				// The price is handed to the confirmator, whose confirmationAvailable and
				// confirmationConsequences below read it as price.
				resurrectUnitConfirmator.activate(price);
			}
		};
		
		controlButtonHeal = new ControlUnitBlinkingButton(graphics, game.getInput(), game.getAudio(), 
				GameGlobalParameters.ODD_CONTROL_ICONS_X[3], "controls/healUnit.png", 
				"controls/darkHealUnit.png", unitParties.getPlayersPositions()) {
			@Override
			protected boolean positionAvailabilityCriteria(UnitPosition unitPosition) {
				// Any living unit below full hit points qualifies; a unit with currentHitPoints
				// equal to hitPoints is skipped.
				return unitPosition.unit != null && !unitPosition.unit.dead && unitPosition.unit.currentHitPoints != unitPosition.unit.hitPoints;
			}
			
			@Override
			protected boolean buttonAvailabilityCriteria() {
				return noControlBlinkingButtonActiveExceptOne(this) && !unitPositionChangerRegular.isUnitDragging() &&
						game.parametersEventMap.currentEvent.healingServicesAvailable;
			}

			@Override
			protected void availablePositionClickConsequences(UnitPosition unitPosition) {
				// Example: level 2, sublevel 2 gives 3 gold per hit point; level 1, sublevel 1
				// gives 1.
				int pricePerMeasureUnit = unitPosition.unit.level + unitPosition.unit.subLevel - 1;
				if (pricePerMeasureUnit > MAX_HEAL_PER_HIT_POINT_COST) {
					pricePerMeasureUnit = MAX_HEAL_PER_HIT_POINT_COST;
				}
				// The missing hit points are passed as both of the first two arguments, e.g.
				// hitPoints 40 and currentHitPoints 25 give 15 and 15, with the per-point price as
				// the third; the confirmator's quantity is later added to currentHitPoints.
				healUnitConfirmator.activate(unitPosition.unit.hitPoints - unitPosition.unit.currentHitPoints,
						unitPosition.unit.hitPoints - unitPosition.unit.currentHitPoints, pricePerMeasureUnit);
			}
		};
		
		controlButtonTrain = new ControlUnitBlinkingButton(graphics, game.getInput(), game.getAudio(), 
				GameGlobalParameters.ODD_CONTROL_ICONS_X[4], "controls/trainUnit.png", 
				"controls/darkTrainUnit.png", unitParties.getPlayersPositions()) {
			@Override
			protected boolean positionAvailabilityCriteria(UnitPosition unitPosition) {
				// The gap must exceed 1 because training stops one point short of the next level;
				// a unit at 99 of 100 has a gap of 1 and is not offered.
				return unitPosition.unit != null && !unitPosition.unit.dead && unitPosition.unit.nextLevelExperience - unitPosition.unit.currentExperience > 1;
			}
			
			@Override
			protected boolean buttonAvailabilityCriteria() {
				return noControlBlinkingButtonActiveExceptOne(this) && !unitPositionChangerRegular.isUnitDragging() &&
						game.parametersEventMap.currentEvent.trainingServicesAvailable;
			}

			@Override
			protected void availablePositionClickConsequences(UnitPosition unitPosition) {
				int pricePerMeasureUnit = unitPosition.unit.level + unitPosition.unit.subLevel - 1;
				if (pricePerMeasureUnit > MAX_EXPERIENCE_PER_POINT_COST) {
					pricePerMeasureUnit = MAX_EXPERIENCE_PER_POINT_COST;
				}
				// Offers the gap minus one, e.g. nextLevelExperience 100 and currentExperience 60
				// give 39, so the full amount leaves the unit at 99 and training never reaches the
				// level threshold itself.
				trainUnitConfirmator.activate(unitPosition.unit.nextLevelExperience - unitPosition.unit.currentExperience - 1,
						unitPosition.unit.nextLevelExperience - unitPosition.unit.currentExperience - 1, pricePerMeasureUnit);
			}
		};
		
		controlButtonDisposeUnit = new ControlUnitBlinkingButton(graphics, game.getInput(), game.getAudio(), 
				GameGlobalParameters.ODD_CONTROL_ICONS_X[5], "controls/disposeUnit.png", 
				"controls/darkDisposeUnit.png", unitParties.getPlayersPositions()) {
			@Override
			protected boolean positionAvailabilityCriteria(UnitPosition unitPosition) {
				// Eligibility is decided by UnitParties.canUnitBeExpelled; the null checks keep
				// empty positions from reaching it.
				return unitPosition != null && unitPosition.unit != null && UnitParties.canUnitBeExpelled(unitPosition);
			}
			
			@Override
			protected boolean buttonAvailabilityCriteria() {
				// Expelling ignores the event's service flags and is blocked only by another
				// active button or a drag in progress.
				return noControlBlinkingButtonActiveExceptOne(this) && !unitPositionChangerRegular.isUnitDragging();
			}

			@Override
			protected void availablePositionClickConsequences(UnitPosition unitPosition) {
				// Expelling is free, so the confirmator is opened with price 0.
				disposeUnitConfirmator.activate(0);
			}
		};
		
		controlButtonForward = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.ODD_CONTROL_ICONS_X[6],
				"controls/forward.png", "controls/darkForward.png") {
			@Override
			protected void clickConsequences() {
				forwardButton();
			}
			@Override
			protected boolean available() {
				// Leaving is blocked while dragging, while any unit button is active, or while a
				// confirmator is open, so no half-finished action is abandoned.
				return !unitPositionChangerRegular.isUnitDragging() && noControlBlinkingButtonActiveExceptOne(null) &&
						!dialogIsActive();
			}
		};
		
		resurrectUnitConfirmator = new Confirmator(graphics, game.getInput(), game.getAudio(), confirmationMessageSize, confirmationMessageOffset) {
			
			@Override
			protected boolean confirmationAvailable() {
				// The confirm option is offered only when current gold covers the price passed at
				// activation.
				return enoughResources(price);
			}
			@Override
			protected void confirmationConsequences() {
				// The coin sound plays only for a paid action.
				if (price != 0) {
					game.getAudio().playSound(coinSound);
				}
				// The unit is changed before gold is taken; both happen only after
				// confirmationAvailable allowed the confirm.
				controlButtonResurrect.targetUnitPosition.unit.resurrect();
				loseResource(price);
				// Deactivating the button clears the selection so present draws the buttons again.
				controlButtonResurrect.deactivate();
			}
			@Override
			protected void cancelConsequences() {
				controlButtonResurrect.deactivate();
			}
			@Override
			protected void additionalDraw() {
				// Draws the target unit inside the dialog; units of size 1 are drawn at x 879,
				// others at x 785.
				graphics.drawUnit(controlButtonResurrect.targetUnitPosition, 
						controlButtonResurrect.targetUnitPosition.unit.size == 1 ? 879 : 785, 435, false, false, false);
			}
			
			@Override
			protected boolean additionalProcessClick(Input.TouchEvent event) {
				// Returning false adds no extra click handling to this dialog; the other three
				// confirmators do the same.
				return false;
			}
		};
		
		// Both extended confirmators receive the same two extra arguments, 5 and 50.
		healUnitConfirmator = new ConfirmatorExtended(graphics, game.getInput(), game.getAudio(), confirmationMessageSize, confirmationMessageOffset,
				5, 50) {
			
			@Override
			protected boolean confirmationAvailable() {
				return enoughResources(price);
			}
			@Override
			protected void confirmationConsequences() {
				if (price != 0) {
					game.getAudio().playSound(coinSound);
				}
				// quantity is the amount taken from the dialog, which was opened with the missing
				// hit points as its quantity arguments.
				controlButtonHeal.targetUnitPosition.unit.currentHitPoints += quantity;
				loseResource(price);
				controlButtonHeal.deactivate();
			}
			@Override
			protected void cancelConsequences() {
				controlButtonHeal.deactivate();
			}
			@Override
			protected void additionalDraw() {
				graphics.drawUnit(controlButtonHeal.targetUnitPosition, 
						controlButtonHeal.targetUnitPosition.unit.size == 1 ? 879 : 785, 435, false, false, false);
			}
			
			@Override
			protected boolean additionalProcessClick(Input.TouchEvent event) {
				return false;
			}
		};
		
		trainUnitConfirmator = new ConfirmatorExtended(graphics, game.getInput(), game.getAudio(), confirmationMessageSize, confirmationMessageOffset,
				5, 50) {
			
			@Override
			protected boolean confirmationAvailable() {
				return enoughResources(price);
			}
			@Override
			protected void confirmationConsequences() {
				if (price != 0) {
					game.getAudio().playSound(coinSound);
				}
				// The experience added is also recorded in the party's experienceGained total.
				controlButtonTrain.targetUnitPosition.unit.currentExperience += quantity;
				game.parametersParty.experienceGained += quantity;
				loseResource(price);
				controlButtonTrain.deactivate();
			}
			@Override
			protected void cancelConsequences() {
				controlButtonTrain.deactivate();
			}
			@Override
			protected void additionalDraw() {
				graphics.drawUnit(controlButtonTrain.targetUnitPosition, 
						controlButtonTrain.targetUnitPosition.unit.size == 1 ? 879 : 785, 435, false, false, false);
			}
			
			@Override
			protected boolean additionalProcessClick(Input.TouchEvent event) {
				return false;
			}
		};
		
		disposeUnitConfirmator = new Confirmator(graphics, game.getInput(), game.getAudio(), confirmationMessageSize, confirmationMessageOffset) {
			
			@Override
			protected boolean confirmationAvailable() {
				// Expelling costs nothing, so confirmation is always allowed.
				return true;
			}
			@Override
			protected void confirmationConsequences() {
				// The unit is disposed first, while targetUnitPosition.unit still refers to it;
				// its party then decides whether the slot in playerParty or reserveParty is
				// cleared.
				controlButtonDisposeUnit.targetUnitPosition.unit.fullDispose();
				if (controlButtonDisposeUnit.targetUnitPosition.unit.party == Unit.Party.players) {
					UnitParties.setPartyMember(unitParties.playerParty, controlButtonDisposeUnit.targetUnitPosition.position, null, false);
				} else {
					UnitParties.setPartyMember(unitParties.reserveParty, controlButtonDisposeUnit.targetUnitPosition.position, null, false);
				}
				controlButtonDisposeUnit.deactivate();
			}
			@Override
			protected void cancelConsequences() {
				controlButtonDisposeUnit.deactivate();
			}
			@Override
			protected void additionalDraw() {
				graphics.drawUnit(controlButtonDisposeUnit.targetUnitPosition, 
						controlButtonDisposeUnit.targetUnitPosition.unit.size == 1 ? 879 : 785, 435, false, false, false);
			}
			
			@Override
			protected boolean additionalProcessClick(Input.TouchEvent event) {
				return false;
			}
		};
		
		// These three pixmaps are released in dispose.
		background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);
		
		place = graphics.newScaledPixmap(game.parametersEventMap.currentEvent.currentPlaceImagePath, Graphics.PixmapFormat.RGB565, 488, 435);
		
		backgroundPartyParameters = graphics.newScaledPixmap("backgrounds/backgroundPartyParameters.jpg", Graphics.PixmapFormat.RGB565, 556, 435);
		// From here on the screen works with the party's own position arrays.
		playersUnitPositions = unitParties.getPlayersPositions();
		hireScreenUnitPositions = unitParties.getHireScreenPositions();
		game.parametersParty.refreshPartyParameters();
		// Small images are loaded for every occupied player position and released in dispose,
		// which walks the same array.
		for (UnitPosition unitPosition : playersUnitPositions) {
			if (unitPosition.unit != null) {
				unitPosition.unit.loadSmallImages();
			}
		}
		// Called last, after the position arrays and party parameters are in place.
		unitPositionChangerRegular.initiate();
	}
	
	@Override
	public void update(float deltaTime) throws Exception {
		super.update(deltaTime);
		AndroidInput input = game.getInput();
		// Touch events are read once per frame; the loop below treats each through a fixed
		// priority: message box first, then open dialogs, then buttons, then drag or click
		// handling.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        longClicker.setScreenTouched(input.isTouchDown());
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
        	Input.TouchEvent event;
        	// An index that is no longer valid is skipped rather than ending the frame's
        	// processing.
        	try {
				event = touchEvents.get(i);
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
        	// An open message consumes the touch completely, so nothing under it reacts.
        	if (messageGenerator.processMessage(event, true)) {
        		endTouchUppClickEvent();
        	} else {
	        	// Dragging can only begin from a touch-down made while no dialog, unit button or
	        	// drag is active.
	        	if (event.type == Input.TouchEvent.TOUCH_DOWN && controlsAvailable(null)) {
	        		unitPositionChangerRegular.setDraggingPositionParameters(hireScreenUnitPositions, event);
				}
				if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
					unitPositionChangerRegular.startDragging(event);
				}
				if (event.type == Input.TouchEvent.TOUCH_UP) {
					// On touch-up at most one handler runs; an open confirmator takes the click
					// first, in the same order present draws them.
					if (hiringUnitConfirmator.isActive()) {
						hiringUnitConfirmator.processClick(event);
						endTouchUppClickEvent();
					} else if (sellingUnitConfirmator.isActive()) {
						sellingUnitConfirmator.processClick(event);
						endTouchUppClickEvent();
					} else if (resurrectUnitConfirmator.isActive()) {
						resurrectUnitConfirmator.processClick(event);
						endTouchUppClickEvent();
					} else if (healUnitConfirmator.isActive()) {
						healUnitConfirmator.processClick(event);
						endTouchUppClickEvent();
					} else if (trainUnitConfirmator.isActive()) {
						trainUnitConfirmator.processClick(event);
						endTouchUppClickEvent();
					} else if (disposeUnitConfirmator.isActive()) {
						disposeUnitConfirmator.processClick(event);
						endTouchUppClickEvent();
					} else if (controlButtonResurrect.processClick(event)) {
						endTouchUppClickEvent();
					} else if (controlButtonResurrect.isActive()) {
						endTouchUppClickEvent();
					} else if (controlButtonHeal.processClick(event)) {
						endTouchUppClickEvent();
					} else if (controlButtonHeal.isActive()) {
						endTouchUppClickEvent();
					} else if (controlButtonTrain.processClick(event)) {
						endTouchUppClickEvent();
					} else if (controlButtonTrain.isActive()) {
						endTouchUppClickEvent();
					} else if (controlButtonDisposeUnit.processClick(event)) {
						endTouchUppClickEvent();
					} else if (controlButtonDisposeUnit.isActive()) {
						endTouchUppClickEvent();
					} else if (controlButtonForward.processClick(event)) {
						endTouchUppClickEvent();
					} else if (unitsForHire.processArrowClick(event)) {
						endTouchUppClickEvent();
					} else {
						// A touch-up during a drag ends it, and the drop target decides between
						// hiring, selling and plain rearranging.
						if (unitPositionChangerRegular.isUnitDragging()) {
							hiringOrSellingUnitPositionInBuyersParty = input.unitPositionInBound(playersUnitPositions, event);
							hiringUnitPosition = input.unitPositionInBound(unitParties.hireParty, event);
							// Dropping a unit dragged from the hire positions onto a player
							// position that accepts the swap opens the hire dialog instead of
							// moving the unit.
							if (unitPositionChangerRegular.isDraggingUnitInHirePositions() && hiringOrSellingUnitPositionInBuyersParty != null
									&& unitPositionChangerRegular.checkAvailabilityOfSwapping(hiringOrSellingUnitPositionInBuyersParty, unitPositionChangerRegular.draggingUnitPosition, 
										playersUnitPositions)) {
								game.getAudio().playSound(GameGlobalParameters.clickSound);
								hiringUnitPosition = unitPositionChangerRegular.draggingUnitPosition;
								// The price is truncated by the int cast: a unit price of 150 with
								// buyCoefficient 1.25 gives 187.
								hiringUnitConfirmator.activate((int) (hiringUnitPosition.unit.price * unitsForHire.buyCoefficient));
							} else if (unitPositionChangerRegular.isDraggingUnitInPlayersPositions() && hiringUnitPosition != null
									&& unitPositionChangerRegular.sellDraggingUnitAvailable()) {
								// Dropping a player's unit onto the hire party sells it, except a
								// hero, which only shows a message.
								if (unitPositionChangerRegular.draggingUnitPosition.unit.unitType == Unit.UnitType.Hero) { 
									messageGenerator.addMessage("You can't sell your hero", "Вы не можете продать своего героя");
								} else {
									game.getAudio().playSound(GameGlobalParameters.clickSound);
									sellingUnitPosition = unitPositionChangerRegular.draggingUnitPosition;
									// The sale price is truncated the same way, e.g. 150 with
									// sellCoefficient 0.5 gives 75.
									sellingUnitConfirmator.activate((int) (sellingUnitPosition.unit.price * unitsForHire.sellCoefficient));
								}
							} else {
								// Any other drop is handled by the changer as a normal move among
								// player positions.
								unitPositionChangerRegular.unitsChangePositions(playersUnitPositions, event);
							}
						} else {
							// click
							if (longClicker.isLongClick() || doubleClicker.isDoubleClick()) {
								// A long or double click on an occupied position opens that unit's
								// screen; this screen is disposed first and screenType is passed
								// to the new one.
								UnitPosition touchedUnitPosition = input.unitPositionInBound(hireScreenUnitPositions, event);
								if (touchedUnitPosition != null && touchedUnitPosition.unit != null) {
									Unit unit = touchedUnitPosition.unit;
									game.getAudio().playSound(GameGlobalParameters.clickSound);
									game.getCurrentScreen().dispose();
									game.setScreen(new UnitScreen(unit, true, screenType));
								}
							}
						}
						
						// Reached for every touch-up that fell through to drag or click handling,
						// so the refresh happens even when nothing changed.
						endTouchUppClickEvent();
					}
				}
			}
        }
        // Click timers advance once per frame after all touches; the long-click timer also
        // receives whether controls are currently available.
        doubleClicker.updateTimer(deltaTime);
        longClicker.updateTimer(deltaTime, controlsAvailable(null));
        
        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            if (event.type == Input.KeyEvent.KEY_UP) {
				// click to back button
            	if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            		// Back closes the innermost open item: a message first, then the hire or sell
            		// dialog, then an active unit button with its confirmator; with nothing open
            		// it leaves the screen like the forward button. It does nothing while a unit
            		// is being dragged.
            		if (!messageGenerator.processMessage(null, true) && !unitPositionChangerRegular.isUnitDragging()) {
            			if (hiringUnitConfirmator.isActive()) {
    						hiringUnitConfirmator.deactivate();
    					} else if (sellingUnitConfirmator.isActive()) {
    						sellingUnitConfirmator.deactivate();
    					} else if (controlButtonResurrect.isActive()) {
    						// The confirmator and its button are closed together, since the
    						// confirmator acts on the button's target.
    						resurrectUnitConfirmator.deactivate();
    						controlButtonResurrect.deactivate();
    					} else if (controlButtonHeal.isActive()) {
    						healUnitConfirmator.deactivate();
    						controlButtonHeal.deactivate();
    					} else if (controlButtonTrain.isActive()) {
    						trainUnitConfirmator.deactivate();
    						controlButtonTrain.deactivate();
    					} else if (controlButtonDisposeUnit.isActive()) {
    						disposeUnitConfirmator.deactivate();
    						controlButtonDisposeUnit.deactivate();
    					} else {
            				forwardButton();
    					}
            		}	
				}
			}
        }
	}

	@Override
	public void present(float deltaTime) {
		// Draw order is background, title, party panel, parties, hire block, then either one
		// confirmator or the buttons, and finally the dragged unit and messages on top.
		graphics.drawPixmap(background, 0, 0);

		if (GameSettings.languageEn) {
			graphics.drawText("HIRE TROOPS", 960, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
		} else {
			graphics.drawText("НАЙМ ВОЙСК", 960, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
		}
		graphics.drawPixmap(backgroundPartyParameters, 682, 129);
		// A black rectangle at alpha 160 darkens the panel image before the grey border is drawn
		// around it.
		graphics.drawRect(682, 129, backgroundPartyParameters.getWidth(), backgroundPartyParameters.getHeight(), 160, Colors.BLACK);
		graphics.drawStrokeRect(681, 129, backgroundPartyParameters.getWidth(), backgroundPartyParameters.getHeight(), 255, Colors.GREY, 3);
		
		graphics.drawPartyParameters(arialBold, arialRegular, 796, 190);
		graphics.drawParty(unitParties.playerParty, 0, 0, longClicker.isLongClick(), false, true);
		graphics.drawParty(unitParties.reserveParty, 0, 0, longClicker.isLongClick(), false, true);
		
		unitsForHire.drawHireBlock(drawBlueFrameForPartiesUnit());
		
		// Only one confirmator is drawn, checked in the same order update uses; the buttons are
		// drawn only when none is open.
		if (hiringUnitConfirmator.isActive()) {
			hiringUnitConfirmator.drawConfirmator(GameSettings.languageEn ? "Buy unit for <p> gold?" :
					"Купить юнита за <p> золота?");
		} else if (sellingUnitConfirmator.isActive()) {
			sellingUnitConfirmator.drawConfirmator(GameSettings.languageEn ? "Sell unit for <p> gold?" :
				"Продать юнита за <p> золота?");
		} else if (resurrectUnitConfirmator.isActive()) {
			resurrectUnitConfirmator.drawConfirmator(GameSettings.languageEn ? "Resurrect unit for <p> gold?" :
				"Оживить юнита за <p> золота?");
		} else if (healUnitConfirmator.isActive()) {
			healUnitConfirmator.drawConfirmator(
				GameSettings.languageEn ? "Restore <q> unit hit <qPoint> for <p> gold?" :
					"Восстановить <q> <qMeasure> здоровья юниту за <p> золота?"
			);
		} else if (trainUnitConfirmator.isActive()) {
			trainUnitConfirmator.drawConfirmator(
				GameSettings.languageEn ? "Increase unit experience for <q> <qPoint> for <p> gold?" :
					"Добавить юниту <q> <qPoint> опыта за <p> золота?");
		} else if (disposeUnitConfirmator.isActive()) {
			disposeUnitConfirmator.drawConfirmator(GameSettings.languageEn ? "Expel unit?" :
				"Выгнать юнита?");
		} else {
			controlButtonResurrect.draw(deltaTime);
			controlButtonHeal.draw(deltaTime);
			controlButtonTrain.draw(deltaTime);
			controlButtonDisposeUnit.draw(deltaTime);
			controlButtonForward.draw(deltaTime);
		}
		
		// Drawn after the dialogs so the dragged unit stays on top of them.
		unitPositionChangerRegular.drawDraggingUnit(hireScreenUnitPositions, Unit.Party.players);
		messageGenerator.show(true);
	}

	@Override
	public void dispose() {
		// Releases what the constructor created, then the small unit images, the changer and the
		// hire party.
		super.dispose();
		background.dispose();
		place.dispose();
		backgroundPartyParameters.dispose();
		
		resurrectUnitConfirmator.dispose();
		healUnitConfirmator.dispose();
		trainUnitConfirmator.dispose();
		disposeUnitConfirmator.dispose();
		
		controlButtonResurrect.dispose();
		controlButtonHeal.dispose();
		controlButtonTrain.dispose();
		controlButtonDisposeUnit.dispose();
		
		controlButtonForward.dispose();
		
		for (UnitPosition unitPosition : playersUnitPositions) {
			if (unitPosition.unit != null) {
				unitPosition.unit.disposeSmallImages();
			}
		}
		unitPositionChangerRegular.dispose();
        UnitParties.fullPartyDispose(unitParties.hireParty);
    }

	@Override
	public boolean enoughResources(int price) {
		// A price equal to the current gold is affordable.
		return game.parametersParty.currentGold >= price;
	}

	@Override
	public void getResource(int amount) {
		game.parametersParty.changeCurrentGoldAmount(amount);
	}

	@Override
	public void loseResource(int amount) {
		// Spending is a negative change through the same method getResource uses.
		game.parametersParty.changeCurrentGoldAmount(-amount);
	}

	@Override
	protected boolean dialogIsActive() {
		// Any of the six confirmators being active counts as an open dialog.
		return hiringUnitConfirmator.isActive() || sellingUnitConfirmator.isActive() || 
				resurrectUnitConfirmator.isActive() || healUnitConfirmator.isActive() ||
				trainUnitConfirmator.isActive() || disposeUnitConfirmator.isActive();
	}
	
	private void forwardButton() {
		// The current screen is disposed before the next one is created and set; a reusable event
		// returns to its event screen, otherwise play goes back to the event map.
		game.getCurrentScreen().dispose();
		if (game.parametersEventMap.currentEvent.reusable) {
			game.setScreen(new EventScreen());
		} else {
			game.setScreen(new EventMapScreen());
		}
	}
	
	/**
	 * Null asks whether no unit button is active at all; a specific button asks whether every
	 * other one is inactive, ignoring its own state. Any other argument throws
	 * IllegalArgumentException, so only the four unit buttons or null may be passed.
	 */
	private boolean noControlBlinkingButtonActiveExceptOne(ControlBlinkingButton blinkingButton) {
		boolean available = true;
		if (blinkingButton == null) {
			if (controlButtonResurrect.isActive() || controlButtonHeal.isActive() || controlButtonTrain.isActive()  ||
					controlButtonDisposeUnit.isActive()) {
				available = false;
			}
		} else if (blinkingButton == controlButtonHeal) {
			if (controlButtonResurrect.isActive() || controlButtonTrain.isActive() || controlButtonDisposeUnit.isActive()) {
				available = false;
			}
		} else if (blinkingButton == controlButtonResurrect) {
			if (controlButtonHeal.isActive() || controlButtonTrain.isActive() || controlButtonDisposeUnit.isActive()) {
				available = false;
			}
		} else if (blinkingButton == controlButtonTrain) {
			if (controlButtonResurrect.isActive() || controlButtonHeal.isActive() || controlButtonDisposeUnit.isActive()) {
				available = false;
			}
		} else if (blinkingButton == controlButtonDisposeUnit) {
			if (controlButtonResurrect.isActive() || controlButtonHeal.isActive() || controlButtonTrain.isActive()) {
				available = false;
			}
		} else {
			throw new IllegalArgumentException();
		}
		return available;
	}
	
	@Override
	protected void endTouchUppClickEvent() {
		// After each handled touch-up, party parameters and the selectable positions of all four
		// buttons are recomputed, since the touch may have changed gold, hit points or party
		// members.
		super.endTouchUppClickEvent();
		game.parametersParty.refreshPartyParameters();
		controlButtonResurrect.refreshAvailablePosition();
		controlButtonHeal.refreshAvailablePosition();
		controlButtonTrain.refreshAvailablePosition();
		controlButtonDisposeUnit.refreshAvailablePosition();
	}
	
	private boolean controlsAvailable(ControlBlinkingButton blinkingButton) {
		// True only with no drag, no open dialog and no other unit button active; passing null
		// requires that no unit button is active at all.
		return !unitPositionChangerRegular.isUnitDragging() && !dialogIsActive() && noControlBlinkingButtonActiveExceptOne(blinkingButton);
	}
	
	
}
