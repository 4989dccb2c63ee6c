/*
 * Defines the Lord of the storm, a level 5 playable dwarf archer with two attacks. They match in
 * damage, accuracy, scope and reach and differ only in source, fire against air, and in their
 * images and sounds. The constructors mirror those of Id72Runemaster. initiateUnitParameters sets
 * the base stats and then refreshes the current values. fillPromotionParty adds nothing, so this
 * is a final stage.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id73LordOfTheStorm extends Unit {

    public Id73LordOfTheStorm(){};
    public Id73LordOfTheStorm(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 73;
        nameRU = "Властитель шторма";
        nameEN = "Lord of the storm";
        promotionTiers = 5;

        portraitPath = "units/Id73LordOfTheStorm.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        attackTwoImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/humanMale3.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackTwoSoundPath = "sounds/action/magicAir1.mp3";
        // Both attacks share one hit sound path. Only their action images and action sounds
        // differ.
        attackOneHitPath = "sounds/hit/effect1.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";

        //------------Постоянные параметры------------

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 5;
        subLevel = 1;
        nextLevelExperience = 2470;

        baseInitiative = 30;
        baseHitPoints = 190;
        // Fire is the only resist set and matches attackOneSource, even though the second attack
        // is air.
        baseFireResist = 0.25f;

        // Each attack does 40 at 0.8f accuracy to up to 6 targets. That is two attacks of 40,
        // where Id72Runemaster has one water attack of 85.
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        attackTwo = true;
        baseAttackTwoDamage = 40;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.Air;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;

        //------------Промоушен------------

        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.3f;

        // No promotionCosts field is assigned after this call, so the refresh sees the whole set.
        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        return;
    };
}
