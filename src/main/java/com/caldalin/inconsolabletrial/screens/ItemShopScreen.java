/*
 * Runs an event's item shop screen, with the player's inventory on the left and the event's stock
 * for sale on the right; trading is done by dragging items between them. Touch-down picks a slot,
 * drag events start and track a drag, and touch-up goes to one of four confirmation dialogs or
 * three control buttons, or else resolves the drop into a buy, sell, equip or unequip. The dialogs
 * hold quantity and price, and their confirmation callbacks move items and gold between the party,
 * the inventory and the shop bag. The drag state and the pending buy, sell and dispose slots are
 * shared fields that update sets and present reads every frame. endTouchUppClickEvent resets the
 * drag state after every touch-up.
 */
package com.caldalin.inconsolabletrial.screens;

import android.graphics.Paint;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.item.ItemsBag;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.components.confirmator.ConfirmatorExtended;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlButton;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlItemBlinkingButton;
import com.caldalin.inconsolabletrial.screens.utilities.Rectangle;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.List;

public class ItemShopScreen extends Screen {

	/**
	 * Slot found under the last touch-down, from the inventory or the shop; it can be an empty
	 * slot, so users check its item for null. Cleared by endTouchUppClickEvent.
	 */
	private ItemSlot draggingItemSlot;
	/**
	 * Set only once a drag event moves a non-null item that is not a cursed worn artifact; while
	 * true, the buttons and new touch-downs are blocked.
	 */
	private boolean itemDragging = false;
	/**
	 * True when draggingItemSlot came from the shop's bag, which turns the drop into a purchase
	 * rather than a sale or an equip.
	 */
	private boolean sellersItemDragging = false;
	/**
	 * Last drag position, used by present to place the dragged item under the finger.
	 */
	private int draggingItemX;
	private int draggingItemY;
	private ItemsBag itemsForSale;
	/**
	 * Price multiplier for buying; sellCoefficient is its reciprocal.
	 */
	private float buyCoefficient;
	private float sellCoefficient;
	/**
	 * These hold the slot from the moment a buy or sell dialog opens until it is confirmed or
	 * cancelled, because endTouchUppClickEvent clears draggingItemSlot right after the dialog
	 * opens.
	 */
	private ItemSlot buyingItemSlot;
	private ItemSlot sellingItemSlot;

	private AndroidPixmap place;
	private AndroidPixmap backgroundPartyParameters;
	private AndroidPixmap scales;

	private ControlButton controlButtonBuyFood;
	private ControlItemBlinkingButton controlButtonDisposeItem;
	private ControlButton controlButtonForward;
	private ConfirmatorExtended buyFoodConfirmator;
	private ConfirmatorExtended buyItemConfirmator;
	private ConfirmatorExtended sellItemConfirmator;
	private ConfirmatorExtended disposeItemConfirmator;

	public ItemShopScreen() {
		screenType = Types.ItemShopScreen;
		new ChangeArtifactSoundLoader().start();
		new CoinSoundLoader().start();
		// The shop bag's position is set before the updateBagParameters and loadImages calls
		// below; x is 1240 + 144 = 1384.
		game.parametersEventMap.currentEvent.currentItemsForSale.setItemsBagCoordinates(1240 + 144, 662);
		itemsForSale = game.parametersEventMap.currentEvent.currentItemsForSale;
		// Example: a buy coefficient of 1.25 gives a sell coefficient of 0.8, so an item of value
		// 100 is bought for Math.round(125) = 125 gold and sold for Math.round(80) = 80.
		buyCoefficient = game.parametersEventMap.currentEvent.calculateShopBuyCoefficient(game.parametersParty, game.parametersEventMap.currentPartyPosition.level);
		sellCoefficient = 1 / buyCoefficient;
		
		background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg",
											Graphics.PixmapFormat.RGB565, 1920, 1080);
		place = graphics.newScaledPixmap(game.parametersEventMap.currentEvent.currentPlaceImagePath,
				Graphics.PixmapFormat.RGB565, 488, 435);
		backgroundPartyParameters = graphics.newScaledPixmap("backgrounds/backgroundPartyParameters.jpg",
				Graphics.PixmapFormat.RGB565, 556, 435);
		scales = graphics.newScaledPixmap("items/scales.png", Graphics.PixmapFormat.RGB565, 400, 260);
		
