/*
 * Configures a playable size-2 Orc giant at level 4 with two attacks. The first is a 90-damage
 * physical strike on one nearest target. The second is a 40-damage air attack with Scope.AnyUnit
 * and six targets, flagged attackTwoNewTarget. The unit also resists air at 0.2 and carries a
 * reputation-based promotion discount. Each inherited field is set before
 * refreshCurrentParameters(true) runs, and no promotions are offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id41UncontrollableBeast extends Unit {
    public Id41UncontrollableBeast() {
        super();
    }
    public Id41UncontrollableBeast(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 41;
        //names and descriptions
        nameRU = "Неукротимый зверь";
        nameEN = "Uncontrollable beast";
        //initiate promotion tiers
        promotionTiers = 5;
        //initiate images
        portraitPath = "units/Id41UncontrollableBeast.jpg";
        attackOneImagePath = "unitActions/bigAxe2.png";
        // Attack two reuses the magicAir1 image and sound and the effect1 hit that Id420Rimmon and
        // Id91HeavenCrusher use for their air attacks.
        attackTwoImagePath = "unitActions/magicAir1.png";
        //initiate sounds
        groanPath = "sounds/groan/monster8.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing5.mp3";
        attackTwoSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/massiveHack4.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        //initiate basic attributes
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2400;
        //initiate battle attributes
        baseInitiative = 35;
        baseHitPoints = 460;
        //initiate resistances
        baseAirResist = 0.2f;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //initiate attack two parameters
        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 40;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.Air;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;
        //promotion parameters
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.3f;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id41UncontrollableBeast has no promotions
    }
}
