/*
 * Defines the last demon warrior, level 7, reached from Id365Ichthion. It adds fear immunity to
 * the single physical attack and offers no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Бехард
 */
public class Id366Behard extends Unit {
    public Id366Behard() {
    }

    public Id366Behard(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 366;
        nameRU = "Бехард";
        nameEN = "Behard";
        promotionTiers = 4;

        portraitPath = "units/Id366Behard.jpg";
        attackOneImagePath = "unitActions/bigSword3.png";
        groanPath = "sounds/groan/monster23.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing12.mp3";
        attackOneHitPath = "sounds/hit/massiveHack2.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 7;
        subLevel = 1;
        nextLevelExperience = 3300;

        baseInitiative = 50;
        baseHitPoints = 380;
        baseFireResist = 0.5f;
        // fearImmunity is the one field here that the earlier demon stages do not set; hit points
        // 380 and damage 165 continue steps of 40 and 20 from Ichthion.
        fearImmunity = true;
        attackOne = true;
        baseAttackOneDamage = 165;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
