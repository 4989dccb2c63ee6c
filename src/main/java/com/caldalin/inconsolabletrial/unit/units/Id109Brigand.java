/*
 * Defines a level 3 human unit of the Archer class, reached from the Pathfinder, whose dagger
 * attack can target any unit and can cause bleeding. The inherited fields are set and then
 * refreshed with refreshCurrentParameters(true). No promotions are added.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id109Brigand extends Unit {

    public Id109Brigand(){
        super();
    }
    public Id109Brigand(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 109;
        nameRU = "Разбойник";
        nameEN = "Brigand";
        promotionTiers = 5;
        portraitPath = "units/Id109Brigand.jpg";
        attackOneImagePath = "unitActions/dagger1.png";
        groanPath = "sounds/groan/humanMale3.mp3";
        attackOneSoundPath = "sounds/action/swing26.mp3";
        attackOneHitPath = "sounds/hit/hack1.mp3";
        race = Race.Human;
        type = Type.Playable;
        // Classed as Archer despite its dagger image and hack sound, so any check on unitClass
        // treats it the same as the bow units.
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 910;
        baseInitiative = 60;
        baseHitPoints = 100;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // Bleeding uses accuracy 0.8, the same as the attack, with damage 30, amplifier 20 and
        // duration 3. No other unit in this group sets bleeding.
        bleeding = true;
        bleedingAccuracy = 0.8f;
        bleedingDamage = 30;
        bleedingDamageAmplifier = 20;
        bleedingDuration = 3;
        // Uses the same reputation pair as the Envoy of chaos, threshold multiplier 1 with a -0.2
        // discount, but sets no title discount.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = -0.2f;
        refreshCurrentParameters(true);
    }

    /**
     * Adds no candidates, leaving the list unchanged.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {

    }
}
