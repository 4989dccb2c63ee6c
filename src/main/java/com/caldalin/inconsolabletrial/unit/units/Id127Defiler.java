/*
 * Sets up a level 3 human support unit with a single-target barrier of 65. It also has six
 * resistance increases (physical, fire, air, earth, water and death), each enabled with amount
 * 0.20 and duration 1. Id130HarvesterOfSorrow and Id131SoulKeeper are its promotion choices.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id127Defiler extends Unit {

	public Id127Defiler() {
		super();
	}

	public Id127Defiler(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 127;
		nameRU = "Осквернитель";
		nameEN = "Defiler";

		promotionTiers = 5;
		
		portraitPath = "units/Id127Defiler.jpg";
		supportOneImagePath = "unitActions/barrier1.png";
		groanPath = "sounds/groan/humanMale7.mp3";
		supportOneSoundPath = "sounds/action/barrier1.mp3";
		supportOneHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Support;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 3;
		subLevel = 1;
		nextLevelExperience = 945;

		baseInitiative = 70;
		baseHitPoints = 95;

		supportOne = true;
		// A barrier of 65 is above the 40 of its sibling Id126Faceless, which instead gets a
		// second barrier action and purification.
		supportOneBarrierCreation = 65;
		supportOneAccuracy = 0.99f;
		supportOneScope = Scope.AnyUnit;
		supportOneNumberOfTargets = 1;
		
		// Each of the six increases is set as the same three fields: an enabling flag, an amount
		// and a duration.
		physicalDamageResistIncrease = true;
		physicalDamageResistIncreaseAmount = 0.20f;
		physicalDamageResistIncreaseDuration = 1;

		fireResistIncrease = true;
		fireResistIncreaseAmount = 0.20f;
		fireResistIncreaseDuration = 1;

		airResistIncrease = true;
		airResistIncreaseAmount = 0.20f;
		airResistIncreaseDuration = 1;
		
		earthResistIncrease = true;
		earthResistIncreaseAmount = 0.20f;
		earthResistIncreaseDuration = 1;
		
		waterResistIncrease = true;
		waterResistIncreaseAmount = 0.20f;
		waterResistIncreaseDuration = 1;
		
		deathResistIncrease = true;
		deathResistIncreaseAmount = 0.20f;
		deathResistIncreaseDuration = 1;

		// A 0.20 fame discount with a threshold multiplier of 1, the same pair Id120Mage uses.
		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.20f;

		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
		// Candidates are appended in this order, HarvesterOfSorrow first, each with the caller's
		// improvements object.
		promotionParty.add(new Id130HarvesterOfSorrow(unitPermanentImprovements));
		promotionParty.add(new Id131SoulKeeper(unitPermanentImprovements));
	}
}
