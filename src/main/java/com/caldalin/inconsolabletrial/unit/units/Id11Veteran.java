/*
 * Sets up a level 5 orc warrior by filling the inherited stat, media and promotion-cost fields in
 * initiateUnitParameters, and lists Id14HeadOfTheTribe and Id15SwordMaster as its promotion
 * choices in fillPromotionParty.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id11Veteran extends Unit {

	public Id11Veteran() {
		super();
	}

	public Id11Veteran(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 11;
		nameRU = "Ветеран";
		nameEN = "Veteran";

		promotionTiers = 6;
		
		portraitPath = "units/Id11Veteran.jpg";
		attackOneImagePath = "unitActions/axe3.png";
		groanPath = "sounds/groan/orc10.mp3";
		attackOneSoundPath = "sounds/action/swing6.mp3";
		attackOneHitPath = "sounds/hit/hack5.mp3";
		
		race = Race.Orc;
		type = Type.Playable;
		unitClass = UnitClass.Warrior;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 5;
		subLevel = 1;
		nextLevelExperience = 2385;

		baseInitiative = 45;
		baseHitPoints = 310;

		attackOne = true;
		baseAttackOneDamage = 125;
		attackOneAccuracy = 0.80f;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.NearestUnits;
		attackOneNumberOfTargets = 1;

		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.25f;

		// Kept as the last step so every base field above is already assigned when it runs; a
		// field set below this line would be set after the call.
		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
		// Appends two new units built with the same UnitPermanentImprovements the caller passed
		// in. The list is not cleared first, so entries already in it stay ahead of these.
		promotionParty.add(new Id14HeadOfTheTribe(unitPermanentImprovements));
		promotionParty.add(new Id15SwordMaster(unitPermanentImprovements));
	}
}
