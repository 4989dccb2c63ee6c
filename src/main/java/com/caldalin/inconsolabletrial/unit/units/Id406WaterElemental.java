/*
 * Defines the Water elemental, a size-2 neutral elemental of the Giant class whose water attack
 * reaches up to 6 targets. It fills the inherited Unit fields, then calls
 * refreshCurrentParameters(true). fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦В целом похож на "гиганта".
 * ◦Атакующий навык: магическая атака (все цели) с вероятностью 0.8.
 */

public class Id406WaterElemental extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id406WaterElemental() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id406WaterElemental(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 406;
        nameRU = "Водяной элементаль";
        nameEN = "Water elemental";
        portraitPath = "units/Id406WaterElemental.jpg";

        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/monster23.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Elemental;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 5;
        subLevel = 1;
        // Experience to next level of 3890 and 550 hit points are the highest values among the
        // four elementals here.
        nextLevelExperience = 3890;
        baseInitiative = 40;
        baseHitPoints = 550;
        baseWaterResist = 0.9f;

        attackOne = true;
        // Base damage 100, accuracy 0.8, water source, up to 6 targets; it shares the Water source
        // with the Sea hex and the Sea witch.
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Runs after all assignments, so it reads their final values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
