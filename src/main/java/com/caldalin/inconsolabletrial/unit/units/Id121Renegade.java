/*
 * Sets up a level 4 human mage with one water attack on up to six targets at 70 base damage and
 * attackOneBlockIgnore set. It has an equal 0.10 resistance to fire, air, earth and water, and
 * promotion-cost discounts tied to reputation and the elementalMaster title.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id121Renegade extends Unit {

	public Id121Renegade() {
		super();
	}

	public Id121Renegade(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 121;
		nameRU = "Ренегат";
		nameEN = "Renegade";

		promotionTiers = 5;
		
		portraitPath = "units/Id121Renegade.jpg";
		attackOneImagePath = "unitActions/magicWater1.png";
		groanPath = "sounds/groan/humanMale2.mp3";
		attackOneSoundPath = "sounds/action/magicWater1.mp3";
		attackOneHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Mage;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 4;
		subLevel = 1;
		nextLevelExperience = 1675;

		baseInitiative = 40;
		baseHitPoints = 130;
		
		baseFireResist = 0.10f;
		baseAirResist = 0.10f;
		baseEarthResist = 0.10f;
		baseWaterResist = 0.10f;

		attackOne = true;
		baseAttackOneDamage = 70;
		attackOneAccuracy = 0.80f;
		attackOneSource = AttackSource.Water;
		attackOneScope = Scope.AnyUnit;
		attackOneNumberOfTargets = 6;
		
		attackOneBlockIgnore = true;

		// Uses -1 for the reputation threshold multiplier, the opposite sign of the 1 that
		// Id123Patriarch uses. The paired discount here is 0.25.
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.25f;
		promotionCosts.titleNeededForDiscount = ParametersParty.Title.elementalMaster;
		promotionCosts.titleDiscount = 0.4f;

		refreshCurrentParameters(true);
	}

	/**
	 * Adds nothing, so the promotion list passed in is left as it was and this unit names no
	 * promotion candidates of its own.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
		
	}
}
