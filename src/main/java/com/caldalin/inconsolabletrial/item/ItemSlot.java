/*
 * One inventory cell, holding an item, its screen position, a slot type and the item subtype it
 * accepts, with loading and disposal of the held item's image.
 */
package com.caldalin.inconsolabletrial.item;

import com.caldalin.framework.Graphics;
import com.caldalin.framework.impl.AndroidGraphics;

import java.io.Serializable;

public class ItemSlot implements Serializable {
	
	public Item item;
	
	public Type type;
	
	public Item.SubType subType;
	
	public int x, y;
	
	public ItemSlot(Type type) {
		this.type = type;
	}
	
	/**
	 * Does nothing for an empty slot.
	 */
	public void loadItemImage(AndroidGraphics graphics) {
		if (this.item != null) {
			this.item.itemImage = graphics.newPixmap(this.item.itemImagePath, Graphics.PixmapFormat.RGB565);
		}
	}
	
	public void disposeItemImage() {
		if (this.item != null) {
			if (this.item.itemImage != null) {
				this.item.itemImage.dispose();
			}
		}
	}
	
	public enum Type {
		Helm,
		Armor,
		RightHand,
		LeftHand,
		Boots,
		Ring,
		Bag
	}

}
