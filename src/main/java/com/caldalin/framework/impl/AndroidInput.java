/*
 * Implements Input by delegating key, touch and accelerometer queries to three handlers bound to
 * the given view. It adds hit tests that map a touch event onto game objects: control buttons,
 * units, item slots and event map cells. Each hit test scans its array in order and returns the
 * first object whose rectangle contains the touch, or null if none does or the array is empty. The
 * rectangle checks are strict, so touches on the border do not count.
 */
package com.caldalin.framework.impl;

import android.content.Context;
import android.view.View;

import com.caldalin.framework.Input;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import java.util.List;

public class AndroidInput implements Input {
	private AccelerometerHandler accelHandler;
	private KeyboardHandler keyHandler;
	private SingleTouchHandler touchHandler;

	public AndroidInput(Context context, View view, float scaleX, float scaleY) {
		
		accelHandler = new AccelerometerHandler(context);
		keyHandler = new KeyboardHandler(view);
		// Only the touch handler receives the display-to-framebuffer scale factors.
		touchHandler = new SingleTouchHandler(view, context, scaleX, scaleY);
	}

	@Override
	public boolean isKeyPressed(int keyCode) {
		return keyHandler.isKeyPressed(keyCode);	
	}

	@Override
	public boolean isTouchDown() {
		return touchHandler.isTouchDown();
	}

	@Override
	public int getTouchX(int pointer) {
		return touchHandler.getTouchX(pointer);
	}

	@Override
	public int getTouchY(int pointer) {
		return touchHandler.getTouchY(pointer);
	}

	@Override
	public float getAccelX() {
		return accelHandler.getAccelX();
	}

	@Override
	public float getAccelY() {
		return accelHandler.getAccelY();	
	}

	@Override
	public float getAccelZ() {
		return accelHandler.getAccelZ();
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}
	
	public SingleTouchHandler getTouchHandler(){
		return touchHandler;
	}
	
	@Override	
	public List<KeyEvent> getKeyEvents() {
		return keyHandler.getKeyEvents();
	}
	
	/**
	 * Strict bounds accept x+1 through x+width-2; with x 100 and width 117, event.x 101 to 215
	 * hits and 100 or 216 misses.
	 */
	public boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1 && 
				event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	public boolean controlButtonClick(TouchEvent event, int x) {
		// All control icons share a fixed y and square size from GameGlobalParameters, so only x
		// differs per button.
		if (inBounds(event, x, GameGlobalParameters.CONTROL_ICON_Y, GameGlobalParameters.CONTROL_ICON_SIZE, GameGlobalParameters.CONTROL_ICON_SIZE)) {
			return true;
		} else
			return false;
	}
	
	/**
	 * Функция возвращает позицию юнита, ВНЕ ЗАВИСИМОСТИ ОТ СМЕЩЕНИЯ ИГРОВОГО ПОЛЯ
	 * */
	public UnitPosition unitPositionInBound(UnitPosition[] unitPositions, TouchEvent event) {
		// When rectangles overlap, the earliest position in the array wins.
		for (UnitPosition unitPosition : unitPositions) {
			if (inBounds(event, unitPosition.x, unitPosition.y, 
					unitPosition.sizeX, unitPosition.sizeY)) {
				return unitPosition;
			}
		}
		return null;
	}
	
	/**
	 * Функция возвращает позицию юнита, УЧИТЫВАЯ СМЕЩЕНИЕ ИГРОВОГО ПОЛЯ
	 */
	public UnitPosition unitPositionInBound(UnitPosition[] unitPositions, TouchEvent event, int deltaX, int deltaY) {
		// Each stored position is shifted by the field offset before testing; a unit at x 300 with
		// deltaX -50 is tested at x 250.
		for (UnitPosition unitPosition : unitPositions) {
			if (inBounds(event, unitPosition.x + deltaX, unitPosition.y + deltaY,
					unitPosition.sizeX, unitPosition.sizeY)) {
				return unitPosition;
			}
		}
		return null;
	}
	
	public ItemSlot itemInBound(ItemSlot[] itemStorage, TouchEvent event) {		
		for (ItemSlot itemSlot : itemStorage) {
			// Item slots are tested as 117-pixel squares from their x and y.
			if (inBounds(event, itemSlot.x, itemSlot.y, 117, 117)) {
				return itemSlot;	
			}
		}
		return null;
	}
	
	public EventMap.EventMapPosition eventMapPositionInBound(EventMap.EventMapPosition[][] eventMapPositionsToHandle, TouchEvent event) {
		for (EventMap.EventMapPosition[] eventMapPositions : eventMapPositionsToHandle) {						
			for (EventMap.EventMapPosition eventMapPosition : eventMapPositions) {
				// Map cells are tested as 99-pixel squares, row by row, and the first hit is
				// returned.
				if (inBounds(event, eventMapPosition.x, eventMapPosition.y, 99, 99)) {
					return eventMapPosition;				
				}
			}			
		}
		return null;
	}
}
