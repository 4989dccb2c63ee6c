/*
 * Defines a playable orc mage, id 33, whose only action is support one rather than an attack, all
 * set up in initiateUnitParameters. The support can reach up to six units in any position and
 * turns on two timed effects, a damage increase and a physical-resist increase, each with duration
 * 1. It also fills promotionCosts with reputation and title discount settings, then calls
 * refreshCurrentParameters(true) after everything else is assigned.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id33KeepersOfTheTribe extends Unit {

    public Id33KeepersOfTheTribe() {
    }

    public Id33KeepersOfTheTribe(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 33;
        nameRU = "Хранитель племени";
        nameEN = "Keepers of the tribe";
        promotionTiers = 4;
        portraitPath = "units/Id33KeepersOfTheTribe.jpg";
        supportOneImagePath = "unitActions/increaseDamage1.png";
        groanPath = "sounds/groan/orc8.mp3";
        supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1710;
        baseInitiative = 70;
        baseHitPoints = 130;

        supportOne = true;
        // Accuracy is 0.99, against the 0.8 used by the attacking units in this group.
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 6;

        damageIncrease = true;
        damageIncreaseAmount = 0.35f;
        damageIncreaseDuration = 1;

        physicalDamageResistIncrease = true;
        physicalDamageResistIncreaseAmount = 0.15f;
        physicalDamageResistIncreaseDuration = 1;

        // Sets the promotion cost discounts: a reputation threshold multiplier of -1 with a
        // reputation discount of -0.3, and a 0.4 discount tied to the tribalChieftain title from
        // ParametersParty.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = -0.3f;
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.tribalChieftain;
        promotionCosts.titleDiscount = 0.4f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }

}
