/*
 * Defines a level 4 undead mage with two attacks, death and fire, that each use Scope.AnyUnit with
 * six targets, and gives it a fame discount on promotion. fillPromotionParty appends two level 5
 * units, Id164AbyssTamer and Id165Demolisher. Both are built with the same improvements object the
 * method receives.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id160SkeletonMage extends Unit {

    public Id160SkeletonMage(){}

    public Id160SkeletonMage(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 160;
        nameRU = "Скелет маг";
        nameEN = "Skeleton mage";
        promotionTiers = 6;
        portraitPath = "units/Id160SkeletonMage.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        attackTwoImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/undead4.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackTwoSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1550;
        baseInitiative = 40;
        baseHitPoints = 125;
        // Death resistance of 0.4 is set in every undead unit in these files, but the orc Sword
        // master does not set it.
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        attackTwo = true;
        baseAttackTwoDamage = 30;
        attackTwoAccuracy = 0.8F;
        attackTwoSource = AttackSource.Fire;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;
        // Only the fame discount pair is set here, with multiplier 1 and discount 0.2, and no
        // reputation field is touched.
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2F;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){
        // ArrayList.add appends, so a list that already holds entries keeps them ahead of these
        // two, which stay in this order.
        promotionUnits.add(new Id164AbyssTamer(permanentUnitImprovements));
        promotionUnits.add(new Id165Demolisher(permanentUnitImprovements));
    }
}
