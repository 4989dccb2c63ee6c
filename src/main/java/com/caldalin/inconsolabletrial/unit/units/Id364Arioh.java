/*
 * Defines the second demon warrior, level 5, reached from Id363Xaphan and leading to
 * Id365Ichthion. It has a stronger single physical attack on the nearest unit.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Ариох
 */
public class Id364Arioh extends Unit {
    public Id364Arioh() {
    }

    public Id364Arioh(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 364;
        nameRU = "Ариох";
        nameEN = "Arioh";
        promotionTiers = 4;

        portraitPath = "units/Id364Arioh.jpg";
        attackOneImagePath = "unitActions/bigSword2.png";
        groanPath = "sounds/groan/monster21.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing7.mp3";
        attackOneHitPath = "sounds/hit/massiveHack5.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2450;

        baseInitiative = 50;
        // Compared with Xaphan, hit points go from 250 to 300, damage from 100 to 125, fire
        // resistance from 0.3 to 0.4 and experience needed from 1600 to 2450.
        baseHitPoints = 300;
        baseFireResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 125;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Hands the caller's improvements to Ichthion's one-argument constructor.
        promotionUnits.add(new Id365Ichthion(permanentUnitImprovements));
    }
}
