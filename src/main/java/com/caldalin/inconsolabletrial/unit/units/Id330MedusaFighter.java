/*
 * Defines a level 3 neutral medusa warrior with one physical attack on the nearest unit that can
 * also poison. Its promotion is Id331MedusaSolder.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Медуза воительница
 */
public class Id330MedusaFighter extends Unit {
    public Id330MedusaFighter() {
    }

    public Id330MedusaFighter(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 330;
        nameRU = "Медуза воительница";
        nameEN = "Medusa fighter";
        promotionTiers = 2;

        portraitPath = "units/Id330MedusaFighter.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/humanFemale7.mp3";
        attackOneSoundPath = "sounds/action/swing20.mp3";
        attackOneHitPath = "sounds/hit/hack5.mp3";

        race = Race.Medusa;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 980;

        baseInitiative = 50;
        // Hit points 190 and damage 70 are the starting points that the soldier form raises to 240
        // and 95.
        baseHitPoints = 190;
        attackOne = true;
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // Poison has its own accuracy of 0.5, separate from the attack's 0.8, plus damage 25 and
        // duration 2; the soldier keeps 0.5 and 2 but raises the damage to 35.
        poison = true;
        poisonAccuracy = 0.5f;
        poisonDamage = 25;
        poisonDuration = 2;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Passes on the improvements the caller supplied, so the soldier is built with them.
        promotionUnits.add(new Id331MedusaSolder(permanentUnitImprovements));
    }
}
