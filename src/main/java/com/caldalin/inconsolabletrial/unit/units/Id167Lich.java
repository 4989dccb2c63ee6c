/*
 * Defines a level 5 undead mage offered by Id161Necromancer. It raises the death attack on six
 * targets from 65 to 80 damage and hit points from 130 to 150. fillPromotionParty offers
 * Id169ParamountLich as its only next step.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id167Lich extends Unit {

    public Id167Lich(){}

    public Id167Lich(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 167;
        nameRU = "Лич";
        nameEN = "Lich";
        promotionTiers = 6;
        portraitPath = "units/Id167Lich.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead11.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2520;
        baseInitiative = 40;
        baseHitPoints = 150;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Uses a reputation discount of -0.2 with threshold multiplier 1, the same pair
        // Id168VampireLord sets.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = -0.2F;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){
        // Appends one unit after any entries already in the list and passes the improvements
        // argument on unchanged.
        promotionUnits.add(new Id169ParamountLich(permanentUnitImprovements));
    }
}
