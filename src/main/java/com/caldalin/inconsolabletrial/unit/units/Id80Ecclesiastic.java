/*
 * Defines the Ecclesiastic, a level 3 dwarf mage that Id76Templar offers. Its support heals 60 on
 * up to six targets and, unlike Id76Templar and Id79Priest, sets no resist boost. It is the only
 * unit here that sets a gold multiplier on promotion cost. fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id80Ecclesiastic extends Unit {

    public Id80Ecclesiastic(){};
    public Id80Ecclesiastic(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 80;
        nameRU = "Священнослужитель";
        nameEN = "Ecclesiastic";
        promotionTiers = 4;

        portraitPath = "units/Id80Ecclesiastic.jpg";
        supportOneImagePath = "unitActions/heal1.png";
        groanPath = "sounds/groan/humanMale10.mp3";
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
        nextLevelExperience = 1040;

        baseInitiative = 10;
        baseHitPoints = 125;

        supportOne = true;
        supportOneHeal = 60;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        // Heals 60 on each of up to six targets, against 90 on one target for its sibling
        // Id79Priest.
        supportOneNumberOfTargets = 6;

        //------------Промоушен------------

        promotionCosts.goldMultiplier = 1.2f;
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.25f;

        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds no units, so the list is left unchanged.
        return;
    };
}
