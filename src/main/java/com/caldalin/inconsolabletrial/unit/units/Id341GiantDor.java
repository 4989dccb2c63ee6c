/*
 * Defines a neutral insect giant, id 341, which is the only unit in this group with size 2 and the
 * only one with two attacks. Both attacks are configured in initiateUnitParameters, and
 * refreshCurrentParameters(true) is called last. fillPromotionParty adds nothing to the list.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id341GiantDor extends Unit {

    public Id341GiantDor() {    }

    public Id341GiantDor(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 341;
        nameRU = "Гигантский жук";
        nameEN = "Giant dor";
        portraitPath = "units/Id341GiantDor.jpg";
        // Each attack has its own image, action sound and hit sound path, set in matching one and
        // two pairs.
        attackOneImagePath = "unitActions/jaw2.png";
        attackTwoImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/beetle3.mp3";
        attackOneSoundPath = "sounds/action/bite1.mp3";
        attackTwoSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/bite1.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";

        race = Race.Insect;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2530;
        baseInitiative = 40;
        baseHitPoints = 400;

        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Attack two differs from attack one in source (Air against physical), scope (AnyUnit
        // against NearestUnits), target count (6 against 1) and base damage (40 against 60). Only
        // attack two has a newTarget flag set.
        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 40;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.Air;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }

}
