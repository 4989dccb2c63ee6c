/*
 * Sets up a level 4 human mage with two air attacks: a single-target attackOne at 30 base damage
 * and an attackTwo reaching up to six targets at 45. Id122Archmage and Id123Patriarch are its
 * promotion choices.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id120Mage extends Unit {

	public Id120Mage() {
		super();
	}

	public Id120Mage(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 120;
		nameRU = "Маг";
		nameEN = "Mage";

		promotionTiers = 5;
		
		portraitPath = "units/Id120Mage.jpg";
		attackOneImagePath = "unitActions/magicAir1.png";
		attackTwoImagePath = "unitActions/magicAir1.png";
		groanPath = "sounds/groan/humanMale1.mp3";
		attackOneSoundPath = "sounds/action/magicAir1.mp3";
		attackTwoSoundPath = "sounds/action/magicAir1.mp3";
		attackOneHitPath = "sounds/hit/effect1.mp3";
		attackTwoHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Mage;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 4;
		subLevel = 1;
		nextLevelExperience = 1525;

		baseInitiative = 40;
		baseHitPoints = 125;
		
		baseFireResist = 0.25f;
		baseAirResist = 0.25f;

		attackOne = true;
		baseAttackOneDamage = 30;
		attackOneAccuracy = 0.80f;
		attackOneSource = AttackSource.Air;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 1;

		attackTwo = true;
		// attackTwoNewTarget is set only on the second attack, which also differs from the first
		// in target count (6 against 1) and base damage (45 against 30).
		attackTwoNewTarget = true;
		baseAttackTwoDamage = 45;
		attackTwoAccuracy = 0.80f;
		attackTwoSource = AttackSource.Air;
		attackTwoScope = Scope.AnyUnit;
		attackTwoNumberOfTargets = 6;

		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.20f;

		// Called after both attacks and both resistances are set, so those base values are in
		// place when it runs.
		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
		// Each promotion candidate is built with the caller's UnitPermanentImprovements instead of
		// through the no-argument constructor. They are appended in this order, Archmage first.
		promotionParty.add(new Id122Archmage(unitPermanentImprovements));
		promotionParty.add(new Id123Patriarch(unitPermanentImprovements));
	}
}
