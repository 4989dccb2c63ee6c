/*
 * Sets up a level-5 Dragon giant, the promotion of Id388WaterDragon, with a water attack on up to
 * six units anywhere and a single promotion to Id390BlueDragon.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Морской дракон
 */
public class Id389SeaDragon extends Unit {
    public Id389SeaDragon() {
    }

    public Id389SeaDragon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 389;
        nameRU = "Морской дракон";
        nameEN = "Sea dragon";
        promotionTiers = 4;

        portraitPath = "units/Id389SeaDragon.jpg";
        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/monster15.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Dragon;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 5;
        subLevel = 1;
        // 3700 experience at level 5, 100 more than Id383Burner's 3600 at the same level.
        nextLevelExperience = 3700;

        baseInitiative = 40;
        // Hit points 500, up 80 from Id388WaterDragon's 420 and 100 short of Id390BlueDragon's
        // 600.
        baseHitPoints = 500;
        baseWaterResist = 0.5f;
        attackOne = true;
        baseAttackOneDamage = 85;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends a new Id390BlueDragon built with the caller's improvements; an existing list
        // keeps its earlier entries.
        promotionUnits.add(new Id390BlueDragon(permanentUnitImprovements));
    }
}
