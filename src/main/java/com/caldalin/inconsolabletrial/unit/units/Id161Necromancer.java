/*
 * Defines a level 4 undead mage that has one death attack on six targets of Scope.AnyUnit and does
 * not assign a second attack. Against Id160SkeletonMage, it gives up the fire attack and raises
 * death damage from 40 to 65. fillPromotionParty offers two level 5 choices.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id161Necromancer extends Unit {

    public Id161Necromancer(){}

    public Id161Necromancer(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 161;
        nameRU = "Некромант";
        nameEN = "Necromancer";
        promotionTiers = 6;
        portraitPath = "units/Id161Necromancer.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead5.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1625;
        baseInitiative = 40;
        baseHitPoints = 130;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 65;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // The only promotion-cost setting is a reputation multiplier of 0.2, the same value
        // Id168VampireLord uses.
        promotionCosts.reputationMultiplier = 0.2F;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){
        // Both choices receive the same improvements object. Id166Vampire then offers
        // Id168VampireLord, and Id167Lich offers Id169ParamountLich, through their own
        // fillPromotionParty.
        promotionUnits.add(new Id166Vampire(permanentUnitImprovements));
        promotionUnits.add(new Id167Lich(permanentUnitImprovements));
    }
}
