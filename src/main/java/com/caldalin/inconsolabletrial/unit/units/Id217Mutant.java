/*
 * Defines the level 3 Elf giant with id 217. It has two single-target attacks on nearest units,
 * one physical and one air, plus regeneration 30. initiateUnitParameters fills the base fields.
 * fillPromotionParty lists its two level 4 promotions, Id220TheThing and Id221CruelAnomaly.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id217Mutant extends Unit {

	public Id217Mutant() {}

	/**
	 * Passes the permanent improvements on to Unit; the no-argument constructor above hands none
	 * over.
	 */
	public Id217Mutant(UnitPermanentImprovements permanentUnitImprovements) {
		super(permanentUnitImprovements);
	}

	/**
	 * Every base value is assigned first, and refreshCurrentParameters(true) is called only at the
	 * end, after all of them are in place.
	 */
	@Override
	public void initiateUnitParameters() {
		id = 217;
		nameRU = "Мутант";
		nameEN = "Mutant";
		descriptionRU = "Темное порождение бога тьмы кроатона которое после смерти обязались служить ему." +
				" Тем самым отплатив за свою силу и могущество";
		descriptionEN = "The dark creature of the god of the darkness of the kraaton who, after death," +
				" pledged to serve him. Thus repaying for his strength and power";
		promotionTiers = 5;
		portraitPath = "units/Id217Mutant.jpg";
		attackOneImagePath = "unitActions/sword2.png";
		attackTwoImagePath = "unitActions/magicAir1.png";
		groanPath = "sounds/groan/monster24.mp3";
		attackOneSoundPath = "sounds/action/swing1.mp3";
		attackTwoSoundPath = "sounds/action/magicAir1.mp3";
		attackOneHitPath = "sounds/hit/hack10.mp3";
		attackTwoHitPath = "sounds/hit/effect1.mp3";

		race = Race.Elf;
		type = Type.Playable;
		unitClass = UnitClass.Giant;
		unitType = UnitType.RegularUnit;
		size = 2;
		
		level = 3;
		subLevel = 1;
		nextLevelExperience = 1550;

		baseInitiative = 50;
		baseHitPoints = 280;
		regeneration = 30;

		attackOne = true;
		baseAttackOneDamage = 55;
		attackOneAccuracy = 0.8F;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.NearestUnits;
		attackOneNumberOfTargets = 1;

		// The second attack uses the air source and slightly more base damage, 60 against 55, with
		// the same accuracy, scope and single target as the first.
		attackTwo = true;
		baseAttackTwoDamage = 60;
		attackTwoAccuracy = 0.8F;
		attackTwoSource = AttackSource.Air;
		attackTwoScope = Scope.NearestUnits;
		attackTwoNumberOfTargets = 1;

		refreshCurrentParameters(true);
	}

	/**
	 * Appends to the caller's list instead of replacing it, so earlier entries stay ahead of these
	 * two; both new units get the same improvements object.
	 */
	@Override
	public void fillPromotionParty (ArrayList<Unit> promotionUnits,
									   UnitPermanentImprovements permanentUnitImprovements) {
		promotionUnits.add(new Id220TheThing(permanentUnitImprovements));
		promotionUnits.add(new Id221CruelAnomaly(permanentUnitImprovements));
	}
}
