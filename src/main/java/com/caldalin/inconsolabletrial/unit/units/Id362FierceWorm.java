/*
 * Defines the level 5 beast giant reached from Id361GiantWorm. It adds poison to its single
 * physical bite and has no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Свирепый червь
 */
public class Id362FierceWorm extends Unit {
    public Id362FierceWorm() {
    }

    public Id362FierceWorm(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 362;
        nameRU = "Свирепый червь";
        nameEN = "Fierce worm";
        promotionTiers = 2;

        portraitPath = "units/Id362FierceWorm.jpg";
        attackOneImagePath = "unitActions/jaw3.png";
        groanPath = "sounds/groan/monster19.mp3";
        attackOneSoundPath = "sounds/action/bite4.mp3";
        attackOneHitPath = "sounds/hit/bite4.mp3";

        race = Race.Beast;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 3600;

        baseInitiative = 35;
        // Compared with the giant worm, hit points go from 450 to 550, damage from 130 to 170 and
        // experience needed from 2400 to 3600, while initiative stays at 35.
        baseHitPoints = 550;
        attackOne = true;
        baseAttackOneDamage = 170;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // Poison is new at this stage, with accuracy 0.5, damage 40 and duration 2, all set apart
        // from the attack's own 0.8 accuracy.
        poison = true;
        poisonAccuracy = 0.5f;
        poisonDamage = 40;
        poisonDuration = 2;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
