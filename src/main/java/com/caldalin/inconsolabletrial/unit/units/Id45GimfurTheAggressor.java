/*
 * Defines the dwarf hero with id 45, a level-1 Burglar, as a Unit subclass. initiateUnitParameters
 * sets names, images and sounds for two attacks, base stats, an obscurity duration and two
 * single-target attacks on the nearest units, one physical and one fire. It then calls
 * refreshCurrentParameters(true). fillPromotionParty adds nothing, and no promotionTiers value is
 * set here.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id45GimfurTheAggressor extends Unit {
    public Id45GimfurTheAggressor() {
        super();
    }
    public Id45GimfurTheAggressor(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 45;
        //names and descriptions
        nameRU = "Гимфур агрессор";
        nameEN = "Gimfur the aggressor";
        //initiate images
        portraitPath = "units/Id45GimfurTheAggressor.jpg";
        attackOneImagePath = "unitActions/axe3.png";
        // Both attacks share the same axe image, swing sound and hit sound; only their damage
        // source and accuracy differ.
        attackTwoImagePath = "unitActions/axe3.png";
        //initiate sounds
        groanPath = "sounds/groan/humanMale1.mp3";
        attackOneSoundPath = "sounds/action/swing14.mp3";
        attackTwoSoundPath = "sounds/action/swing14.mp3";
        attackOneHitPath = "sounds/hit/hack15.mp3";
        attackTwoHitPath = "sounds/hit/hack15.mp3";
        //initiate basic attributes
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Burglar;
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        // Heroes here start at level 1 with 100 experience to the next level, while the level-1
        // regular dwarf with id 48 needs 90.
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 55;
        baseHitPoints = 100;
        //initiate debuff duration parameters
        obscurityDuration = 1;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 20;
        attackOneAccuracy = 0.85f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //initiate attack two parameters
        attackTwo = true;
        // attackTwo keeps attackOne's damage of 20 and its nearest-unit scope, but drops the
        // accuracy from 0.85f to 0.8f and switches the source to fire.
        baseAttackTwoDamage = 20;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.Fire;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id45GimfurTheAggressor has no promotions
    }
}
