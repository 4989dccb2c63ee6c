/*
 * Defines the second level 5 undead mage offered by Id160SkeletonMage. It has a death attack and a
 * water attack, each dealing 40 damage to six targets of Scope.AnyUnit. Unlike Id164AbyssTamer, it
 * assigns no promotion-cost field, and fillPromotionParty offers nothing further.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id165Demolisher extends Unit {

    public Id165Demolisher(){}

    public Id165Demolisher(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 165;
        nameRU = "Разрушитель";
        nameEN = "Demolisher";
        promotionTiers = 6;
        portraitPath = "units/Id165Demolisher.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        // The second attack's image and action sound are the water pair, matching
        // AttackSource.Water below. The hit sound is shared with the first attack.
        attackTwoImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/undead9.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackTwoSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2420;
        baseInitiative = 40;
        baseHitPoints = 140;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        attackTwo = true;
        baseAttackTwoDamage = 40;
        attackTwoAccuracy = 0.8F;
        attackTwoSource = AttackSource.Water;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;
        // No promotionCosts field is assigned before this call, so those fields keep whatever
        // values Unit gives them.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){}
}
