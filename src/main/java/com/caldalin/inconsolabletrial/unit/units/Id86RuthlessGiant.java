/*
 * Defines a fourth-level Dwarf giant reached from the Ice giant, with a single-target Water attack
 * of 125 base damage that can also stun at 0.5 accuracy for a duration of 1. It also tunes its
 * promotion costs with gold and reputation multipliers, a negative reputation discount and a 0.4
 * discount tied to the dieHardWarlord title. fillPromotionParty is empty, so no further promotion
 * follows.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id86RuthlessGiant extends Unit {
    public Id86RuthlessGiant() { }

    public Id86RuthlessGiant(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 86;
        nameRU = "Безжалостный исполин";
        nameEN = "Ruthless giant";
        promotionTiers = 5;
        portraitPath = "units/Id86RuthlessGiant.jpg";
        attackOneImagePath = "unitActions/bigSwordWater2.png";
        groanPath = "sounds/groan/monster16.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing1.mp3";
        attackOneHitPath = "sounds/hit/massiveHack1.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2270;
        baseInitiative = 40;
        baseHitPoints = 450;
        baseWaterResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 125;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // stunAccuracy 0.5 is a value of its own, separate from the attack's 0.8 accuracy.
        stun = true;
        stunAccuracy = 0.5f;
        stunDuration = 1;
        // Unlike the Elder, this unit sets gold 0.8 and reputation 0.2 multipliers and has no fame
        // discount.
        promotionCosts.goldMultiplier = 0.8f;
        promotionCosts.reputationMultiplier = 0.2f;
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = -0.2f;
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.dieHardWarlord;
        promotionCosts.titleDiscount = 0.4f;
        refreshCurrentParameters(true);
    }

    /**
     * Empty, so the caller's list is left unchanged.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) { }
}
