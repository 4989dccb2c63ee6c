/*
 * Defines the elf archer unit with id 198. initiateUnitParameters fills its base stats and a
 * promotion cost that carries both a reputation discount and a title discount, then calls
 * refreshCurrentParameters(true). fillPromotionParty offers two promotion targets, Id200Scorpion
 * and Id201Predator, each built with the same improvements object.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id198Sentry extends Unit {

    public Id198Sentry() {

    }

    public Id198Sentry(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    @Override

    public void initiateUnitParameters() {
        id = 198;
        nameRU = "Часовой";
        nameEN = "Sentry";
        descriptionRU = "Часовые днем и ночью стерегут границы эльфийских лесов";
        descriptionEN = "Sentries guard the borders of the elven forests day and night";
        promotionTiers = 6;

        portraitPath = "units/Id198Sentry.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/humanMale7.mp3";
        attackOneSoundPath = "sounds/action/arrow1.mp3";
        attackOneHitPath = "sounds/hit/arrow4.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 4;
        subLevel = 1;
        nextLevelExperience = 1640;

        baseInitiative = 60;
        baseHitPoints = 140;
        evasion = 0.1f;

        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.85f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Every other unit here that sets this multiplier uses -1, but the Sentry uses 1.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = 0.1f;
        // A title discount of 0.4f is tied to the moonlightSentinel title from ParametersParty,
        // alongside the 0.1f reputation discount above.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.moonlightSentinel;
        promotionCosts.titleDiscount = 0.4f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {
        // Both options are appended in this order, with the Scorpion first.
        promotionUnits.add(new Id200Scorpion(permanentUnitImprovements));
        promotionUnits.add(new Id201Predator(permanentUnitImprovements));
    }

}
