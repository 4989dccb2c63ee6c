/*
 * Defines the orc giant with id 44 as a Unit subclass. initiateUnitParameters sets names, five
 * promotion tiers, asset paths, level-5 attributes, a physical attack on the nearest units that
 * can stun, and promotion cost modifiers. It then calls refreshCurrentParameters(true) after all
 * of them. fillPromotionParty is empty, so no promotion units are offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id44SentinelOfBeing extends Unit {
    public Id44SentinelOfBeing() {
        super();
    }
    public Id44SentinelOfBeing(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 44;
        //names and descriptions
        nameRU = "Страж сущего";
        nameEN = "Sentinel of being";
        //initiate promotion tiers
        promotionTiers = 5;
        //initiate images
        portraitPath = "units/Id44SentinelOfBeing.jpg";
        attackOneImagePath = "unitActions/bigSword3.png";
        //initiate sounds
        groanPath = "sounds/groan/monster11.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing7.mp3";
        attackOneHitPath = "sounds/hit/massiveHack5.mp3";
        //initiate basic attributes
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 3710;
        //initiate battle attributes
        baseInitiative = 40;
        // 570 hit points and 180 base damage, above the 550 and 150 of the level-5 unit with id
        // 43.
        baseHitPoints = 570;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 180;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // The stun rides on attackOne, with a stunAccuracy of 0.5f written as a fraction and a
        // duration of 1.
        stun = true;
        stunAccuracy = 0.5f;
        stunDuration = 1;
        //promotion parameters
        promotionCosts.goldMultiplier = 1.3f;
        // The 1.3f gold multiplier set just above appears on no other unit here, and the
        // reputation threshold multiplier is positive, 1.0f, beside a 0.5f discount.
        promotionCosts.reputationDiscountThresholdMultiplier = 1.0f;
        promotionCosts.reputationDiscount = 0.5f;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id44SentinelOfBeing has no promotions
    }
}
