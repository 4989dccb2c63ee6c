/*
 * Defines a level-4 orc warrior with two melee attacks against the nearest units. The first is a
 * fire attack that can set targets burning; the second is a physical whip. The unit has some fire
 * resistance, and fillPromotionParty offers Prisoner of hell and Fire thrower.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id9Pyromaniac extends Unit {

    /**
     * The empty constructor runs Java's implicit super(), the same constructor that the other
     * units call explicitly.
     */
    public Id9Pyromaniac(){};
    public Id9Pyromaniac(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 9;
        nameRU = "Пироман";
        nameEN = "Pyromaniac";
        promotionTiers = 6;

        portraitPath = "units/Id9Pyromaniac.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        // attackTwo has its own image, sound and hit paths, parallel to attackOne.
        attackTwoImagePath = "unitActions/whip2.png";
        groanPath = "sounds/groan/orc8.mp3";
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
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1560;

        baseInitiative = 45;
        baseHitPoints = 240;
        // A 0.25 fire resistance, the only resistance set here.
        baseFireResist = 0.25f;

        attackOne = true;
        baseAttackOneDamage = 35;
        attackOneAccuracy = 0.8f;
        // Fire at 35 base damage, weaker on impact than the 60-damage physical attackTwo. The
        // burning values below add to it.
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // Each hit of attackOne can set a target burning with accuracy 0.4, for 25 damage over a
        // duration of 2, in whatever units the battle code counts.
        burning = true;
        burningAccuracy = 0.4f;
        burningDamage = 25;
        burningDuration = 2;

        // With both attacks enabled, the unit has a fire option and a physical option against the
        // same nearest targets.
        attackTwo = true;
        baseAttackTwoDamage = 60;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Two successors appended in order, each given the caller's improvements.
        promotionUnits.add(new Id12PrisonerOfHell(permanentUnitImprovements));
        promotionUnits.add(new Id13FireThrower(permanentUnitImprovements));
    };
}
