/*
 * Configures a playable orc healer mage. Its one support action restores 70 and also sets a
 * purification flag. It carries a fame discount on promotion costs, and fillPromotionParty offers
 * no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id30Alchemist extends Unit
{
	public Id30Alchemist()
	{
		super();
	}

	public Id30Alchemist(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 30;
		this.nameRU = "Алхимик";
		this.nameEN = "Alchemist";
		this.promotionTiers = 4;

		this.portraitPath = "units/Id30Alchemist.jpg";
		this.supportOneImagePath = "unitActions/heal1.png";
		this.groanPath = "sounds/groan/orc5.mp3";
		this.supportOneSoundPath = "sounds/action/heal1.mp3";
		this.supportOneHitPath = "sounds/hit/effect1.mp3";

		this.race = Race.Orc;
		this.type = Type.Playable;
		this.unitClass = UnitClass.Mage;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;

		this.level = 3;
		this.subLevel = 1;
		this.nextLevelExperience = 1005;

		// Initiative 10 is the lowest in this document; the next lowest is 40.
		this.baseInitiative = 10;
		this.baseHitPoints = 110;

		this.supportOne = true;
		// 70 is the only supportOneHeal set in this document; the other support units use buff
		// fields instead.
		this.supportOneHeal = 70;
		this.supportOneAccuracy = 0.99f;
		this.supportOneScope = Scope.AnyUnit;
		this.supportOneNumberOfTargets = 1;
		this.supportOnePurification = true;

		// promotionCosts must already exist when this runs, or the field assignment throws a
		// NullPointerException.
		this.promotionCosts.fameDiscountThresholdMultiplier = 1;
		// Only this unit in the document sets a fame discount, at 0.2f.
		this.promotionCosts.fameDiscount = 0.2f;

		// Comes after the promotion cost fields too, so the refresh runs on a fully set unit.
		this.refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
	}
}
