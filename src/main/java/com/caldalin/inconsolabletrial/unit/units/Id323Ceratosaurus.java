/*
 * Defines the Ceratosaurus, a level 2 Dinosaur warrior with one physical bite attack.
 * initiateUnitParameters sets its data and then calls refreshCurrentParameters(true).
 * fillPromotionParty offers a single Id324Tarbosaurus.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id323Ceratosaurus extends Unit
{
	public Id323Ceratosaurus()
	{
		super();
	}

	public Id323Ceratosaurus(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 323;
		this.nameRU = "Цератозавр";
		this.nameEN = "Ceratosaurus";
		this.promotionTiers = 2;

		this.portraitPath = "units/Id323Ceratosaurus.jpg";
		// Only attack-one assets are set, matching the single enabled attack.
		this.attackOneImagePath = "unitActions/jaw1.png";

		this.groanPath = "sounds/groan/monster7.mp3";
		this.attackOneSoundPath = "sounds/action/bite2.mp3";
		this.attackOneHitPath = "sounds/hit/bite2.mp3";

		this.race = Race.Dinosaur;
		this.type = Type.Neutral;
		this.unitClass = UnitClass.Warrior;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;
		this.level = 2;
		this.subLevel = 1;
		// At 530, this is the lowest experience threshold among the units in this group.
		this.nextLevelExperience = 530;
		this.baseInitiative = 60;
		this.baseHitPoints = 130;

		this.attackOne = true;
		this.baseAttackOneDamage = 45;
		this.attackOneAccuracy = 0.80f;
		this.attackOneSource = AttackSource.PhysicalDamage;
		this.attackOneScope = Scope.NearestUnits;
		// One nearest target, 45 damage, 0.80f accuracy.
		this.attackOneNumberOfTargets = 1;

		// Must follow all the base assignments above.
		this.refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
		// Creates the Tarbosaurus with the caller's improvements reference and appends it. Each
		// call adds exactly one entry.
		promotionUnits.add(new Id324Tarbosaurus(permanentUnitImprovements));
	}
}
