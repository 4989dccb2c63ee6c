/*
 * Sets up the level 5 human mage promoted from Id120Mage. It keeps the same two air attacks but
 * raises attackTwo from 45 to 60 base damage, fire and air resistance from 0.25 to 0.30, and hit
 * points from 125 to 140.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id122Archmage extends Unit {

	public Id122Archmage() {
		super();
	}

	public Id122Archmage(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 122;
		nameRU = "Архимаг";
		nameEN = "Archmage";

		promotionTiers = 5;
		
		portraitPath = "units/Id122Archmage.jpg";
		attackOneImagePath = "unitActions/magicAir1.png";
		attackTwoImagePath = "unitActions/magicAir1.png";
		groanPath = "sounds/groan/humanMale3.mp3";
		attackOneSoundPath = "sounds/action/magicAir1.mp3";
		attackTwoSoundPath = "sounds/action/magicAir1.mp3";
		attackOneHitPath = "sounds/hit/effect1.mp3";
		attackTwoHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Mage;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 5;
		subLevel = 1;
		nextLevelExperience = 2350;

		baseInitiative = 40;
		baseHitPoints = 140;
		
		baseFireResist = 0.30f;
		baseAirResist = 0.30f;

		attackOne = true;
		baseAttackOneDamage = 30;
		attackOneAccuracy = 0.80f;
		attackOneSource = AttackSource.Air;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 1;

		attackTwo = true;
		attackTwoNewTarget = true;
		baseAttackTwoDamage = 60;
		attackTwoAccuracy = 0.80f;
		attackTwoSource = AttackSource.Air;
		attackTwoScope = Scope.AnyUnit;
		attackTwoNumberOfTargets = 6;

		// Combines a 0.25 fame discount with a separate 0.4 title discount that needs
		// elementalMaster, the same title requirement Id121Renegade has.
		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.25f;
		promotionCosts.titleNeededForDiscount = ParametersParty.Title.elementalMaster;
		promotionCosts.titleDiscount = 0.4f;

		// Called last, after every base assignment above; adding a base field after this line
		// would put it after the call.
		refreshCurrentParameters(true);
	}

	/**
	 * Leaves the promotion list untouched, so no further promotion is named from this unit.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
	}
}
