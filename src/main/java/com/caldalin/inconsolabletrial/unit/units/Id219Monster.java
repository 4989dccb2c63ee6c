/*
 * Defines the level 4 Elf giant with id 219. Its single physical attack hits the nearest unit, and
 * it is backed by resists instead of regeneration. fillPromotionParty adds two further choices,
 * Id222Butcher and Id223SoullessCommander, both built with the caller's permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id219Monster extends Unit {

	public Id219Monster() {}

	public Id219Monster(UnitPermanentImprovements permanentUnitImprovements) {
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters() {
		id = 219;
		nameRU = "Изверг";
		nameEN = "Monster";
		descriptionRU = "Те чьи души и облик поглатила черная порча насланная богом тьмы и чистилища отныне зовутся извергами." +
				" В них нет былой светлой стороны теперь он пешка движемая богом тьмы";
		descriptionEN = "Those whose souls and appearance were swallowed by black corruption," +
				" the god-sent darkness and purgatory are henceforth called monsters." +
				" In them there is no former light side now he is a pawn driven by the god of darkness";
		promotionTiers = 5;
		portraitPath = "units/Id219Monster.jpg";
		attackOneImagePath = "unitActions/bigAxe2.png";
		groanPath = "sounds/groan/monster1.mp3";
		attackOneSoundPath = "sounds/action/massiveSwing6.mp3";
		attackOneHitPath = "sounds/hit/massiveHack5.mp3";

		race = Race.Elf;
		type = Type.Playable;
		unitClass = UnitClass.Giant;
		unitType = UnitType.RegularUnit;
		size = 2;

		level = 4;
		subLevel = 1;
		nextLevelExperience = 2490;
		
		baseInitiative = 50;
		baseHitPoints = 280;

		// Physical resist is set highest at 0.35. Fire, air, earth, water and death each get 0.25.
		basePhysicalDamageResist = 0.35F;
		baseFireResist = 0.25F;
		baseAirResist = 0.25F;
		baseEarthResist = 0.25F;
		baseWaterResist = 0.25F;
		baseDeathResist = 0.25F;

		attackOne = true;
		baseAttackOneDamage = 140;
		attackOneAccuracy = 0.8F;
		attackOneSource = AttackSource.PhysicalDamage;
		attackOneScope = Scope.NearestUnits;
		attackOneNumberOfTargets = 1;
		
		// Only a fame discount is set, with threshold multiplier 1 and discount 0.1; no reputation
		// or title discount is assigned for this unit.
		promotionCosts.fameDiscountThresholdMultiplier = 1;
		promotionCosts.fameDiscount = 0.1F;

		refreshCurrentParameters(true);
	}

	/**
	 * Appends both new units to the given list, so any entries already there stay ahead of them.
	 */
	@Override
	public void fillPromotionParty (ArrayList<Unit> promotionUnits,
									   UnitPermanentImprovements permanentUnitImprovements) {
		promotionUnits.add(new Id222Butcher(permanentUnitImprovements));
		promotionUnits.add(new Id223SoullessCommander(permanentUnitImprovements));
	}
}
