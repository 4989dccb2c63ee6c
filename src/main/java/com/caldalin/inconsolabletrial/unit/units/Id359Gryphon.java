/*
 * Defines a level 4 neutral beast archer with one physical attack that may pick any unit. Its
 * promotion is Id360CorruptedGryphon.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Грифон
 */
public class Id359Gryphon extends Unit {
    public Id359Gryphon() {
    }

    public Id359Gryphon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 359;
        nameRU = "Грифон";
        nameEN = "Gryphon";
        promotionTiers = 2;

        portraitPath = "units/Id359Gryphon.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        groanPath = "sounds/groan/animal4.mp3";
        attackOneSoundPath = "sounds/action/swing7.mp3";
        attackOneHitPath = "sounds/hit/hack9.mp3";

        race = Race.Beast;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1560;

        baseInitiative = 60;
        // Hit points 170 and damage 80 are what the corrupted form raises to 200 and 100.
        baseHitPoints = 170;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // AnyUnit with a single target differs from the nearest-unit scope of the warriors and
        // giants in this package, though the source stays physical.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The corrupted form receives the caller's improvements through its one-argument
        // constructor.
        promotionUnits.add(new Id360CorruptedGryphon(permanentUnitImprovements));
    }
}
