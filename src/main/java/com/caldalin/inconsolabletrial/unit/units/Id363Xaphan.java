/*
 * Defines the first of four demon warriors, level 4, with one physical attack on the nearest unit
 * and fire resistance. The chain runs on through Id364Arioh, Id365Ichthion and Id366Behard,
 * matching the promotionTiers value of 4.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Ксафан
 */
public class Id363Xaphan extends Unit {
    public Id363Xaphan() {
    }

    public Id363Xaphan(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 363;
        nameRU = "Ксафан";
        nameEN = "Xaphan";
        promotionTiers = 4;

        portraitPath = "units/Id363Xaphan.jpg";
        attackOneImagePath = "unitActions/bigAxe2.png";
        groanPath = "sounds/groan/monster20.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing5.mp3";
        attackOneHitPath = "sounds/hit/massiveHack4.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1600;

        baseInitiative = 50;
        baseHitPoints = 250;
        // Fire resistance starts at 0.3 and rises by 0.1 per stage to 0.5, which Behard keeps.
        baseFireResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Only the next stage is added, and the caller's improvements go with it.
        promotionUnits.add(new Id364Arioh(permanentUnitImprovements));
    }
}
