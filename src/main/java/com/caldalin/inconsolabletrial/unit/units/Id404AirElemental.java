/*
 * Defines the Air elemental, a size-2 neutral elemental of the Giant class whose air attack
 * reaches up to 6 targets. initiateUnitParameters fills the inherited fields and then calls
 * refreshCurrentParameters(true). fillPromotionParty adds no units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦В целом похож на "гиганта".
 * ◦Атакующий навык: магическая атака (все цели) с вероятностью 0.9.
 */

public class Id404AirElemental extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id404AirElemental() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id404AirElemental(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 404;
        nameRU = "Воздушный элементаль";
        nameEN = "Air elemental";
        portraitPath = "units/Id404AirElemental.jpg";

        attackOneImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/monster21.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Elemental;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        // Size 2 goes with the Giant class here, as it does for every Giant unit in this document.
        size = 2;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 3490;
        // Initiative 50 is the highest in this document.
        baseInitiative = 50;
        baseHitPoints = 500;
        baseAirResist = 0.8f;

        attackOne = true;
        baseAttackOneDamage = 100;
        // Accuracy 0.9 makes this the only attack here above 0.8.
        attackOneAccuracy = 0.9f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
