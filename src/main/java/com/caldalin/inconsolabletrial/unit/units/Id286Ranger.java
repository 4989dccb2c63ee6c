/*
 * Defines the Ranger, the level-2 middle step between the Female archer and the Slayer. It keeps a
 * single physical attack that can hit any unit.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Рейнджер
 */
public class Id286Ranger extends Unit {
    public Id286Ranger() {
    }

    public Id286Ranger(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Differs from the Female archer only in its numbers and in its image and sound paths.
     * refreshCurrentParameters(true) still runs after all assignments.
     */
    @Override
    public void initiateUnitParameters() {
        id = 286;
        nameRU = "Рейнджер";
        nameEN = "Ranger";
        promotionTiers = 3;

        portraitPath = "units/Id286Ranger.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/humanFemale4.mp3";
        attackOneSoundPath = "sounds/action/arrow3.mp3";
        attackOneHitPath = "sounds/hit/arrow1.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        // Needs 495 experience, five short of the 500 used by several other level-2 units here.
        nextLevelExperience = 495;

        baseInitiative = 60;
        baseHitPoints = 85;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Slayer built with the same improvements.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id287Slayer(permanentUnitImprovements));
    }
}
