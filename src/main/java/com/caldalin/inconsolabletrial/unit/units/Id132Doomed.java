/*
 * Defines the Doomed, unit 132, the promotion of the Damned. It is a level-5 human support unit
 * that puts a 50-point barrier on up to six units with AnyUnit scope, with purification, and it
 * has no further promotions.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id132Doomed extends Unit {

	public Id132Doomed() {
		super();
	}

	public Id132Doomed(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 132;
		nameRU = "Обреченный";
		nameEN = "Doomed";
		promotionTiers = 5;

		portraitPath = "units/Id132Doomed.jpg";
		supportOneImagePath = "unitActions/barrier1.png";
		groanPath = "sounds/groan/undead6.mp3";
		supportOneSoundPath = "sounds/action/barrier1.mp3";
		supportOneHitPath = "sounds/hit/effect1.mp3";

		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Support;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 5;
		subLevel = 1;
		// Needs 2460 experience to reach the next level, compared with 1700 for the Damned.
		nextLevelExperience = 2460;

		baseInitiative = 70;
		baseHitPoints = 145;

		supportOne = true;
		supportOneBarrierCreation = 50;
		supportOneAccuracy = 0.99f;
		supportOneScope = Scope.AnyUnit;
		supportOneNumberOfTargets = 6;
		supportOnePurification = true;

		// Alone among units 129 to 132, it sets reputationMultiplier, to 0.2, and it raises the
		// reputation discount from 0.2 to 0.25.
		promotionCosts.reputationMultiplier = 0.2f;
		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.25f;

		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
	}
}
