/*
 * Shows the details of one unit: its portrait with state overlays, a grid of status icons, a text
 * box that holds the description or a chosen status or effect, its characteristics and two control
 * buttons. The unit always comes from game.parametersScreens.unit. The three-argument constructor
 * stores it there first, while the one-argument constructor reuses whatever unit is already
 * stored. Each present records the statuses it drew in statusesDrawn, and the next update maps
 * taps on icon cells back to those statuses. A touch release can open UnitPromotionScreen, go
 * back, or select a status or effect whose text present then shows.
 */
package com.caldalin.inconsolabletrial.screens.unitScreen;

import android.graphics.Paint;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.UnitPromotionScreen;
import com.caldalin.inconsolabletrial.screens.utilities.MultiStringLimitedTextData;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;
import java.util.List;

public class UnitScreen extends UnitScreenAbstract {
	
	private Unit unit;
	
	// Control icons X
	private int controlBackX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[4];
	private int controlUnitBranchX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[5];
	
	// Graphics
	private AndroidPixmap unitBranch;
	private AndroidPixmap darkUnitBranch;
	// Statuses
	private int xStatus = 0;
	private int yStatus = 0;
	private AndroidPixmap emptyStatus;
	private AndroidPixmap bigUnitSkull;
	private AndroidPixmap smallUnitSkull;
	/**
	 * Statuses in the order present last drew them; index j in update maps to the same grid cell
	 * that drawing used.
	 */
	private ArrayList<Unit.Status> statusesDrawn = new ArrayList<Unit.Status>();
	/**
	 * When both a status and an effect are selected, present shows the status text first.
	 */
	private Unit.Status clickedStatus;
	private Unit.Effect clickedEffect;
	private String statusDescription;
	private String effectDescription;
	
	private static final int UNIT_CHARACTERISTICS_X = 976;
	
	/**
	 * The description text uses its own text data object, while status and effect texts share the
	 * second one.
	 */
	private MultiStringLimitedTextData unitDescriptionMultiStringData = new MultiStringLimitedTextData();
	private MultiStringLimitedTextData unitStatusMultiStringData = new MultiStringLimitedTextData();
	
	/**
	 * Set to true only for units that are not on the enemy party and have more than one promotion
	 * tier.
	 */
	private boolean promotionScreenAvailable = false;
	
	/**
	 * Precondition: game.parametersScreens.unit must already hold a unit, because
	 * setScreenParameters reads its fields straight away.
	 */
	public UnitScreen(Screen.Types sourceScreen) {
		super();
		setScreenParameters(sourceScreen);
	}

	public UnitScreen(Unit unit, boolean isInitialUnit, Screen.Types sourceScreen) {
		super();
		// The unit is stored before setScreenParameters runs, because that method reads it back
		// from parametersScreens. initialUnit decides where backButton returns to.
		game.parametersScreens.unit = unit;
		if(isInitialUnit) {
			game.parametersScreens.initialUnit = unit;
		}
		// The unit is matched by reference across the merged player and reserve parties; the loop
		// stops at the first match and sets heroOwnThisUnit.
		UnitPosition[] mergedParty = UnitParties.getMergedParty(game.unitParties.playerParty, game.unitParties.reserveParty);
		for(UnitPosition unitPosition : mergedParty) {
			if(unitPosition.unit != null) {
				if(unitPosition.unit == unit) {
					heroOwnThisUnit = true;
					break;
				}
			}
		}
		setScreenParameters(sourceScreen);
	}
	
