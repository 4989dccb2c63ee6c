/*
 * Defines the Slayer, the level-3 Archer that ends the Female archer line, with the line's highest
 * damage (60) and hit points (115).
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Истребительница
 */
public class Id287Slayer extends Unit {
    public Id287Slayer() {
    }

    public Id287Slayer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Sets base fields in the same order as the Ranger and refreshes last, so that call runs once
     * all values are in place.
     */
    @Override
    public void initiateUnitParameters() {
        id = 287;
        nameRU = "Истребительница";
        nameEN = "Slayer";
        promotionTiers = 3;

        portraitPath = "units/Id287Slayer.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/humanFemale5.mp3";
        attackOneSoundPath = "sounds/action/arrow4.mp3";
        attackOneHitPath = "sounds/hit/arrow2.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        // Needs 1000 experience, matching the Gnoll wizard and Obsessed warrior, which are also
        // level 3. The Forest child needs 1030.
        nextLevelExperience = 1000;

        baseInitiative = 60;
        baseHitPoints = 115;
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing, leaving promotionUnits as the caller passed it.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
