/*
 * Defines a level 3, size 2 neutral dinosaur giant with one physical bite on the nearest unit. Its
 * only promotion is Id328Tarbosaurus.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id327Megalosaur extends Unit
{
	public Id327Megalosaur()
	{
		// Written out explicitly, but by the language it behaves the same as the implicit super()
		// in the empty constructors of the other unit classes.
		super();
	}

	public Id327Megalosaur(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 327;
		this.nameRU = "Мегалозавр";
		this.nameEN = "Megalosaur";
		this.promotionTiers = 3;

		this.portraitPath = "units/Id327Megalosaur.jpg";
		this.attackOneImagePath = "unitActions/jaw2.png";
		this.groanPath = "sounds/groan/monster11.mp3";
		this.attackOneSoundPath = "sounds/action/bite3.mp3";
		this.attackOneHitPath = "sounds/hit/bite3.mp3";

		this.race = Race.Dinosaur;
		this.type = Type.Neutral;
		this.unitClass = UnitClass.Giant;
		this.unitType = UnitType.RegularUnit;
		this.size = 2;

		this.level = 3;
		this.subLevel = 1;
		this.nextLevelExperience = 1420;

		this.baseInitiative = 50;
		this.baseHitPoints = 340;

		this.attackOne = true;
		// Tarbosaurus raises this 110 damage to 135 and the 340 hit points to 390, so promotion
		// gains 25 damage and 50 hit points.
		this.baseAttackOneDamage = 110;
		this.attackOneAccuracy = 0.8f;
		this.attackOneSource = AttackSource.PhysicalDamage;
		this.attackOneScope = Scope.NearestUnits;
		this.attackOneNumberOfTargets = 1;

		this.refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
		// The successor gets the same improvements object the caller passed in.
		promotionUnits.add(new Id328Tarbosaurus(permanentUnitImprovements));
	}
}
