/*
 * Defines the Female archer, a level-1 HumansElfs Archer that attacks any single unit with
 * physical damage. It starts a line through the Ranger to the Slayer, and all three set
 * promotionTiers to 3.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Лучница
 */
public class Id285FemaleArcher extends Unit {
    public Id285FemaleArcher() {
    }

    public Id285FemaleArcher(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 285;
        nameRU = "Лучница";
        nameEN = "Female archer";
        promotionTiers = 3;

        portraitPath = "units/Id285FemaleArcher.jpg";
        attackOneImagePath = "unitActions/arrow1.png";
        groanPath = "sounds/groan/humanFemale1.mp3";
        attackOneSoundPath = "sounds/action/arrow2.mp3";
        attackOneHitPath = "sounds/hit/arrow4.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        // Needs 105 experience, rather than the 100 set on most other level-1 units here.
        nextLevelExperience = 105;

        baseInitiative = 60;
        baseHitPoints = 50;
        // Along the line, damage goes 25, 40, 60 and hit points go 50, 85, 115, with initiative 60
        // throughout.
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Ranger that shares the caller's permanentUnitImprovements.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id286Ranger(permanentUnitImprovements));
    }
}
