/*
 * Sets up a level 3 human support unit with two single-target barrier actions of 40 each. The
 * first action also purifies and the second has supportTwoNewTarget set. Id128DarkAngel and
 * Id129Damned are its promotion choices.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id126Faceless extends Unit {

	public Id126Faceless() {
		super();
	}

	public Id126Faceless(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 126;
		nameRU = "Безликий";
		nameEN = "Faceless";

		promotionTiers = 5;
		
		portraitPath = "units/Id126Faceless.jpg";
		supportOneImagePath = "unitActions/barrier1.png";
		supportTwoImagePath = "unitActions/barrier1.png";
		groanPath = "sounds/groan/undead1.mp3";
		supportOneSoundPath = "sounds/action/barrier1.mp3";
		supportTwoSoundPath = "sounds/action/barrier1.mp3";
		supportOneHitPath = "sounds/hit/effect1.mp3";
		supportTwoHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Support;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 3;
		subLevel = 1;
		// This is the same level and 945 experience as its sibling Id127Defiler, but with 100 hit
		// points against 95 and a barrier of 40 against 65.
		nextLevelExperience = 945;

		baseInitiative = 70;
		baseHitPoints = 100;

		supportOne = true;
		supportOneBarrierCreation = 40;
		supportOneAccuracy = 0.99f;
		supportOneScope = Scope.AnyUnit;
		supportOneNumberOfTargets = 1;
		// Only supportOne purifies here, whereas Id128DarkAngel sets purification on both actions.
		supportOnePurification = true;

		supportTwo = true;
		supportTwoNewTarget = true;
		supportTwoBarrierCreation = 40;
		supportTwoAccuracy = 0.99f;
		supportTwoScope = Scope.AnyUnit;
		supportTwoNumberOfTargets = 1;

		// Called after both support actions are fully configured.
		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
		// Each candidate is built with the caller's improvements object, DarkAngel first.
		promotionParty.add(new Id128DarkAngel(unitPermanentImprovements));
		promotionParty.add(new Id129Damned(unitPermanentImprovements));
	}
}
