/*
 * Defines a werewolf support unit whose action may raise damage for up to six units at once. It
 * promotes into Id303WerewolfEncourager. The second stage keeps the same action shape and raises
 * the amount, level and hit points.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Оборотень вдохновитель
 */
public class Id302WerewolfInspirer extends Unit {
    public Id302WerewolfInspirer() {
    }

    public Id302WerewolfInspirer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 302;
        nameRU = "Оборотень вдохновитель";
        nameEN = "Werewolf inspirer";
        promotionTiers = 2;

        portraitPath = "units/Id302WerewolfInspirer.jpg";
        supportOneImagePath = "unitActions/increaseDamage1.png";
        groanPath = "sounds/groan/animal2.mp3";
        supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Werewolf;
        type = Type.Neutral;
        // Uses UnitClass.Support, while Id29Recluse, which sets similar buff fields, is classed as
        // Mage.
        unitClass = UnitClass.Support;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1000;

        baseInitiative = 70;
        baseHitPoints = 110;
        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        // Six targets, against one for Id29Recluse.
        supportOneNumberOfTargets = 6;
        damageIncrease = true;
        // 0.3f here grows to 0.45f in the next stage; the duration stays 1.
        damageIncreaseAmount = 0.3f;
        damageIncreaseDuration = 1;

        // Kept last so the recomputation includes the support settings.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The same improvements reference goes to the promoted unit.
        promotionUnits.add(new Id303WerewolfEncourager(permanentUnitImprovements));
    }
}
