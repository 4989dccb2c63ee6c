/*
 * Defines a level 4 final spirit from the Shadow branch that hits a single target for the line's
 * highest damage, with a reputation discount on promotion cost.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id150AngrySpirit extends Unit
{
    public Id150AngrySpirit()
    {
        super();
    }

    public Id150AngrySpirit(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 150;
        nameRU = "Гневный дух";
        nameEN = "Angry spirit";
        promotionTiers = 4;
        portraitPath = "units/Id150AngrySpirit.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead16.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1650;
        baseInitiative = 60;
        // Has 140 hit points, 0.2 evasion and 0.25 physical resist, matching Faces of death in hit
        // points while keeping the Shadow's evasion.
        baseHitPoints = 140;
        evasion = 0.2f;
        basePhysicalDamageResist = 0.25f;
        baseDeathResist = 0.4f;
        attackOne = true;
        // Its 85 damage is the highest single-target value among the level 4 spirits: Chill has
        // 80, Incarnation 75, and Faces 45 per target.
        baseAttackOneDamage = 85;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // Uses the same discount pair as Life stealer, a multiplier of -1 with a 0.2 reputation
        // discount.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    /**
     * Final form: no candidates are added.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
