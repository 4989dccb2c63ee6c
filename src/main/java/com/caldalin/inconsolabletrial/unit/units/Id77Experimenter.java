/*
 * Defines the Experimenter, a level 3 dwarf mage that Id75Blacksmith offers. Its single-target
 * support raises six resistances at once, each for a duration of 10. All the flags, amounts and
 * durations are assigned in one pass before refreshCurrentParameters(true). fillPromotionParty
 * adds nothing, so this line ends here.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id77Experimenter extends Unit {

    public Id77Experimenter(){};
    public Id77Experimenter(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 77;
        nameRU = "Экспериментатор";
        nameEN = "Experimenter";
        promotionTiers = 4;

        portraitPath = "units/Id77Experimenter.jpg";
        supportOneImagePath = "unitActions/increaseDefence1.png";
        groanPath = "sounds/groan/humanMale7.mp3";
        supportOneSoundPath = "sounds/action/increaseDefence1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        //------------Постоянные параметры------------

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 3;
        subLevel = 1;
        // 1090 is the highest threshold among the level 3 units in this document. The others range
        // from 970 to 1060.
        nextLevelExperience = 1090;

        baseInitiative = 70;
        baseHitPoints = 130;

        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 1;
        // Each resist is set as a flag, an amount and a duration. Physical gets 0.4f, and fire,
        // air, earth, water and death get 0.2f each, all lasting 10.
        physicalDamageResistIncrease = true;
        physicalDamageResistIncreaseAmount = 0.4f;
        // Id78Advisor gives the same elemental amounts but with a duration of 1 across six
        // targets, and only 0.2f physical.
        physicalDamageResistIncreaseDuration = 10;
        fireResistIncrease = true;
        fireResistIncreaseAmount = 0.2f;
        fireResistIncreaseDuration = 10;
        airResistIncrease = true;
        airResistIncreaseAmount = 0.2f;
        airResistIncreaseDuration = 10;
        earthResistIncrease = true;
        earthResistIncreaseAmount = 0.2f;
        earthResistIncreaseDuration = 10;
        waterResistIncrease = true;
        waterResistIncreaseAmount = 0.2f;
        waterResistIncreaseDuration = 10;
        deathResistIncrease = true;
        deathResistIncreaseAmount = 0.2f;
        deathResistIncreaseDuration = 10;

        //------------Промоушен------------

        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.3f;

        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds no units, so the list is left unchanged.
        return;
    };
}
