/*
 * Defines the level 5 beast archer reached from Id359Gryphon. It keeps a single physical attack on
 * any unit, adds death resistance and has no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Оскверненный грифон
 */
public class Id360CorruptedGryphon extends Unit {
    public Id360CorruptedGryphon() {
    }

    public Id360CorruptedGryphon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 360;
        nameRU = "Оскверненный грифон";
        nameEN = "Corrupted gryphon";
        promotionTiers = 2;

        portraitPath = "units/Id360CorruptedGryphon.jpg";
        attackOneImagePath = "unitActions/claw3.png";
        groanPath = "sounds/groan/animal5.mp3";
        attackOneSoundPath = "sounds/action/swing8.mp3";
        attackOneHitPath = "sounds/hit/hack10.mp3";

        race = Race.Beast;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2500;

        baseInitiative = 60;
        baseHitPoints = 200;
        // The base gryphon sets no death resistance; this form adds 0.3, while hit points go from
        // 170 to 200 and damage from 80 to 100.
        baseDeathResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Comes after every assignment above, death resistance included.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
