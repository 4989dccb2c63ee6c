/*
 * Defines a playable orc support mage whose single action applies both a damage increase and an
 * accuracy increase. It promotes into Id32Outcast. Each field is assigned before
 * refreshCurrentParameters runs so the refresh sees them all.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id29Recluse extends Unit
{
	public Id29Recluse()
	{
		super();
	}

	public Id29Recluse(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 29;
		this.nameRU = "Отшельник";
		this.nameEN = "Recluse";
		this.promotionTiers = 4;

		this.portraitPath = "units/Id29Recluse.jpg";
		this.supportOneImagePath = "unitActions/increaseDamage1.png";
		this.groanPath = "sounds/groan/orc4.mp3";
		this.supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
		this.supportOneHitPath = "sounds/hit/effect1.mp3";

		this.race = Race.Orc;
		this.type = Type.Playable;
		this.unitClass = UnitClass.Mage;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;

		this.level = 3;
		this.subLevel = 1;
		this.nextLevelExperience = 990;

		this.baseInitiative = 70;
		this.baseHitPoints = 105;

		this.supportOne = true;
		// 0.99f is the accuracy given to every support action in this document.
		this.supportOneAccuracy = 0.99f;
		this.supportOneScope = Scope.AnyUnit;
		// One target per use, against six for the werewolf buffers that set a comparable damage
		// increase.
		this.supportOneNumberOfTargets = 1;
		// Both increase flags are set alongside supportOne, with amounts 0.5f for damage and 0.15f
		// for accuracy, each for duration 1.
		this.damageIncrease = true;
		this.damageIncreaseAmount = 0.5f;
		this.damageIncreaseDuration = 1;
		this.accuracyIncrease = true;
		this.accuracyIncreaseAmount = 0.15f;
		this.accuracyIncreaseDuration = 1;

		this.refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
		// Passes the caller's improvements object straight into the promoted unit.
		promotionUnits.add(new Id32Outcast(permanentUnitImprovements));
	}
}
