/*
 * Runs the arena's free hire screen for the team named by parameters.buyerParty. The constructor
 * arranges the party slots and then builds the hire list, the drag helper, two option choosers and
 * three control buttons over the shared unitParties. Each update sends every touch-up event
 * through one priority chain: an open chooser, the buttons, the hire-list arrows, then a drag drop
 * or a long or double click. The resource overrides report unlimited funds, and forwardButton
 * undoes the slot swap and returns to arena planning.
 */
package com.caldalin.inconsolabletrial.screens.hireScreen;

import android.graphics.Paint;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.screenParameters.ArenaHireScreenParameters;
import com.caldalin.inconsolabletrial.screens.battleScreen.ArenaPlanningScreen;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlButton;
import com.caldalin.inconsolabletrial.screens.components.optionChooser.HireUnitChooser;
import com.caldalin.inconsolabletrial.screens.components.optionChooser.RandomPartyUnitChooser;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitPositionChangerRegular;

import java.util.List;

/**
 * Free hiring for one of the two arena teams. The team being built always sits in the player
 * party slots: an enemy team is moved there on entry and the player team waits in
 * parameters.bufferPositions until the exit moves both back. All state is in the parameters, so
 * the screen can be rebuilt at any time (for example on return from UnitScreen).
 */
public class ArenaHireScreen extends HireScreenAbstract {

	/**
	 * The constructor and present read buyerParty from here. bufferPositions is set by the
	 * constructor and cleared by forwardButton, the one place that swaps the teams back.
	 */
	private ArenaHireScreenParameters parameters;
	/**
	 * Holds playerParty and hireParty merged by getMergedParty after any swap, so it contains the
	 * team being built. Touch hit tests, swaps and the drawing of the dragged unit all search this
	 * array.
	 */
	private UnitPosition[] screenUnitPositions;

	/**
	 * While either chooser is active, it takes every touch-up and back key, its panel is drawn in
	 * place of the three buttons, and controlsAvailable returns false.
	 */
	private HireUnitChooser hireUnitChooser;
	private RandomPartyUnitChooser randomPartyUnitChooser;

	private ControlButton controlButtonFilter;
	private ControlButton controlButtonRandomParty;
	private ControlButton controlButtonForward;

	public ArenaHireScreen(ArenaHireScreenParameters parameters, UnitParties unitParties) {
		super(unitParties);

		screenType = Screen.Types.ArenaHireScreen;
		this.parameters = parameters;

		// Done once per visit: bufferPositions stays set until the exit, so a rebuilt screen does
		// not swap again.
		if (parameters.buyerParty == Unit.Party.enemy && parameters.bufferPositions == null) {
			// The player team is parked in the new buffer before the enemy team is moved into the
			// player slots. Doing the two moves the other way round would overwrite the player
			// team before it was saved. forwardButton undoes the moves in reverse order.
			parameters.bufferPositions = UnitParties.createPlayersParty();
			UnitParties.setPositionsOfOnePartyToAnother(unitParties.playerParty, parameters.bufferPositions);
			UnitParties.setPositionsOfOnePartyToAnother(unitParties.enemyParty, unitParties.playerParty);
		}

		// This anonymous subclass adds controlsAvailable to the hire block's visibility test,
		// which hides its controls during a drag or while a chooser is open.
		unitsForHire = new UnitsForHire(unitParties, graphics, game.getInput(), game.getAudio(),
				game.parametersScreens.battleScreenParameters.placeImagePath, parameters.unitsForHire) {
			@Override
			protected boolean additionalControlVisibilityCriteria() {
				return controlsAvailable();
			}
		};
		unitsForHire.refreshHireListParameters();

		unitPositionChangerRegular = new UnitPositionChangerRegular(game.getAudio(), graphics, game.getInput(),
				unitParties, game.parametersParty, false, true, true, 0, 0);

		hireUnitChooser = new HireUnitChooser(unitsForHire, graphics, game.getInput(), game.getAudio());
		hireUnitChooser.hireOptionsChooserManager.setParameters(35, 35, 10, 700, 500);
		randomPartyUnitChooser = new RandomPartyUnitChooser(unitParties.playerParty, graphics, game.getInput(), game.getAudio());
		randomPartyUnitChooser.randomOptionsChooserManager.setParameters(35, 35, 10, 700, 500);

		// All three buttons use controlsAvailable as their availability test and take slots 4, 5
		// and 6 of the odd control icon x positions.
		controlButtonFilter = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.ODD_CONTROL_ICONS_X[4],
				"controls/hire.png", "controls/darkHire.png") {
			@Override
			protected boolean available() {
				return controlsAvailable();
			}

			@Override
			protected void clickConsequences() {
				hireUnitChooser.setFilterUnitTypeState();
			}
		};

