/*
 * Sets up a level-4 Dragon giant of size 2 with a water attack on up to six units anywhere and
 * water resist, which promotes to Id389SeaDragon, leading on through Id390BlueDragon to
 * Id391GrandBlueDragon.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Водяной дракон
 */
public class Id388WaterDragon extends Unit {
    public Id388WaterDragon() {
    }

    public Id388WaterDragon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 388;
        nameRU = "Водяной дракон";
        nameEN = "Water dragon";
        promotionTiers = 4;

        portraitPath = "units/Id388WaterDragon.jpg";
        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/monster14.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Dragon;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2500;

        baseInitiative = 40;
        baseHitPoints = 420;
        // Water resist steps 0.4f, 0.5f, 0.6f, then 0.75f along this chain.
        baseWaterResist = 0.4f;
        attackOne = true;
        // Base damage 70, then 85, 100 and 115 in the later steps, a rise of 15 each time.
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Runs after every assignment so it reads the final values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id389SeaDragon(permanentUnitImprovements));
    }
}
