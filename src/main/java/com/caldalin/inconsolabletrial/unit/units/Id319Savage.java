/*
 * Defines the Savage, a level 4 Barbarian warrior. It has 280 hit points and two physical attacks
 * of 55 damage each. initiateUnitParameters sets its data before calling
 * refreshCurrentParameters(true), and fillPromotionParty appends one Id320InhumanBarbarian.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id319Savage extends Unit
{
	public Id319Savage()
	{
		super();
	}

	public Id319Savage(UnitPermanentImprovements permanentUnitImprovements)
	{
		super(permanentUnitImprovements);
	}

	@Override
	public void initiateUnitParameters()
	{
		this.id = 319;
		this.nameRU = "Дикарь";
		this.nameEN = "Savage";
		this.promotionTiers = 3;

		this.portraitPath = "units/Id319Savage.jpg";
		this.attackOneImagePath = "unitActions/sword2.png";
		// The two attacks use different images, sword2 and axe2, but share the same swing and hit
		// sounds.
		this.attackTwoImagePath = "unitActions/axe2.png";

		this.groanPath = "sounds/groan/humanMale3.mp3";
		this.attackOneSoundPath = "sounds/action/swing20.mp3";
		this.attackTwoSoundPath = "sounds/action/swing20.mp3";
		this.attackOneHitPath = "sounds/hit/hack5.mp3";
		this.attackTwoHitPath = "sounds/hit/hack5.mp3";

		this.race = Race.Barbarian;
		this.type = Type.Neutral;
		this.unitClass = UnitClass.Warrior;
		this.unitType = UnitType.RegularUnit;
		this.size = 1;
		this.level = 4;
		this.subLevel = 1;
		// At 1740 this is higher than the Highlander's 1005, the unit that lists the Savage as its
		// promotion.
		this.nextLevelExperience = 1740;
		this.baseInitiative = 40;
		this.baseHitPoints = 280;

		this.attackOne = true;
		this.baseAttackOneDamage = 55;
		this.attackOneAccuracy = 0.80f;
		this.attackOneSource = AttackSource.PhysicalDamage;
		this.attackOneScope = Scope.NearestUnits;
		this.attackOneNumberOfTargets = 1;

		this.attackTwo = true;
		// The second attack mirrors the first: 55 damage, 0.80f accuracy, NearestUnits and one
		// target. Only the attackTwoNewTarget flag sets it apart.
		this.attackTwoNewTarget = true;
		this.baseAttackTwoDamage = 55;
		this.attackTwoAccuracy = 0.80f;
		this.attackTwoSource = AttackSource.PhysicalDamage;
		this.attackTwoScope = Scope.NearestUnits;
		this.attackTwoNumberOfTargets = 1;

		// Must stay after every assignment above so it reads the final base values.
		this.refreshCurrentParameters(true);
	}

	@Override
	public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
	{
		// Passes the caller's improvements straight into the new unit. Each call adds one entry.
		promotionUnits.add(new Id320InhumanBarbarian(permanentUnitImprovements));
	}
}
