/*
 * Builds the Chosen, an orc warrior unit, by filling inherited Unit fields with fixed stats, asset
 * paths and promotion cost settings in initiateUnitParameters. That method ends by calling
 * refreshCurrentParameters(true) once every base value is assigned. The unit has no further
 * promotion, since fillPromotionParty adds nothing to the list it receives.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id10Chosen extends Unit {
	public Id10Chosen() {}
	public Id10Chosen(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 10;
		nameRU = "Избранный";
		nameEN = "Chosen";
		promotionTiers = 6;
		portraitPath = "units/Id10Chosen.jpg";
		attackOneImagePath = "unitActions/axe3.png";
		groanPath = "sounds/groan/orc9.mp3";
		
		attackOneSoundPath = "sounds/action/swing5.mp3";
		attackOneHitPath = "sounds/hit/hack4.mp3";
		
		race = Race.Orc;
		type = Type.Playable;
		unitClass = UnitClass.Warrior;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 5;
		subLevel = 1;
		nextLevelExperience = 2410;
		
		baseInitiative = 45;
		baseHitPoints = 250;
		
		// Of the units here, only the Chosen sets all four element block flags.
		fireBlock = true;
		airBlock = true;
		earthBlock = true;
		waterBlock = true;
		
		attackOne = true;
		baseAttackOneDamage = 100;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.NearestUnits;
		attackOneNumberOfTargets = 1;
		poison = true;
		poisonAccuracy = 0.6f;
		poisonDamage = 40;
		poisonDuration = 2;
		
		// It is also the only one here to set the gold and reputation multipliers on
		// promotionCosts; the others leave them at their inherited values.
		promotionCosts.goldMultiplier = 0.5f;
		promotionCosts.reputationMultiplier = 0.2f;
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.2f;
		
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) { }
}
