/*
 * Defines the Barbarian queen, a level 4 Barbarian warrior with two physical attacks, by
 * overriding two Unit hooks. initiateUnitParameters sets its identity, asset paths, stats and
 * attacks, then calls refreshCurrentParameters(true). fillPromotionParty fills a list the caller
 * supplies and here adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id317BarbarianQueen extends Unit
{
	public Id317BarbarianQueen()
	{
		super();
	}

	public Id317BarbarianQueen(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 317;
		this.nameRU = "Королева варваров";
		this.nameEN = "Barbarian queen";
		this.promotionTiers = 2;

		this.portraitPath = "units/Id317BarbarianQueen.jpg";
		this.attackOneImagePath = "unitActions/sword2.png";
		this.attackTwoImagePath = "unitActions/bigAxe2.png";

		this.groanPath = "sounds/groan/humanFemale4.mp3";
		this.attackOneSoundPath = "sounds/action/swing18.mp3";
		this.attackTwoSoundPath = "sounds/action/massiveSwing1.mp3";
		this.attackOneHitPath = "sounds/hit/hack10.mp3";
		this.attackTwoHitPath = "sounds/hit/massiveHack2.mp3";

		this.race = Race.Barbarian;
		this.type = Type.Neutral;
		this.unitClass = UnitClass.Warrior;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;
		this.level = 4;
		this.subLevel = 1;
		this.nextLevelExperience = 1650;
		this.baseInitiative = 55;
		this.baseHitPoints = 200;
		// Evasion is given as a float fraction, 0.1f. It is the only unit in this group that sets
		// evasion.
		this.evasion = 0.1f;

		this.attackOne = true;
		this.baseAttackOneDamage = 50;
		this.attackOneAccuracy = 0.80f;
		this.attackOneSource = AttackSource.PhysicalDamage;
		this.attackOneScope = Scope.NearestUnits;
		this.attackOneNumberOfTargets = 1;

		this.attackTwo = true;
		// The second attack repeats the first attack's numbers: 50 damage, 0.80f accuracy,
		// physical source, NearestUnits scope and one target. Apart from the attackTwoNewTarget
		// flag, the two attacks differ only in their images and sounds.
		this.attackTwoNewTarget = true;
		this.baseAttackTwoDamage = 50;
		this.attackTwoAccuracy = 0.80f;
		this.attackTwoSource = AttackSource.PhysicalDamage;
		this.attackTwoScope = Scope.NearestUnits;
		this.attackTwoNumberOfTargets = 1;

		// Runs only after every base value above is assigned, so whatever it derives reads the
		// final numbers. Moving it up would leave it reading fields that are not yet set.
		this.refreshCurrentParameters(true);
	}

	/**
	 * Adds nothing, so the caller's list comes back unchanged.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
	}
}
