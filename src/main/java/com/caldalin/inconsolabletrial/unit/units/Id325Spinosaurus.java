/*
 * Defines the Spinosaurus, a level 4 Dinosaur warrior with one heavy physical bite.
 * initiateUnitParameters sets its data and then calls refreshCurrentParameters(true).
 * fillPromotionParty leaves the list untouched.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id325Spinosaurus extends Unit
{
	public Id325Spinosaurus()
	{
		super();
	}

	public Id325Spinosaurus(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 325;
		this.nameRU = "Спинозавр";
		this.nameEN = "Spinosaurus";

		this.portraitPath = "units/Id325Spinosaurus.jpg";
		this.attackOneImagePath = "unitActions/jaw2.png";

		this.groanPath = "sounds/groan/monster9.mp3";
		this.attackOneSoundPath = "sounds/action/bite4.mp3";
		this.attackOneHitPath = "sounds/hit/bite4.mp3";

		this.race = Race.Dinosaur;
		this.type = Type.Neutral;
		this.unitClass = UnitClass.Warrior;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;
		this.level = 4;
		this.subLevel = 1;
		this.nextLevelExperience = 1540;
		// Its initiative of 30 is the lowest in this group, set against the highest single-attack
		// damage here.
		this.baseInitiative = 30;
		this.baseHitPoints = 260;

		this.attackOne = true;
		// The single attack deals 115 damage to one nearest target with 0.80f accuracy.
		this.baseAttackOneDamage = 115;
		this.attackOneAccuracy = 0.80f;
		this.attackOneSource = AttackSource.PhysicalDamage;
		this.attackOneScope = Scope.NearestUnits;
		this.attackOneNumberOfTargets = 1;

		// Must stay after the assignments above so it reads their final values.
		this.refreshCurrentParameters(true);
	}

	/**
	 * Adds nothing to the caller's list.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
	}
}
