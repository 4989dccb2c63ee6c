/*
 * Sets up a level-5, size-2 undead giant with two attacks: 90 physical damage on one nearest unit,
 * and 55 death damage on up to six targets anywhere, flagged to pick a new target. It also sets
 * fame and title conditions on promotion cost, and it is the only file here that uses
 * ParametersParty. fillPromotionParty adds nothing, so this is a final form, and
 * refreshCurrentParameters(true) ends setup.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id179Dracolich extends Unit {
    public Id179Dracolich() {
    }

    public Id179Dracolich(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 179;
        nameRU = "Драколич";
        nameEN = "Dracolich";
        promotionTiers = 5;

        portraitPath = "units/Id179Dracolich.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        attackTwoImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead21.mp3";
        attackOneSoundPath = "sounds/action/swing16.mp3";
        attackTwoSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/hack19.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";

        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;

        level = 5;
        subLevel = 1;
        nextLevelExperience = 3720;

        baseInitiative = 40;
        baseHitPoints = 440;
        // Death resist is 0.6, above the 0.4 that the other undead units here use.
        baseDeathResist = 0.6f;

        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 55;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.Death;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;

        // Uses fame with a +1 multiplier rather than reputation, as Id194Patrolman does, but with
        // a 0.25 discount instead of 0.2.
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.25f;
        // A separate 0.4 discount tied to the fatherOfDarkness title from ParametersParty.Title.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.fatherOfDarkness;
        promotionCosts.titleDiscount = 0.4f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
