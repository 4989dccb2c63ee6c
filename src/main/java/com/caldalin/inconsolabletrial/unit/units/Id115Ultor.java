/*
 * Builds the Ultor, a level 5 human archer with a 90-damage single-target shot at any unit and 0.1
 * evasion, by setting inherited Unit fields and then calling refreshCurrentParameters(true). Its
 * promotion costs combine the Avenger's negative reputation discount with a title discount, which
 * is why ParametersParty is imported. fillPromotionParty adds no promotion, ending the Avenger
 * line.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id115Ultor extends Unit {
	public Id115Ultor() {}
	public Id115Ultor(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }
	
	@Override
	public void initiateUnitParameters() {
		id = 115;
		nameRU = "Ультор";
		nameEN = "Ultor";
		promotionTiers = 5;
		portraitPath = "units/Id115Ultor.jpg";
		attackOneImagePath = "unitActions/arrow3.png";
		groanPath = "sounds/groan/humanMale9.mp3";
		
		attackOneSoundPath = "sounds/action/arrow1.mp3";
		attackOneHitPath = "sounds/hit/arrow3.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Archer;
		unitType = UnitType.RegularUnit;
		
		size = 1;
		
		level = 5;
		subLevel = 1;
		nextLevelExperience = 2575;
		
		baseInitiative = 60;
		baseHitPoints = 155;
		
		// The Ultor is the only unit here given an evasion value.
		evasion = 0.1f;
		
		attackOne = true;
		baseAttackOneDamage = 90;
		attackOneAccuracy = 0.8f;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 1;
		// The Ultor shares attackOneResistIgnore with the Avenger it is promoted from.
		attackOneResistIgnore = true;
		
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = -0.25f;
		promotionCosts.titleNeededForDiscount = ParametersParty.Title.royalCavalier;
		promotionCosts.titleDiscount = 0.4f;
		
		refreshCurrentParameters(true);
	}
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) { }
}
