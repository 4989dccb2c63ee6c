/*
 * Manages the hero's six equipment slots together with the player's item bag: it positions and
 * draws them, decides where a dragged artifact may be equipped, and applies the effects of
 * equipped artifacts to the party. Slot images are transient, so loadImages must run after
 * construction or deserialization and before drawInventory, and disposeImages releases them.
 * refreshInventoryParameters rebuilds allItemSlots from the hero slots followed by the bag slots.
 * The equip rules live in artifactCanBePutOnCheck, which both the slot lookup and the drag
 * highlighting call.
 */
package com.caldalin.inconsolabletrial.item;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import java.io.Serializable;

public class Inventory implements Serializable {
	
	public ItemsBag playersItemsBag = new ItemsBag();
	
	private int figureX, figureY;
	
	/**
	 * Fixed layout: index 0 helm, 1 right hand, 2 boots, 3 armor, 4 left hand, 5 ring.
	 * drawInventory and artifactCanBePutOnCheck read indices 1 and 4 directly, so reordering
	 * breaks the two-handed rule.
	 */
	public ItemSlot[] itemSlotsOnHero = new ItemSlot[6];
	/**
	 * Holds the six hero slots followed by six bag slots, and stays all null until
	 * refreshInventoryParameters fills it.
	 */
	public ItemSlot[] allItemSlots = new ItemSlot[12];
	
	/**
	 * These pixmaps are transient, so they are null after deserialization until loadImages runs
	 * again.
	 */
	private transient AndroidPixmap figure;
	private transient AndroidPixmap helmEmptySlot;
	private transient AndroidPixmap armorEmptySlot;
	private transient AndroidPixmap rightHandEmptySlot;
	private transient AndroidPixmap leftHandEmptySlot;
	private transient AndroidPixmap bootsEmptySlot;
	private transient AndroidPixmap jewelEmptySlot;
	
	/**
	 * Dragged items are matched against each slot's subtype when a slot is chosen.
	 */
	public Inventory() {
		this.itemSlotsOnHero[0] = new ItemSlot(ItemSlot.Type.Helm);
		this.itemSlotsOnHero[0].subType = Item.SubType.Helm;
		this.itemSlotsOnHero[1] = new ItemSlot(ItemSlot.Type.RightHand);
		this.itemSlotsOnHero[1].subType = Item.SubType.RightHand;
		this.itemSlotsOnHero[2] = new ItemSlot(ItemSlot.Type.Boots);
		this.itemSlotsOnHero[2].subType = Item.SubType.Boots;
		this.itemSlotsOnHero[3] = new ItemSlot(ItemSlot.Type.Armor);
		this.itemSlotsOnHero[3].subType = Item.SubType.Armor;
		this.itemSlotsOnHero[4] = new ItemSlot(ItemSlot.Type.LeftHand);
		this.itemSlotsOnHero[4].subType = Item.SubType.LeftHand;
		this.itemSlotsOnHero[5] = new ItemSlot(ItemSlot.Type.Ring);
		this.itemSlotsOnHero[5].subType = Item.SubType.Ring;
	}
	
	/**
	 * Places the bag below (65 right, 499 down) and the figure between two columns of slots: the
	 * left column at x, the right at x + 366, with rows 123 pixels apart. For x = 100, y = 50 the
	 * boots slot lands at (100, 296) and the ring at (466, 296).
	 */
	public void setInventoryCoordinates(int x, int y) {
		playersItemsBag.setItemsBagCoordinates(x + 65, y + 499);
		
		figureX = x + 129;
		figureY = y - 7;
		
		itemSlotsOnHero[0].x = x;
		itemSlotsOnHero[0].y = y;
		itemSlotsOnHero[1].x = x;
		itemSlotsOnHero[1].y = y + 123;
		itemSlotsOnHero[2].x = x;
		itemSlotsOnHero[2].y = y + 246;
		itemSlotsOnHero[3].x = x + 366;
		itemSlotsOnHero[3].y = y;
		itemSlotsOnHero[4].x = x + 366;
		itemSlotsOnHero[4].y = y + 123;
		itemSlotsOnHero[5].x = x + 366;
		itemSlotsOnHero[5].y = y + 246;
	}
	