		controlButtonRandomParty = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.ODD_CONTROL_ICONS_X[5],
				"controls/party.png", "controls/darkParty.png") {
			@Override
			protected boolean available() {
				return controlsAvailable();
			}

			@Override
			protected void clickConsequences() {
				randomPartyUnitChooser.setFilterRaceState();
			}
		};

		controlButtonForward = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.ODD_CONTROL_ICONS_X[6],
				"controls/forward.png", "controls/darkForward.png") {
			@Override
			protected boolean available() {
				return controlsAvailable();
			}

			@Override
			protected void clickConsequences() {
				forwardButton();
			}
		};

		// The background is scaled to 1920 by 1080, the coordinate space present draws in, so the
		// title's x of 960 is the horizontal middle.
		background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);
		screenUnitPositions = UnitParties.getMergedParty(unitParties.playerParty, unitParties.hireParty);
		// Small images are loaded only for occupied player slots and only after the swap, so an
		// enemy team being built gets them as well.
		for (UnitPosition unitPosition : unitParties.playerParty) {
			if (unitPosition.unit != null) {
				unitPosition.unit.loadSmallImages();
			}
		}
		unitPositionChangerRegular.initiate();
	}

	@Override
	public void update(float deltaTime) throws Exception {
		super.update(deltaTime);
		AndroidInput input = game.getInput();
		List<Input.TouchEvent> touchEvents = input.getTouchEvents();
		List<Input.KeyEvent> keyEvents = input.getKeyEvents();

		longClicker.setScreenTouched(input.isTouchDown());
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event;
			// len is fixed before the loop, so if the list holds fewer events than that, the
			// missing index is skipped rather than letting the exception end the frame.
			try {
				event = touchEvents.get(i);
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
			// A drag can only be armed while controls are available; TOUCH_DRAGGED then starts it,
			// and the TOUCH_UP branch below completes it.
			if (event.type == Input.TouchEvent.TOUCH_DOWN && controlsAvailable()) {
				unitPositionChangerRegular.setDraggingPositionParameters(screenUnitPositions, event);
			}
			if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
				unitPositionChangerRegular.startDragging(event);
			}
			// The first handler in this chain that accepts the event wins, so an open chooser
			// swallows clicks that would otherwise reach the buttons or the units.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (hireUnitChooser.isActive()) {
					hireUnitChooser.processClick(event);
					endTouchUppClickEvent();
				} else if (randomPartyUnitChooser.isActive()) {
					randomPartyUnitChooser.processClick(event);
					endTouchUppClickEvent();
				} else if (controlButtonFilter.processClick(event)) {
					endTouchUppClickEvent();
				} else if (controlButtonRandomParty.processClick(event)) {
					endTouchUppClickEvent();
				} else if (controlButtonForward.processClick(event)) {
					// forwardButton has already disposed this screen and installed the planning
					// screen, so the method returns at once and skips endTouchUppClickEvent and
					// any remaining events.
					return;
				} else if (unitsForHire.processArrowClick(event)) {
					endTouchUppClickEvent();
				} else {
					if (unitPositionChangerRegular.isUnitDragging()) {
						// Each of these two lookups returns the slot under the finger in its
						// party, or null when the drop lands outside that party.
						hiringOrSellingUnitPositionInBuyersParty = input.unitPositionInBound(unitParties.playerParty, event);
						UnitPosition hirePosition = input.unitPositionInBound(unitParties.hireParty, event);
						// Hiring and removing are free, so both happen at once, without a dialog.
						if (unitPositionChangerRegular.isDraggingUnitInHirePositions() && hiringOrSellingUnitPositionInBuyersParty != null
								&& unitPositionChangerRegular.checkAvailabilityOfSwapping(hiringOrSellingUnitPositionInBuyersParty,
									unitPositionChangerRegular.draggingUnitPosition, screenUnitPositions)) {
							game.getAudio().playSound(GameGlobalParameters.clickSound);
							hiringUnitPosition = unitPositionChangerRegular.draggingUnitPosition;
							// The price passed is 0, and since enoughResources always returns true
							// and loseResource does nothing, the hire costs nothing.
							hireUnit(0);
						} else if (unitPositionChangerRegular.isDraggingUnitInPlayersPositions() && hirePosition != null) {
							game.getAudio().playSound(GameGlobalParameters.clickSound);
							sellingUnitPosition = unitPositionChangerRegular.draggingUnitPosition;
							// A multiple-hire list does not take the unit back, so it is released.
							Unit removedUnit = sellingUnitPosition.unit;
							sellUnit(0);
							removedUnit.fullDispose();
						} else {
							// Every other drop, including a hire that was refused, becomes an
							// ordinary swap or move within screenUnitPositions.
							unitPositionChangerRegular.unitsChangePositions(screenUnitPositions, event);
						}
					} else if (longClicker.isLongClick() || doubleClicker.isDoubleClick()) {
						UnitPosition touchedUnitPosition = input.unitPositionInBound(screenUnitPositions, event);
						if (touchedUnitPosition != null && touchedUnitPosition.unit != null) {
							game.getAudio().playSound(GameGlobalParameters.clickSound);
							// The current screen is disposed before the new one is built, and the
							// return keeps later events away from the disposed objects.
							game.getCurrentScreen().dispose();
							game.setScreen(new UnitScreen(touchedUnitPosition.unit, true, screenType));
							return;
						}
					}
					endTouchUppClickEvent();
				}
			}
		}
		// Both timers advance once per frame after the touches are handled; the long-click timer
		// is also told whether controls are available.
		doubleClicker.updateTimer(deltaTime);
		longClicker.updateTimer(deltaTime, controlsAvailable());

		len = keyEvents.size();
		for (int i = 0; i < len; i++) {
			Input.KeyEvent event = keyEvents.get(i);
			// Back is ignored during a drag. Otherwise it first closes an open chooser, and with
			// no chooser open it leaves exactly as the forward button does, returning because this
			// screen has been disposed.
			if (event.type == Input.KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK
					&& !unitPositionChangerRegular.isUnitDragging()) {
				if (hireUnitChooser.isActive()) {
					hireUnitChooser.hireOptionsChooserManager.onBackPressed();
				} else if (randomPartyUnitChooser.isActive()) {
					randomPartyUnitChooser.randomOptionsChooserManager.onBackPressed();
				} else {
					forwardButton();
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		// Layers are drawn back to front: background, title, party, hire block, then a chooser or
		// the buttons, and the dragged unit last so it stays on top.
		graphics.drawPixmap(background, 0, 0);

		String title;
		if (parameters.buyerParty == Unit.Party.enemy) {
			title = GameSettings.languageEn ? "ENEMY TEAM" : "КОМАНДА ПРОТИВНИКА";
		} else {
			title = GameSettings.languageEn ? "PLAYER TEAM" : "КОМАНДА ИГРОКА";
		}
		graphics.drawText(title, 960, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);

		graphics.drawParty(unitParties.playerParty, 0, 0, drawBlueFrameForPartiesUnit(), false, true);
		unitsForHire.drawHireBlock(drawBlueFrameForPartiesUnit());

		// This uses the same chooser-first order as update, so the buttons are never drawn while a
		// chooser is open.
		if (hireUnitChooser.isActive()) {
			hireUnitChooser.hireOptionsChooserManager.drawChooser(deltaTime);
		} else if (randomPartyUnitChooser.isActive()) {
			randomPartyUnitChooser.randomOptionsChooserManager.drawChooser(deltaTime);
		} else {
			controlButtonFilter.draw(deltaTime);
			controlButtonRandomParty.draw(deltaTime);
			controlButtonForward.draw(deltaTime);
		}

		unitPositionChangerRegular.drawDraggingUnit(screenUnitPositions, Unit.Party.players);
	}

	@Override
	public void dispose() {
		super.dispose();
		background.dispose();
		controlButtonFilter.dispose();
		controlButtonRandomParty.dispose();
		controlButtonForward.dispose();
		hireUnitChooser.hireOptionsChooserManager.dispose();
		randomPartyUnitChooser.randomOptionsChooserManager.dispose();

		// Releases the small images of occupied player slots, the counterpart of the loading loop
		// in the constructor.
		for (UnitPosition unitPosition : unitParties.playerParty) {
			if (unitPosition.unit != null) {
				unitPosition.unit.disposeSmallImages();
			}
		}
		unitPositionChangerRegular.dispose();
		unitsForHire.dispose();
		// The list in the parameters keeps its units; only the shown copies are released.
		UnitParties.fullPartyDispose(unitParties.hireParty);
	}

	/**
	 * Arena hiring is free: every price passes, and gained or lost amounts are ignored, so these
	 * overrides neither block nor charge a hire or removal.
	 */
	@Override
	public boolean enoughResources(int price) {
		return true;
	}

	@Override
	public void getResource(int amount) {
	}

	@Override
	public void loseResource(int amount) {
	}

	@Override
	protected boolean dialogIsActive() {
		return hireUnitChooser.isActive() || randomPartyUnitChooser.isActive();
	}

	/**
	 * This check is shared by the buttons, the hire block, drag arming and the long-click timer;
	 * it returns false while a unit is dragged or a chooser is open.
	 */
	private boolean controlsAvailable() {
		return !unitPositionChangerRegular.isUnitDragging() && !dialogIsActive();
	}

	/**
	 * Puts an enemy team back in its own slots and the player team back from the buffer, then
	 * returns to the arena planning screen.
	 */
	private void forwardButton() {
		game.getCurrentScreen().dispose();
		// bufferPositions is null when the player team was being built, because it was never
		// swapped, so only an enemy visit moves the parties back.
		if (parameters.bufferPositions != null) {
			UnitParties.setPositionsOfOnePartyToAnother(unitParties.playerParty, unitParties.enemyParty);
			UnitParties.setPositionsOfOnePartyToAnother(parameters.bufferPositions, unitParties.playerParty);
			// Cleared so that the next enemy visit performs a fresh swap in the constructor.
			parameters.bufferPositions = null;
		}
		game.setScreen(new ArenaPlanningScreen(game.parametersScreens.battleScreenParameters));
	}
}