	private void setScreenParameters(Screen.Types sourceScreen) {
		screenType = Screen.Types.UnitScreen;
		Unit unit = game.parametersScreens.unit;
		// sourceScreen is kept in shared parameters so that backButton, and the
		// UnitPromotionScreen it may open, can return to the screen the user came from.
		game.parametersScreens.sourceScreen = sourceScreen;
		if(unit.party != Unit.Party.enemy) {
			if(unit.promotionTiers > 1) {
				promotionScreenAvailable = true;
			}
		}	
		// Size 1 lays statuses out as two columns of six to the right of the portrait; any other
		// size uses one row below the portrait.
		if(unit.size == 1) {
			xStatus = 686;
			yStatus = 141;
		} else {
			xStatus = 127;
			yStatus = 562;
		}
		// Graphics
		back = graphics.newPixmap("controls/back.png", Graphics.PixmapFormat.RGB565);
		unitBranch = graphics.newPixmap("controls/unitBranch.png", Graphics.PixmapFormat.RGB565);
		darkUnitBranch = graphics.newPixmap("controls/darkUnitBranch.png", Graphics.PixmapFormat.RGB565);
		background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);
		emptyStatus = graphics.newPixmap("statuses/emptyStatus.png", Graphics.PixmapFormat.RGB565);
		bigUnitSkull = graphics.newPixmap("statuses/bigUnitSkull.png", Graphics.PixmapFormat.RGB565);
		smallUnitSkull = graphics.newPixmap("statuses/smallUnitSkull.png", Graphics.PixmapFormat.RGB565);
		// Unit
		this.unit = game.parametersScreens.unit;
		// The portrait must be loaded before update or present run, since both read its size or
		// draw it. dispose releases it.
		unit.loadUnitScreenPortrait();
	}

	@Override
	public void update(float deltaTime) throws Exception {
		super.update(deltaTime);
		AndroidInput input = game.getInput();
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		
		// touch events
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			Input.TouchEvent event;
			 try {
				 event = touchEvents.get(i);
			 } catch(IndexOutOfBoundsException e) {
				 continue;
			 }		
			// touch up
			if(event.type == Input.TouchEvent.TOUCH_UP) {
				// The promotion check comes before the back check. Tapping the portrait (at the
				// same origin present draws it) also opens the promotion screen.
				if(promotionScreenAvailable) {
					if(input.controlButtonClick(event, controlBackX)
							|| unit.size == 1 && input.inBounds(event, 186, 120, unit.unitScreenPortrait.getWidth(), unit.unitScreenPortrait.getHeight())
							|| unit.size == 2 && input.inBounds(event, 113, 129, unit.unitScreenPortrait.getWidth(), unit.unitScreenPortrait.getHeight())) {
						game.getAudio().playSound(GameGlobalParameters.clickSound);
						// After the screen changes, return stops this disposed screen from
						// handling any remaining events.
						game.getCurrentScreen().dispose();
						game.setScreen(new UnitPromotionScreen(unit, game.parametersScreens.sourceScreen));
						return;
					} 
				}
				if(input.controlButtonClick(event, controlUnitBranchX)) {
					game.getAudio().playSound(GameGlobalParameters.clickSound);
					backButton();
					return;
				}
				// The selection is reset on every touch release, so a tap outside all icons clears
				// it and the description shows again.
				clickedStatus = null;
				// Mirrors drawEmptyStates. For size 1, j 0 to 5 fill the first column and j 6 to
				// 11 fill a second column one indent to the right; for example j = 7 gives
				// (xStatus + indent, yStatus + indent). Size 2 uses one horizontal row. For size
				// 1, statuses past index 11 are never hit.
				for(int j = 0; j < statusesDrawn.size(); j++) {
					if(unit.size == 1 && j < 6) {
						if(input.inBounds(event, xStatus, yStatus + j * GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN, GameGlobalParameters.STATUS_ICON_SIZE, GameGlobalParameters.STATUS_ICON_SIZE)) {
							clickedStatus = statusesDrawn.get(j);
						}
					} else if(unit.size == 1 && j > 5 && j < 12) {
						if(input.inBounds(event, xStatus + GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN, yStatus + (j - 6) * GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN, GameGlobalParameters.STATUS_ICON_SIZE, GameGlobalParameters.STATUS_ICON_SIZE)) {
							clickedStatus = statusesDrawn.get(j);
						}
					} else if(unit.size == 2) { 
						if(input.inBounds(event, xStatus + j * GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN, yStatus, GameGlobalParameters.STATUS_ICON_SIZE, GameGlobalParameters.STATUS_ICON_SIZE)) {
							clickedStatus = statusesDrawn.get(j);
						}
					}
				}
				if(clickedStatus != null) {
					statusDescription = unit.getStatusDescription(clickedStatus, false);
				} else {
					statusDescription = "";
				}
				// The effect boxes on the left are attackOne (top) and attackTwo (below); the box
				// in the second column is supportOne. A box counts only when the unit actually has
				// that effect.
				if(input.inBounds(event, getFirstRowBoxX(UNIT_CHARACTERISTICS_X), 392, 420, 270) && isAttackOneEffect(unit)) {
					clickedEffect = Unit.Effect.attackOne;
				} else if(input.inBounds(event, getFirstRowBoxX(UNIT_CHARACTERISTICS_X), 669, 420, 228) && isAttackTwoEffect(unit)) {
					clickedEffect = Unit.Effect.attackTwo;
				} else if(input.inBounds(event, getSecondRowBoxX(UNIT_CHARACTERISTICS_X), 392, 420, 270) && isSupportOneEffect(unit)) {
					clickedEffect = Unit.Effect.supportOne;
				} else {
					clickedEffect= null;
				}
				if(clickedEffect != null) {
					effectDescription = unit.getEffectDescription(clickedEffect);
				} else {
					effectDescription = "";
				}
			}
		}
		
		// key events
		len = keyEvents.size();
		// Key code 4 is Android's KEYCODE_BACK.
		for(int i = 0; i < len; i++) {
			Input.KeyEvent event = keyEvents.get(i);
			// key up
			if(event.type == Input.KeyEvent.KEY_UP) {
				// back key
				if(event.keyCode == 4) {
					backButton();
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawPixmap(background, 0, 0);
		if(GameSettings.languageEn) {
			graphics.drawText(unit.nameEN.toUpperCase(), 960, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
		} else {
			graphics.drawText(unit.nameRU.toUpperCase(), 960, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
		}
		// A size-1 portrait is 400x500 at (186,120). The 3 px stroke rect sits 2 px outside it.
		if(unit.size == 1) {
			graphics.drawPixmap(unit.unitScreenPortrait, 186, 120);
			drawUnitSubLevelAndHeroLevel(569, 160);
			graphics.drawStrokeRect(184, 118, 404, 504, 255, Colors.BRIGHTEST_GREY, 3);
			if(!unit.dead) {
				// The obscurity tint wins over the barrier tint. Both are drawn at alpha 127 so
				// the portrait stays visible.
				if(unit.currentObscurityDuration > 0) {
					graphics.drawRect(186, 120, 400, 500, 127, Colors.PURPLE);
				} else if(unit.currentBarrier != 0) {
					graphics.drawRect(186, 120, 400, 500, 127, Colors.BLUE);
				}
				if(unit.currentHitPoints != unit.hitPoints) {
					// Red covers the missing share from the bottom up. For example, at 60/100 HP y
					// = 0.6 * 500 = 300, so the rect starts at 420 and is 200 tall. The float cast
					// keeps the ratio from truncating to zero.
					float curHitPointsRectY = (float)unit.currentHitPoints / unit.hitPoints * 500; 
					graphics.drawRect(186, (int)curHitPointsRectY + 120, 400, 500 - (int)curHitPointsRectY, 127, Colors.RED);
				}
				if(unit.potionTemporalEffect) {
					graphics.drawPixmap(graphics.potionTemporalEffect, 544, 549);
				}
			} else {
				// A dead unit gets a dark overlay and a skull in place of the tint and HP
				// overlays.
				graphics.drawRect(186, 120, 400, 500, 150, Colors.BLACK);
				graphics.drawPixmap(smallUnitSkull, 247, 187);
			}
			// A box split by one vertical line and horizontal lines every 78 px from 216, giving
			// two columns of six cells that frame the size-1 status slots.
			graphics.drawStrokeRect(681, 136, 159, 471, 255, Colors.BRIGHTEST_GREY, 3);
			graphics.drawLine(761, 136, 761, 607, 255, Colors.BRIGHTEST_GREY, 3);
			graphics.drawLine(681, 216, 840, 216, 255, Colors.BRIGHTEST_GREY, 3);
			graphics.drawLine(681, 294, 840, 294, 255, Colors.BRIGHTEST_GREY, 3);
			graphics.drawLine(681, 372, 840, 372, 255, Colors.BRIGHTEST_GREY, 3);
			graphics.drawLine(681, 450, 840, 450, 255, Colors.BRIGHTEST_GREY, 3);
			graphics.drawLine(681, 528, 840, 528, 255, Colors.BRIGHTEST_GREY, 3);
		} else if(unit.size == 2) {
			graphics.drawPixmap(unit.unitScreenPortrait, 113, 129);
			drawUnitSubLevelAndHeroLevel(893, 169);
			graphics.drawStrokeRect(111, 127, 804, 404, 255, Colors.BRIGHTEST_GREY, 3);
			if(!unit.dead) {
				if(unit.currentObscurityDuration > 0) {
					graphics.drawRect(113, 129, 800, 400, 127, Colors.PURPLE);				
				} else if(unit.currentBarrier != 0) {
					graphics.drawRect(113, 129, 800, 400, 127, Colors.BLUE);
				}
				if(unit.currentHitPoints != unit.hitPoints) {
					// Same HP overlay as for size 1, scaled to the 400 px height; 50% HP gives a
					// red rect from y 329, 200 tall.
					float curHitPointsRectY = (float)unit.currentHitPoints / unit.hitPoints * 400; 
					graphics.drawRect(113, (int)curHitPointsRectY + 129, 800, 400 - (int)curHitPointsRectY, 127, Colors.RED);
				}
				if(unit.potionTemporalEffect) {
					graphics.drawPixmap(graphics.potionTemporalEffect, 868, 458);
				}
			} else {
				graphics.drawRect(113, 129, 800, 400, 150, Colors.BLACK);
				graphics.drawPixmap(bigUnitSkull, 372, 165);
			}
			// Dividers at 202, 280, ..., 904; the last one falls on the box's right edge (122 +
			// 783 = 905), which leaves 10 cells for the 10 size-2 status slots.
			graphics.drawStrokeRect(122, 557, 783, 81, 255, Colors.BRIGHTEST_GREY, 3);
			for(int i = 0; i < 10; i++) {
				graphics.drawLine(202 + i * 78, 557, 202 + i * 78, 638, 255, Colors.BRIGHTEST_GREY, 3);
			}
		}
		drawEmptyStates(unit, xStatus, yStatus);
		// The statuses are redrawn on top of the empty slots. The returned list replaces
		// statusesDrawn, so hit testing follows what is on screen.
		statusesDrawn = graphics.drawStatusesUnitScreen(unit, xStatus, yStatus);
		graphics.drawStrokeRect(122, 669, 783, 227, 255, Colors.GREY, 3);
		// The text box shows, in order of priority, the selected status, then the selected effect,
		// then the unit's own description.
		if(clickedStatus != null) {
			graphics.drawText(GameSettings.languageEn ? "Status" : "Статус", 513, 710, 30, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED);
			graphics.drawMultiStringTextWithVerticalBounds(statusDescription, 513, 745, 696, 160, 24, 30, 0, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY, unitStatusMultiStringData);
		} else if(clickedEffect != null) {
			graphics.drawText(GameSettings.languageEn ? "Effect" : "Эффект", 513, 710, 30, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED);
			graphics.drawMultiStringTextWithVerticalBounds(effectDescription, 513, 745, 696, 160, 24, 30, 0, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY, unitStatusMultiStringData);
		} else {
			graphics.drawText(GameSettings.languageEn ? "Description" : "Описание", 513, 710, 30, Paint.Align.CENTER, arialBold, 255, Colors.DARK_RED);
			graphics.drawMultiStringTextWithVerticalBounds(GameSettings.languageEn ? unit.descriptionEN : unit.descriptionRU, 513, 745, 696, 160, 24, 30, 0, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY, unitDescriptionMultiStringData);
		}
		drawUnitCharacteristics(unit, UNIT_CHARACTERISTICS_X);
		// The branch icon is always drawn, but a dark one when promotion is not available; taps on
		// it do nothing then.
		if(promotionScreenAvailable) {
			graphics.drawControlButton(unitBranch, controlBackX);
		} else {
			graphics.drawControlButton(darkUnitBranch, controlBackX);
		}
		graphics.drawControlButton(back, controlUnitBranchX);
	}

	@Override
	public void dispose() {
		background.dispose();
		emptyStatus.dispose();
		unitBranch.dispose();
		darkUnitBranch.dispose();
		back.dispose();
		bigUnitSkull.dispose();
		smallUnitSkull.dispose();
		// Pairs with loadUnitScreenPortrait in setScreenParameters.
		unit.disposeUnitScreenPortrait();
	}
	
	private void drawEmptyStates(Unit unit, int xStatus, int yStatus) {
		// Draws 12 slots for size 1 and 10 for size 2 (i < 10); other sizes get no slots.
		for(int i = 0; i < 12; i++) {
			if(unit.size == 1 && i < 6) {
				graphics.drawPixmap(emptyStatus, xStatus, i * GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN + yStatus);
			} else if(unit.size == 1 && i > 5) {
				graphics.drawPixmap(emptyStatus, xStatus + GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN, (i - 6) * GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN + yStatus);
			} else if(unit.size == 2 && i < 10) {
				graphics.drawPixmap(emptyStatus, i * GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN + xStatus, yStatus);
			}
		}
	}
	
	private void drawUnitSubLevelAndHeroLevel(int x, int y) {
		// && binds tighter than ||, so the test is (hero with level > 1) or subLevel > 1. Heroes
		// always show their level, others their subLevel; subLevel 3, for example, is drawn as a
		// right-aligned Roman numeral.
		if(unit.unitType == Unit.UnitType.Hero && unit.level > 1 || unit.subLevel > 1) {
			final int textSize = 30;
			int subLevel;
			if(unit.unitType == Unit.UnitType.Hero) {
				subLevel = unit.level; 
			} else {
				subLevel = unit.subLevel;
			}
			graphics.drawStrokedText(UtilityFunctions.getRomanNumber(subLevel), x, y, textSize, Paint.Align.RIGHT, arialBold, 255, Colors.DARK_RED, 255, Colors.SWAMP, 1);
		}
	}
	
	@Override
	protected void backButton() throws Exception {
		game.getCurrentScreen().dispose();
		// Reference comparison. Only the unit the chain started from returns to the source screen;
		// other units go back to the promotion screen with the same source kept.
		if(unit == game.parametersScreens.initialUnit) {
			game.setScreen(Screen.getScreen(game.parametersScreens.sourceScreen));
		} else {
			game.setScreen(new UnitPromotionScreen(unit, game.parametersScreens.sourceScreen));
		}
	}
}