	public void loadImages(AndroidGraphics graphics) {
		playersItemsBag.loadImages(graphics);
		figure = graphics.newPixmap("items/figure.png", Graphics.PixmapFormat.RGB565);
		helmEmptySlot = graphics.newPixmap("items/helmEmptySlot.png", Graphics.PixmapFormat.RGB565);
		armorEmptySlot = graphics.newPixmap("items/armorEmptySlot.png", Graphics.PixmapFormat.RGB565);
		rightHandEmptySlot = graphics.newPixmap("items/rightHandEmptySlot.png", Graphics.PixmapFormat.RGB565);
		leftHandEmptySlot = graphics.newPixmap("items/leftHandEmptySlot.png", Graphics.PixmapFormat.RGB565);
		bootsEmptySlot = graphics.newPixmap("items/bootsEmptySlot.png", Graphics.PixmapFormat.RGB565);
		jewelEmptySlot = graphics.newPixmap("items/jewelEmptySlot.png", Graphics.PixmapFormat.RGB565);
		
		loadItemsImages(graphics);
	}
	
	public void loadItemsImages(AndroidGraphics graphics) {
		for (ItemSlot itemSlot : this.itemSlotsOnHero) {
			itemSlot.loadItemImage(graphics);
		}
	}
	
	public void disposeImages() {
		playersItemsBag.disposeImages();
		figure.dispose();
		helmEmptySlot.dispose();
		armorEmptySlot.dispose();
		rightHandEmptySlot.dispose();
		leftHandEmptySlot.dispose();
		bootsEmptySlot.dispose();
		jewelEmptySlot.dispose();
		
		disposeItemsImages();
	}
	
	public void disposeItemsImages() {
		for (ItemSlot itemSlot : this.itemSlotsOnHero) {
			itemSlot.disposeItemImage();
		}
	}
	
	/**
	 * Each slot gets a 123-pixel outline set 3 pixels outward. An item is drawn only when it is
	 * present with a quantity above zero; otherwise the slot type's empty picture is drawn.
	 */
	public void drawInventory() {
		AndroidGraphics graphics = InconsolableTrial.instance.getGraphics();
		
		graphics.drawPixmap(figure, figureX, figureY);
		
		for (ItemSlot itemSlot : this.itemSlotsOnHero) {
			graphics.drawStrokeRect(itemSlot.x - 3, itemSlot.y - 3, 123, 123, 255, Colors.BRIGHTEST_GREY, 6.0f);
			
			if (itemSlot.item != null && itemSlot.item.quantity > 0) {
				graphics.drawPixmap(itemSlot.item.itemImage, itemSlot.x, itemSlot.y);
			}
			else {
				if (itemSlot.type == ItemSlot.Type.Helm) {
					graphics.drawPixmap(helmEmptySlot, itemSlot.x, itemSlot.y);
				}
				else if (itemSlot.type == ItemSlot.Type.RightHand) {
					graphics.drawPixmap(rightHandEmptySlot, itemSlot.x, itemSlot.y);
				}
				else if (itemSlot.type == ItemSlot.Type.Boots) {
					graphics.drawPixmap(bootsEmptySlot, itemSlot.x, itemSlot.y);
				}
				else if (itemSlot.type == ItemSlot.Type.Armor) {
					graphics.drawPixmap(armorEmptySlot, itemSlot.x, itemSlot.y);
				}
				else if (itemSlot.type == ItemSlot.Type.LeftHand) {
					graphics.drawPixmap(leftHandEmptySlot, itemSlot.x, itemSlot.y);
					
					// An empty left hand also shows a two-handed right-hand artifact, covered by a
					// half-transparent black rectangle (alpha 127) to mark the hand as taken.
					if (this.itemSlotsOnHero[1].item != null) {
						Artifact artifact = (Artifact)this.itemSlotsOnHero[1].item;
						if (artifact.twoHanded) {
							graphics.drawPixmap(artifact.itemImage, itemSlot.x, itemSlot.y);
							graphics.drawRect(itemSlot.x, itemSlot.y, 117, 117, 127, Colors.BLACK);
						}
					}
				}
				else if (itemSlot.type == ItemSlot.Type.Ring) {
					graphics.drawPixmap(jewelEmptySlot, itemSlot.x, itemSlot.y);
				}
			}
		}
	}
	
