/*
 * Defines the Son of the storm, a level-4 elf air mage promoted from the Wind voyager.
 * initiateUnitParameters sets an air attack on up to six targets with a 0.2 air-resistance debuff,
 * plus fame and title discounts. ParametersParty is imported only for the title that gates one of
 * those discounts.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id210SonOfTheStorm extends Unit {
    
    public Id210SonOfTheStorm() {
    }
    
    public Id210SonOfTheStorm(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    
    @Override
    public void initiateUnitParameters() {
        id = 210;
        nameRU = "Сын ураганов";
        nameEN = "Son of the storm";
        descriptionRU = "Он со стихией воздуха одно единое. Сын ураганов способен выкашивать вражеских солдат не хуже эльфийских лучников";
        descriptionEN = "He is one with the element of the air. The son of hurricanes is able to mow down enemy soldiers as well as elven archers";
        promotionTiers = 5;
        portraitPath = "units/Id210SonOfTheStorm.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/humanMale6.mp3"; 
        attackOneSoundPath = "sounds/action/magicAir1.mp3"; 
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1680;
        baseInitiative = 45;
        baseHitPoints = 120;
        // Its own air resistance is 0.35, up from the wind voyager's 0.3.
        baseAirResist = 0.35f;
        attackOne = true;
        baseAttackOneDamage = 55;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Only air resistance is reduced here: accuracy 1f, amount 0.2f and duration 2.
        airResistReduction = true;
        airResistReductionAccuracy = 1f;
        airResistReductionAmount = 0.2f;
        airResistReductionDuration = 2;
        // Fame discount 0.2f with threshold multiplier 1f.
        promotionCosts.fameDiscountThresholdMultiplier = 1f;
        promotionCosts.fameDiscount = 0.2f;
        // A separate 0.4f discount is tied to ParametersParty.Title.spellSinger.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.spellSinger;
        promotionCosts.titleDiscount = 0.4f;
        // Runs after the debuff and both discounts are set.
        refreshCurrentParameters(true);
    } 

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