		// Inventory coordinates are likewise set before its parameters are refreshed and its
		// images loaded.
		game.parametersParty.refreshPartyParameters();
		game.inventory.setInventoryCoordinates(115, 163);
		game.inventory.refreshInventoryParameters(graphics);
		game.inventory.loadImages(graphics);
		itemsForSale.updateBagParameters(graphics);
		itemsForSale.loadImages(graphics);
		
		controlButtonBuyFood = new ControlButton(graphics, game.getInput(), game.getAudio(),
				GameGlobalParameters.ODD_CONTROL_ICONS_X[3], "controls/buyFood.png",
				"controls/darkBuyFood.png") {

			@Override
			protected void clickConsequences() {
				// Opens the food dialog with 1, the event's food stock and its food price;
				// confirmationConsequences later applies the dialog's own quantity and price
				// fields.
				buyFoodConfirmator.activate(1, game.parametersEventMap.currentEvent.foodAmount, game.parametersEventMap.currentEvent.foodPrice);
			}

			@Override
			protected boolean available() {
				// Food can be bought only while the event has stock and allows it, and no drag,
				// dispose mode or dialog is in progress.
				return shopSellsFood() && !itemDragging && !controlButtonDisposeItem.isActive() && !dialogIsActive();
			}
		};
		
		// In dispose mode this button is given every inventory slot; slots holding a disposable
		// item count as available, and picking one opens the dispose dialog with its stack size as
		// the quantity limit and a price of 0.
		controlButtonDisposeItem = new ControlItemBlinkingButton(graphics, game.getInput(), game.getAudio(),
				GameGlobalParameters.ODD_CONTROL_ICONS_X[4], "controls/disposeItem.png",
				"controls/darkDisposeItem.png", game.inventory.allItemSlots) {

			@Override
			protected boolean itemSlotAvailabilityCriteria(ItemSlot itemSlot) {
				return itemSlot != null && itemSlot.item != null && itemSlot.item.isDisposable;
			}

			@Override
			protected boolean buttonAvailabilityCriteria() {
				return !itemDragging && !dialogIsActive();
			}

			@Override
			protected void availableItemSlotClickConsequences(ItemSlot itemSlot) {
				disposeItemConfirmator.activate(1, itemSlot.item.quantity, 0);
			}
		};
		
		controlButtonForward = new ControlButton(graphics, game.getInput(), game.getAudio(), GameGlobalParameters.ODD_CONTROL_ICONS_X[5],
				"controls/forward.png", "controls/darkForward.png") {

			@Override
			protected void clickConsequences() {
				forwardButton();
			}

			@Override
			protected boolean available() {
				// Same gating as the other buttons, so the screen cannot be left mid-drag or with
				// a dialog open.
				return !itemDragging && !controlButtonDisposeItem.isActive() && !dialogIsActive();
			}
		};

		int buyFoodConfirmationMessageWidth = 700;
		int buyFoodConfirmationMessageHeight = 375;
		// Centered horizontally: 1920 / 2 - 700 / 2 = 610, so the 700-wide box spans x 610 to
		// 1310, with its top at y 302.
		Rectangle buyFoodConfirmationMessageSize = new Rectangle(1920 / 2 - buyFoodConfirmationMessageWidth / 2, 100 + 202, buyFoodConfirmationMessageWidth, buyFoodConfirmationMessageHeight);
		
		buyFoodConfirmator = new ConfirmatorExtended(graphics, game.getInput(), game.getAudio(), buyFoodConfirmationMessageSize, 0, 1, 10) {

			@Override
			protected boolean confirmationAvailable() {
				return game.parametersParty.currentGold >= price;
			}

			@Override
			protected void confirmationConsequences() {
				// No coin sound when the price is 0.
				if (price != 0) {
					game.getAudio().playSound(coinSound);
				}
				// Food moves from the event's stock to the party and gold is taken, so the event's
				// foodAmount falls and shopSellsFood turns false once it reaches 0.
				game.parametersParty.changeCurrentFoodAmount(quantity);
				game.parametersParty.changeCurrentGoldAmount(-price);
				game.parametersEventMap.currentEvent.foodAmount -= quantity;
			}

			@Override
			protected void cancelConsequences() {}

			@Override
			protected void additionalDraw() {
				// Shows the remaining food stock above the dialog text, with the unit word in the
				// form chosen for that number.
				graphics.drawText(GameSettings.languageEn ? game.parametersEventMap.currentEvent.foodAmount + " " + UtilityFunctions.measureUnitsRightForm(game.parametersEventMap.currentEvent.foodAmount) + " of food in stock" :
															"В наличии " + game.parametersEventMap.currentEvent.foodAmount + " " + UtilityFunctions.measureUnitsRightForm(game.parametersEventMap.currentEvent.foodAmount) + " пищи",
									  1920 / 2, confirmationMessageSize.y + 70, 30, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);}

			@Override
			protected boolean additionalProcessClick(Input.TouchEvent event) {
				return false;
			}
			
		};
		
