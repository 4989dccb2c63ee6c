/*
 * Sets up a level-1 playable orc archer: initiateUnitParameters sets its stats and asset paths,
 * and fillPromotionParty appends two promotion candidates. Each candidate is built with the same
 * permanent-improvements object the caller passes in.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id16Acolyte extends Unit {
    public Id16Acolyte() {
    }

    public Id16Acolyte(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 16;
        nameRU = "Прислужник"; nameEN = "Acolyte";
        promotionTiers = 5;
        portraitPath = "units/Id16Acolyte.jpg";
        attackOneImagePath = "unitActions/throwingAxe1.png";
        groanPath = "sounds/groan/orc15.mp3";
        attackOneSoundPath = "sounds/action/throw1.mp3";
        attackOneHitPath = "sounds/hit/hack8.mp3";
        race = Race.Orc; type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 110;
        baseInitiative = 55;
        baseHitPoints = 50;
        attackOne = true;
        // This is a single physical attack with scope AnyUnit and one target. No resist field is
        // set, so every base resist keeps whatever default Unit gives it.
        baseAttackOneDamage = 25; attackOneAccuracy = 0.8f; attackOneSource = AttackSource.PhysicalDamage; attackOneScope = Scope.AnyUnit; attackOneNumberOfTargets = 1;

        // This runs last, after every base assignment above.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The candidates are appended, not swapped in, so entries already in promotionUnits
        // remain. The Beater goes in ahead of the Witch doctor disciple.
        promotionUnits.add(new Id17Beater(permanentUnitImprovements));
        promotionUnits.add(new Id18WitchDoctorDisciple(permanentUnitImprovements));
    }
}
