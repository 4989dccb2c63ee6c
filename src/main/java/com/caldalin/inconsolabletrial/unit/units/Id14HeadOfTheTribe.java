/*
 * Defines a level 6 orc melee unit with fear immunity and heavy single-target damage, using fame-
 * and title-based promotion discounts, and it has no further promotions.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id14HeadOfTheTribe extends Unit {

	public Id14HeadOfTheTribe() {
		super();
	}

	public Id14HeadOfTheTribe(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 14;
		nameRU = "Вождь племени";
		nameEN = "Head of the tribe";
		// Sets promotionTiers to 6, which differs from the 5 and 4 used by the undead lines shown.
		promotionTiers = 6;

		portraitPath = "units/Id14HeadOfTheTribe.jpg";
		attackOneImagePath = "unitActions/bigAxe3.png";
		groanPath = "sounds/groan/orc10.mp3";
		attackOneSoundPath = "sounds/action/massiveSwing1.mp3";
		attackOneHitPath = "sounds/hit/massiveHack1.mp3";

		race = Race.Orc;
		type = Type.Playable;
		unitClass = UnitClass.Warrior;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 6;
		subLevel = 1;
		nextLevelExperience = 2880;

		// Trades a lower initiative of 45 for 360 hit points and 0.2 physical resist, the highest
		// hit points among the units shown.
		baseInitiative = 45;
		baseHitPoints = 360;
		basePhysicalDamageResist = 0.2f;
		fearImmunity = true;

		attackOne = true;
		baseAttackOneDamage = 145;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.NearestUnits;
		attackOneNumberOfTargets = 1;

		// Uses fame rather than reputation, with threshold multiplier 1 and a 0.25 discount. It
		// also gives a 0.4 discount for the tribalChieftain title.
		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.25f;
		promotionCosts.titleNeededForDiscount = ParametersParty.Title.tribalChieftain;
		promotionCosts.titleDiscount = 0.4f;

		refreshCurrentParameters(true);
	}

	/**
	 * The parameter names differ from the other classes but the override is the same, and its
	 * empty body leaves the list unchanged.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
	}
}
