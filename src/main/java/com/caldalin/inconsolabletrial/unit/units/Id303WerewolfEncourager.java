/*
 * Sets the final werewolf support stage, with a larger six-target damage increase than
 * Id302WerewolfInspirer and no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Оборотень воодушевитель
 */
public class Id303WerewolfEncourager extends Unit {
    public Id303WerewolfEncourager() {
    }

    public Id303WerewolfEncourager(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 303;
        nameRU = "Оборотень воодушевитель";
        nameEN = "Werewolf encourager";
        promotionTiers = 2;

        portraitPath = "units/Id303WerewolfEncourager.jpg";
        supportOneImagePath = "unitActions/increaseDamage1.png";
        groanPath = "sounds/groan/animal3.mp3";
        supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Werewolf;
        type = Type.Neutral;
        unitClass = UnitClass.Support;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1650;

        baseInitiative = 70;
        // 135 hit points is 25 above the 110 of the previous stage.
        baseHitPoints = 135;
        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 6;
        damageIncrease = true;
        // 0.45f is 1.5 times the previous stage's 0.3f; the duration stays at 1.
        damageIncreaseAmount = 0.45f;
        damageIncreaseDuration = 1;

        // Runs after every assignment so the derived values pick them up.
        refreshCurrentParameters(true);
    }

    /**
     * The empty body ends the support line; the caller's list gets no entries.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
