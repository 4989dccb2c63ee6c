/*
 * Sets up the level-7 Dragon giant at the end of the fire chain, with a six-target fire attack
 * that may apply burning, immunity to burning itself, and no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Великий огненный дракон
 */
public class Id385GrandFireDragon extends Unit {
    public Id385GrandFireDragon() {
    }

    public Id385GrandFireDragon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 385;
        nameRU = "Великий огненный дракон";
        nameEN = "Grand fire dragon";
        promotionTiers = 3;

        portraitPath = "units/Id385GrandFireDragon.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/monster13.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Dragon;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 7;
        subLevel = 1;
        nextLevelExperience = 4900;

        baseInitiative = 40;
        baseHitPoints = 700;
        baseFireResist = 0.75f;
        // burningImmunity is set only on this step of the chain; Id383Burner and Id384FireDragon
        // do not set it.
        burningImmunity = true;
        attackOne = true;
        baseAttackOneDamage = 120;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        burning = true;
        // Burning accuracy 0.5f and damage 50 each rise one step over Id384FireDragon's 0.4f and
        // 40.
        burningAccuracy = 0.5f;
        burningDamage = 50;
        burningDuration = 2;

        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing to the caller's list, so the chain stops here.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
