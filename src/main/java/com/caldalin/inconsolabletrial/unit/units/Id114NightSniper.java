/*
 * Gives the Night sniper, a level 5 human archer, two attacks by assigning inherited Unit fields
 * and then calling refreshCurrentParameters(true). The first attack is an 80-damage shot at one
 * unit. The second is a 20-damage shot with a target count of six, flagged with
 * attackTwoNewTarget. The unit is the last step of the Shadow prowler line, so fillPromotionParty
 * adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id114NightSniper extends Unit {
	public Id114NightSniper() {}
	public Id114NightSniper(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 114;
		nameRU = "Ночной снайпер";
		nameEN = "Night sniper";
		promotionTiers = 5;
		portraitPath = "units/Id114NightSniper.jpg";
		attackOneImagePath = "unitActions/arrow3.png";
		// Both attacks reuse the same image, swing sound and hit sound assets.
		attackTwoImagePath = "unitActions/arrow3.png";
		groanPath = "sounds/groan/humanMale8.mp3";
		
		attackOneSoundPath = "sounds/action/arrow4.mp3";
		attackTwoSoundPath = "sounds/action/arrow4.mp3";
		attackOneHitPath = "sounds/hit/arrow2.mp3";
		attackTwoHitPath = "sounds/hit/arrow2.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Archer;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 5;
		subLevel = 1;
		nextLevelExperience = 2545;
		
		baseInitiative = 60;
		baseHitPoints = 170;
		
		attackOne = true;
		baseAttackOneDamage = 80;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 1;
		
		attackTwo = true;
		attackTwoNewTarget = true;
		baseAttackTwoDamage = 20;
		attackTwoAccuracy = 0.8f;
		attackTwoSource = AttackSource.PhysicalDamage;
		attackTwoScope = Scope.AnyUnit;
		// At 20 base damage over six targets, the second attack totals 120 base damage if every
		// target is hit, against 80 for the first attack.
		attackTwoNumberOfTargets = 6;
		
		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.2f;
		
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) { }
}
