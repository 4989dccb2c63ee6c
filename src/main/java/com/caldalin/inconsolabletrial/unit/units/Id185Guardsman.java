/*
 * Sets up a level-2 elf warrior, the promotion of Id184ElfSwordsman, with 140 hit points and a
 * 50-damage physical attack on one nearest unit. fillPromotionParty appends Id186CruelWarrior then
 * Id187Chastener, each built with the caller's improvements. refreshCurrentParameters(true) ends
 * setup.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Стражник
 */
public class Id185Guardsman extends Unit {
    public Id185Guardsman() {
    }

    public Id185Guardsman(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 185;
        nameRU = "Стражник";
        nameEN = "Guardsman";
        promotionTiers = 4;

        portraitPath = "units/Id185Guardsman.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/humanMale12.mp3";
        attackOneSoundPath = "sounds/action/swing23.mp3";
        attackOneHitPath = "sounds/hit/hack4.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 480;

        baseInitiative = 55;
        baseHitPoints = 140;
        evasion = 0.1f;
        attackOne = true;
        // Base damage doubles from the swordsman's 25 to 50, and hit points rise from 110 to 140.
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // The last step, after the evasion and attack fields are in place.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Existing entries in the list stay ahead of these two, and nothing is removed.
        promotionUnits.add(new Id186CruelWarrior(permanentUnitImprovements));
        promotionUnits.add(new Id187Chastener(permanentUnitImprovements));
    }
}
