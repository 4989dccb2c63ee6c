/*
 * Defines the Tyrannosaur, a level 2 Dinosaur giant with one physical bite attack.
 * initiateUnitParameters sets its data and then calls refreshCurrentParameters(true).
 * fillPromotionParty offers one Id327Megalosaur.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id326Tyrannosaur extends Unit
{
	public Id326Tyrannosaur()
	{
		super();
	}

	public Id326Tyrannosaur(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 326;
		this.nameRU = "Тираннозавр";
		this.nameEN = "Tyrannosaur";
		this.promotionTiers = 3;

		this.portraitPath = "units/Id326Tyrannosaur.jpg";
		this.attackOneImagePath = "unitActions/jaw1.png";

		this.groanPath = "sounds/groan/monster10.mp3";
		this.attackOneSoundPath = "sounds/action/bite1.mp3";
		this.attackOneHitPath = "sounds/hit/bite1.mp3";

		this.race = Race.Dinosaur;
		this.type = Type.Neutral;
		// Giant class with size 2. It is the only unit in this group whose size is not 1.
		this.unitClass = UnitClass.Giant;
		this.unitType = UnitType.RegularUnit;
		this.size = 2;
		this.level = 2;
		this.subLevel = 1;
		this.nextLevelExperience = 830;
		this.baseInitiative = 50;
		// It has 250 hit points, well above the 130 of the level 2 Ceratosaurus.
		this.baseHitPoints = 250;

		this.attackOne = true;
		this.baseAttackOneDamage = 75;
		this.attackOneAccuracy = 0.80f;
		this.attackOneSource = AttackSource.PhysicalDamage;
		this.attackOneScope = Scope.NearestUnits;
		// One nearest target, 75 damage, 0.80f accuracy.
		this.attackOneNumberOfTargets = 1;

		// Runs only after every base field above is assigned.
		this.refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
		// Builds the Megalosaur with the caller's improvements reference. Each call appends one
		// unit.
		promotionUnits.add(new Id327Megalosaur(permanentUnitImprovements));
	}
}
