/*
 * Sets the last stage of the four-step warrior line, level 4 with a heavier weapon image and
 * sounds, and no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Завоеватель
 */
public class Id308Invader extends Unit {
    public Id308Invader() {
    }

    public Id308Invader(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 308;
        nameRU = "Завоеватель";
        nameEN = "Invader";
        promotionTiers = 4;

        portraitPath = "units/Id308Invader.jpg";
        attackOneImagePath = "unitActions/bigSword2.png";
        groanPath = "sounds/groan/undead21.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing10.mp3";
        attackOneHitPath = "sounds/hit/massiveHack2.mp3";

        race = Race.Cultist;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1600;

        baseInitiative = 50;
        baseHitPoints = 250;
        // Reaches 0.5f after four steps of 0.1f from the first stage's 0.2f.
        baseDeathResist = 0.5f;
        attackOne = true;
        // 100 is four times the first stage's 25.
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Kept last so the refresh sees the final stage's values.
        refreshCurrentParameters(true);
    }

    /**
     * The empty body ends the line; the caller's list is left untouched.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
