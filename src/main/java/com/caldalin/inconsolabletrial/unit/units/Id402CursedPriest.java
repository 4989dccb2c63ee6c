/*
 * Defines the Cursed priest, a neutral naga support unit with a single-target heal instead of an
 * attack. It fills the supportOne fields rather than attackOne, then calls
 * refreshCurrentParameters(true). fillPromotionParty adds no units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦Вспомогательный навык: исцеление (1 цель).
 */
public class Id402CursedPriest extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id402CursedPriest() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id402CursedPriest(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 402;
        nameRU = "Проклятая жрица";
        nameEN = "Cursed priest";
        portraitPath = "units/Id402CursedPriest.jpg";

        // The image and sound paths use the supportOne names to match the support skill; no
        // attackOne paths are set.
        supportOneImagePath = "unitActions/heal1.png";
        groanPath = "sounds/groan/humanFemale9.mp3";
        supportOneSoundPath = "sounds/action/heal1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Naga;
        type = Type.Neutral;
        unitClass = UnitClass.Support;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1705;
        // Initiative 10 is the lowest in this document; the other units range from 30 to 50.
        baseInitiative = 10;
        baseHitPoints = 150;
        baseWaterResist = 0.8f;

        // Heals 120 on one target at accuracy 0.99 under AnyUnit scope.
        supportOne = true;
        supportOneHeal = 120;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
