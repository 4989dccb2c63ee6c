/*
 * Defines the Highlander, a level 3 Barbarian warrior with two identical physical attacks.
 * initiateUnitParameters fills in its data and then calls refreshCurrentParameters(true).
 * fillPromotionParty adds one Id319Savage to the caller's list.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id318Highlander extends Unit
{
	public Id318Highlander()
	{
		super();
	}

	/**
	 * Hands the caller's permanent improvements to Unit. Promotion lists build their candidate
	 * units through this constructor.
	 */
	public Id318Highlander(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 318;
		this.nameRU = "Горец";
		this.nameEN = "Highlander";
		this.promotionTiers = 3;

		this.portraitPath = "units/Id318Highlander.jpg";
		this.attackOneImagePath = "unitActions/sword2.png";
		// Both attacks point at the same image, swing sound and hit sound. Both also share 40
		// damage, 0.80f accuracy and one nearest target.
		this.attackTwoImagePath = "unitActions/sword2.png";

		this.groanPath = "sounds/groan/humanMale2.mp3";
		this.attackOneSoundPath = "sounds/action/swing19.mp3";
		this.attackTwoSoundPath = "sounds/action/swing19.mp3";
		this.attackOneHitPath = "sounds/hit/hack11.mp3";
		this.attackTwoHitPath = "sounds/hit/hack11.mp3";

		this.race = Race.Barbarian;
		this.type = Type.Neutral;
		this.unitClass = UnitClass.Warrior;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;
		this.level = 3;
		this.subLevel = 1;
		this.nextLevelExperience = 1005;
		this.baseInitiative = 40;
		this.baseHitPoints = 240;

		this.attackOne = true;
		this.baseAttackOneDamage = 40;
		this.attackOneAccuracy = 0.80f;
		this.attackOneSource = AttackSource.PhysicalDamage;
		this.attackOneScope = Scope.NearestUnits;
		this.attackOneNumberOfTargets = 1;

		this.attackTwo = true;
		// Only the second attack sets the attackTwoNewTarget flag.
		this.attackTwoNewTarget = true;
		this.baseAttackTwoDamage = 40;
		this.attackTwoAccuracy = 0.80f;
		this.attackTwoSource = AttackSource.PhysicalDamage;
		this.attackTwoScope = Scope.NearestUnits;
		this.attackTwoNumberOfTargets = 1;

		// Comes last so that it sees every base value assigned above.
		this.refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
		// Builds an Id319Savage with the same improvements reference the caller passed in. Each
		// call appends exactly one unit, so two calls add two Savages.
		promotionUnits.add(new Id319Savage(permanentUnitImprovements));
	}
}
