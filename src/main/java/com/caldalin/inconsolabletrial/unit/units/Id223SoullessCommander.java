/*
 * Defines the elf giant unit with id 223. initiateUnitParameters sets size 2, a NearestUnits
 * physical attack, resistances, fear immunity, and both reputation and fame promotion discounts,
 * then calls refreshCurrentParameters(true). fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id223SoullessCommander extends Unit {

	public Id223SoullessCommander() {}

	public Id223SoullessCommander(UnitPermanentImprovements permanentUnitImprovements) {
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 223;
		nameRU = "Бездушный командир";
		nameEN = "Soulless commander";
		descriptionRU = "Порча Кроатона выжгла его душу дотла. Теперь он ведет в бой армии тьмы";
		descriptionEN = "The corruption of Kroaton burned his soul to ashes. Now he leads the armies of darkness into battle";
		promotionTiers = 5;

		portraitPath = "units/Id223SoullessCommander.jpg";
		attackOneImagePath = "unitActions/bigSword2.png";
		groanPath = "sounds/groan/monster1.mp3";
		attackOneSoundPath = "sounds/action/massiveSwing7.mp3";
		attackOneHitPath = "sounds/hit/massiveHack7.mp3";

		race = Race.Elf;
		type = Type.Playable;
		unitClass = UnitClass.Giant;
		unitType = UnitType.RegularUnit;
		size = 2;

		level = 5;
		subLevel = 1;
		nextLevelExperience = 3760;

		baseInitiative = 50;
		baseHitPoints = 420;
		// Resistances are fractions: 0.4f for physical damage and 0.3f for each of the five
		// elements set below it.
		basePhysicalDamageResist = 0.4F;
		baseFireResist = 0.3F;
		baseAirResist = 0.3F;
		baseEarthResist = 0.3F;
		baseWaterResist = 0.3F;
		baseDeathResist = 0.3F;
		fearImmunity = true;

		attackOne = true;
		baseAttackOneDamage = 160;
		attackOneAccuracy = 0.8F;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.NearestUnits;
		attackOneNumberOfTargets = 1;

		// This is the only unit here that sets fame discount fields next to the reputation ones.
		// The two thresholds use opposite signs, -1 and 1.
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.2F;
		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.25F;

		// Runs after every resistance and discount field is written.
		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty (ArrayList<Unit> promotionUnits,
									   UnitPermanentImprovements permanentUnitImprovements) {
	}
}
