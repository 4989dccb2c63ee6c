/*
 * Configures the Avenger, a level 4 human archer with a 70-damage single-target shot at any unit,
 * by assigning inherited Unit fields and then calling refreshCurrentParameters(true).
 * fillPromotionParty appends the Ultor as its only promotion and passes along the same permanent
 * improvements object.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id112Avenger extends Unit {
	public Id112Avenger() {}
	public Id112Avenger(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 112;
		nameRU = "Мститель";
		nameEN = "Avenger";
		promotionTiers = 5;
		portraitPath = "units/Id112Avenger.jpg";
		attackOneImagePath = "unitActions/arrow2.png";
		groanPath = "sounds/groan/humanMale6.mp3";
		
		attackOneSoundPath = "sounds/action/arrow3.mp3";
		attackOneHitPath = "sounds/hit/arrow1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Archer;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 4;
		subLevel = 1;
		nextLevelExperience = 1560;
		
		baseInitiative = 60;
		baseHitPoints = 130;
		
		attackOne = true;
		baseAttackOneDamage = 70;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 1;
		// This flag is set here and on the Ultor it promotes into, so it carries along this line.
		attackOneResistIgnore = true;
		
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		// The discount is negative, the opposite sign of the 0.2f that the Bandit and Assassin use
		// with the same -1 threshold multiplier.
		promotionCosts.reputationDiscount = -0.25f;
		
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
		promotionUnits.add(new Id115Ultor(permanentUnitImprovements));
	}
}
