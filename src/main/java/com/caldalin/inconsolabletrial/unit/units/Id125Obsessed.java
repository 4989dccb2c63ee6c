/*
 * Sets up the level 2 human support unit promoted from Id124Cultist. It raises the barrier from 20
 * to 40 and hit points from 50 to 75, and offers Id126Faceless and Id127Defiler as its two
 * promotion choices.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id125Obsessed extends Unit {

	public Id125Obsessed() {
		super();
	}

	public Id125Obsessed(UnitPermanentImprovements unitPermanentImprovements) {
		super(unitPermanentImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 125;
		nameRU = "Одержимый";
		nameEN = "Obsessed";

		promotionTiers = 5;
		
		portraitPath = "units/Id125Obsessed.jpg";
		supportOneImagePath = "unitActions/barrier1.png";
		groanPath = "sounds/groan/humanMale6.mp3";
		supportOneSoundPath = "sounds/action/barrier1.mp3";
		supportOneHitPath = "sounds/hit/effect1.mp3";
		
		race = Race.Human;
		type = Type.Playable;
		unitClass = UnitClass.Support;
		unitType = UnitType.RegularUnit;
		size = 1;

		level = 2;
		subLevel = 1;
		// Experience for the next level rises from the 90 of Id124Cultist to 540 at this tier.
		nextLevelExperience = 540;

		baseInitiative = 70;
		baseHitPoints = 75;

		supportOne = true;
		supportOneBarrierCreation = 40;
		supportOneAccuracy = 0.99f;
		supportOneScope = Scope.AnyUnit;
		supportOneNumberOfTargets = 1;

		refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionParty, UnitPermanentImprovements unitPermanentImprovements) {
		// Both candidates share the improvements object passed in and are appended in this order,
		// Faceless first.
		promotionParty.add(new Id126Faceless(unitPermanentImprovements));
		promotionParty.add(new Id127Defiler(unitPermanentImprovements));
	}
}
