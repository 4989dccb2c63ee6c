/*
 * Defines a level 5 undead mage offered by Id160SkeletonMage. It keeps the same pair of death and
 * fire attacks on six targets of Scope.AnyUnit and the same fame discount, 0.2 with threshold
 * multiplier 1. fillPromotionParty adds nothing, so no further promotion is offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id164AbyssTamer extends Unit {

    public Id164AbyssTamer(){}

    public Id164AbyssTamer(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 164;
        nameRU = "Укротитель бездны";
        nameEN = "Abyss tamer";
        promotionTiers = 6;
        portraitPath = "units/Id164AbyssTamer.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        attackTwoImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/undead8.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackTwoSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2335;
        baseInitiative = 40;
        // Against the Skeleton mage, hit points rise from 125 to 145, second-attack damage rises
        // from 30 to 35, and the experience needed rises from 1550 to 2335. First-attack damage
        // stays at 40.
        baseHitPoints = 145;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        attackTwo = true;
        baseAttackTwoDamage = 35;
        attackTwoAccuracy = 0.8F;
        attackTwoSource = AttackSource.Fire;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2F;
        refreshCurrentParameters(true);
    }

    /**
     * The empty body returns the caller's list untouched and does not use the improvements
     * argument.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){}
}
