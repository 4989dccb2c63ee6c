/*
 * Defines the Cautery, a level 3 playable orc warrior with two single-target attacks of
 * NearestUnits scope. One is a fire attack of 25 and the other a physical attack of 50, each at
 * 0.8f accuracy. Its fire resist matches the fire attack. fillPromotionParty offers Id9Pyromaniac.
 * promotionTiers is 6, the highest value in this document.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id7Cautery extends Unit {

    public Id7Cautery(){};
    public Id7Cautery(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 7;
        nameRU = "Выжигатель";
        nameEN = "Cautery";
        promotionTiers = 6;

        portraitPath = "units/Id7Cautery.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        attackTwoImagePath = "unitActions/whip2.png";
        // Uses an orc groan and a whip hit sound, where the dwarf units here use humanMale groans
        // and effect1 hits.
        groanPath = "sounds/groan/orc6.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackTwoSoundPath = "sounds/action/whip1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        attackTwoHitPath = "sounds/hit/whip1.mp3";

        //------------Постоянные параметры------------

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 3;
        subLevel = 1;
        nextLevelExperience = 1030;

        baseInitiative = 45;
        baseHitPoints = 200;
        // Fire resist is 0.2f, while the physical attack's source gets no matching resist.
        baseFireResist = 0.2f;

        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        // Each attack has NearestUnits scope with one target. Compare the AnyUnit six-target
        // attacks of Id72Runemaster and Id73LordOfTheStorm.
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        attackTwo = true;
        baseAttackTwoDamage = 50;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;

        // No promotionCosts field is assigned before this call.
        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds the one next stage, built from the improvements it received.
        promotionUnits.add(new Id9Pyromaniac(permanentUnitImprovements));
    };
}
