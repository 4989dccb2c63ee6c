/*
 * Defines the Tarbosaurus, a level 3 Dinosaur warrior with one physical bite attack.
 * initiateUnitParameters sets its data and then calls refreshCurrentParameters(true).
 * fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id324Tarbosaurus extends Unit
{
	public Id324Tarbosaurus()
	{
		super();
	}

	public Id324Tarbosaurus(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 324;
		this.nameRU = "Тарбозавр";
		this.nameEN = "Tarbosaurus";
		this.promotionTiers = 2;

		this.portraitPath = "units/Id324Tarbosaurus.jpg";
		this.attackOneImagePath = "unitActions/jaw2.png";

		this.groanPath = "sounds/groan/monster8.mp3";
		this.attackOneSoundPath = "sounds/action/bite3.mp3";
		this.attackOneHitPath = "sounds/hit/bite3.mp3";

		this.race = Race.Dinosaur;
		this.type = Type.Neutral;
		this.unitClass = UnitClass.Warrior;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;
		this.level = 3;
		this.subLevel = 1;
		// The value 935 sits above the 530 of the Ceratosaurus, which lists this unit as its
		// promotion.
		this.nextLevelExperience = 935;
		this.baseInitiative = 60;
		this.baseHitPoints = 160;

		this.attackOne = true;
		// The single attack has 65 damage against one nearest target with 0.80f accuracy. The
		// Ceratosaurus deals 45 on the same terms.
		this.baseAttackOneDamage = 65;
		this.attackOneAccuracy = 0.80f;
		this.attackOneSource = AttackSource.PhysicalDamage;
		this.attackOneScope = Scope.NearestUnits;
		this.attackOneNumberOfTargets = 1;

		// Runs after every base value is set so it reads the final numbers.
		this.refreshCurrentParameters(true);
	}

	/**
	 * Adds no candidates, so the caller's list is returned unchanged.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
	}
}
