/*
 * Defines the Holy warrior, the level-2 Warrior between the Heresy fighter and the Obsessed
 * warrior. Its single-target attack on the nearest units deals divine damage.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Святой воин
 */
public class Id282HolyWarrior extends Unit {
    public Id282HolyWarrior() {
    }

    public Id282HolyWarrior(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Compared with the Heresy fighter, hit points rise from 120 to 170 and damage from 25 to 50,
     * and the attack source changes from PhysicalDamage to DivineDamage.
     */
    @Override
    public void initiateUnitParameters() {
        id = 282;
        nameRU = "Святой воин";
        nameEN = "Holy warrior";
        promotionTiers = 4;

        portraitPath = "units/Id282HolyWarrior.jpg";
        attackOneImagePath = "unitActions/bigSwordDivine2.png";
        groanPath = "sounds/groan/humanMale6.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing6.mp3";
        attackOneHitPath = "sounds/hit/massiveHack6.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        // Needs 500 experience for the next level, five times the Heresy fighter's 100.
        nextLevelExperience = 500;

        baseInitiative = 50;
        baseHitPoints = 170;
        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.DivineDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Obsessed warrior that shares the given improvements.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id283ObsessedWarrior(permanentUnitImprovements));
    }
}
