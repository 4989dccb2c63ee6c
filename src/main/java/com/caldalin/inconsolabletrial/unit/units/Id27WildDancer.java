/*
 * Defines the Wild dancer, a level-1 Orc Mage whose action set here is a support buff that raises
 * one unit's damage. It promotes to the Spirit speaker.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id27WildDancer extends Unit
{
	/**
	 * Calls Unit's no-argument constructor explicitly, which Java would also do implicitly.
	 */
	public Id27WildDancer()
	{
		super();
	}

	public Id27WildDancer(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	/**
	 * Unlike the attacking units, this sets supportOne fields and no attackOne fields before the
	 * final refresh.
	 */
	@Override
	public void initiateUnitParameters()
	{
		this.id = 27;
		this.nameRU = "Дикий танцор";
		this.nameEN = "Wild dancer";
		this.promotionTiers = 4;

		this.portraitPath = "units/Id27WildDancer.jpg";
		this.supportOneImagePath = "unitActions/increaseDamage1.png";
		this.groanPath = "sounds/groan/orc2.mp3";
		this.supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
		this.supportOneHitPath = "sounds/hit/effect1.mp3";

		this.race = Race.Orc;
		this.type = Type.Playable;
		this.unitClass = UnitClass.Mage;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;

		this.level = 1;
		this.subLevel = 1;
		this.nextLevelExperience = 100;

		this.baseInitiative = 70;
		this.baseHitPoints = 55;

		this.supportOne = true;
		this.supportOneAccuracy = 0.99f;
		this.supportOneScope = Scope.AnyUnit;
		this.supportOneNumberOfTargets = 1;
		this.damageIncrease = true;
		// Gives a 0.25 damage increase lasting 1. The Spirit speaker raises this to 0.4, and the
		// Gnoll tactic gives 0.2.
		this.damageIncreaseAmount = 0.25f;
		this.damageIncreaseDuration = 1;

		this.refreshCurrentParameters(true);
	}

	/**
	 * Appends one new Spirit speaker built with the same improvements object.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
		promotionUnits.add(new Id28SpiritSpeaker(permanentUnitImprovements));
	}
}
