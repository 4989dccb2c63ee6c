/*
 * Defines the Advisor, a level 3 dwarf mage that Id75Blacksmith offers. It trades duration for
 * reach: its support targets up to six units and raises physical and five other resistances by
 * 0.2f each, all for a duration of 1. initiateUnitParameters sets a reputation entry on promotion
 * costs before refreshing. fillPromotionParty adds a single next stage, Id81Elder.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id78Advisor extends Unit {

    public Id78Advisor(){};
    public Id78Advisor(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 78;
        nameRU = "Советник";
        nameEN = "Advisor";
        promotionTiers = 4;

        portraitPath = "units/Id78Advisor.jpg";
        supportOneImagePath = "unitActions/increaseDefence1.png";
        groanPath = "sounds/groan/humanMale8.mp3";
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
        // 970 is the lowest threshold of the level 3 units here, while its hit points of 110 are
        // also the lowest among them.
        nextLevelExperience = 970;

        baseInitiative = 70;
        baseHitPoints = 110;

        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        // Six targets with a duration of 1, against Id77Experimenter's one target with a duration
        // of 10.
        supportOneNumberOfTargets = 6;
        physicalDamageResistIncrease = true;
        // Physical is 0.2f here, the same as every elemental boost, while Id77Experimenter gives
        // 0.4f.
        physicalDamageResistIncreaseAmount = 0.2f;
        physicalDamageResistIncreaseDuration = 1;
        fireResistIncrease = true;
        fireResistIncreaseAmount = 0.2f;
        fireResistIncreaseDuration = 1;
        airResistIncrease = true;
        airResistIncreaseAmount = 0.2f;
        airResistIncreaseDuration = 1;
        earthResistIncrease = true;
        earthResistIncreaseAmount = 0.2f;
        earthResistIncreaseDuration = 1;
        waterResistIncrease = true;
        waterResistIncreaseAmount = 0.2f;
        waterResistIncreaseDuration = 1;
        deathResistIncrease = true;
        deathResistIncreaseAmount = 0.2f;
        deathResistIncreaseDuration = 1;

        //------------Промоушен------------

        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = -0.2f;

        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Built from the permanentUnitImprovements argument, like every promotion created in this
        // document.
        promotionUnits.add(new Id81Elder(permanentUnitImprovements));
    };
}
