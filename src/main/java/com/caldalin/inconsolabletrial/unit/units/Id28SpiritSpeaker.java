/*
 * Defines the Spirit speaker, a level-2 Orc Mage that buffs one unit's damage. It is the only unit
 * in this document that offers more than one promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id28SpiritSpeaker extends Unit
{
	/**
	 * An explicit super() call, the same as the implicit one Java would insert.
	 */
	public Id28SpiritSpeaker()
	{
		super();
	}

	public Id28SpiritSpeaker(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	/**
	 * Mirrors the Wild dancer's field set with higher numbers: hit points go from 55 to 85 and the
	 * damage increase from 0.25 to 0.4.
	 */
	@Override
	public void initiateUnitParameters()
	{
		this.id = 28;
		this.nameRU = "Говорящий с духами";
		this.nameEN = "Spirit speaker";
		this.promotionTiers = 4;

		this.portraitPath = "units/Id28SpiritSpeaker.jpg";
		this.supportOneImagePath = "unitActions/increaseDamage1.png";
		this.groanPath = "sounds/groan/orc3.mp3";
		this.supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
		this.supportOneHitPath = "sounds/hit/effect1.mp3";

		this.race = Race.Orc;
		this.type = Type.Playable;
		this.unitClass = UnitClass.Mage;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;

		this.level = 2;
		this.subLevel = 1;
		this.nextLevelExperience = 500;

		this.baseInitiative = 70;
		this.baseHitPoints = 85;

		this.supportOne = true;
		this.supportOneAccuracy = 0.99f;
		this.supportOneScope = Scope.AnyUnit;
		this.supportOneNumberOfTargets = 1;
		this.damageIncrease = true;
		this.damageIncreaseAmount = 0.4f;
		this.damageIncreaseDuration = 1;

		this.refreshCurrentParameters(true);
	}

	/**
	 * Appends three new units in order (Recluse, Alchemist, then Spiritual shaman) after anything
	 * already in the list. Each is built with the same improvements object.
	 */
	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
		promotionUnits.add(new Id29Recluse(permanentUnitImprovements));
		promotionUnits.add(new Id30Alchemist(permanentUnitImprovements));
		promotionUnits.add(new Id31SpiritualShaman(permanentUnitImprovements));
	}
}
