/*
 * Sets up a level-5, size-2 undead giant with two attacks: 90 physical damage on one nearest unit,
 * and 50 water damage on up to six targets anywhere that picks a new target. It also resists water
 * and death and sets a reputation-based discount. fillPromotionParty adds nothing, so no promotion
 * follows, and refreshCurrentParameters(true) closes setup.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id180IceDragon extends Unit {
    public Id180IceDragon() {
    }

    public Id180IceDragon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 180;
        nameRU = "Ледяной дракон";
        nameEN = "Ice dragon";
        promotionTiers = 5;

        portraitPath = "units/Id180IceDragon.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        attackTwoImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/undead17.mp3";
        attackOneSoundPath = "sounds/action/swing17.mp3";
        attackTwoSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/hack20.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";

        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;

        level = 5;
        subLevel = 1;
        nextLevelExperience = 3700;

        baseInitiative = 40;
        baseHitPoints = 450;
        // The only unit here with a water resist, matching its water-sourced second attack.
        baseWaterResist = 0.5f;
        baseDeathResist = 0.4f;

        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 50;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.Water;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;

        // A +1 multiplier with a 0.2 discount, where Id158Nightmare, Id178SmashingHorror and
        // Id195DarkRanger use -1.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = 0.2f;

        // Placed after both attack blocks and the cost settings so all of them are set when it
        // runs.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
