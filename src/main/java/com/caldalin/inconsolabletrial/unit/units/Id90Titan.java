/*
 * Defines the fifth-level Dwarf giant reached from the Atlas, with 550 hit points and a 180 base
 * DivineDamage attack on one nearest target. It sets a 1.2 gold multiplier, a -0.2 reputation
 * multiplier, and both reputation and fame discounts. fillPromotionParty is empty, so the Titan
 * has no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id90Titan extends Unit {
    public Id90Titan() { }

    public Id90Titan(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 90;
        nameRU = "Титан";
        nameEN = "Titan";
        promotionTiers = 5;
        portraitPath = "units/Id90Titan.jpg";
        attackOneImagePath = "unitActions/bigSwordDivine3.png";
        groanPath = "sounds/groan/monster20.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing3.mp3";
        attackOneHitPath = "sounds/hit/massiveHack3.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 3780;
        baseInitiative = 35;
        baseHitPoints = 550;
        attackOne = true;
        baseAttackOneDamage = 180;
        attackOneAccuracy = 0.8f;
        // DivineDamage comes with no matching base resistance, unlike the Water and Air giants,
        // which each set one for their attack's element.
        attackOneSource = AttackSource.DivineDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // The -0.2 reputation multiplier and the 0.1 reputation discount are the only ones of
        // their sign in these files; the Ruthless giant uses 0.2 and -0.2 instead.
        promotionCosts.goldMultiplier = 1.2f;
        promotionCosts.reputationMultiplier = -0.2f;
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = 0.1f;
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.25f;
        refreshCurrentParameters(true);
    }

    /**
     * Empty, so the caller's list is left unchanged.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) { }
}
