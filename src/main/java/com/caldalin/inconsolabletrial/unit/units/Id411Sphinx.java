/*
 * Configures a neutral level 7 Sphinx warrior with 360 hit points, 0.2 physical damage resist, a
 * fear block flag, and one 140-damage physical attack at 0.85 accuracy on a single nearest target.
 * Everything is written to inherited Unit fields before refreshCurrentParameters(true), and no
 * promotion is offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id411Sphinx extends Unit {
    public Id411Sphinx() {
        super();
    }
    public Id411Sphinx(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 411;
        //names and descriptions
        nameRU = "Сфинкс";
        nameEN = "Sphinx";
        //initiate images
        portraitPath = "units/Id411Sphinx.jpg";
        // The claw image, the swing6 and hack2 sounds and the monster14 groan are the same four
        // paths Id417Agugux uses, so changing one of these asset files affects both units.
        attackOneImagePath = "unitActions/claw3.png";
        //initiate sounds
        groanPath = "sounds/groan/monster14.mp3";
        attackOneSoundPath = "sounds/action/swing6.mp3";
        attackOneHitPath = "sounds/hit/hack2.mp3";
        //initiate basic attributes
        race = Race.Sphinx;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 7;
        subLevel = 1;
        nextLevelExperience = 3200;
        //initiate battle attributes
        baseInitiative = 55;
        baseHitPoints = 360;
        //initiate resistances
        basePhysicalDamageResist = 0.2f;
        fearBlock = true;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 140;
        // 0.85 is above the 0.8 that most attacks in these unit definitions use.
        attackOneAccuracy = 0.85f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id411Sphinx has no promotions
    }
}