	/**
	 * Old hero item images are disposed before the bag update, and allItemSlots is rebuilt before
	 * the images are reloaded. The second copy takes exactly six bag slots.
	 */
	public void refreshInventoryParameters(AndroidGraphics graphics) {
		disposeItemsImages();
		playersItemsBag.updateBagParameters(graphics);
		System.arraycopy(this.itemSlotsOnHero, 0, this.allItemSlots, 0, this.itemSlotsOnHero.length);
		System.arraycopy(this.playersItemsBag.itemsBagSlots, 0, this.allItemSlots, this.itemSlotsOnHero.length, 6);
		loadItemsImages(graphics);
	}
	
	/**
	 * Returns false unless the dragged item is an artifact whose class requirement is Any or the
	 * hero's class, and whose level requirement the hero meets. A left-hand item is then refused
	 * while the right hand holds a two-handed artifact, and a two-handed right-hand artifact is
	 * refused while the left hand is occupied. Nothing may replace a cursed item on the target
	 * slot. Subtypes are not compared here; callers do that. Example: a level 3 hero dragging an
	 * artifact with levelRequirement 5 gets false.
	 */
	public boolean artifactCanBePutOnCheck(ItemSlot draggingItemSlot, ItemSlot itemSlotOnHero) {
		boolean canBePutOn = false;
		Unit hero;
		Artifact artifact;
		
		if (draggingItemSlot.item instanceof Artifact == true) {
			artifact = (Artifact)draggingItemSlot.item;
			if (artifact.classRequirement == Artifact.ClassRequirement.Any ||
				artifact.classRequirement == InconsolableTrial.instance.parametersArtifactInfluence.heroClass) {
				hero = InconsolableTrial.instance.unitParties.getPlayersHero();
				if (hero.level >= artifact.levelRequirement) {
					if (draggingItemSlot.subType == Item.SubType.LeftHand && this.itemSlotsOnHero[1].item != null) {
						artifact = (Artifact)this.itemSlotsOnHero[1].item;
						if (artifact.twoHanded == true) {
							return canBePutOn;
						}
					}
					if (draggingItemSlot.subType == Item.SubType.RightHand && this.itemSlotsOnHero[4].item != null) {
						artifact = (Artifact)draggingItemSlot.item;
						if (artifact.twoHanded == true) {
							return canBePutOn;
						}
					}
					if (itemSlotOnHero.item != null) {
						artifact = (Artifact)itemSlotOnHero.item;
						if (artifact.cursed == true) {
							return canBePutOn;
						}
					}
					canBePutOn = true;
				}
			}
		}
		return canBePutOn;
	}
	
	/**
	 * Returns the first hero slot, in array order, whose subtype equals the dragged slot's and
	 * which passes the equip check. Returns null for a null argument or when no slot qualifies.
	 */
	public ItemSlot getSlotOnWitchArtifactCanBePutOn(ItemSlot itemSlot) {
		if (itemSlot != null) {
			for (ItemSlot itemSlotOnHero : this.itemSlotsOnHero) {
				if (artifactCanBePutOnCheck(itemSlot, itemSlotOnHero) == true) {
					if (itemSlot.subType == itemSlotOnHero.subType) {
						return itemSlotOnHero;
					}
				}
			}
			return null;
		}
		else {
			return null;
		}
	}
	
