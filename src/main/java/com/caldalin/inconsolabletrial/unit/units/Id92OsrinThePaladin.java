/*
 * Configures a playable Human warrior of UnitType.Hero starting at level 1, with 150 hit points,
 * 0.1 physical and death resists, and one 45-damage physical attack on a single nearest target.
 * Fields are assigned before refreshCurrentParameters(true) runs, and no promotion is offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id92OsrinThePaladin extends Unit {
    public Id92OsrinThePaladin() {
        super();
    }
    public Id92OsrinThePaladin(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 92;
        //names and descriptions
        nameRU = "Осрин паладин";
        nameEN = "Osrin the paladin";
        //initiate images
        portraitPath = "units/Id92OsrinThePaladin.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        //initiate sounds
        groanPath = "sounds/groan/humanMale12.mp3";
        attackOneSoundPath = "sounds/action/swing7.mp3";
        attackOneHitPath = "sounds/hit/hack6.mp3";
        //initiate basic attributes
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        // UnitType.Hero is set only here; every other unit shown uses UnitType.RegularUnit.
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        // This needs 100 experience to the next level, against 55 for Id428PiousWarrior, the other
        // low-experience unit shown.
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 50;
        baseHitPoints = 150;
        //initiate resistances
        basePhysicalDamageResist = 0.1f;
        baseDeathResist = 0.1f;
        //initiate attack parameters
        attackOne = true;
        // 45 damage and 150 hit points are three times and a little over twice the 15 damage and
        // 70 hit points of Id428PiousWarrior.
        baseAttackOneDamage = 45;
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
        //Id92OsrinThePaladin has no promotions
    }
}
