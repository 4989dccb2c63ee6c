/*
 * Defines the Drottar, a level-4 elf mage whose single attack deals death damage to up to six
 * targets. Each hit also carries five resistance debuffs with identical settings, and the unit has
 * its own reputation promotion costs. fillPromotionParty adds nothing, so this is the end of the
 * wind voyager's line.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id209Drottar extends Unit {

    public Id209Drottar() {
    }

    public Id209Drottar(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 209;
        nameRU = "Дроттар";
        nameEN = "Drottar";
        descriptionRU = "Маг эльфов который долгими годами оттачивал умение обращать стихии природы на врага";
        descriptionEN = "Elven mage who for many years honed the ability to turn the elements of nature on the enemy";
        promotionTiers = 5;
        portraitPath = "units/Id209Drottar.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/humanMale5.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1705;
        baseInitiative = 45;
        baseHitPoints = 115;
        // Its 0.35 resistance is to death, the same element as its attack source.
        baseDeathResist = 0.35f;
        attackOne = true;
        baseAttackOneDamage = 55;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Fire, air, earth, water and death reductions all use accuracy 1f, amount 0.15f and
        // duration 2; changing one element means editing only its four lines.
        fireResistReduction = true;
        fireResistReductionAccuracy = 1f;
        fireResistReductionAmount = 0.15f;
        fireResistReductionDuration = 2;
        airResistReduction = true;
        airResistReductionAccuracy = 1f;
        airResistReductionAmount = 0.15f;
        airResistReductionDuration = 2;
        earthResistReduction = true;
        earthResistReductionAccuracy = 1f;
        earthResistReductionAmount = 0.15f;
        earthResistReductionDuration = 2;
        waterResistReduction = true;
        waterResistReductionAccuracy = 1f;
        waterResistReductionAmount = 0.15f;
        waterResistReductionDuration = 2;
        deathResistReduction = true;
        deathResistReductionAccuracy = 1f;
        deathResistReductionAmount = 0.15f;
        deathResistReductionDuration = 2;
        // Reputation multiplier 0.2f, paired with a 0.25f reputation discount.
        promotionCosts.reputationMultiplier = 0.2f;
        // The only negative threshold multiplier among these units.
        promotionCosts.reputationDiscountThresholdMultiplier = -1f;
        promotionCosts.reputationDiscount = 0.25f;
        // Runs after all five debuff blocks and the cost fields are filled.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
