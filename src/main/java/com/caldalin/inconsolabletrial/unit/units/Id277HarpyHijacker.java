/*
 * Defines the Harpy hijacker, the level-2 Archer reached from the Harpy raider. It has one
 * physical attack on any single unit and no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гарпия похитительница
 */
public class Id277HarpyHijacker extends Unit {
    public Id277HarpyHijacker() {
    }

    public Id277HarpyHijacker(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Sets the same kinds of fields as the Harpy raider, with larger numbers and different sound
     * and image paths, and refreshes last.
     */
    @Override
    public void initiateUnitParameters() {
        id = 277;
        nameRU = "Гарпия похитительница";
        nameEN = "Harpy hijacker";
        promotionTiers = 2;

        portraitPath = "units/Id277HarpyHijacker.jpg";
        attackOneImagePath = "unitActions/javelin2.png";
        groanPath = "sounds/groan/humanFemale5.mp3";
        attackOneSoundPath = "sounds/action/swing9.mp3";
        attackOneHitPath = "sounds/hit/hack10.mp3";

        race = Race.Harpy;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        // Needs 480 experience for the next level, the same figure as the Pervert harpy, the other
        // level-2 Harpy here.
        nextLevelExperience = 480;

        baseInitiative = 60;
        baseHitPoints = 90;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * The body is empty, so this is the end of the raider line.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
