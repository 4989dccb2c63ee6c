/*
 * Defines the Talented, the level 1 entry of a dwarf mage line. It has no attack, only one support
 * action on a single target that raises physical damage resistance. fillPromotionParty offers two
 * next stages, Id75Blacksmith and Id76Templar. Each is built from the same
 * permanentUnitImprovements argument this method receives.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id74Talented extends Unit {

    public Id74Talented(){};
    public Id74Talented(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 74;
        nameRU = "Одаренный";
        nameEN = "Talented";
        promotionTiers = 4;

        portraitPath = "units/Id74Talented.jpg";
        supportOneImagePath = "unitActions/increaseDefence1.png";
        groanPath = "sounds/groan/humanMale4.mp3";
        supportOneSoundPath = "sounds/action/increaseDefence1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        //------------Постоянные параметры------------

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;

        // Initiative 70 is shared with Id75Blacksmith, Id77Experimenter and Id78Advisor. The
        // healing line from Id76Templar uses 10.
        baseInitiative = 70;
        baseHitPoints = 65;

        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 1;
        // The boost is 0.25f with a duration of 1. Id75Blacksmith keeps the duration and raises
        // the amount to 0.4f.
        physicalDamageResistIncrease = true;
        physicalDamageResistIncreaseAmount = 0.25f;
        physicalDamageResistIncreaseDuration = 1;

        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Blacksmith is added before Templar, so a caller that reads the list by index sees them
        // in that order.
        promotionUnits.add(new Id75Blacksmith(permanentUnitImprovements));
        promotionUnits.add(new Id76Templar(permanentUnitImprovements));
    };
}
