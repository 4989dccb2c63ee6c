/*
 * Defines the Soul arsonist, a level-4 elf fire mage that ends its line. initiateUnitParameters
 * sets its stats, a debuff that lowers physical resistance, and promotion-cost modifiers.
 * fillPromotionParty adds nothing, so promoting from this unit yields no options.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id207SoulArsonist extends Unit {
    
    public Id207SoulArsonist() {
    }
    
    public Id207SoulArsonist(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    
    @Override
    public void initiateUnitParameters() {
        id = 207;
        nameRU = "Поджигатель душ";
        nameEN = "Soul arsonist";
        descriptionRU = "Потомок чистокровных эльфов который познал и отточил умения по использованию стихии огня и не отвернулся от своего божества";
        descriptionEN = "A descendant of pureblood elves who knew and honed the skills of using the elements of fire and did not turn away from his deity";
        promotionTiers = 5;
        portraitPath = "units/Id207SoulArsonist.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/humanMale3.mp3"; 
        attackOneSoundPath = "sounds/action/magicFire1.mp3"; 
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1790;
        baseInitiative = 45;
        baseHitPoints = 120;
        // Its 0.25 fire resistance is lower than the 0.35 that the Archdruid and Drottar give
        // their own elements.
        baseFireResist = 0.25f;
        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Debuff block: the enabled flag, accuracy 1f (against 0.8f for the attack itself), amount
        // 0.2f and duration 2; all four belong together when editing.
        physicalDamageResistReduction = true;
        physicalDamageResistReductionAccuracy = 1f;
        physicalDamageResistReductionAmount = 0.2f;
        physicalDamageResistReductionDuration = 2;
        // Gold multiplier 0.8f; the reputation and fame discounts below each have a threshold
        // multiplier of 1f.
        promotionCosts.goldMultiplier = 0.8f;
        promotionCosts.reputationDiscountThresholdMultiplier = 1f;
        // Unlike the 0.3f fame discount below, this value is negative.
        promotionCosts.reputationDiscount = -0.2f;
        promotionCosts.fameDiscountThresholdMultiplier = 1f;
        promotionCosts.fameDiscount = 0.3f;
        // Also runs after the debuff and cost fields, so all of them are in place before the
        // refresh.
        refreshCurrentParameters(true);
    } 

    /**
     * Leaves promotionUnits unchanged, so a caller gets back exactly the list it passed in.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
