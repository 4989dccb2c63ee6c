/*
 * Defines the Damned, unit 129, a level-4 human support unit. Its only action creates a barrier of
 * 35 on up to six units with AnyUnit scope, and its single promotion is the Doomed, id 132.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id129Damned extends Unit {

	public Id129Damned() {
		super();
	}

	public Id129Damned(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 129;
		nameRU = "Проклятый";
		nameEN = "Damned";
		promotionTiers = 5;

		portraitPath = "units/Id129Damned.jpg";
		supportOneImagePath = "unitActions/barrier1.png";
		groanPath = "sounds/groan/undead1.mp3";
		supportOneSoundPath = "sounds/action/barrier1.mp3";
		supportOneHitPath = "sounds/hit/effect1.mp3";

		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Support;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 4;
		subLevel = 1;
		nextLevelExperience = 1700;

		baseInitiative = 70;
		baseHitPoints = 120;

		supportOne = true;
		supportOneBarrierCreation = 35;
		supportOneAccuracy = 0.99f;
		supportOneScope = Scope.AnyUnit;
		supportOneNumberOfTargets = 6;

		promotionCosts.reputationDiscountThresholdMultiplier = -1;
		promotionCosts.reputationDiscount = 0.2f;

		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
		// This is the only promotion path. The Doomed raises the barrier from 35 to 50 and hit
		// points from 120 to 145, and adds purification, still on six targets.
		promotionParty.add(new Id132Doomed(unitPermanentImprovements));
	}
}
