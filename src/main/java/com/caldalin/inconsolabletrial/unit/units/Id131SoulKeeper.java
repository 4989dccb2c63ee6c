/*
 * Defines the Soul keeper, unit 131, a level-4 human support unit. Its action gives one unit with
 * AnyUnit scope a 90-point barrier, the largest among units 129 to 132, with purification switched
 * on. It has no promotions.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id131SoulKeeper extends Unit {

	public Id131SoulKeeper() {
		super();
	}

	public Id131SoulKeeper(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 131;
		nameRU = "Хранитель душ";
		nameEN = "Soul keeper";
		promotionTiers = 5;

		portraitPath = "units/Id131SoulKeeper.jpg";
		supportOneImagePath = "unitActions/barrier1.png";
		groanPath = "sounds/groan/humanMale9.mp3";
		supportOneSoundPath = "sounds/action/barrier1.mp3";
		supportOneHitPath = "sounds/hit/effect1.mp3";

		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Support;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 4;
		subLevel = 1;
		nextLevelExperience = 1710;

		baseInitiative = 70;
		baseHitPoints = 125;

		supportOne = true;
		// Gives up reach for size: one target at 90, where the Damned covers six targets at 35.
		supportOneBarrierCreation = 90;
		supportOneAccuracy = 0.99f;
		supportOneScope = Scope.AnyUnit;
		supportOneNumberOfTargets = 1;
		supportOnePurification = true;

		// Uses the same reputation discount settings as the Damned: a threshold multiplier of -1
		// and a discount of 0.2.
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.2f;

		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
	}
}
