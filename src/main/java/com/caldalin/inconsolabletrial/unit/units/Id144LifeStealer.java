/*
 * Defines a level 5 undead melee unit with self-vampirism and a reputation-based promotion
 * discount, and it has no further promotions.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id144LifeStealer extends Unit
{
    public Id144LifeStealer()
    {
        super();
    }

    public Id144LifeStealer(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 144;
        nameRU = "Похититель жизней";
        nameEN = "Life stealer";
        descriptionRU = "Каждый его удар отнимает жизнь у врага и возвращает силы ему самому";
        descriptionEN = "Every strike takes life from the enemy and restores his own strength";
        promotionTiers = 5;
        portraitPath = "units/Id144LifeStealer.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/undead18.mp3";
        attackOneSoundPath = "sounds/action/swing7.mp3";
        attackOneHitPath = "sounds/hit/hack10.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        // The step to the next level is 2470 experience, 50 below Lord of darkness at the same
        // level 5.
        nextLevelExperience = 2470;
        baseInitiative = 50;
        baseHitPoints = 290;
        baseDeathResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 110;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // Self-vampirism is switched on with a heal percentage written as the fraction 0.5, not as
        // 50.
        selfVampirism = true;
        selfVampirismHealPercentage = 0.5f;
        // The discount settings are written onto the inherited promotionCosts object: a threshold
        // multiplier of -1 and a reputation discount of 0.2. No title discount is set here, unlike
        // Lord of darkness.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    /**
     * The empty body makes this a final form, so the list passed in comes back unchanged.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
