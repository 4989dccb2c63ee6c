/*
 * Defines the Inhuman barbarian, a level 5 Barbarian warrior. It has 320 hit points and two
 * physical attacks of 70 damage each. initiateUnitParameters sets the data before calling
 * refreshCurrentParameters(true), and fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id320InhumanBarbarian extends Unit
{
	public Id320InhumanBarbarian()
	{
		super();
	}

	public Id320InhumanBarbarian(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 320;
		this.nameRU = "Бесчеловечный варвар";
		this.nameEN = "Inhuman barbarian";
		this.promotionTiers = 3;

		this.portraitPath = "units/Id320InhumanBarbarian.jpg";
		// Uses the tier-3 sword and axe images and a single sound pair for both attacks. The
		// Savage uses tier-2 images.
		this.attackOneImagePath = "unitActions/sword3.png";
		this.attackTwoImagePath = "unitActions/axe3.png";

		this.groanPath = "sounds/groan/humanMale4.mp3";
		this.attackOneSoundPath = "sounds/action/swing21.mp3";
		this.attackTwoSoundPath = "sounds/action/swing21.mp3";
		this.attackOneHitPath = "sounds/hit/hack12.mp3";
		this.attackTwoHitPath = "sounds/hit/hack12.mp3";

		this.race = Race.Barbarian;
		this.type = Type.Neutral;
		this.unitClass = UnitClass.Warrior;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;
		this.level = 5;
		this.subLevel = 1;
		// The value 2525 follows the Savage's 1740 in the chain that leads here.
		this.nextLevelExperience = 2525;
		this.baseInitiative = 40;
		this.baseHitPoints = 320;

		this.attackOne = true;
		this.baseAttackOneDamage = 70;
		this.attackOneAccuracy = 0.80f;
		this.attackOneSource = AttackSource.PhysicalDamage;
		this.attackOneScope = Scope.NearestUnits;
		this.attackOneNumberOfTargets = 1;

		this.attackTwo = true;
		// Both attacks repeat 70 damage, 0.80f accuracy, NearestUnits and one target. Only the
		// second sets attackTwoNewTarget.
		this.attackTwoNewTarget = true;
		this.baseAttackTwoDamage = 70;
		this.attackTwoAccuracy = 0.80f;
		this.attackTwoSource = AttackSource.PhysicalDamage;
		this.attackTwoScope = Scope.NearestUnits;
		this.attackTwoNumberOfTargets = 1;

		// Must follow all the base assignments above so it sees their final values.
		this.refreshCurrentParameters(true);
	}

	/**
	 * Adds nothing, so this unit ends the Highlander, Savage and Inhuman barbarian chain.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
	}
}
