/*
 * Defines a playable elf warrior with two physical melee attacks that carry identical damage,
 * accuracy and critical-hit settings. initiateUnitParameters fills the inherited fields, including
 * a second attack flagged with attackTwoNewTarget and an obscurity duration of 1, then refreshes
 * the current parameters. fillPromotionParty adds no successor, so the unit closes the branch
 * opened by Id186CruelWarrior.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id189Bladedancer extends Unit{
    public Id189Bladedancer(){}
    public Id189Bladedancer(UnitPermanentImprovements permanentUnitImprovements){
        super (permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters(){
            id = 189;
            nameRU = "Танцующий с клинками";
            nameEN = "Bladedancer";
            descriptionRU = "Отточивший свое умения обращения с клинками  и бесшумного убийства "
                    + "этот темный эльф серьезный противник на поле боя";
            descriptionEN = "Released his skills of handling blades and noiseless murder, "
                    + "this dark elf is a serious opponent on the battlefield";
            promotionTiers = 4;
            portraitPath = "units/Id189Bladedancer.jpg";
            attackOneImagePath = "unitActions/sword2.png";
            attackTwoImagePath = "unitActions/sword2.png";
            groanPath = "sounds/groan/humanMale3.mp3";
            attackOneSoundPath = "sounds/action/swing26.mp3";
            attackTwoSoundPath = "sounds/action/swing26.mp3";
            attackOneHitPath = "sounds/hit/hack7.mp3";
            attackTwoHitPath = "sounds/hit/hack7.mp3";
            race = Race.Elf;
            type = Type.Playable;
            unitClass =  UnitClass.Warrior;
            unitType = UnitType.RegularUnit;
            size = 1;
            level = 4;
            subLevel = 1;
            nextLevelExperience = 1545;
            baseInitiative = 55;
            baseHitPoints = 170;
            // Only unit here that assigns obscurityDuration.
            obscurityDuration = 1;
            evasion = 0.1f;
            attackOne = true;
            baseAttackOneDamage = 50;
            attackOneAccuracy = 0.8f;   //80%
            attackOneSource = AttackSource.PhysicalDamage;
            attackOneScope = Scope.NearestUnits;
            attackOneNumberOfTargets = 1;
            attackOneCriticalHitChance = 0.3f;
            // If the multiplier scales base damage directly, a critical hit on 50 comes to 75.
            attackOneCriticalHitMultiplier = 1.5f;
            attackTwo = true;
            // Marks the second attack with attackTwoNewTarget; apart from this flag its values
            // mirror attack one's, so editing one attack without the other makes them diverge.
            attackTwoNewTarget = true;
            baseAttackTwoDamage = 50;
            attackTwoAccuracy = 0.8f;   //80%
            attackTwoSource = AttackSource.PhysicalDamage;
            attackTwoScope = Scope.NearestUnits;
            attackTwoNumberOfTargets = 1;
            attackTwoCriticalHitChance = 0.3f;
            attackTwoCriticalHitMultiplier = 1.5f;
            
            promotionCosts.reputationDiscountThresholdMultiplier = -1f;
            // The reputation discount is negative here, while the fame discount below is a
            // positive 0.25, so the two settings pull in opposite directions.
            promotionCosts.reputationDiscount = -0.2f;
            promotionCosts.fameDiscountThresholdMultiplier = 1f;
            promotionCosts.fameDiscount = 0.25f;

        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing to the list.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
    
}
