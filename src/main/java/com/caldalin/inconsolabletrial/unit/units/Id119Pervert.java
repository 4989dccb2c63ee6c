/*
 * Forms the Adept's water branch with the Pervert, a level 3 human mage, by assigning inherited
 * Unit fields and then calling refreshCurrentParameters(true). Where the Wizard gets 0.3 air
 * resist, this unit spreads 0.05 over all four elements, and its spell uses water.
 * fillPromotionParty appends Id121Renegade as its only promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id119Pervert extends Unit {
	public Id119Pervert() {}
	public Id119Pervert(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 119;
		nameRU = "Отступник";
		nameEN = "Pervert";
		promotionTiers = 5;
		portraitPath = "units/Id119Pervert.jpg";
		attackOneImagePath = "unitActions/magicWater1.png";
		groanPath = "sounds/groan/humanMale13.mp3";
		
		attackOneSoundPath = "sounds/action/magicWater1.mp3";
		attackOneHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Mage;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 3;
		subLevel = 1;
		nextLevelExperience = 990;
		
		baseInitiative = 40;
		baseHitPoints = 100;
		
		baseFireResist = 0.05f;
		baseAirResist = 0.05f;
		baseEarthResist = 0.05f;
		baseWaterResist = 0.05f;
		
		attackOne = true;
		baseAttackOneDamage = 45;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.Water;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 6;
		
		// This pairs a threshold multiplier of 1 with a negative discount, whereas the Bandit,
		// Assassin, Avenger and Ultor pair -1 with theirs.
		promotionCosts.reputationDiscountThresholdMultiplier = 1;
		promotionCosts.reputationDiscount = -0.2f;
		
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
		promotionUnits.add(new Id121Renegade(permanentUnitImprovements));
	}
}
