/*
 * Sets up the vicious harpy, the second step of the harpy chain. It is a level-1 warrior with 90
 * hit points whose one physical attack deals 25 base damage to a single target with scope
 * NearestUnits. Its promotion list gets one new Id275PervertHarpy, built from the same
 * improvements object.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Порочная гарпия
 */
public class Id274ViciousHarpy extends Unit {
    public Id274ViciousHarpy() {
    }

    public Id274ViciousHarpy(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 274;
        nameRU = "Порочная гарпия";
        nameEN = "Vicious harpy";
        promotionTiers = 3;

        portraitPath = "units/Id274ViciousHarpy.jpg";
        attackOneImagePath = "unitActions/claw1.png";
        groanPath = "sounds/groan/humanFemale8.mp3";
        attackOneSoundPath = "sounds/action/swing26.mp3";
        attackOneHitPath = "sounds/hit/hack12.mp3";

        race = Race.Harpy;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        // 100 experience to the next level, up from the scout's 60.
        nextLevelExperience = 100;

        baseInitiative = 60;
        // Hit points rise from the scout's 40 to 90, and damage rises from 10 to 25.
        baseHitPoints = 90;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Called last, so it sees every base value set above.
        refreshCurrentParameters(true);
    }

    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds a single entry per call; repeated calls add further new instances to the same list.
        promotionUnits.add(new Id275PervertHarpy(permanentUnitImprovements));
    }
}
