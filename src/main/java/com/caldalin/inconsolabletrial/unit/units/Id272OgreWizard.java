/*
 * Sets up the ogre wizard, a size-2 water mage at level 2 with 160 hit points and a water
 * resistance of 0.35. Its one attack deals 30 base damage to up to six targets with scope AnyUnit.
 * It leaves promotionTiers unassigned. Its fillPromotionParty is empty, so it has no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Огр колдун
 */
public class Id272OgreWizard extends Unit {
    public Id272OgreWizard() {
    }

    public Id272OgreWizard(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 272;
        nameRU = "Огр колдун";
        nameEN = "Ogre wizard";

        portraitPath = "units/Id272OgreWizard.jpg";
        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/monster5.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.GoblinsOgres;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        // Size 2, shared only with the boar rider among these units.
        size = 2;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 770;

        baseInitiative = 40;
        baseHitPoints = 160;
        // Only water resistance is set, matching the Water attack source below.
        baseWaterResist = 0.35f;
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        // Up to six targets, the same count as the goblin air mages.
        attackOneNumberOfTargets = 6;

        // Runs once all base values are set.
        refreshCurrentParameters(true);
    }

    /**
     * Empty, so the caller's list gains nothing.
     */
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
