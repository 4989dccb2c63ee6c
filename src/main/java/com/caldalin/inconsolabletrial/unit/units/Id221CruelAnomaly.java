/*
 * Defines the level 4 Elf giant with id 221, the other promotion offered by Id217Mutant. It keeps
 * the Mutant's pattern of a physical and an air attack, each on one nearest unit. Its damage is
 * higher, 70 and 75 against 55 and 60, and so are its hit points, 340 against 280. It promotes no
 * further, and only a reputation discount is set on promotionCosts.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id221CruelAnomaly extends Unit {

	public Id221CruelAnomaly() {}

	public Id221CruelAnomaly(UnitPermanentImprovements permanentUnitImprovements) {
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 221;
		nameRU = "Жестокая аномалия";
		nameEN = "Cruel anomaly";
		descriptionRU = "В них нет жалости и сострадания. Эти существа созданные Кроатоном несут лишь смерть и разрушения тем " +
				"кто потревожил лесную чащу их лесов";
		descriptionEN = "They do not have pity and compassion. These creatures created by Kroaton bear only death and destruction" +
				" to those who disturbed the thicket of their forests";
		promotionTiers = 5;
		portraitPath = "units/Id221CruelAnomaly.jpg";
		attackOneImagePath = "unitActions/claw2.png";
		attackTwoImagePath = "unitActions/magicAir1.png";
		groanPath = "sounds/groan/monster3.mp3";
		attackOneSoundPath = "sounds/action/swing3.mp3";
		attackTwoSoundPath = "sounds/action/magicAir1.mp3";
		attackOneHitPath = "sounds/hit/hack12.mp3";
		attackTwoHitPath = "sounds/hit/effect1.mp3";

		race = Race.Elf;
		type = Type.Playable;
		unitClass = UnitClass.Giant;
		unitType = UnitType.RegularUnit;
		size = 2;
		
		level = 4;
		subLevel = 1;
		nextLevelExperience = 2530;

		baseInitiative = 50;
		baseHitPoints = 340;
		// Regeneration of 40 is up from the Mutant's 30 and equal to that of Id220TheThing.
		regeneration = 40;

		attackOne = true;
		baseAttackOneDamage = 70;
		attackOneAccuracy = 0.8F;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.NearestUnits;
		attackOneNumberOfTargets = 1;

		attackTwo = true;
		baseAttackTwoDamage = 75;
		attackTwoAccuracy = 0.8F;
		attackTwoSource = AttackSource.Air;
		attackTwoScope = Scope.NearestUnits;
		attackTwoNumberOfTargets = 1;
		
		// Threshold multiplier -1 is the same as on Id218FearlessSpoiler, but the discount here is
		// larger, 0.25 against 0.1.
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.25F;

		refreshCurrentParameters(true);
	}

	/**
	 * The empty body leaves the caller's list unchanged.
	 */
	@Override
	public void fillPromotionParty (ArrayList<Unit> promotionUnits,
									   UnitPermanentImprovements permanentUnitImprovements) {}
}
