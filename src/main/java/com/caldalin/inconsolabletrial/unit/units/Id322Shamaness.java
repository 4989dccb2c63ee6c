/*
 * Defines the Shamaness, a level 3 Barbarian support unit. Its single support action applies two
 * buffs to one target. initiateUnitParameters sets these fields before calling
 * refreshCurrentParameters(true), and fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id322Shamaness extends Unit
{
	public Id322Shamaness()
	{
		super();
	}

	public Id322Shamaness(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 322;
		this.nameRU = "Шаманка";
		this.nameEN = "Shamaness";

		this.portraitPath = "units/Id322Shamaness.jpg";
		// No attack fields are set, so this unit acts only through its support.
		this.supportOneImagePath = "unitActions/increaseDamage1.png";

		this.groanPath = "sounds/groan/humanFemale5.mp3";
		this.supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
		this.supportOneHitPath = "sounds/hit/effect1.mp3";

		this.race = Race.Barbarian;
		this.type = Type.Neutral;
		this.unitClass = UnitClass.Support;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;
		this.level = 3;
		this.subLevel = 1;
		this.nextLevelExperience = 1090;
		this.baseInitiative = 70;
		this.baseHitPoints = 120;

		this.supportOne = true;
		this.supportOneAccuracy = 0.99f;
		this.supportOneScope = Scope.AnyUnit;
		// Reaches one target from AnyUnit scope with 0.99f accuracy. The Spiritual shaman, by
		// contrast, reaches six.
		this.supportOneNumberOfTargets = 1;
		this.damageIncrease = true;
		// Both amounts are float fractions, 0.5f for damage and 0.20f for accuracy. Both buffs
		// share a duration of 10.
		this.damageIncreaseAmount = 0.5f;
		this.damageIncreaseDuration = 10;
		this.accuracyIncrease = true;
		this.accuracyIncreaseAmount = 0.20f;
		this.accuracyIncreaseDuration = 10;

		// Called last so it reads the final buff and stat values.
		this.refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
	}
}
