/*
 * Sets the third stage of the four-step warrior line and promotes into Id308Invader. Stats keep
 * the line's step sizes. Hit points gain 50 per stage, 110, 160, 210, then 250 for the last stage,
 * which gains only 40.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Безжалостный скелет
 */
public class Id307RemorselessSkeleton extends Unit {
    public Id307RemorselessSkeleton() {
    }

    public Id307RemorselessSkeleton(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 307;
        nameRU = "Безжалостный скелет";
        nameEN = "Remorseless skeleton";
        promotionTiers = 4;

        portraitPath = "units/Id307RemorselessSkeleton.jpg";
        attackOneImagePath = "unitActions/axe2.png";
        groanPath = "sounds/groan/undead20.mp3";
        attackOneSoundPath = "sounds/action/swing3.mp3";
        attackOneHitPath = "sounds/hit/hack12.mp3";

        race = Race.Cultist;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1000;

        baseInitiative = 50;
        baseHitPoints = 210;
        // Death resist 0.4f, one step of 0.1f below the final stage.
        baseDeathResist = 0.4f;
        attackOne = true;
        // 75 damage is three times the first stage's 25.
        baseAttackOneDamage = 75;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Placed after all assignments so the recomputed values include them.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Hands the improvements object to the final stage unchanged.
        promotionUnits.add(new Id308Invader(permanentUnitImprovements));
    }
}
