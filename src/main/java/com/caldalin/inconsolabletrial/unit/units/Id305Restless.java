/*
 * Sets up the first of four melee warrior stages, Id305Restless, Id306SkeletonGuard,
 * Id307RemorselessSkeleton and Id308Invader, which matches promotionTiers 4. Each step adds 25
 * damage, goes 25, 50, 75, 100, and 0.1f death resist, goes 0.2f to 0.5f.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Неупокоенный
 */
public class Id305Restless extends Unit {
    public Id305Restless() {
    }

    public Id305Restless(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 305;
        nameRU = "Неупокоенный";
        nameEN = "Restless";
        promotionTiers = 4;

        portraitPath = "units/Id305Restless.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        groanPath = "sounds/groan/undead18.mp3";
        attackOneSoundPath = "sounds/action/swing1.mp3";
        attackOneHitPath = "sounds/hit/hack10.mp3";

        race = Race.Cultist;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        // Only 100 experience is needed at level 1; later stages need 510, 1000 and 1600.
        nextLevelExperience = 100;

        baseInitiative = 50;
        baseHitPoints = 110;
        // Death resist starts at 0.2f and gains 0.1f per stage.
        baseDeathResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Called last so the death resist and damage set above reach the current values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Passes the same improvements object into the skeleton guard.
        promotionUnits.add(new Id306SkeletonGuard(permanentUnitImprovements));
    }
}