		int itemConfirmationMessageWidth = 700;
		int itemConfirmationMessageHeight = 375;
		int itemConfirmationMessageOffset = -160;
		// Same centered box as the food dialog; the item dialogs also pass an offset of -160.
		Rectangle itemConfirmationMessageSize = new Rectangle(1920 / 2 - itemConfirmationMessageWidth / 2, 100 + 202, itemConfirmationMessageWidth, itemConfirmationMessageHeight);
		
		buyItemConfirmator = new ConfirmatorExtended(graphics, game.getInput(), game.getAudio(), itemConfirmationMessageSize, itemConfirmationMessageOffset, 1, null) {

			@Override
			protected boolean confirmationAvailable() {
				// The purchase is allowed only when the party's gold covers the dialog's current
				// price.
				return game.parametersParty.currentGold >= price;
			}

			@Override
			protected void confirmationConsequences() {
				game.getAudio().playSound(coinSound);
				game.parametersParty.changeCurrentGoldAmount(-price);
				try {
					// A clone holding the chosen quantity goes into the player's bag, and then
					// that quantity is removed from the shop's stack, so a partial buy leaves the
					// rest on sale.
					Item itemCone = buyingItemSlot.item.clone(quantity);
					game.inventory.playersItemsBag.addItemInTheBag(itemCone, quantity);
					itemsForSale.removeItemFromTheBag(buyingItemSlot.item, quantity);
					// Cleared only after the transfer; present and additionalDraw dereference
					// buyingItemSlot while this dialog is active.
					buyingItemSlot = null;
					game.inventory.refreshInventoryParameters(graphics);
					itemsForSale.updateBagParameters(graphics);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}

			@Override
			protected void cancelConsequences() {
				buyingItemSlot = null;
			}

			@Override
			protected void additionalDraw() {
				// Draws the item being bought with the currently chosen quantity.
				graphics.drawItem(buyingItemSlot.item, quantity, 900, 180 + 300, null);
			}

			@Override
			protected boolean additionalProcessClick(Input.TouchEvent event) {
				return false;
			}
			
		};
		
		sellItemConfirmator = new ConfirmatorExtended(graphics, game.getInput(), game.getAudio(), itemConfirmationMessageSize, itemConfirmationMessageOffset, 1, null) {

			@Override
			protected boolean confirmationAvailable() {
				// Selling is always allowed, whatever the price.
				return true;
			}

			@Override
			protected void confirmationConsequences() {
				game.getAudio().playSound(coinSound);
				try {
					// The shop receives a clone of the chosen quantity, and then the source is
					// reduced: a bag stack loses that quantity, while a worn artifact is taken off
					// and its hero slot emptied.
					Item itemCone = sellingItemSlot.item.clone(quantity);
					itemsForSale.addItemInTheBag(itemCone, quantity);
					if (sellingItemSlot.type == ItemSlot.Type.Bag) {
						game.inventory.playersItemsBag.removeItemFromTheBag(sellingItemSlot.item, quantity);
					} else {
						// Worn items are matched by identity against the hero slots; the cast
						// assumes any item in a hero slot is an Artifact.
						for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
							if (itemSlot == sellingItemSlot) {
								Artifact sellingArtifact = (Artifact) sellingItemSlot.item;
								sellingArtifact.takeOff();
								sellingItemSlot.disposeItemImage();
								sellingItemSlot.item = null;
							}
						}
					}
					// Gold is paid only after the item has left the inventory.
					game.parametersParty.changeCurrentGoldAmount(price);
					sellingItemSlot = null;
					game.inventory.refreshInventoryParameters(graphics);
					itemsForSale.updateBagParameters(graphics);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}

			@Override
			protected void cancelConsequences() {
				sellingItemSlot = null;
			}

			@Override
			protected void additionalDraw() {
				graphics.drawItem(sellingItemSlot.item, quantity, 900, 180 + 300, null);
			}

			@Override
			protected boolean additionalProcessClick(Input.TouchEvent event) {
				return false;
			}
			
		};
		
		disposeItemConfirmator = new ConfirmatorExtended(graphics, game.getInput(), game.getAudio(), itemConfirmationMessageSize, itemConfirmationMessageOffset, 1, null) {

			@Override
			protected boolean confirmationAvailable() {
				return true;
			}

			@Override
			protected void confirmationConsequences() {
				// Mirrors the sale's removal path without any gold change: bag stacks lose the
				// chosen quantity, and worn artifacts are taken off and their slot cleared.
				if (controlButtonDisposeItem.targetItemSlot.type == ItemSlot.Type.Bag) {
					game.inventory.playersItemsBag.removeItemFromTheBag(controlButtonDisposeItem.targetItemSlot.item, quantity);
				} else {
					for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
						if (itemSlot == controlButtonDisposeItem.targetItemSlot) {
							Artifact disposingArtifact = (Artifact) controlButtonDisposeItem.targetItemSlot.item;
							disposingArtifact.takeOff();
							controlButtonDisposeItem.targetItemSlot.disposeItemImage();
							controlButtonDisposeItem.targetItemSlot.item = null;
						}
					}
				}
				game.inventory.refreshInventoryParameters(graphics);
				// Both confirm and cancel end dispose mode, so the buttons become usable again.
				controlButtonDisposeItem.deactivate();
			}

			@Override
			protected void cancelConsequences() {
				controlButtonDisposeItem.deactivate();
			}

			@Override
			protected void additionalDraw() {
				graphics.drawItem(controlButtonDisposeItem.targetItemSlot.item, quantity, 900, 180 + 300, null);
			}

			@Override
			protected boolean additionalProcessClick(Input.TouchEvent event) {
				return false;
			}
			
		};
	}

	@Override
	public void update(float deltaTime) throws Exception {
		super.update(deltaTime);
		AndroidInput input = game.getInput();
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event;
			try {
				// A missing index is skipped rather than ending the loop.
				event = touchEvents.get(i);
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
			
			// touch down
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// New picks are ignored during a drag, in dispose mode or with a dialog open. The
				// inventory is searched first, and only when no inventory slot is hit is the shop
				// bag tried, which marks the drag as the seller's.
				if (!itemDragging && !controlButtonDisposeItem.isActive() && !dialogIsActive()) {
					draggingItemSlot = input.itemInBound(game.inventory.allItemSlots, event);
					if (draggingItemSlot == null) {
						draggingItemSlot = input.itemInBound(itemsForSale.itemsBagSlots, event);
						if (draggingItemSlot != null) {
							sellersItemDragging = true;
						}
					}
				}
			}
			
			// touch dragged
			if (event.type == Input.TouchEvent.TOUCH_DRAGGED && draggingItemSlot != null &&
					   draggingItemSlot.item != null) {
				// The drag starts only on a move event; a cursed artifact in a non-bag slot, that
				// is a worn one, never starts it, and each later move re-checks it the same way.
				// The position is tracked either way.
				if (!itemDragging) {
					boolean abort = false;
					if (draggingItemSlot.item.type == Item.Type.Artifact && draggingItemSlot.type != ItemSlot.Type.Bag) {
						Artifact artifact = (Artifact) draggingItemSlot.item;
						if (artifact.cursed) {
							abort = true;
						}
					}
					if (!abort) {
						itemDragging = true;
					}
				}
				draggingItemX = event.x;
				draggingItemY = event.y;
			}
			
			// touch up
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Touch-up goes to the first open dialog, then to the buttons in order, and each
				// branch ends with endTouchUppClickEvent, so a drop is resolved only when no
				// dialog or button took the touch. While dispose mode is active, touches its
				// button does not take are swallowed.
				if (buyItemConfirmator.isActive()) {
					buyItemConfirmator.processClick(event);
					endTouchUppClickEvent();
				} else if (sellItemConfirmator.isActive()) {
					sellItemConfirmator.processClick(event);
					endTouchUppClickEvent();
				} else if (buyFoodConfirmator.isActive()) {
					buyFoodConfirmator.processClick(event);
					endTouchUppClickEvent();
				} else if (disposeItemConfirmator.isActive()) {
					disposeItemConfirmator.processClick(event);
					endTouchUppClickEvent();
				} else if (controlButtonBuyFood.processClick(event)) {
					endTouchUppClickEvent();
				} else if (controlButtonDisposeItem.processClick(event)) {
					endTouchUppClickEvent();
				} else if (controlButtonDisposeItem.isActive()) {
					endTouchUppClickEvent();
				} else if (controlButtonForward.processClick(event)) {
					endTouchUppClickEvent();
				} else {
					if (itemDragging) {
						if (sellersItemDragging) {
							// A shop item dropped onto the player's bag area, or onto a hero slot
							// it fits, opens the buy dialog if the item is disposable, with the
							// stack size as the quantity limit and the price rounded from value
							// times buyCoefficient.
							ItemSlot changedItemSlot = input.itemInBound(game.inventory.allItemSlots, event);
							// The bag area is tested as a 361 by 238 box starting one pixel inside
							// its first slot; present draws the same box as the yellow drop frame.
							if ((input.inBounds(event, game.inventory.playersItemsBag.itemsBagSlots[0].x + 1, game.inventory.playersItemsBag.itemsBagSlots[0].y + 1, 361, 238) || 
								(changedItemSlot != null && checkIfArtifactCanBePutOn(changedItemSlot))) &&
								draggingItemSlot.item.isDisposable) {
								game.getAudio().playSound(GameGlobalParameters.clickSound);
								buyingItemSlot = draggingItemSlot;
								buyItemConfirmator.activate(1, buyingItemSlot.item.quantity, Math.round(buyingItemSlot.item.value * buyCoefficient));
							} 
						} else {
							// A player item dropped on the shop's bag area is offered for sale if
							// it is disposable, priced at value times sellCoefficient, rounded.
							if (input.inBounds(event, itemsForSale.itemsBagSlots[0].x + 1, itemsForSale.itemsBagSlots[0].y + 1, 361, 238) &&
								draggingItemSlot.item.isDisposable) {
								game.getAudio().playSound(GameGlobalParameters.clickSound);
								sellingItemSlot = draggingItemSlot;
								sellItemConfirmator.activate(1, sellingItemSlot.item.quantity, Math.round(sellingItemSlot.item.value * sellCoefficient));
							} else if (draggingItemSlot.type == ItemSlot.Type.Bag) {
								ItemSlot changedItemSlot = input.itemInBound(game.inventory.allItemSlots, event);
								if (checkIfArtifactCanBePutOn(changedItemSlot)) {
									game.getAudio().playSound(changeArtifactSound);
									if (changedItemSlot.item != null) {
										Artifact changedArtifact = (Artifact) changedItemSlot.item;
										changedArtifact.takeOff();
										game.inventory.playersItemsBag.addItemInTheBag(changedArtifact, changedArtifact.quantity);
									}
									try {
										changedItemSlot.item = draggingItemSlot.item.clone(1);
										Artifact artifact = (Artifact) changedItemSlot.item;
										artifact.putOn();
										game.inventory.playersItemsBag.removeItemFromTheBag(draggingItemSlot.item, 1);
									} catch (CloneNotSupportedException e) {
										e.printStackTrace();
									}
								}
							} else if (input.inBounds(event, game.inventory.playersItemsBag.itemsBagSlots[0].x + 1, game.inventory.playersItemsBag.itemsBagSlots[0].y + 1, 361, 238)) {
								game.getAudio().playSound(changeArtifactSound);
								Artifact draggingArtifact = (Artifact) draggingItemSlot.item;
								draggingArtifact.takeOff();
								game.inventory.playersItemsBag.addItemInTheBag(draggingItemSlot.item, 1);
								draggingItemSlot.item = null;
							}
							// Refreshed after any player-side drop, even when nothing moved.
							game.inventory.refreshInventoryParameters(graphics);
						}
					} else {
						// A tap without a drag is passed to both bags' arrowClick handlers.
						game.inventory.playersItemsBag.arrowClick(graphics, input, game.getAudio(), event);
						itemsForSale.arrowClick(graphics, input, game.getAudio(), event);
					}
					
					endTouchUppClickEvent();
				}
			}
		}
		
		len = keyEvents.size();
		for(int i = 0; i < len; i++) {
			Input.KeyEvent event = keyEvents.get(i);
			// key up of the back key
			if (event.type == Input.KeyEvent.KEY_UP && event.keyCode == 4 && !itemDragging) {
				if (controlButtonDisposeItem.isActive()) {
					disposeItemConfirmator.deactivate();
					controlButtonDisposeItem.deactivate();
				} else if (sellItemConfirmator.isActive()) {
					sellItemConfirmator.deactivate();
				} else if (buyItemConfirmator.isActive()) {
					buyItemConfirmator.deactivate();
				} else if (buyFoodConfirmator.isActive()) {
					buyFoodConfirmator.deactivate();
				} else {
					forwardButton();
				}
			}
		}
	}
	
	@Override
	public void present(float deltaTime) {
		// Later calls paint over earlier ones, so the dialogs and the dragged item come after the
		// panels.
		graphics.drawPixmap(background, 0, 0);
		
		if (GameSettings.languageEn) {
			graphics.drawText("ITEM SHOP", 1920 / 2, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
		} else {
			graphics.drawText("МАГИЗИН ВЕЩЕЙ", 1920 / 2, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
		}

		graphics.drawPixmap(backgroundPartyParameters, 682, 129);
		// A black fill at alpha 160 dims the party panel picture before its grey border and text
		// are drawn.
		graphics.drawRect(682, 129, backgroundPartyParameters.getWidth(), backgroundPartyParameters.getHeight(), 160, Colors.BLACK);
		graphics.drawStrokeRect(681, 129, backgroundPartyParameters.getWidth(), backgroundPartyParameters.getHeight(), 255, Colors.GREY, 3);

		// While a slot with an item is picked, that item's stats replace the party parameters in
		// the panel, even before a drag starts.
		if (draggingItemSlot != null && draggingItemSlot.item != null) {
			draggingItemSlot.item.drawItemParameters(graphics, arialBold, arialRegular);
		} else {
			graphics.drawPartyParameters(arialBold, arialRegular, 796, 190);
		}
		
		game.inventory.drawInventory();
		// The last argument passes the same free-to-interact condition the buttons use.
		game.inventory.playersItemsBag.drawItemsBag(graphics, draggingItemSlot,
										!itemDragging && !controlButtonDisposeItem.isActive() && !dialogIsActive());
		
		graphics.drawPixmap(place, 1313, 129);
		graphics.drawStrokeRect(1312, 129, place.getWidth(), place.getHeight(), 255, Colors.GREY, 3);
		itemsForSale.drawItemsBag(graphics, draggingItemSlot, !itemDragging && !controlButtonDisposeItem.isActive() && !dialogIsActive());
		graphics.drawPixmap(scales, 760, 620);

		// Only one dialog is drawn, in this order, and the control buttons are drawn only when
		// none is open. Tags such as <q> and <p> are passed unchanged to drawConfirmator.
		if (buyFoodConfirmator.isActive()) {
			buyFoodConfirmator.drawConfirmator(GameSettings.languageEn ? "Buy <q> <qMeasure> of food for <p> gold?" :
																	     "Купить <q> <qMeasure> пищи за <p> золота?");
		} else if (buyItemConfirmator.isActive()) {
			String itemType;
			if (buyingItemSlot.item instanceof Artifact) {
				itemType = GameSettings.languageEn ? "<qArtifact>" : "<qArtifact>";
			} else {
				itemType = GameSettings.languageEn ? "<qPotion>" : "<qPotion>";
			}
			buyItemConfirmator.drawConfirmator(GameSettings.languageEn ? "Buy " + itemType + " for <p> gold?" :
																		 "Купить " + itemType + " за <p> золота?");
		} else if (sellItemConfirmator.isActive()) {
			String itemType;
			if (sellingItemSlot.item instanceof Artifact) {
				itemType = GameSettings.languageEn ? "<qArtifact>" : "<qArtifact>";
			} else {
				itemType = GameSettings.languageEn ? "<qPotion>" : "<qPotion>";
			}
			sellItemConfirmator.drawConfirmator(GameSettings.languageEn ? "Sell " + itemType + " for <p> gold?" :
																		 "Продать " + itemType + " за <p> золота?");
		} else if (disposeItemConfirmator.isActive()) {
			String itemType;
			if (controlButtonDisposeItem.targetItemSlot.item instanceof Artifact) {
				itemType = GameSettings.languageEn ? "<qArtifact>" : "<qArtifact>";
			} else {
				itemType = GameSettings.languageEn ? "<qPotion>" : "<qPotion>";
			}
			disposeItemConfirmator.drawConfirmator(GameSettings.languageEn ? "Drop " + itemType + "?" :
																			 "Выбросить " + itemType + "?");
		} else {
			controlButtonBuyFood.draw(deltaTime);
			controlButtonDisposeItem.draw(deltaTime);
			controlButtonForward.draw(deltaTime);
		}
		
		if (itemDragging) {
			// A shop drag highlights both bags and, when the inventory reports one, the hero slot
			// the artifact would go on.
			if (sellersItemDragging) {
				graphics.drawStrokeRect(itemsForSale.itemsBagSlots[0].x + 1, itemsForSale.itemsBagSlots[0].y + 1, 361, 238, 255, Colors.YELLOW, 4);
				graphics.drawStrokeRect(game.inventory.playersItemsBag.itemsBagSlots[0].x + 1, game.inventory.playersItemsBag.itemsBagSlots[0].y + 1, 361, 238, 255, Colors.YELLOW, 4);
				ItemSlot itemSlot = game.inventory.getSlotOnWitchArtifactCanBePutOn(draggingItemSlot);
				if (itemSlot != null) {
					int indent = 1;
					graphics.drawStrokeRect(itemSlot.x + indent, itemSlot.y + indent, 115, 115, 255, Colors.YELLOW, 4);
				}
			} else {
				// A player drag shows the inventory's drop frames, plus the shop bag frame only
				// when the item can be sold.
				game.inventory.drawItemDraggingFrames(graphics, draggingItemSlot, null);
				if (draggingItemSlot.item.isDisposable) {
					graphics.drawStrokeRect(itemsForSale.itemsBagSlots[0].x + 1, itemsForSale.itemsBagSlots[0].y + 1, 361, 238, 255, Colors.YELLOW, 4);
				}
			}
			// The frame spans from touch point - 61 to + 62 and the image starts at - 58, so both
			// sit around the finger.
			graphics.drawStrokeRect(draggingItemX - 61, draggingItemY - 61, 123, 123, 255, Colors.BRIGHTEST_GREY, 6);
			graphics.drawPixmap(draggingItemSlot.item.itemImage, draggingItemX - 58, draggingItemY - 58);
		}
	}

	@Override
	public void dispose() {
		// Releases every pixmap, button and dialog, and both sounds this screen uses.
		background.dispose();
		place.dispose();
		backgroundPartyParameters.dispose();
		scales.dispose();
		controlButtonBuyFood.dispose();
		controlButtonDisposeItem.dispose();
		controlButtonForward.dispose();
		buyFoodConfirmator.dispose();
		buyItemConfirmator.dispose();
		sellItemConfirmator.dispose();
		disposeItemConfirmator.dispose();
		game.getAudio().disposeSound(changeArtifactSound);
		game.getAudio().disposeSound(coinSound);
	}
	
	private void forwardButton() {
		// The current screen is disposed before the next one is created. A reusable event returns
		// to its event screen; otherwise play goes back to the event map.
		game.getCurrentScreen().dispose();
		if (game.parametersEventMap.currentEvent.reusable) {
			game.setScreen(new EventScreen());
		} else {
			game.setScreen(new EventMapScreen());
		}
	}
	
	private boolean checkIfArtifactCanBePutOn(ItemSlot changedItemSlot) {
		// Requires draggingItemSlot to be non-null. The target must be of a different slot type
		// than the source, share its subtype and pass the inventory's own check; a null target
		// gives false.
		return changedItemSlot != null && draggingItemSlot.item.type == Item.Type.Artifact &&
											draggingItemSlot.type != changedItemSlot.type &&
											draggingItemSlot.subType == changedItemSlot.subType &&
											game.inventory.artifactCanBePutOnCheck(draggingItemSlot, changedItemSlot);
	}
	
	private void endTouchUppClickEvent() {
		// Resets all drag state and recomputes which slots dispose mode may pick, since the touch
		// may have changed the inventory.
		itemDragging = false;
		sellersItemDragging = false;
		draggingItemSlot = null;
		controlButtonDisposeItem.refreshAvailableItemSlots();
	}
	
	private boolean shopSellsFood() {
		// Stock must be positive and the event must allow buying food.
		return game.parametersEventMap.currentEvent.foodAmount > 0 && game.parametersEventMap.currentEvent.buyFoodAvailable;
	}
	
	private boolean dialogIsActive() {
		// True while any of the four dialogs is open; used to block the buttons, new picks and bag
		// interaction.
		return buyItemConfirmator.isActive() || sellItemConfirmator.isActive() ||
			   buyFoodConfirmator.isActive() || disposeItemConfirmator.isActive();
	}
}
