/*
 * Defines the level 1 entry of an undead spirit line, a fragile ranged death attacker whose single
 * promotion is the Ghost.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id146LostSoul extends Unit
{
    public Id146LostSoul()
    {
        super();
    }

    public Id146LostSoul(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 146;
        nameRU = "Заблудшая душа";
        nameEN = "Lost soul";
        // The spirit line shown here uses promotionTiers 4, one fewer than the skeleton warrior
        // line.
        promotionTiers = 4;
        portraitPath = "units/Id146LostSoul.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead20.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 1;
        subLevel = 1;
        // Needs 105 experience to the next level, 5 more than the other level 1 units shown.
        nextLevelExperience = 105;
        baseInitiative = 60;
        // Has 45 hit points, against 100 for the level 1 heroes, paired with 0.1 evasion and a 0.4
        // death resist.
        baseHitPoints = 45;
        evasion = 0.1f;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    /**
     * Appends only the Ghost, passing along the same improvements reference.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
        promotionUnits.add(new Id147Ghost(permanentUnitImprovements));
    }
}
