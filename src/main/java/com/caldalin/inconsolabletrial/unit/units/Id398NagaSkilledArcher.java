/*
 * Configures a level 3 Naga archer with 120 hit points and a single-target physical attack of 60
 * damage that may pick any unit, and names Id399NagaBowMaster as its promotion. All inherited
 * fields are filled before refreshCurrentParameters(true) is called.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Нага искусная лучница
 */
public class Id398NagaSkilledArcher extends Unit {
    public Id398NagaSkilledArcher() {
    }

    public Id398NagaSkilledArcher(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 398;
        nameRU = "Нага искусная лучница";
        nameEN = "Naga skilled archer";
        promotionTiers = 2;

        portraitPath = "units/Id398NagaSkilledArcher.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/humanFemale4.mp3";
        attackOneSoundPath = "sounds/action/arrow3.mp3";
        attackOneHitPath = "sounds/hit/arrow4.mp3";

        race = Race.Naga;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1000;

        baseInitiative = 55;
        baseHitPoints = 120;
        baseWaterResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // Scope.AnyUnit is what sets this archer's targeting apart from the Scope.NearestUnits of
        // the Naga warriors; the target count stays at 1.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Builds the promoted form with the same improvements object. It goes from level 3 to 4,
        // from 120 to 145 hit points and from 60 to 80 damage.
        promotionUnits.add(new Id399NagaBowMaster(permanentUnitImprovements));
    }
}
