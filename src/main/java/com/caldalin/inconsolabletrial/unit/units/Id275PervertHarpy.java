/*
 * Defines the Pervert harpy, a level-2 Harpy Warrior with a single-target physical attack on the
 * nearest units, some evasion, and no promotion option.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id275PervertHarpy extends Unit {
    public Id275PervertHarpy() {
    }

    public Id275PervertHarpy(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Sets the harpy's fields and finishes with refreshCurrentParameters(true). That call must
     * stay after every assignment so it runs on the final values.
     */
    public void initiateUnitParameters() {
        id = 275;
        nameRU = "Развратная гарпия";
        nameEN = "Pervert harpy";
        promotionTiers = 3;

        portraitPath = "units/Id275PervertHarpy.jpg";
        attackOneImagePath = "unitActions/claw1.png";
        groanPath = "sounds/groan/humanFemale9.mp3";
        attackOneSoundPath = "sounds/action/swing26.mp3";
        attackOneHitPath = "sounds/hit/hack12.mp3";

        race = Race.Harpy;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 2;
        subLevel = 1;
        nextLevelExperience = 480;

        baseInitiative = 60;
        baseHitPoints = 130;
        // Evasion is 0.1 here, and no other unit in this document sets evasion.
        evasion = 0.1f;

        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing, so the caller's promotionUnits list keeps whatever it already held.
     */
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
