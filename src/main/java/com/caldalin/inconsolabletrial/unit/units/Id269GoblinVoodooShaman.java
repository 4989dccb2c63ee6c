/*
 * Sets up the goblin voodoo shaman, the middle step of the shaman chain. It is a level-1 support
 * unit with 60 hit points whose one action creates a barrier of 20 on a single target. Its
 * promotion list gets one new Id270GoblinVoodooPriest, built from the same improvements object.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гоблин шаман вуду
 */
public class Id269GoblinVoodooShaman extends Unit {
    public Id269GoblinVoodooShaman() {
    }

    public Id269GoblinVoodooShaman(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 269;
        nameRU = "Гоблин шаман вуду";
        nameEN = "Goblin voodoo shaman";
        promotionTiers = 3;

        portraitPath = "units/Id269GoblinVoodooShaman.jpg";
        supportOneImagePath = "unitActions/barrier1.png";
        groanPath = "sounds/groan/goblin11.mp3";
        supportOneSoundPath = "sounds/action/barrier1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.GoblinsOgres;
        type = Type.Neutral;
        unitClass = UnitClass.Support;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        // 100 experience to the next level, up from the shaman's 50 and below the priest's 535.
        nextLevelExperience = 100;

        baseInitiative = 70;
        baseHitPoints = 60;
        supportOne = true;
        // Twice the shaman's 10, and half the priest's 40.
        supportOneBarrierCreation = 20;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 1;

        // Refresh runs last so it sees the finished base values.
        refreshCurrentParameters(true);
    }

    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds exactly one candidate per call. The priest's own list stays empty, so the chain
        // stops after it.
        promotionUnits.add(new Id270GoblinVoodooPriest(permanentUnitImprovements));
    }
}
