/*
 * Defines the Harvester of sorrow, unit 130, a level-4 human support unit. Its action puts an
 * 80-point barrier on one unit with AnyUnit scope. It also has six resistance increases of 0.25
 * each for a duration of 1, and it has no promotions.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id130HarvesterOfSorrow extends Unit {

	public Id130HarvesterOfSorrow() {
		super();
	}

	public Id130HarvesterOfSorrow(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 130;
		nameRU = "Жнец скорби";
		nameEN = "Harvester of sorrow";
		promotionTiers = 5;

		portraitPath = "units/Id130HarvesterOfSorrow.jpg";
		supportOneImagePath = "unitActions/barrier1.png";
		groanPath = "sounds/groan/humanMale8.mp3";
		supportOneSoundPath = "sounds/action/barrier1.mp3";
		supportOneHitPath = "sounds/hit/effect1.mp3";

		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Support;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 4;
		subLevel = 1;
		nextLevelExperience = 1690;

		baseInitiative = 70;
		baseHitPoints = 120;

		supportOne = true;
		supportOneBarrierCreation = 80;
		supportOneAccuracy = 0.99f;
		supportOneScope = Scope.AnyUnit;
		supportOneNumberOfTargets = 1;
		// Six resistance increases follow, for physical, fire, air, earth, water and death, each
		// set to 0.25 for a duration of 1.
		physicalDamageResistIncrease = true;
		physicalDamageResistIncreaseAmount = 0.25f;
		physicalDamageResistIncreaseDuration = 1;
		fireResistIncrease = true;
		fireResistIncreaseAmount = 0.25f;
		fireResistIncreaseDuration = 1;
		airResistIncrease = true;
		airResistIncreaseAmount = 0.25f;
		airResistIncreaseDuration = 1;
		earthResistIncrease = true;
		earthResistIncreaseAmount = 0.25f;
		earthResistIncreaseDuration = 1;
		waterResistIncrease = true;
		waterResistIncreaseAmount = 0.25f;
		waterResistIncreaseDuration = 1;
		deathResistIncrease = true;
		deathResistIncreaseAmount = 0.25f;
		deathResistIncreaseDuration = 1;

		// The Damned and the Soul keeper set reputation discount fields, but this unit sets fame
		// discount fields instead: a threshold multiplier of 1 and a discount of 0.2.
		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.2f;

		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
	}
}
