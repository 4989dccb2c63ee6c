/*
 * Defines the Templar, a level 2 dwarf mage on the Id74Talented branch that heals as well as
 * buffs. Its one support action restores 40 and adds 0.25f physical resist for a duration of 2,
 * all on a single target. fillPromotionParty offers Id79Priest and Id80Ecclesiastic, built from
 * the improvements it received.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id76Templar extends Unit {

    public Id76Templar(){};
    public Id76Templar(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 76;
        nameRU = "Храмовник";
        nameEN = "Templar";
        promotionTiers = 4;

        portraitPath = "units/Id76Templar.jpg";
        supportOneImagePath = "unitActions/heal1.png";
        groanPath = "sounds/groan/humanMale6.mp3";
        supportOneSoundPath = "sounds/action/heal1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        //------------Постоянные параметры------------

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 2;
        subLevel = 1;
        nextLevelExperience = 540;

        // Initiative is 10, against 70 for its sibling Id75Blacksmith. Its promotions Id79Priest
        // and Id80Ecclesiastic keep 10.
        baseInitiative = 10;
        baseHitPoints = 95;

        supportOne = true;
        // The heal and the resist boost are both set on supportOne. Id79Priest raises the heal to
        // 90. Id80Ecclesiastic heals 60 on six targets and drops the boost.
        supportOneHeal = 40;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 1;
        physicalDamageResistIncrease = true;
        physicalDamageResistIncreaseAmount = 0.25f;
        physicalDamageResistIncreaseDuration = 2;

        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Priest is added before Ecclesiastic.
        promotionUnits.add(new Id79Priest(permanentUnitImprovements));
        promotionUnits.add(new Id80Ecclesiastic(permanentUnitImprovements));
    };
}
