/*
 * Sets up the Adept, a level 2 human mage whose air spell has a target count of six, by filling
 * inherited Unit fields and then calling refreshCurrentParameters(true). Unlike the other units
 * here it branches, because fillPromotionParty offers two promotions.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id117Adept extends Unit {
	public Id117Adept() {}
	public Id117Adept(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 117;
		nameRU = "Адепт";
		nameEN = "Adept";
		promotionTiers = 5;
		portraitPath = "units/Id117Adept.jpg";
		attackOneImagePath = "unitActions/magicAir1.png";
		groanPath = "sounds/groan/humanMale11.mp3";
		
		attackOneSoundPath = "sounds/action/magicAir1.mp3";
		attackOneHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Mage;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 2;
		subLevel = 1;
		nextLevelExperience = 485;
		
		baseInitiative = 40;
		baseHitPoints = 70;
		
		baseAirResist = 0.25f;
		
		attackOne = true;
		// Base damage doubles the Novice's 15, and hit points rise to 70 from its 40.
		baseAttackOneDamage = 30;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.Air;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 6;
		
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
		promotionUnits.add(new Id118Wizard(permanentUnitImprovements));
		// Both promotions are appended in order, Wizard then Pervert, and they share one
		// permanentUnitImprovements object. Existing list entries are kept.
		promotionUnits.add(new Id119Pervert(permanentUnitImprovements));
	}
}
