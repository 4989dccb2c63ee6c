/*
 * Sets up the Electron, the last step of the disciple and mage chain. It is a level-2 air mage
 * with 90 hit points and an air resistance of 0.35, dealing 35 base damage to up to six targets.
 * Its fillPromotionParty is empty, so it offers no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Электрон
 */
public class Id267Electron extends Unit {
    public Id267Electron() {
    }

    public Id267Electron(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 267;
        nameRU = "Электрон";
        nameEN = "Electron";
        promotionTiers = 3;

        portraitPath = "units/Id267Electron.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/goblin9.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.GoblinsOgres;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 460;

        baseInitiative = 35;
        baseHitPoints = 90;
        // Air resistance grows by 0.05 per step: 0.25, 0.3, then 0.35 here.
        baseAirResist = 0.35f;
        attackOne = true;
        baseAttackOneDamage = 35;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Runs after all base values are in place.
        refreshCurrentParameters(true);
    }

    /**
     * Empty, so the caller's list gets no candidate from this unit.
     */
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
