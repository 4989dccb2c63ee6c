/*
 * Defines the level 4 Elf giant with id 218. It has one heavy physical attack on the nearest unit,
 * 160 base damage, along with fear immunity and promotion cost discounts. It promotes no further,
 * so fillPromotionParty leaves the list untouched.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id218FearlessSpoiler extends Unit {

	public Id218FearlessSpoiler() {}

	public Id218FearlessSpoiler(UnitPermanentImprovements permanentUnitImprovements) {
		super(permanentUnitImprovements);
	}

	/**
	 * All base fields and promotion costs are assigned before refreshCurrentParameters(true) runs
	 * as the final step.
	 */
	@Override
	public void initiateUnitParameters() {
		id = 218;
		nameRU = "Бесстрашный опустошитель";
		nameEN = "Fearless spoiler";
		descriptionRU = "В нем нет былой светлой стороны, что была когда то у эльфов." +
				" Он порождение страшной порчи насланной Кроатоном. Он сама смерть";
		descriptionEN = "There is no old light side in it that was once with the elves." +
				" He is the product of a terrible corruption caused by Kroaton. He is death itself";
		promotionTiers = 5;
		portraitPath = "units/Id218FearlessSpoiler.jpg";
		attackOneImagePath = "unitActions/bigAxe2.png";
		groanPath = "sounds/groan/monster25.mp3";
		attackOneSoundPath = "sounds/action/massiveSwing5.mp3";
		attackOneHitPath = "sounds/hit/massiveHack4.mp3";

		race = Race.Elf;
		type = Type.Playable;
		unitClass = UnitClass.Giant;
		unitType = UnitType.RegularUnit;
		size = 2;
		
		level = 4;
		subLevel = 1;
		nextLevelExperience = 2380;

		baseInitiative = 50;
		baseHitPoints = 370;
		fearImmunity = true;

		attackOne = true;
		baseAttackOneDamage = 160;
		attackOneAccuracy = 0.8F;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.NearestUnits;
		attackOneNumberOfTargets = 1;
		
		// Only these four promotionCosts fields are set here. Reputation gets threshold multiplier
		// -1 with a 0.1 discount, and fame gets multiplier 1 with a 0.2 discount; other
		// promotionCosts fields keep their earlier values.
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.1F;
		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.2F;

		refreshCurrentParameters(true);
	}

	/**
	 * The empty body adds nothing, so the caller's list stays exactly as passed in.
	 */
	@Override
	public void fillPromotionParty (ArrayList<Unit> promotionUnits,
									   UnitPermanentImprovements permanentUnitImprovements) {}
}
