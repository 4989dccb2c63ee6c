/*
 * Sets up the goblin shaman, a size-1 support unit. Its single action creates a barrier of 10 on
 * one target with scope AnyUnit instead of dealing damage. It fills the supportOne fields rather
 * than the attackOne ones. It offers Id269GoblinVoodooShaman as its only promotion, which in turn
 * leads to Id270GoblinVoodooPriest.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гоблин шаман
 */
public class Id268GoblinShaman extends Unit {
    public Id268GoblinShaman() {
    }

    public Id268GoblinShaman(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 268;
        nameRU = "Гоблин шаман";
        nameEN = "Goblin shaman";
        promotionTiers = 3;

        portraitPath = "units/Id268GoblinShaman.jpg";
        // Only support image and sound paths are set, because attackOne is never set to true here.
        supportOneImagePath = "unitActions/barrier1.png";
        groanPath = "sounds/groan/goblin10.mp3";
        supportOneSoundPath = "sounds/action/barrier1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.GoblinsOgres;
        type = Type.Neutral;
        unitClass = UnitClass.Support;
        unitType = UnitType.RegularUnit;

        size = 1;
        subLevel = 1;
        nextLevelExperience = 50;

        // Initiative 70 is the highest among these units and stays the same across all three
        // shaman steps.
        baseInitiative = 70;
        baseHitPoints = 30;
        supportOne = true;
        // The barrier amount doubles along the chain: 10 here, 20 for the voodoo shaman, 40 for
        // the voodoo priest.
        supportOneBarrierCreation = 10;
        // 0.99, against the 0.8 the attacking units use.
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Passes the same improvements object on to the single promotion candidate.
        promotionUnits.add(new Id269GoblinVoodooShaman(permanentUnitImprovements));
    }
}
