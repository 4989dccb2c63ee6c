/*
 * Defines the elf giant unit with id 222. initiateUnitParameters sets its stats, a NearestUnits
 * attack with bleeding and a reputation discount, then calls refreshCurrentParameters(true).
 * fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id222Butcher extends Unit {

	public Id222Butcher() {}

	public Id222Butcher(UnitPermanentImprovements permanentUnitImprovements) {
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 222;
		nameRU = "Мясник";
		nameEN = "Butcher";
		descriptionRU = "Его топор не знает пощады. После него поле битвы похоже на бойню";
		descriptionEN = "His axe knows no mercy. After him the battlefield looks like a slaughterhouse";
		promotionTiers = 5;

		portraitPath = "units/Id222Butcher.jpg";
		attackOneImagePath = "unitActions/bigAxe2.png";
		groanPath = "sounds/groan/monster25.mp3";
		attackOneSoundPath = "sounds/action/massiveSwing6.mp3";
		attackOneHitPath = "sounds/hit/massiveHack5.mp3";

		race = Race.Elf;
		type = Type.Playable;
		unitClass = UnitClass.Giant;
		unitType = UnitType.RegularUnit;
		// Size is 2 here, against 1 for the archers and gnolls in the other files.
		size = 2;

		level = 5;
		subLevel = 1;
		nextLevelExperience = 3700;

		baseInitiative = 50;
		baseHitPoints = 440;

		attackOne = true;
		baseAttackOneDamage = 190;
		attackOneAccuracy = 0.8F;
		attackOneSource = AttackSource.PhysicalDamage;
		// Uses NearestUnits scope, as the gnoll warriors do, whereas the archers here use AnyUnit.
		attackOneScope = Scope.NearestUnits;
		attackOneNumberOfTargets = 1;
		bleeding = true;
		bleedingAccuracy = 0.6F;
		bleedingDamage = 40;
		bleedingDuration = 2;

		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.25F;

		// Called last, so the bleeding and cost fields are set first.
		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty (ArrayList<Unit> promotionUnits,
									   UnitPermanentImprovements permanentUnitImprovements) {}
}
