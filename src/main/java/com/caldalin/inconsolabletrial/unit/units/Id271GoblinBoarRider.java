/*
 * Sets up the goblin boar rider, a size-2 giant with 170 hit points. Its one physical attack deals
 * 45 base damage to a single target with scope NearestUnits. Unlike most units here it leaves
 * promotionTiers unassigned. Its fillPromotionParty is empty, so it offers no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гоблин всадник
 */
public class Id271GoblinBoarRider extends Unit {
    public Id271GoblinBoarRider() {
    }

    public Id271GoblinBoarRider(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 271;
        nameRU = "Гоблин всадник";
        nameEN = "Goblin boar rider";

        portraitPath = "units/Id271GoblinBoarRider.jpg";
        attackOneImagePath = "unitActions/spear1.png";
        groanPath = "sounds/groan/goblin13.mp3";
        attackOneSoundPath = "sounds/action/swing24.mp3";
        attackOneHitPath = "sounds/hit/hack10.mp3";

        race = Race.GoblinsOgres;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        // Size 2, like the ogre wizard, against size 1 for every other unit here.
        size = 2;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 160;

        baseInitiative = 55;
        // 170 hit points, the most among these units.
        baseHitPoints = 170;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // NearestUnits, unlike the AnyUnit scope the casters and the archers use.
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Called after the last assignment, so the refresh sees all base values.
        refreshCurrentParameters(true);
    }

    /**
     * Empty, so no promotion candidate is added.
     */
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
