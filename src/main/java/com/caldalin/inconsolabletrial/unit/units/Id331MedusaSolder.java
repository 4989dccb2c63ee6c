/*
 * Defines the level 4 medusa warrior reached from Id330MedusaFighter, with stronger stats and
 * poison. It ends that line with no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Медуза солдат
 */
public class Id331MedusaSolder extends Unit {
    public Id331MedusaSolder() {
    }

    public Id331MedusaSolder(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 331;
        nameRU = "Медуза солдат";
        nameEN = "Medusa soldier";
        promotionTiers = 2;

        portraitPath = "units/Id331MedusaSolder.jpg";
        attackOneImagePath = "unitActions/sword3.png";
        groanPath = "sounds/groan/humanFemale8.mp3";
        attackOneSoundPath = "sounds/action/swing21.mp3";
        attackOneHitPath = "sounds/hit/hack12.mp3";

        race = Race.Medusa;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1610;

        baseInitiative = 50;
        // Compared with the fighter, hit points go from 190 to 240, damage from 70 to 95 and
        // experience needed from 980 to 1610, while accuracy 0.8 and the single nearest target
        // stay.
        baseHitPoints = 240;
        attackOne = true;
        baseAttackOneDamage = 95;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // The poison values repeat the fighter's accuracy of 0.5 and duration of 2, with damage 35
        // instead of 25.
        poison = true;
        poisonAccuracy = 0.5f;
        poisonDamage = 35;
        poisonDuration = 2;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
