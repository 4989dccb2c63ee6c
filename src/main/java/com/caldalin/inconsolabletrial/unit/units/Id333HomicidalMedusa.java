/*
 * Defines the middle medusa mage, level 3, reached from Id332YoungMedusa and leading to
 * Id334StoneEyedMedusa. It keeps the six-target earth attack with petrification.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Медуза убийца
 */
public class Id333HomicidalMedusa extends Unit {
    public Id333HomicidalMedusa() {
    }

    public Id333HomicidalMedusa(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 333;
        nameRU = "Медуза убийца";
        nameEN = "Homicidal medusa";
        promotionTiers = 3;

        portraitPath = "units/Id333HomicidalMedusa.jpg";
        attackOneImagePath = "unitActions/magicEarth1.png";
        groanPath = "sounds/groan/humanFemale7.mp3";
        attackOneSoundPath = "sounds/action/magicEarth1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Medusa;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 990;

        baseInitiative = 40;
        baseHitPoints = 100;
        baseEarthResist = 0.3f;
        attackOne = true;
        // Each step of the medusa mage chain adds 15 damage, so 30 becomes 45 here and 60 in the
        // last form.
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Compared with the young form, petrification accuracy rises from 0.10 to 0.15 and the
        // break chance falls from 0.50 to 0.45; the next form repeats both steps of 0.05.
        petrification = true;
        petrificationAccuracy = 0.15f;
        petrificationChanceToBreak = 0.45f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The same improvements object is handed on to the last form.
        promotionUnits.add(new Id334StoneEyedMedusa(permanentUnitImprovements));
    }
}
