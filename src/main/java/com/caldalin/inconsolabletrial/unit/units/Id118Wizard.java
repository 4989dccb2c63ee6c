/*
 * Continues the Adept's air branch with the Wizard, a level 3 human mage, by assigning inherited
 * Unit fields and then calling refreshCurrentParameters(true). Its air spell keeps the target
 * count of six and raises base damage to 45. fillPromotionParty appends Id120Mage as the next
 * step.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id118Wizard extends Unit {
	public Id118Wizard() {}
	public Id118Wizard(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 118;
		nameRU = "Волшебник";
		nameEN = "Wizard";
		promotionTiers = 5;
		portraitPath = "units/Id118Wizard.jpg";
		attackOneImagePath = "unitActions/magicAir1.png";
		groanPath = "sounds/groan/humanMale12.mp3";
		
		attackOneSoundPath = "sounds/action/magicAir1.mp3";
		attackOneHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Mage;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 3;
		subLevel = 1;
		nextLevelExperience = 1090;
		
		baseInitiative = 40;
		baseHitPoints = 95;
		
		baseAirResist = 0.3f;
		
		attackOne = true;
		// Damage along the line grows from 15 to 30 to 45, from Novice through Wizard.
		baseAttackOneDamage = 45;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.Air;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 6;
		
		// This call comes last, after every base value in this method is assigned.
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
		promotionUnits.add(new Id120Mage(permanentUnitImprovements));
	}
}