	/**
	 * The bag area (361 by 238 from the first bag slot) is always framed in yellow as a drop
	 * target. Artifacts also frame each hero slot they may go into, and potions frame each
	 * on-screen unit they can be used on.
	 */
	public void drawItemDraggingFrames(AndroidGraphics graphics, ItemSlot draggingItemSlot, UnitPosition[] unitPositionsOnTheScreen) {
		graphics.drawStrokeRect(this.playersItemsBag.itemsBagSlots[0].x + 1, this.playersItemsBag.itemsBagSlots[0].y + 1, 361, 238, 255, Colors.YELLOW, 4.0f);
		
		if (draggingItemSlot.item.type == Item.Type.Artifact) {
			for (ItemSlot itemSlot : this.itemSlotsOnHero) {
				if (draggingItemSlot.subType == itemSlot.subType) {
					if (artifactCanBePutOnCheck(draggingItemSlot, itemSlot) == true) {
						graphics.drawStrokeRect(itemSlot.x + 1, itemSlot.y + 1, 115, 115, 255, Colors.YELLOW, 4.0f);
					}
				}
			}
		}
		else {
			if (draggingItemSlot.item.type == Item.Type.Potion) {
				if (unitPositionsOnTheScreen != null) {
					for (UnitPosition unitPosition : unitPositionsOnTheScreen) {
						Potion draggingPotion = (Potion)draggingItemSlot.item;
						if (unitPosition.unit != null && draggingPotion.potionCanBeUsedOnUnitCheck(unitPosition.unit) == true) {
								graphics.drawUnitActionFrame(unitPosition, 255, Colors.YELLOW);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Adds each equipped artifact's reputation and fame directly, and passes food and gold through
	 * the party's change methods. Every call adds the deltas again.
	 */
	public void changePartyParametersByArtifacts() {
		ParametersParty parametersParty = InconsolableTrial.instance.parametersParty;
		Artifact artifact;
		
		for (ItemSlot itemSlot : this.itemSlotsOnHero) {
			if (itemSlot.item != null) {
				artifact = (Artifact)itemSlot.item;
				parametersParty.currentReputation += artifact.changeReputation;
				parametersParty.currentFame += artifact.changeFame;
				parametersParty.changeCurrentFoodAmount(artifact.changeFood);
				parametersParty.changeCurrentGoldAmount(artifact.changeGold);
			}
		}
	}
	
	/**
	 * Every equipped artifact is taken off before any is put back on.
	 */
	public void refreshArtifactEffects() {
		disableArtifactOnHeroEffects();
		enableArtifactOnHeroEffects();
	}
	
	public void disableArtifactOnHeroEffects() {
		Artifact artifact;

		for (ItemSlot itemSlot : this.itemSlotsOnHero) {
			if (itemSlot.item != null) {
				artifact = (Artifact) itemSlot.item;
				artifact.takeOff();
			}
		}
	}
	
	public void enableArtifactOnHeroEffects() {
		Artifact artifact;
		
		for (ItemSlot itemSlot : this.itemSlotsOnHero) {
			if (itemSlot.item != null) {
				artifact = (Artifact)itemSlot.item;
				artifact.putOn();
			}
		}
	}
	
	/**
	 * Compares the exact simple class names of equipped items, searching the inventory held by
	 * InconsolableTrial.instance rather than this object.
	 */
	public boolean artifactOnHero(String itemClassName) {
		boolean artifactOnHero = false;
		
		for (ItemSlot itemSlot : InconsolableTrial.instance.inventory.itemSlotsOnHero) {
			if (itemSlot.item != null) {
				if (itemSlot.item.getClass().getSimpleName().equals(itemClassName) == true) {
					artifactOnHero = true;
					break;
				}
			}
		}
		
		return artifactOnHero;
	}
	
	/**
	 * Returns the first bag item whose simple class name matches exactly, or null; it also reads
	 * the global instance's inventory.
	 */
	public Item getPlayersItemByClassNameFromTheBag(String classNameOfTheItem) {
		for (Item item : InconsolableTrial.instance.inventory.playersItemsBag.itemsInTheBag) {
			if (item.getClass().getSimpleName().equals(classNameOfTheItem)) {
				return item;
			}
		}
		return null;
	}
	
	public Item getPlayersItemByClassNameFromHero(String classNameOfTheItem) {
		for (ItemSlot itemSlot : InconsolableTrial.instance.inventory.itemSlotsOnHero) {
			if (itemSlot.item != null) {
				if (itemSlot.item.getClass().getSimpleName().equals(classNameOfTheItem) == true) {
					return itemSlot.item;
				}
			}
		}
		return null;
	}

}
