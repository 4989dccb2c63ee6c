/*
 * Defines the Young sorceress, a level-1 Mage whose Earth attack can reach up to six units. It
 * leads to the Sorceress and then the Forest child.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Юная волшебница
 */
public class Id288YoungSorceress extends Unit {
    public Id288YoungSorceress() {
    }

    public Id288YoungSorceress(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Sets Earth resist to match its own attack source, then the attack fields, and refreshes once
     * all are assigned.
     */
    @Override
    public void initiateUnitParameters() {
        id = 288;
        nameRU = "Юная волшебница";
        nameEN = "Young sorceress";
        promotionTiers = 3;

        portraitPath = "units/Id288YoungSorceress.jpg";
        attackOneImagePath = "unitActions/magicEarth1.png";
        groanPath = "sounds/groan/humanFemale7.mp3";
        attackOneSoundPath = "sounds/action/magicEarth1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;

        baseInitiative = 45;
        baseHitPoints = 40;
        // Earth resist rises by 0.1 per step of the line: 0.2 here, 0.3 for the Sorceress, and 0.4
        // for the Forest child.
        baseEarthResist = 0.2f;
        attackOne = true;
        // Damage per hit is 15 here, then 30 and 45 along the line, a step of 15 each time.
        baseAttackOneDamage = 15;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Sorceress that shares the caller's improvements.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id289Sorceress(permanentUnitImprovements));
    }
}
