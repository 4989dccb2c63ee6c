/*
 * Shows two units side by side for comparison: each name is drawn centred over its half of the
 * screen, and the inherited drawUnitCharacteristics draws each unit's stats at a fixed x offset.
 * On each update the frame's touch and key events are read. A touch release on the control button
 * slot, or a key-up with code 4, goes through backButton. backButton disposes this screen and
 * opens ArenaPlanningScreen with the stored battle screen parameters. The pixmaps loaded in the
 * constructor are released in dispose.
 */
package com.caldalin.inconsolabletrial.screens.unitScreen;

import android.graphics.Paint;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.battleScreen.ArenaPlanningScreen;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.List;

public class UnitCompareScreen extends UnitScreenAbstract {
	
	/**
	 * Slot index 4 of the odd control icon positions. Both the hit test in update and the back
	 * icon drawn in present use this value, so the tap area and the icon stay in the same place.
	 */
	private int controlUnitBranchX;
	
	/**
	 * Left x of each characteristics block. The two blocks are 976 - 100 = 876 px apart, the same
	 * gap as between the two name anchors (1401 - 525).
	 */
	private static final int FIRST_UNIT_CHARACTERISTICS_X = 100;
	private static final int SECOND_UNIT_CHARACTERISTICS_X = 976;
	
	private Unit firstUnit;
	private Unit secondUnit;

	public UnitCompareScreen(Unit firstUnit, Unit secondUnit) {
		screenType = Screen.Types.UnitCompareScreen;
		this.firstUnit = firstUnit;
		this.secondUnit = secondUnit;
		controlUnitBranchX = GameGlobalParameters.ODD_CONTROL_ICONS_X[4];
		// Graphics
		background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);
		back = graphics.newPixmap("controls/back.png", Graphics.PixmapFormat.RGB565);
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
			 // len is read once before the loop, so an index that is no longer in the list is
			 // skipped here instead of aborting the whole update.
			 try {
				 event = touchEvents.get(i);
			 } catch(IndexOutOfBoundsException e) {
				 continue;
			 }		
			// touch up
			if(event.type == Input.TouchEvent.TOUCH_UP) {
				if(input.controlButtonClick(event, controlUnitBranchX)) {
					game.getAudio().playSound(GameGlobalParameters.clickSound);
					backButton();
				}
			}
		}
		
		// key events
		len = keyEvents.size();
		for(int i = 0; i < len; i++) {
			Input.KeyEvent event = keyEvents.get(i);
			// key up
			if(event.type == Input.KeyEvent.KEY_UP) {
				// back key
				if(event.keyCode == 4) {
					backButton();
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		graphics.drawPixmap(background, 0, 0);
		// Names are drawn with Paint.Align.CENTER, so these x values are the centres of the two
		// name strings.
		final int fistUnitNameX = 525;
		final int secondUnitNameX = 1401;
		if(GameSettings.languageEn) {
			graphics.drawText(firstUnit.nameEN.toUpperCase(), fistUnitNameX, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
			graphics.drawText(secondUnit.nameEN.toUpperCase(), secondUnitNameX, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
		} else {
			graphics.drawText(firstUnit.nameRU.toUpperCase(), fistUnitNameX, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
			graphics.drawText(secondUnit.nameRU.toUpperCase(), secondUnitNameX, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
		}
		drawUnitCharacteristics(firstUnit, FIRST_UNIT_CHARACTERISTICS_X);
		drawUnitCharacteristics(secondUnit, SECOND_UNIT_CHARACTERISTICS_X);
		graphics.drawControlButton(back, controlUnitBranchX);
	}

	@Override
	public void dispose() {
		background.dispose();
		back.dispose();
	}
	
	@Override
	protected void backButton() throws Exception {
		// The current screen (this one) is disposed before the next screen is built, which frees
		// its background and back pixmaps.
		game.getCurrentScreen().dispose();
		game.setScreen(new ArenaPlanningScreen(game.parametersScreens.battleScreenParameters));
	}
}
