/*
 * Configures a playable size-2 Dwarf giant at level 5 whose one attack deals 110 air damage to six
 * targets chosen with Scope.AnyUnit and also lowers air resist. It resists air at 0.4 and sets
 * both reputation and fame promotion discounts. refreshCurrentParameters(true) is called after
 * every assignment, and no promotion is offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id91HeavenCrusher extends Unit {
    public Id91HeavenCrusher() { }

    public Id91HeavenCrusher(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 91;
        nameRU = "Сокрушитель небес";
        nameEN = "Heaven crusher";
        promotionTiers = 5;
        portraitPath = "units/Id91HeavenCrusher.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/monster21.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 3760;
        baseInitiative = 35;
        baseHitPoints = 540;
        baseAirResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 110;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // The air resist reduction is set alongside attack one, with accuracy 1.0f, amount 0.25f
        // and duration 2.
        airResistReduction = true;
        airResistReductionAccuracy = 1.0f;
        airResistReductionAmount = 0.25f;
        airResistReductionDuration = 2;
        // Both multipliers are 1, but the reputation discount is negative (-0.2f) while the fame
        // discount is positive (0.25f).
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = -0.2f;
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.25f;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) {
    }
}
