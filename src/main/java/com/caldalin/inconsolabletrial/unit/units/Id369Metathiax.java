/*
 * Sets up a level-7 Demon archer with one single-target fire attack that can also apply burning;
 * initiateUnitParameters writes the base fields and finishes with refreshCurrentParameters(true),
 * while fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Метатиакс
 */
public class Id369Metathiax extends Unit {
    public Id369Metathiax() {
    }

    public Id369Metathiax(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 369;
        nameRU = "Метатиакс";
        nameEN = "Metathiax";
        promotionTiers = 2;

        portraitPath = "units/Id369Metathiax.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/monster25.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 7;
        subLevel = 1;
        nextLevelExperience = 3300;

        baseInitiative = 55;
        baseHitPoints = 200;
        baseFireResist = 0.5f;
        attackOne = true;
        baseAttackOneDamage = 120;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // Burning rides on the fire attack with its own accuracy of 0.4f, half the 0.8f hit
        // accuracy, and deals 40 damage for a duration of 2.
        burning = true;
        burningAccuracy = 0.4f;
        burningDamage = 40;
        burningDuration = 2;

        // Must stay last so anything it reads from this unit already holds the values set above.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
