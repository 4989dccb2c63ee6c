/*
 * Starts a human mage line with the level 1 Novice, assigning inherited Unit fields and then
 * calling refreshCurrentParameters(true). Its air spell has a target count of six and 15 base
 * damage. fillPromotionParty appends the Adept as the next step.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id116Novice extends Unit {
	public Id116Novice() {}
	public Id116Novice(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 116;
		nameRU = "Послушник";
		nameEN = "Novice";
		promotionTiers = 5;
		portraitPath = "units/Id116Novice.jpg";
		attackOneImagePath = "unitActions/magicAir1.png";
		groanPath = "sounds/groan/humanMale10.mp3";
		
		attackOneSoundPath = "sounds/action/magicAir1.mp3";
		attackOneHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Mage;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 1;
		subLevel = 1;
		nextLevelExperience = 100;
		
		baseInitiative = 40;
		baseHitPoints = 40;
		
		// Air resist rises along this line: 0.2 here, 0.25 for the Adept and 0.3 for the Wizard.
		baseAirResist = 0.2f;
		
		attackOne = true;
		baseAttackOneDamage = 15;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.Air;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 6;
		
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
		promotionUnits.add(new Id117Adept(permanentUnitImprovements));
	}
}
