/*
 * Sets up the goblin voodoo priest, the last step of the shaman chain. It is a level-2 support
 * unit with 100 hit points whose one action creates a barrier of 40 on a single target, with
 * accuracy 0.99. Its fillPromotionParty is empty, so nothing follows it.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гоблин жрец вуду
 */
public class Id270GoblinVoodooPriest extends Unit {
    public Id270GoblinVoodooPriest() {
    }

    public Id270GoblinVoodooPriest(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 270;
        nameRU = "Гоблин жрец вуду";
        nameEN = "Goblin voodoo priest";
        promotionTiers = 3;

        portraitPath = "units/Id270GoblinVoodooPriest.jpg";
        supportOneImagePath = "unitActions/barrier1.png";
        groanPath = "sounds/groan/goblin12.mp3";
        supportOneSoundPath = "sounds/action/barrier1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.GoblinsOgres;
        type = Type.Neutral;
        unitClass = UnitClass.Support;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        // 535 experience to the next level, the top of the shaman chain after 50 and 100.
        nextLevelExperience = 535;

        baseInitiative = 70;
        baseHitPoints = 100;
        supportOne = true;
        // Four times the shaman's 10, through the voodoo shaman's 20.
        supportOneBarrierCreation = 40;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 1;

        // Runs once every base value above is assigned.
        refreshCurrentParameters(true);
    }

    /**
     * Empty, so the caller's list gets no entry.
     */
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
