/*
 * Configures a level 3 neutral Naga warrior with 180 hit points and one 70-damage physical attack
 * on a single nearest target, and names its one promotion. The values are written into inherited
 * Unit fields before refreshCurrentParameters(true) is called, and fillPromotionParty appends a
 * newly built unit to the caller's list.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Морской искатель
 */
public class Id396MarineSeeker extends Unit {
    public Id396MarineSeeker() {
    }

    public Id396MarineSeeker(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 396;
        nameRU = "Морской искатель";
        nameEN = "Marine seeker";
        promotionTiers = 2;

        portraitPath = "units/Id396MarineSeeker.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/humanMale12.mp3";
        attackOneSoundPath = "sounds/action/swing12.mp3";
        attackOneHitPath = "sounds/hit/hack19.mp3";

        race = Race.Naga;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 960;

        baseInitiative = 55;
        baseHitPoints = 180;
        baseWaterResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The promotion is a new Id397MarineFighter that receives the same improvements object.
        // Compared with this unit it is level 4, has 230 hit points instead of 180, and deals 95
        // damage instead of 70.
        promotionUnits.add(new Id397MarineFighter(permanentUnitImprovements));
    }
}
