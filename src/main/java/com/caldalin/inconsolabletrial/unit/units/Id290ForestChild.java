/*
 * Defines the Forest child, the level-3 end of the Young sorceress line. It is an Earth Mage with
 * the line's highest damage and resist, and it has no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Дитя леса
 */
public class Id290ForestChild extends Unit {
    public Id290ForestChild() {
    }

    public Id290ForestChild(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Keeps the line's initiative of 45 and its six-target Earth attack while raising the numbers.
     * refreshCurrentParameters(true) still comes last.
     */
    @Override
    public void initiateUnitParameters() {
        id = 290;
        nameRU = "Дитя леса";
        nameEN = "Forest child";
        promotionTiers = 3;

        portraitPath = "units/Id290ForestChild.jpg";
        attackOneImagePath = "unitActions/magicEarth1.png";
        groanPath = "sounds/groan/humanFemale9.mp3";
        attackOneSoundPath = "sounds/action/magicEarth1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        // Needs 1030 experience, slightly above the 1000 that the other level-3 units here need.
        nextLevelExperience = 1030;

        baseInitiative = 45;
        baseHitPoints = 95;
        baseEarthResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    /**
     * The body is empty, so no promotion is offered past this unit.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
