/*
 * Defines the Axe thrower, a level-3 orc archer with two physical attacks of one target each.
 * initiateUnitParameters sets both attacks with the same numbers and assets, plus a fame discount.
 * fillPromotionParty offers a single promotion, the Berserker.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id20AxeThrower extends Unit {
    
    public Id20AxeThrower() {
    }
    
    public Id20AxeThrower(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    
    @Override
    public void initiateUnitParameters() {
        id = 20;
        nameRU = "Метатель топоров";
        nameEN = "Axe thrower";
        promotionTiers = 5;
        portraitPath = "units/Id20AxeThrower.jpg";
        // Both attacks share the same image, action sound and hit sound.
        attackOneImagePath = "unitActions/throwingAxe2.png";
        attackTwoImagePath = "unitActions/throwingAxe2.png";
        groanPath = "sounds/groan/orc19.mp3"; 
        attackOneSoundPath = "sounds/action/throw1.mp3"; 
        attackTwoSoundPath = "sounds/action/throw1.mp3"; 
        attackOneHitPath = "sounds/hit/hack11.mp3";
        attackTwoHitPath = "sounds/hit/hack11.mp3";
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 910;
        // Initiative 55 is higher than the 45 used by every elf mage here.
        baseInitiative = 55;
        baseHitPoints = 110;
        attackOne = true;
        baseAttackOneDamage = 35;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // The second attack copies the first (35 damage, 0.8f accuracy, one target) and also sets
        // attackTwoNewTarget to true.
        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 35;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 1;
        // Fame discount 0.2f with threshold multiplier 1f; no reputation or gold modifiers are
        // set.
        promotionCosts.fameDiscountThresholdMultiplier = 1f;
        promotionCosts.fameDiscount = 0.2f;
        // Called last so both attacks' values are assigned before it.
        refreshCurrentParameters(true);
    } 

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Only one option, so promotionUnits grows by exactly one entry.
        promotionUnits.add(new Id24Berserker(permanentUnitImprovements));
    }
}
