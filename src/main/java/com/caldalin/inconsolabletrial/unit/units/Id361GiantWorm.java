/*
 * Defines a level 4, size 2 neutral beast giant with one physical bite on the nearest unit and
 * high hit points. Its promotion is Id362FierceWorm.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гигантский червь
 */
public class Id361GiantWorm extends Unit {
    public Id361GiantWorm() {
    }

    public Id361GiantWorm(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 361;
        nameRU = "Гигантский червь";
        nameEN = "Giant worm";
        promotionTiers = 2;

        portraitPath = "units/Id361GiantWorm.jpg";
        attackOneImagePath = "unitActions/jaw2.png";
        groanPath = "sounds/groan/monster18.mp3";
        attackOneSoundPath = "sounds/action/bite3.mp3";
        attackOneHitPath = "sounds/hit/bite3.mp3";

        race = Race.Beast;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2400;

        // Initiative 35, shared with Id362FierceWorm, is the lowest among these units and is
        // paired with 450 hit points.
        baseInitiative = 35;
        baseHitPoints = 450;
        attackOne = true;
        baseAttackOneDamage = 130;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The fierce worm is built with the improvements passed in, so they carry over on
        // promotion.
        promotionUnits.add(new Id362FierceWorm(permanentUnitImprovements));
    }
}
