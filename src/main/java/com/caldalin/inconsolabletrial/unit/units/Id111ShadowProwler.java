/*
 * Describes the Shadow prowler, a level 4 human archer with a single-target 80-damage bow shot at
 * any unit. It sets inherited Unit fields and then calls refreshCurrentParameters(true) after all
 * of them. fillPromotionParty offers one promotion, the Night sniper, built with the same
 * permanent improvements object.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id111ShadowProwler extends Unit {
	public Id111ShadowProwler() {}
	public Id111ShadowProwler(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 111;
		nameRU = "Крадущийся в тени";
		nameEN = "Shadow prowler";
		promotionTiers = 5;
		portraitPath = "units/Id111ShadowProwler.jpg";
		attackOneImagePath = "unitActions/arrow2.png";
		groanPath = "sounds/groan/humanMale5.mp3";
		
		attackOneSoundPath = "sounds/action/arrow2.mp3";
		attackOneHitPath = "sounds/hit/arrow5.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Archer;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 4;
		subLevel = 1;
		nextLevelExperience = 1665;
		
		baseInitiative = 60;
		baseHitPoints = 140;
		
		attackOne = true;
		baseAttackOneDamage = 80;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 1;
		
		// Uses the fame discount pair rather than the reputation pair set by the Bandit and
		// Avenger, here a threshold multiplier of 1 with a 0.2 discount.
		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.2f;
		
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
		promotionUnits.add(new Id114NightSniper(permanentUnitImprovements));
	}
}
