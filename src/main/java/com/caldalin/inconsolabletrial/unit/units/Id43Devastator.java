/*
 * Defines the orc giant with id 43 as a Unit subclass, configured in initiateUnitParameters. That
 * method sets names, five promotion tiers, asset paths, level-5 attributes, a single physical
 * attack on the nearest units flagged as ruinous, and both reputation and fame promotion
 * discounts. refreshCurrentParameters(true) runs last, so it sees the finished base fields.
 * fillPromotionParty adds no units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id43Devastator extends Unit {
    public Id43Devastator() {
        super();
    }
    public Id43Devastator(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 43;
        //names and descriptions
        nameRU = "Разоритель";
        nameEN = "Devastator";
        //initiate promotion tiers
        promotionTiers = 5;
        //initiate images
        portraitPath = "units/Id43Devastator.jpg";
        attackOneImagePath = "unitActions/mace3.png";
        //initiate sounds
        groanPath = "sounds/groan/monster10.mp3";
        attackOneSoundPath = "sounds/action/swing13.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow3.mp3";
        //initiate basic attributes
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 5;
        subLevel = 1;
        // Level 5 needs 3710 experience, the same as the unit with id 44, against 2330 for the
        // level-4 unit with id 42.
        nextLevelExperience = 3710;
        //initiate battle attributes
        baseInitiative = 40;
        baseHitPoints = 550;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 150;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // The ruinous flag is paired with a 0.8f percentage, written as a fraction like the
        // accuracies in this method.
        ruinousAttack = true;
        ruinousAttackPercentage = 0.8f;
        //promotion parameters
        promotionCosts.reputationDiscountThresholdMultiplier = -1.0f;
        promotionCosts.reputationDiscount = 0.3f;
        // Fame gets a 1.0f threshold multiplier against reputation's -1.0f, and a 0.25f discount
        // against reputation's 0.3f.
        promotionCosts.fameDiscountThresholdMultiplier = 1.0f;
        promotionCosts.fameDiscount = 0.25f;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id43Devastator has no promotions
    }
}
