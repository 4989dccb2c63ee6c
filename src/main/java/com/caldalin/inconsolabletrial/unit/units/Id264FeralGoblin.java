/*
 * Defines the feral goblin: a size-1, level-3 fire archer with one attack on a single target and a
 * fire resistance value of 0.4. initiateUnitParameters writes every stat into fields inherited
 * from Unit. fillPromotionParty lists what the unit can be promoted into, and here that list stays
 * empty.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Дикий гоблин
 */
public class Id264FeralGoblin extends Unit {
    /**
     * Adds no setup of its own, so only Unit's no-argument constructor runs.
     */
    public Id264FeralGoblin() {
    }

    public Id264FeralGoblin(UnitPermanentImprovements permanentUnitImprovements) {
        // Hands the improvements object to Unit unchanged.
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 264;
        nameRU = "Дикий гоблин";
        nameEN = "Feral goblin";
        promotionTiers = 3;

        portraitPath = "units/Id264FeralGoblin.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/goblin6.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.GoblinsOgres;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1085;

        baseInitiative = 50;
        baseHitPoints = 130;
        baseFireResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 65;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Called last, after every base value above is assigned, so whatever it reads sees this
        // unit's numbers.
        refreshCurrentParameters(true);
    }

    /**
     * Left empty, so the caller's list gains no entry and this unit offers no promotion.
     */
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
