/*
 * Configures a neutral level 7 warrior of Race.AncientGod with 420 hit points, 0.3 physical and
 * death resists, a fear block flag, and one 170-damage physical attack on a single nearest target.
 * Fields are filled in before refreshCurrentParameters(true) is called, and fillPromotionParty
 * adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id417Agugux extends Unit {
    public Id417Agugux() {
        super();
    }
    public Id417Agugux(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 417;
        //names and descriptions
        nameRU = "Агугукс";
        nameEN = "Agugux";
        //initiate images
        portraitPath = "units/Id417Agugux.jpg";
        // Apart from the portrait, every image and sound path here is shared with Id411Sphinx, so
        // editing one of those asset files changes both units.
        attackOneImagePath = "unitActions/claw3.png";
        //initiate sounds
        groanPath = "sounds/groan/monster14.mp3";
        attackOneSoundPath = "sounds/action/swing6.mp3";
        attackOneHitPath = "sounds/hit/hack2.mp3";
        //initiate basic attributes
        race = Race.AncientGod;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 7;
        subLevel = 1;
        nextLevelExperience = 3300;
        //initiate battle attributes
        baseInitiative = 50;
        baseHitPoints = 420;
        //initiate resistances
        basePhysicalDamageResist = 0.3f;
        baseDeathResist = 0.3f;
        fearBlock = true;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 170;
        attackOneAccuracy = 0.8f;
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
        //Id417Agugux has no promotions
    }
}
