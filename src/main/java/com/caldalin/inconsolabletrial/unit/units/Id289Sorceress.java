/*
 * Defines the Sorceress, the level-2 Earth Mage between the Young sorceress and the Forest child,
 * which attacks up to six units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Волшебница
 */
public class Id289Sorceress extends Unit {
    public Id289Sorceress() {
    }

    public Id289Sorceress(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Differs from the Young sorceress in its numbers and in the portrait and groan paths. The
     * attack image, sound and hit paths stay the same.
     */
    @Override
    public void initiateUnitParameters() {
        id = 289;
        nameRU = "Волшебница";
        nameEN = "Sorceress";
        promotionTiers = 3;

        portraitPath = "units/Id289Sorceress.jpg";
        attackOneImagePath = "unitActions/magicEarth1.png";
        groanPath = "sounds/groan/humanFemale8.mp3";
        attackOneSoundPath = "sounds/action/magicEarth1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 500;

        baseInitiative = 45;
        // Has 65 hit points, between the Young sorceress's 40 and the Forest child's 95.
        baseHitPoints = 65;
        baseEarthResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Forest child built with the same improvements object.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id290ForestChild(permanentUnitImprovements));
    }
}
