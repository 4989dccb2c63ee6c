/*
 * Sets up the level-7 Dragon giant ending the water chain, with a six-target water attack on any
 * units, the chain's highest water resist, and no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Великий синий дракон
 */
public class Id391GrandBlueDragon extends Unit {
    public Id391GrandBlueDragon() {
    }

    public Id391GrandBlueDragon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 391;
        nameRU = "Великий синий дракон";
        nameEN = "Grand blue dragon";
        promotionTiers = 4;

        portraitPath = "units/Id391GrandBlueDragon.jpg";
        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/monster17.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Dragon;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 7;
        subLevel = 1;
        // 4900 experience and 700 hit points, the same as Id385GrandFireDragon at the end of the
        // fire chain.
        nextLevelExperience = 4900;

        baseInitiative = 40;
        baseHitPoints = 700;
        baseWaterResist = 0.75f;
        attackOne = true;
        // Base damage 115 is 5 below the grand fire dragon's 120, and no burning or immunity is
        // set here.
        baseAttackOneDamage = 115;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    /**
     * Leaves the caller's list as it came, which ends the chain.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
