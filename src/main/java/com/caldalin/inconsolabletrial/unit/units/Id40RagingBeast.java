/*
 * Configures a playable size-2 Orc giant at level 4 with 480 hit points and one 140-damage
 * physical attack on a single nearest target, and offers two promotions. initiateUnitParameters
 * also sets a fame-based promotion discount on the inherited promotionCosts object before the
 * final refreshCurrentParameters(true) call. fillPromotionParty appends both candidates to the
 * caller's list in a fixed order.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id40RagingBeast extends Unit {
    public Id40RagingBeast() {
        super();
    }
    public Id40RagingBeast(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 40;
        //names and descriptions
        nameRU = "Неистовый зверь";
        nameEN = "Raging beast";
        //initiate promotion tiers
        promotionTiers = 5;
        //initiate images
        portraitPath = "units/Id40RagingBeast.jpg";
        attackOneImagePath = "unitActions/bigAxe2.png";
        //initiate sounds
        groanPath = "sounds/groan/monster7.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing4.mp3";
        attackOneHitPath = "sounds/hit/massiveHack3.mp3";
        //initiate basic attributes
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        // Size 2 goes with UnitClass.Giant in every unit shown, while the warriors, archers and
        // mage here all use size 1.
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2390;
        //initiate battle attributes
        baseInitiative = 40;
        baseHitPoints = 480;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 140;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //promotion parameters
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2f;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        // Candidates are added in this order, Id43Devastator first and then Id44SentinelOfBeing,
        // each built with the same improvements object.
        promotionUnits.add(new Id43Devastator(permanentUnitImprovements));
        promotionUnits.add(new Id44SentinelOfBeing(permanentUnitImprovements));
    }
}
