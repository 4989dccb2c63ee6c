/*
 * Defines the first of three medusa mages, level 2, whose earth attack reaches up to six targets
 * and may petrify. fillPromotionParty leads to Id333HomicidalMedusa and from there to
 * Id334StoneEyedMedusa, matching the promotionTiers value of 3.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Молодая медуза
 */
public class Id332YoungMedusa extends Unit {
    public Id332YoungMedusa() {
    }

    public Id332YoungMedusa(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 332;
        nameRU = "Молодая медуза";
        nameEN = "Young medusa";
        promotionTiers = 3;

        portraitPath = "units/Id332YoungMedusa.jpg";
        attackOneImagePath = "unitActions/magicEarth1.png";
        groanPath = "sounds/groan/humanFemale9.mp3";
        attackOneSoundPath = "sounds/action/magicEarth1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Medusa;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 480;

        baseInitiative = 40;
        baseHitPoints = 75;
        // Earth resistance of 0.2 grows by 0.1 per stage along the chain, to 0.3 and then 0.4.
        baseEarthResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Petrification has its own accuracy of 0.10 and a 0.50 chance to break, both separate
        // from the attack accuracy of 0.8.
        petrification = true;
        petrificationAccuracy = 0.10f;
        petrificationChanceToBreak = 0.50f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Builds the middle medusa mage with the caller's improvements.
        promotionUnits.add(new Id333HomicidalMedusa(permanentUnitImprovements));
    }
}
