/*
 * Defines the Sea witch, the promoted form that Id400SeaHex.fillPromotionParty creates. Its
 * parameters follow the Sea hex with higher numbers: level 4 instead of 3, 125 hit points instead
 * of 100, base damage 60 instead of 45, and water resist 0.6 instead of 0.4. fillPromotionParty
 * adds nothing, so no further promotion is offered from here.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦Атакующий навык: магическая атака (все цели) с вероятностью 0.8.
 */
public class Id401SeaWitch extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id401SeaWitch() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id401SeaWitch(UnitPermanentImprovements permanentUnitImprovements) {
        // Id400SeaHex builds this unit through this constructor and passes on its own permanent
        // improvements.
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 401;
        nameRU = "Морская ведьма";
        nameEN = "Sea witch";
        promotionTiers = 2;
        portraitPath = "units/Id401SeaWitch.jpg";

        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/humanFemale8.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Naga;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1605;
        baseInitiative = 40;
        baseHitPoints = 125;
        baseWaterResist = 0.6f;

        attackOne = true;
        baseAttackOneDamage = 60;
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
