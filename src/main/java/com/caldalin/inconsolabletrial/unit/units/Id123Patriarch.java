/*
 * Sets up a level 5 human mage, the second promotion choice of Id120Mage. It has a divine attack
 * on up to six targets at 50 base damage and a single-target heal of 40, and its promotion cost is
 * based on reputation.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id123Patriarch extends Unit {

	public Id123Patriarch() {
		super();
	}

	public Id123Patriarch(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 123;
		nameRU = "Патриарх";
		nameEN = "Patriarch";

		promotionTiers = 5;
		
		portraitPath = "units/Id123Patriarch.jpg";
		attackOneImagePath = "unitActions/magicDivine1.png";
		supportOneImagePath = "unitActions/heal1.png";
		groanPath = "sounds/groan/humanMale4.mp3";
		attackOneSoundPath = "sounds/action/magicDivine1.mp3";
		supportOneSoundPath = "sounds/action/heal1.mp3";
		attackOneHitPath = "sounds/hit/effect1.mp3";
		supportOneHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Mage;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 5;
		subLevel = 1;
		nextLevelExperience = 2590;

		baseInitiative = 40;
		baseHitPoints = 130;

		attackOne = true;
		baseAttackOneDamage = 50;
		attackOneAccuracy = 0.80f;
		attackOneSource = AttackSource.DivineDamage;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 6;
		
		// Unlike the attack, the support action reaches one target and has an accuracy of 0.99
		// against the attack's 0.80.
		supportOne = true;
		supportOneHeal = 40;
		supportOneAccuracy = 0.99f;
		supportOneScope = Scope.AnyUnit;
		supportOneNumberOfTargets = 1;

		// The reputation multiplier is -0.20 here and 0.20 in Id128DarkAngel. The discount
		// threshold multipliers run the other way: 1 here and -1 there.
		promotionCosts.reputationMultiplier = -0.20f;
		promotionCosts.reputationDiscountThresholdMultiplier = 1;
		promotionCosts.reputationDiscount = 0.20f;

		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
	}
}
