/*
 * Defines the level 3 Orc archer with id 21, a size 1 unit whose single air attack can reach any
 * unit, up to six targets. fillPromotionParty offers one promotion, Id25LightningLord.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id21WitchDoctor extends Unit {

	public Id21WitchDoctor() {}

	public Id21WitchDoctor(UnitPermanentImprovements permanentUnitImprovements) {
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 21;
		nameRU = "Знахарь";
		nameEN = "Witch doctor";
		promotionTiers = 5;
		portraitPath = "units/Id21WitchDoctor.jpg";
		attackOneImagePath = "unitActions/magicAir1.png";
		groanPath = "sounds/groan/orc20.mp3";
		attackOneSoundPath = "sounds/action/magicAir1.mp3";
		attackOneHitPath = "sounds/hit/effect1.mp3";

		race = Race.Orc;
		type = Type.Playable;
		unitClass = UnitClass.Archer;
		unitType = UnitType.RegularUnit;
		size = 1;
		
		level = 3;
		subLevel = 1;
		nextLevelExperience = 915;

		baseInitiative = 40;
		baseHitPoints = 105;
		// Air resist of 0.25 matches the source of its own attack; no other resist is set.
		baseAirResist = 0.25F;

		attackOne = true;
		baseAttackOneDamage = 45;
		attackOneAccuracy = 0.8F;
		attackOneSource = AttackSource.Air;
		// AnyUnit scope with six targets contrasts with the NearestUnits scope and single target
		// of the giants. Its base damage of 45 is lower than theirs.
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 6;

		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty (ArrayList<Unit> promotionUnits,
									   UnitPermanentImprovements permanentUnitImprovements) {
		promotionUnits.add(new Id25LightningLord(permanentUnitImprovements));
	}
}
