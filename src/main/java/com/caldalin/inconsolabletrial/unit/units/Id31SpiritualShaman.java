/*
 * Defines the Spiritual shaman, a level 3 playable Orc mage. Its only action is a support effect
 * that raises damage. initiateUnitParameters sets the support fields and then calls
 * refreshCurrentParameters(true). fillPromotionParty offers two candidates, in a fixed order.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id31SpiritualShaman extends Unit
{
	public Id31SpiritualShaman()
	{
		super();
	}

	public Id31SpiritualShaman(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 31;
		this.nameRU = "Духовный шаман";
		this.nameEN = "Spiritual shaman";
		// Leaves every attack field unset, so this unit acts only through its support.
		this.promotionTiers = 4;

		this.portraitPath = "units/Id31SpiritualShaman.jpg";
		this.supportOneImagePath = "unitActions/increaseDamage1.png";

		this.groanPath = "sounds/groan/orc6.mp3";
		this.supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
		this.supportOneHitPath = "sounds/hit/effect1.mp3";

		this.race = Race.Orc;
		this.type = Type.Playable;
		this.unitClass = UnitClass.Mage;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;
		this.level = 3;
		this.subLevel = 1;
		this.nextLevelExperience = 960;
		this.baseInitiative = 70;
		this.baseHitPoints = 110;

		this.supportOne = true;
		this.supportOneAccuracy = 0.99f;
		this.supportOneScope = Scope.AnyUnit;
		// Reaches up to six targets, any unit in scope, with 0.99f accuracy.
		this.supportOneNumberOfTargets = 6;
		this.damageIncrease = true;
		// The amount is a float fraction, 0.3f, and the duration is 1. Compare the Shamaness,
		// which sets 0.5f for 10.
		this.damageIncreaseAmount = 0.3f;
		this.damageIncreaseDuration = 1;

		// Called after the support fields are set so that it reads their final values.
		this.refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
		// Appends Id33KeepersOfTheTribe first and then Id34MadOracle. Both share the caller's
		// improvements reference, so the list grows by two in that order.
		promotionUnits.add(new Id33KeepersOfTheTribe(permanentUnitImprovements));
		promotionUnits.add(new Id34MadOracle(permanentUnitImprovements));
	}
}
