/*
 * Defines a level 4 final spirit from the Apparition branch that spreads a death attack over up to
 * six targets, with a fame-based discount on promotion cost.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id152FacesOfDeath extends Unit
{
    public Id152FacesOfDeath()
    {
        super();
    }

    public Id152FacesOfDeath(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 152;
        nameRU = "Лики смерти";
        nameEN = "Faces of death";
        promotionTiers = 4;
        portraitPath = "units/Id152FacesOfDeath.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead12.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        // Needs 1700 experience, the highest among the level 4 spirits shown, with 140 hit points.
        nextLevelExperience = 1700;
        baseInitiative = 60;
        baseHitPoints = 140;
        evasion = 0.15f;
        basePhysicalDamageResist = 0.25f;
        baseDeathResist = 0.4f;
        attackOne = true;
        // 45 damage across six targets sums to 270 if every target is hit, against 85 on a single
        // target for Angry spirit.
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Takes the fame discount form, multiplier 1 and discount 0.2, rather than reputation.
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    /**
     * Final form with no candidates.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
