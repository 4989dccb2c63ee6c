/*
 * Sets up the Assassin, a level 4 human archer whose poisoning dagger strike can hit any unit, by
 * filling inherited Unit fields and then calling refreshCurrentParameters(true) once they are all
 * set. It ends the Bandit line: fillPromotionParty leaves the list it gets unchanged.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id113Assassin extends Unit {
	public Id113Assassin() {}
	public Id113Assassin(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 113;
		nameRU = "Наемный убийца";
		nameEN = "Assassin";
		promotionTiers = 5;
		portraitPath = "units/Id113Assassin.jpg";
		attackOneImagePath = "unitActions/dagger2.png";
		groanPath = "sounds/groan/humanMale7.mp3";
		
		attackOneSoundPath = "sounds/action/swing8.mp3";
		attackOneHitPath = "sounds/hit/hack3.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Archer;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 4;
		subLevel = 1;
		nextLevelExperience = 1610;
		
		baseInitiative = 60;
		baseHitPoints = 120;
		
		attackOne = true;
		// Base damage is 60 against the Bandit's 40, at the same 0.8 accuracy.
		baseAttackOneDamage = 60;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 1;
		poison = true;
		poisonAccuracy = 0.7f;
		// Poison damage is five above the Bandit's 40, with the same 0.7 poison accuracy and the
		// same duration value of 2.
		poisonDamage = 45;
		poisonDuration = 2;
		
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.2f;
		
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) { }
}
