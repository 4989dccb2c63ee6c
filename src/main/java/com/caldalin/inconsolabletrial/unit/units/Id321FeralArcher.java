/*
 * Defines the Feral archer, a level 4 Barbarian archer with a single physical attack.
 * initiateUnitParameters sets its data and then calls refreshCurrentParameters(true).
 * fillPromotionParty leaves the caller's list untouched.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id321FeralArcher extends Unit
{
	public Id321FeralArcher()
	{
		super();
	}

	public Id321FeralArcher(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 321;
		this.nameRU = "Дикий лучник";
		this.nameEN = "Feral archer";

		this.portraitPath = "units/Id321FeralArcher.jpg";
		// Sets only attack-one assets, because no second attack is enabled.
		this.attackOneImagePath = "unitActions/arrow2.png";

		this.groanPath = "sounds/groan/humanMale5.mp3";
		this.attackOneSoundPath = "sounds/action/arrow1.mp3";
		this.attackOneHitPath = "sounds/hit/arrow3.mp3";

		this.race = Race.Barbarian;
		this.type = Type.Neutral;
		this.unitClass = UnitClass.Archer;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;
		this.level = 4;
		this.subLevel = 1;
		this.nextLevelExperience = 1525;
		this.baseInitiative = 40;
		this.baseHitPoints = 140;
		// Given as a float fraction, 0.3f. It is the only unit in this group that sets a base
		// physical resist.
		this.basePhysicalDamageResist = 0.3f;

		this.attackOne = true;
		this.baseAttackOneDamage = 80;
		this.attackOneAccuracy = 0.80f;
		this.attackOneSource = AttackSource.PhysicalDamage;
		// Scope is AnyUnit, not the NearestUnits the warriors use. That lets this unit's 80-damage
		// attack pick targets beyond the nearest ones.
		this.attackOneScope = Scope.AnyUnit;
		this.attackOneNumberOfTargets = 1;

		// Runs after all base values are set.
		this.refreshCurrentParameters(true);
	}

	/**
	 * Adds no candidate units.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
	}
}
