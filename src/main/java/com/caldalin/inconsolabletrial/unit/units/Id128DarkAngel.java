/*
 * Sets up the level 4 human support unit promoted from Id126Faceless. Both barrier actions rise
 * from 40 to 70 and both now purify, hit points rise from 100 to 125, and the promotion cost uses
 * reputation.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id128DarkAngel extends Unit {

	public Id128DarkAngel() {
		super();
	}

	public Id128DarkAngel(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 128;
		nameRU = "Темный ангел";
		nameEN = "Dark angel";

		promotionTiers = 5;
		
		portraitPath = "units/Id128DarkAngel.jpg";
		supportOneImagePath = "unitActions/barrier1.png";
		supportTwoImagePath = "unitActions/barrier1.png";
		groanPath = "sounds/groan/undead2.mp3";
		supportOneSoundPath = "sounds/action/barrier1.mp3";
		supportTwoSoundPath = "sounds/action/barrier1.mp3";
		supportOneHitPath = "sounds/hit/effect1.mp3";
		supportTwoHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Support;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 4;
		subLevel = 1;
		nextLevelExperience = 1685;

		baseInitiative = 70;
		baseHitPoints = 125;

		supportOne = true;
		supportOneBarrierCreation = 70;
		supportOneAccuracy = 0.99f;
		supportOneScope = Scope.AnyUnit;
		supportOneNumberOfTargets = 1;
		supportOnePurification = true;

		supportTwo = true;
		// The two actions are otherwise identical (70 barrier, 0.99 accuracy, one target,
		// purification); only the second sets supportTwoNewTarget.
		supportTwoNewTarget = true;
		supportTwoBarrierCreation = 70;
		supportTwoAccuracy = 0.99f;
		supportTwoScope = Scope.AnyUnit;
		supportTwoNumberOfTargets = 1;
		supportTwoPurification = true;

		// These mirror the reputation settings of Id123Patriarch: a multiplier of 0.20 against
		// -0.20 and a threshold multiplier of -1 against 1, with the same 0.20 discount.
		promotionCosts.reputationMultiplier = 0.20f;
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.20f;

		refreshCurrentParameters(true);
	}

	/**
	 * Leaves the list unchanged, so no promotion candidates follow this unit.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
	}
}
