/*
 * Defines a level 3 neutral barbarian warrior with two physical attacks on the nearest unit and an
 * evasion value of 0.1. Its promotion is Id317BarbarianQueen, built with the improvements passed
 * to fillPromotionParty.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Амазонка
 */
public class Id316Amazon extends Unit {
    public Id316Amazon() {
    }

    public Id316Amazon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 316;
        nameRU = "Амазонка";
        nameEN = "Amazon";
        promotionTiers = 2;

        portraitPath = "units/Id316Amazon.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        attackTwoImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/humanFemale5.mp3";
        attackOneSoundPath = "sounds/action/swing17.mp3";
        attackOneHitPath = "sounds/hit/hack9.mp3";
        attackTwoSoundPath = "sounds/action/swing17.mp3";
        attackTwoHitPath = "sounds/hit/hack9.mp3";

        race = Race.Barbarian;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1000;

        // Initiative 55 and 160 hit points sit beside two attacks of 40 each, where the other
        // level 3 warrior here, Id330MedusaFighter, has one attack of 70.
        baseInitiative = 55;
        baseHitPoints = 160;
        evasion = 0.1f;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.80f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // The second attack repeats the first one's damage 40, accuracy 0.80, physical source,
        // nearest scope and single target as separate fields, so changing one attack's numbers
        // leaves the other as it is; attackTwoNewTarget is also set.
        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 40;
        attackTwoAccuracy = 0.80f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds exactly one candidate to the caller's list, and the new unit receives the
        // improvements through its one-argument constructor.
        promotionUnits.add(new Id317BarbarianQueen(permanentUnitImprovements));
    }
}
