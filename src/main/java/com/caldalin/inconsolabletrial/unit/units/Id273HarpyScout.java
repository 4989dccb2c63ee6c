/*
 * Sets up the harpy scout, a size-1 warrior with 40 hit points. Its one physical attack deals 10
 * base damage to a single target with scope NearestUnits. Its only promotion is Id274ViciousHarpy,
 * which in turn offers Id275PervertHarpy, built from the same improvements object at each step.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гарпия разведчик
 */
public class Id273HarpyScout extends Unit {
    public Id273HarpyScout() {
    }

    public Id273HarpyScout(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 273;
        nameRU = "Гарпия разведчик";
        nameEN = "Harpy scout";
        promotionTiers = 3;

        portraitPath = "units/Id273HarpyScout.jpg";
        attackOneImagePath = "unitActions/claw1.png";
        groanPath = "sounds/groan/humanFemale7.mp3";
        attackOneSoundPath = "sounds/action/swing25.mp3";
        attackOneHitPath = "sounds/hit/hack11.mp3";

        race = Race.Harpy;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        subLevel = 1;
        // 60 experience to the next level, then 100 for the vicious harpy.
        nextLevelExperience = 60;

        // Initiative 60 stays the same in the next step.
        baseInitiative = 60;
        baseHitPoints = 40;
        attackOne = true;
        baseAttackOneDamage = 10;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // NearestUnits, the same scope the boar rider uses.
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Refresh runs after all base values are assigned.
        refreshCurrentParameters(true);
    }

    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds exactly one candidate and passes this unit's improvements object on to it.
        promotionUnits.add(new Id274ViciousHarpy(permanentUnitImprovements));
    }
}
