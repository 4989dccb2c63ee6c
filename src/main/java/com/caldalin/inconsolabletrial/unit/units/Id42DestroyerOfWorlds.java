/*
 * Defines the orc giant with id 42 as a Unit subclass. initiateUnitParameters fills inherited
 * fields with names, five promotion tiers, asset paths, level-4 attributes, an air attack that can
 * reach any unit with six targets, an air-resist reduction debuff and promotion cost modifiers. It
 * then finishes with refreshCurrentParameters(true), after every base field has been assigned.
 * fillPromotionParty adds nothing to the list it receives.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id42DestroyerOfWorlds extends Unit {
    public Id42DestroyerOfWorlds() {
        super();
    }
    public Id42DestroyerOfWorlds(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 42;
        //names and descriptions
        nameRU = "Сокрушитель миров";
        nameEN = "Destroyer of worlds";
        //initiate promotion tiers
        promotionTiers = 5;
        //initiate images
        portraitPath = "units/Id42DestroyerOfWorlds.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        //initiate sounds
        groanPath = "sounds/groan/monster9.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        //initiate basic attributes
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        // Level 4 needs 2330 experience, less than the 3710 that the level-5 orc giants with ids
        // 43 and 44 need.
        nextLevelExperience = 2330;
        //initiate battle attributes
        baseInitiative = 25;
        baseHitPoints = 450;
        //initiate resistances
        baseAirResist = 0.25f;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        //initiate debuff parameters
        airResistReduction = true;
        // An accuracy of 1.0f is the top of the fraction scale the other accuracies use, and the
        // 0.25f reduction equals this unit's own 0.25f base air resist.
        airResistReductionAccuracy = 1.0f;
        airResistReductionAmount = 0.25f;
        airResistReductionDuration = 2;
        //promotion parameters
        promotionCosts.reputationDiscountThresholdMultiplier = -1.0f;
        // This discount is paired with a negative threshold multiplier, -1.0f, unlike the 1.0f
        // that the unit with id 44 uses with its reputation discount.
        promotionCosts.reputationDiscount = 0.3f;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id42DestroyerOfWorlds has no promotions
    }
}
