/*
 * Defines a level 4 playable orc mage that sets no attack and instead has one support action on a
 * single unit of any scope, raising damage and accuracy with a duration of 1 each. It also adjusts
 * the inherited promotion costs and has no promotion successor.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id32Outcast extends Unit
{
	public Id32Outcast()
	{
		super();
	}

	public Id32Outcast(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 32;
		this.nameRU = "Изгой";
		this.nameEN = "Outcast";
		this.promotionTiers = 4;

		this.portraitPath = "units/Id32Outcast.jpg";
		this.supportOneImagePath = "unitActions/increaseDamage1.png";
		this.groanPath = "sounds/groan/orc7.mp3";
		this.supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
		this.supportOneHitPath = "sounds/hit/effect1.mp3";

		this.race = Race.Orc;
		this.type = Type.Playable;
		this.unitClass = UnitClass.Mage;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;

		this.level = 4;
		this.subLevel = 1;
		this.nextLevelExperience = 1700;

		this.baseInitiative = 70;
		this.baseHitPoints = 125;

		// The support itself has accuracy 0.99 and one target, and the damage and accuracy
		// increases below carry their own amounts of 0.7 and 0.2.
		this.supportOne = true;
		this.supportOneAccuracy = 0.99f;
		this.supportOneScope = Scope.AnyUnit;
		this.supportOneNumberOfTargets = 1;
		this.damageIncrease = true;
		this.damageIncreaseAmount = 0.7f;
		this.damageIncreaseDuration = 1;
		this.accuracyIncrease = true;
		this.accuracyIncreaseAmount = 0.2f;
		this.accuracyIncreaseDuration = 1;

		// promotionCosts is inherited and written through directly, so it must already be non-null
		// when initiateUnitParameters runs; here the multiplier is -1 alongside a 0.3 discount.
		this.promotionCosts.reputationDiscountThresholdMultiplier = -1;
		this.promotionCosts.reputationDiscount = 0.3f;

		// Runs after the cost fields too, so everything this method assigns is in place first.
		this.refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
	}
}
