/*
 * Sets up a level 1 human support unit with no attack and only a single-target barrier of 20.
 * Id125Obsessed is its one promotion choice.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id124Cultist extends Unit {

	public Id124Cultist() {
		super();
	}

	public Id124Cultist(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 124;
		nameRU = "Сектант";
		nameEN = "Cultist";

		promotionTiers = 5;
		
		portraitPath = "units/Id124Cultist.jpg";
		supportOneImagePath = "unitActions/barrier1.png";
		groanPath = "sounds/groan/humanMale5.mp3";
		supportOneSoundPath = "sounds/action/barrier1.mp3";
		supportOneHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Support;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 1;
		subLevel = 1;
		nextLevelExperience = 90;

		baseInitiative = 70;
		baseHitPoints = 50;

		// supportOne is the only action enabled. Its one effect value is
		// supportOneBarrierCreation, and no heal or damage is set.
		supportOne = true;
		supportOneBarrierCreation = 20;
		supportOneAccuracy = 0.99f;
		supportOneScope = Scope.AnyUnit;
		supportOneNumberOfTargets = 1;

		// No promotionCosts fields are assigned before this call, so they hold whatever Unit
		// leaves in them.
		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
		// The single candidate gets the caller's improvements object.
		promotionParty.add(new Id125Obsessed(unitPermanentImprovements));
	}
}
