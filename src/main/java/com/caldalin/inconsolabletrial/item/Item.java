/*
 * Base for every inventory item, holding the shared name, description, type, image path and
 * counters, plus a copy method that changes quantity and the item info panel. drawItemParameters
 * picks English or Russian text from GameSettings.languageEn. It adds a requirements block only
 * for artifacts that are not treasures, reading them by casting this to Artifact.
 * getRequirementClassText supplies the class label for that block.
 */
package com.caldalin.inconsolabletrial.item;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Pixmap;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.inconsolabletrial.parameters.GameSettings;

import java.io.Serializable;

public abstract class Item implements Cloneable, Serializable {
	
	public String nameEN;
	public String nameRU;
	public String descriptionEN;
	public String descriptionRU;
	
	public Type type;
	
	public SubType subType;
	
	/**
	 * Read by ItemSlot.loadItemImage to create itemImage, which is transient and null until
	 * loaded.
	 */
	protected String itemImagePath;
	public transient Pixmap itemImage;
	
	protected int id;
	
	public boolean isDisposable = true;
	public boolean canBeFoundAccidentally = true;
	
	/**
	 * Defaults to 1; Inventory.drawInventory treats a quantity of zero or less as an empty slot.
	 */
	public int quantity = 1;
	
	public int value = 0;
	
	/**
	 * Object.clone makes a shallow field copy, so the new item shares its strings and its
	 * itemImage pixmap with the original and differs only in quantity. Disposing that image
	 * affects both.
	 */
	public Item clone(int quantity) throws CloneNotSupportedException {
		Item newItem = (Item)super.clone();
		newItem.quantity = quantity;
		return newItem;
	}
	
	/**
	 * The panel is centered at x 960, with the name at y 200 and the value at 257. Artifacts other
	 * than treasures then show requirements from 287 to 355 and the description from 385. Every
	 * other item shows the description header at 287 and wrapped text from 325, 370 pixels wide.
	 */
	public void drawItemParameters(AndroidGraphics graphics, Typeface arialBold, Typeface arialRegular) {
		final int parametersTextSize = 20;
		final int blocksTextSize = 25;
		
		if (GameSettings.languageEn == true) {
			graphics.drawText(this.nameEN, 960.0f, 200.0f, 25.0f, Paint.Align.CENTER,
					arialBold, 255, Colors.DARK_RED);
			graphics.drawText("Value:", 796.0f, 257,
					parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
		}
		else {
			graphics.drawText(this.nameRU, 960.0f, 200.0f, 25.0f, Paint.Align.CENTER,
					arialBold, 255, Colors.DARK_RED);
			graphics.drawText("Стоимость:", 796.0f, 257,
					parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
		}
		graphics.drawText(Integer.toString(this.value), 1055.0f, 257,
				parametersTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
		
		// Treasure-subtype artifacts skip the requirements block, like potions.
		if (this.type == Type.Artifact && this.subType != SubType.Treasure) {
			Artifact artifact = (Artifact)this;
			
			if (GameSettings.languageEn == true) {
				graphics.drawText("Requirements", 960.0f, 287,
						parametersTextSize, Paint.Align.CENTER, arialBold, 255, Colors.DARK_ORANGE);
				graphics.drawText("Hero level:", 796.0f, 325,
						parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
				graphics.drawText("Hero class:", 796.0f, 355,
						parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
				graphics.drawText("Description", 960.0f, 385,
						parametersTextSize, Paint.Align.CENTER, arialBold, 255, Colors.DARK_ORANGE);
				graphics.drawMultiStringText(this.descriptionEN, 960, 420, 370, parametersTextSize,
						blocksTextSize, 0, Paint.Align.CENTER, arialRegular, 255, Colors.BRIGHT_GREY);
			}
			else {
				graphics.drawText("Требования", 960.0f, 287,
						parametersTextSize, Paint.Align.CENTER, arialBold, 255, Colors.DARK_ORANGE);
				graphics.drawText("Уровень героя:", 796.0f, 325,
						parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
				graphics.drawText("Класс героя:", 796.0f, 355,
						parametersTextSize, Paint.Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);
				graphics.drawText("Описание", 960.0f, 385,
						parametersTextSize, Paint.Align.CENTER, arialBold, 255, Colors.DARK_ORANGE);
				graphics.drawMultiStringText(this.descriptionRU, 960, 420, 370, parametersTextSize,
						blocksTextSize, 0, Paint.Align.CENTER, arialRegular, 255, Colors.BRIGHT_GREY);
			}
			graphics.drawText(Integer.toString(artifact.levelRequirement),
					1055.0f, 325,
					parametersTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
			graphics.drawText(getRequirementClassText(),
					1055.0f, 355,
					parametersTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
		}
		else {
			if (GameSettings.languageEn == true) {
				graphics.drawText("Description", 960.0f, 287,
						parametersTextSize, Paint.Align.CENTER, arialBold, 255, Colors.DARK_ORANGE);
				graphics.drawMultiStringText(this.descriptionEN, 960, 325, 370, parametersTextSize,
						blocksTextSize, 0, Paint.Align.CENTER, arialRegular, 255, Colors.BRIGHT_GREY);
			}
			else {
				graphics.drawText("Описание", 960.0f, 287,
						parametersTextSize, Paint.Align.CENTER, arialBold, 255, Colors.DARK_ORANGE);
				graphics.drawMultiStringText(this.descriptionRU, 960, 325, 370, parametersTextSize,
						blocksTextSize, 0, Paint.Align.CENTER, arialRegular, 255, Colors.BRIGHT_GREY);
			}
		}
	}
	
	/**
	 * Returns an empty string when classRequirement matches none of the five listed values, for
	 * example null. The cast means it may only be called on Artifact instances.
	 */
	private String getRequirementClassText() {
		String string = "";
		Artifact artifact = (Artifact)this;
		
		if (GameSettings.languageEn == true) {
			if (artifact.classRequirement == Artifact.ClassRequirement.Warrior) {
				string = "warrior";
			}
			else if (artifact.classRequirement == Artifact.ClassRequirement.Burglar) {
				string = "burglar";
			}
			else if (artifact.classRequirement == Artifact.ClassRequirement.Archer) {
				string = "archer";
			}
			else if (artifact.classRequirement == Artifact.ClassRequirement.Mage) {
				string = "mage";
			}
			else if (artifact.classRequirement == Artifact.ClassRequirement.Any) {
				string = "any";
			}
		}
		else {
			if (artifact.classRequirement == Artifact.ClassRequirement.Warrior) {
				string = "воин";
			}
			else if (artifact.classRequirement == Artifact.ClassRequirement.Burglar) {
				string = "разбойник";
			}
			else if (artifact.classRequirement == Artifact.ClassRequirement.Archer) {
				string = "лучник";
			}
			else if (artifact.classRequirement == Artifact.ClassRequirement.Mage) {
				string = "маг";
			}
			else if (artifact.classRequirement == Artifact.ClassRequirement.Any) {
				string = "любой";
			}
		}
		
		return string;
	}
	
	/**
	 * Inventory highlights hero slots as drag targets for Artifact and units for Potion.
	 */
	public enum Type {
		Artifact,
		Potion
	}
	
	/**
	 * Inventory gives the first six values to its hero slots; Treasure and Potion belong to none
	 * of them.
	 */
	public enum SubType {
		Helm,
		RightHand,
		Boots,
		Armor,
		LeftHand,
		Ring,
		Treasure,
		Potion
	}

}
