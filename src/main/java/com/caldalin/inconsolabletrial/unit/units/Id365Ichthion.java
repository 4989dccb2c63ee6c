/*
 * Defines the third demon warrior, level 6, reached from Id364Arioh and leading to Id366Behard. It
 * still has one physical attack on the nearest unit.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Ихтион
 */
public class Id365Ichthion extends Unit {
    public Id365Ichthion() {
    }

    public Id365Ichthion(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 365;
        nameRU = "Ихтион";
        nameEN = "Ichthion";
        promotionTiers = 4;

        portraitPath = "units/Id365Ichthion.jpg";
        attackOneImagePath = "unitActions/bigAxe3.png";
        groanPath = "sounds/groan/monster22.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing1.mp3";
        attackOneHitPath = "sounds/hit/massiveHack1.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 6;
        subLevel = 1;
        nextLevelExperience = 2850;

        baseInitiative = 50;
        // The increases shrink at this stage: hit points go from 300 to 340 and damage from 125 to
        // 145, where the previous step added 50 and 25.
        baseHitPoints = 340;
        // Fire resistance reaches 0.5 here, the value Behard also uses.
        baseFireResist = 0.5f;
        attackOne = true;
        baseAttackOneDamage = 145;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Promotes to Behard, the last stage, with the same improvements.
        promotionUnits.add(new Id366Behard(permanentUnitImprovements));
    }
}
