/*
 * Defines the Priest, a level 3 dwarf mage that Id76Templar offers. Its one single-target support
 * heals 90, adds 0.25f physical resist for a duration of 2, and has supportOnePurification set.
 * initiateUnitParameters gives promotion costs both a reputation discount and a title discount.
 * fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id79Priest extends Unit {

    public Id79Priest(){};
    public Id79Priest(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 79;
        nameRU = "Жрец";
        nameEN = "Priest";
        promotionTiers = 4;

        portraitPath = "units/Id79Priest.jpg";
        supportOneImagePath = "unitActions/heal1.png";
        groanPath = "sounds/groan/humanMale9.mp3";
        supportOneSoundPath = "sounds/action/heal1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        //------------Постоянные параметры------------

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 3;
        subLevel = 1;
        nextLevelExperience = 1060;

        baseInitiative = 10;
        baseHitPoints = 135;

        supportOne = true;
        // The heal rises from Id76Templar's 40 to 90, while the resist boost keeps 0.25f and a
        // duration of 2.
        supportOneHeal = 90;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 1;
        physicalDamageResistIncrease = true;
        physicalDamageResistIncreaseAmount = 0.25f;
        physicalDamageResistIncreaseDuration = 2;
        // This is the only unit in this document with supportOnePurification set.
        supportOnePurification = true;

        //------------Промоушен------------

        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = 0.2f;

        // Uses the same runeOverlord title and 0.4f discount as Id72Runemaster.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.runeOverlord;
        promotionCosts.titleDiscount = 0.4f;

        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        return;
    };
}
