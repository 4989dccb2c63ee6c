/*
 * Defines a neutral insect warrior, id 338, by filling the fields it inherits from Unit inside
 * initiateUnitParameters. These fields are its display names, image and sound paths,
 * classification enums, level and experience data, one melee physical attack and a physical-resist
 * reduction effect. refreshCurrentParameters(true) runs as the last step, after every base value
 * is assigned. fillPromotionParty leaves the given list unchanged, so no promotion target is
 * offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id338Hexapod extends Unit {

    public Id338Hexapod() {    }

    public Id338Hexapod(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 338;
        nameRU = "Хексапод";
        nameEN = "Hexapod";
        portraitPath = "units/Id338Hexapod.jpg";
        attackOneImagePath = "unitActions/jaw2.png";
        groanPath = "sounds/groan/beetle3.mp3";
        attackOneSoundPath = "sounds/action/bite3.mp3";
        attackOneHitPath = "sounds/hit/bite3.mp3";

        race = Race.Insect;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1505;
        baseInitiative = 45;
        baseHitPoints = 250;

        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // A second effect is set up next to attack one. It has its own accuracy of 0.8, an amount
        // of 0.25 and a duration of 2, which are separate from the attack's own accuracy and
        // damage.
        physicalDamageResistReduction = true;
        physicalDamageResistReductionAccuracy = 0.8f;
        physicalDamageResistReductionAmount = 0.25f;
        physicalDamageResistReductionDuration = 2;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }

}
