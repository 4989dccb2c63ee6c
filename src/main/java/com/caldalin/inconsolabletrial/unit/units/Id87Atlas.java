/*
 * Defines a fourth-level Dwarf giant reached from the Ice giant, with 150 base Water damage on one
 * nearest target, 475 hit points and 0.25 Water resistance. Its only cost setting is a 0.1 fame
 * discount with threshold multiplier 1. After refreshCurrentParameters(true), fillPromotionParty
 * offers the Titan as its one next step.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id87Atlas extends Unit {
    public Id87Atlas() { }

    public Id87Atlas(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 87;
        nameRU = "Атлант";
        nameEN = "Atlas";
        promotionTiers = 5;
        portraitPath = "units/Id87Atlas.jpg";
        attackOneImagePath = "unitActions/bigAxeWater2.png";
        groanPath = "sounds/groan/monster17.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing2.mp3";
        attackOneHitPath = "sounds/hit/massiveHack2.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2610;
        baseInitiative = 35;
        baseHitPoints = 475;
        baseWaterResist = 0.25f;
        attackOne = true;
        // 150 is above the Ruthless giant's 125 at the same level, but the Atlas sets no stun.
        baseAttackOneDamage = 150;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.1f;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) {
        // Single candidate; the same improvements object is passed on to the Titan.
        promotionUnits.add(new Id90Titan(permanentUnitImprovements));
    }
}
