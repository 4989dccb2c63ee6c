/*
 * Defines the Obsessed warrior, the level-3 end of the Heresy fighter line. It is a Warrior with
 * fear immunity and a divine attack on one of the nearest units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Одержимый воин
 */
public class Id283ObsessedWarrior extends Unit {
    public Id283ObsessedWarrior() {
    }

    public Id283ObsessedWarrior(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Each step of the line adds 50 hit points (120 to 170 to 220) and 25 damage (25 to 50 to 75),
     * and this method continues that pattern.
     */
    @Override
    public void initiateUnitParameters() {
        id = 283;
        nameRU = "Одержимый воин";
        nameEN = "Obsessed warrior";
        promotionTiers = 4;

        portraitPath = "units/Id283ObsessedWarrior.jpg";
        attackOneImagePath = "unitActions/bigSwordDivine2.png";
        groanPath = "sounds/groan/humanMale7.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing8.mp3";
        attackOneHitPath = "sounds/hit/massiveHack8.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1000;

        baseInitiative = 50;
        baseHitPoints = 220;
        // No other unit in this document sets fearImmunity.
        fearImmunity = true;
        attackOne = true;
        baseAttackOneDamage = 75;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.DivineDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing to promotionUnits, so the line stops here.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
