/*
 * Defines a fourth-level Dwarf giant reached from the Colossus whose Water attack hits up to six
 * units anywhere for 80 base damage and also lowers Water resistance. initiateUnitParameters fills
 * the base and cost fields and ends with refreshCurrentParameters(true). fillPromotionParty adds
 * nothing, so the Creator has no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id89Creator extends Unit {
    public Id89Creator() { }

    public Id89Creator(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 89;
        nameRU = "Творец";
        nameEN = "Creator";
        promotionTiers = 5;
        portraitPath = "units/Id89Creator.jpg";
        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/monster19.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2560;
        baseInitiative = 35;
        baseHitPoints = 440;
        baseWaterResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // The reduction names the same Water element as the attack. It has accuracy 1.0, above the
        // attack's 0.8, takes 0.25 off and has a duration of 2, one more than the Elder's
        // resistance buffs.
        waterResistReduction = true;
        waterResistReductionAccuracy = 1.0f;
        waterResistReductionAmount = 0.25f;
        waterResistReductionDuration = 2;
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = -0.2f;
        refreshCurrentParameters(true);
    }

    /**
     * Empty, so the caller's list is left unchanged.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) { }
}
