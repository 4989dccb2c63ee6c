/*
 * Sets up an elf warrior hero at level 1 with 150 hit points, 0.1 evasion and one 50-damage
 * physical attack on a nearest unit. Unlike the regular units here it does not assign
 * promotionTiers, and fillPromotionParty adds nothing. Assignments come first and
 * refreshCurrentParameters(true) runs last.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id181MagineylTheDamned extends Unit {
    public Id181MagineylTheDamned() {
        // An explicit super() has the same effect as the empty constructors of the other units.
        super();
    }
    public Id181MagineylTheDamned(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 181;
        //names and descriptions
        nameRU = "Магинейл проклятый";
        nameEN = "Magineyl the damned";
        //initiate images
        portraitPath = "units/Id181MagineylTheDamned.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        //initiate sounds
        groanPath = "sounds/groan/humanMale3.mp3";
        attackOneSoundPath = "sounds/action/swing24.mp3";
        attackOneHitPath = "sounds/hit/hack5.mp3";
        //initiate basic attributes
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        // Hero, as with Id182LerinTheSlayer and Id183AarrinTheDeathBringer; all other units here
        // are RegularUnit.
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        // 100 experience to the next level, the same as the level-1 Id184ElfSwordsman.
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 55;
        baseHitPoints = 150;
        //initiate resistances
        evasion = 0.1f;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 50;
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
        //Id181MagineylTheDamned has no promotions
    }
}
