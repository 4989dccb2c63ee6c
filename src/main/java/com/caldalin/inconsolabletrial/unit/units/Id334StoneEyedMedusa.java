/*
 * Defines the last medusa mage, level 4, reached from Id333HomicidalMedusa. It has the strongest
 * six-target earth attack and petrification of the three, and no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Каменноглазая медуза
 */
public class Id334StoneEyedMedusa extends Unit {
    public Id334StoneEyedMedusa() {
    }

    public Id334StoneEyedMedusa(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 334;
        nameRU = "Каменноглазая медуза";
        nameEN = "Stone-eyed medusa";
        promotionTiers = 3;

        portraitPath = "units/Id334StoneEyedMedusa.jpg";
        attackOneImagePath = "unitActions/magicEarth1.png";
        groanPath = "sounds/groan/humanFemale4.mp3";
        attackOneSoundPath = "sounds/action/magicEarth1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Medusa;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1640;

        baseInitiative = 40;
        // Hit points run 75, 100 and 125 across the three forms, so this form adds 25 like the
        // step before.
        baseHitPoints = 125;
        baseEarthResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Petrification accuracy of 0.20 and break chance of 0.40 complete the 0.05 steps from the
        // young form's 0.10 and 0.50.
        petrification = true;
        petrificationAccuracy = 0.20f;
        petrificationChanceToBreak = 0.40f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
