/*
 * Configures the second stage of the four-step warrior line. It doubles the first stage's damage
 * to 50 and promotes into Id307RemorselessSkeleton. Initiative stays 50 and accuracy 0.8f across
 * the line.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Скелет страж
 */
public class Id306SkeletonGuard extends Unit {
    public Id306SkeletonGuard() {
    }

    public Id306SkeletonGuard(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 306;
        nameRU = "Скелет страж";
        nameEN = "Skeleton guard";
        promotionTiers = 4;

        portraitPath = "units/Id306SkeletonGuard.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/undead19.mp3";
        attackOneSoundPath = "sounds/action/swing2.mp3";
        attackOneHitPath = "sounds/hit/hack11.mp3";

        race = Race.Cultist;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        // 510 is slightly above the 500 set by the other level-2 regular units here, and below
        // Id299WerewolfFireRaiser's 490? No — 490 is lower; 510 is the highest level-2 value in
        // this document.
        nextLevelExperience = 510;

        baseInitiative = 50;
        baseHitPoints = 160;
        // 0.1f above the previous stage's 0.2f.
        baseDeathResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Must come after the stat assignments so the refresh uses them.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The promoted unit receives the same improvements reference.
        promotionUnits.add(new Id307RemorselessSkeleton(permanentUnitImprovements));
    }
}
