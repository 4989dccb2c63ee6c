/*
 * Sets up a level-6 Dragon giant, reached from Id389SeaDragon, with a six-target water attack on
 * any units and one promotion to Id391GrandBlueDragon.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Синий дракон
 */
public class Id390BlueDragon extends Unit {
    public Id390BlueDragon() {
    }

    public Id390BlueDragon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 390;
        nameRU = "Синий дракон";
        nameEN = "Blue dragon";
        promotionTiers = 4;

        portraitPath = "units/Id390BlueDragon.jpg";
        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/monster16.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Dragon;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 6;
        subLevel = 1;
        // 4150 experience, 50 above Id384FireDragon's 4100 at level 6, the same gap
        // Id379SevereDragon shows over Id372Nefthada.
        nextLevelExperience = 4150;

        baseInitiative = 40;
        baseHitPoints = 600;
        // Water resist 0.6f mirrors Id384FireDragon's fire resist at the same step.
        baseWaterResist = 0.6f;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Called last so any base value it reads is already set.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends a new Id391GrandBlueDragon using the caller's improvements object.
        promotionUnits.add(new Id391GrandBlueDragon(permanentUnitImprovements));
    }
}
