/*
 * Defines a level 5 undead mage offered by Id161Necromancer. It keeps the single 65-damage death
 * attack on six targets, adds self-vampirism and raises hit points from 130 to 185.
 * fillPromotionParty offers one further step, Id168VampireLord.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id166Vampire extends Unit {

    public Id166Vampire(){}

    public Id166Vampire(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 166;
        nameRU = "Вампир";
        nameEN = "Vampire";
        promotionTiers = 6;
        portraitPath = "units/Id166Vampire.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead10.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2315;
        baseInitiative = 40;
        baseHitPoints = 185;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 65;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Turns on self-vampirism with a heal percentage of 0.2, whereas Id168VampireLord instead
        // sets massVampirism at 0.1.
        selfVampirism = true;
        selfVampirismHealPercentage = 0.2F;
        // Pairs a threshold multiplier of -1 with a positive discount of 0.2, the opposite signs
        // of Id167Lich's 1 and -0.2.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.2F;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){
        // Adds the single promotion choice after any existing entries and builds it with the same
        // improvements object.
        promotionUnits.add(new Id168VampireLord(permanentUnitImprovements));
    }
}
