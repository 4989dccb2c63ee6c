/*
 * Defines the Blacksmith, a level 2 dwarf mage that Id74Talented offers. It keeps that unit's
 * single-target physical resist support but raises the amount to 0.4f and hit points to 100.
 * initiateUnitParameters assigns no promotionCosts field before its refresh. fillPromotionParty
 * offers Id77Experimenter and then Id78Advisor, both built from the improvements it receives.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id75Blacksmith extends Unit {

    public Id75Blacksmith(){};
    public Id75Blacksmith(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 75;
        nameRU = "Кузнец";
        nameEN = "Blacksmith";
        promotionTiers = 4;

        portraitPath = "units/Id75Blacksmith.jpg";
        supportOneImagePath = "unitActions/increaseDefence1.png";
        groanPath = "sounds/groan/humanMale5.mp3";
        supportOneSoundPath = "sounds/action/increaseDefence1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        //------------Постоянные параметры------------

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 2;
        subLevel = 1;
        // 540 is the same threshold as its sibling Id76Templar, which sits at the same level 2.
        nextLevelExperience = 540;

        baseInitiative = 70;
        baseHitPoints = 100;

        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 1;
        // This is the same kind of boost as Id74Talented, with a duration of 1 but 0.4f instead of
        // 0.25f.
        physicalDamageResistIncrease = true;
        physicalDamageResistIncreaseAmount = 0.4f;
        physicalDamageResistIncreaseDuration = 1;

        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Experimenter comes first and Advisor second, so index order follows these two calls.
        promotionUnits.add(new Id77Experimenter(permanentUnitImprovements));
        promotionUnits.add(new Id78Advisor(permanentUnitImprovements));
    };
}
