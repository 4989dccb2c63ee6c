/*
 * Sets up the Bandit, a level 3 human archer with a poisoning dagger strike that can target any
 * unit, by assigning inherited Unit fields and then calling refreshCurrentParameters(true). Its
 * one promotion path is to the Assassin, which fillPromotionParty appends to the caller's list.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id110Bandit extends Unit {
	public Id110Bandit() {}
	public Id110Bandit(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 110;
		nameRU = "Бандит";
		nameEN = "Bandit";
		promotionTiers = 5;
		portraitPath = "units/Id110Bandit.jpg";
		attackOneImagePath = "unitActions/dagger2.png";
		groanPath = "sounds/groan/humanMale4.mp3";
		
		attackOneSoundPath = "sounds/action/swing5.mp3";
		attackOneHitPath = "sounds/hit/hack2.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Archer;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 3;
		subLevel = 1;
		nextLevelExperience = 905;
		
		baseInitiative = 60;
		baseHitPoints = 100;
		
		attackOne = true;
		baseAttackOneDamage = 40;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 1;
		// Poison carries its own accuracy of 0.7, apart from the strike's 0.8.
		poison = true;
		poisonAccuracy = 0.7f;
		poisonDamage = 40;
		poisonDuration = 2;
		
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.2f;
		
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
		// Appends without clearing, so any entries already in the list stay. The new Assassin
		// shares the same permanentUnitImprovements object.
		promotionUnits.add(new Id113Assassin(permanentUnitImprovements));
	}
}
