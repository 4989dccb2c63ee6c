/*
 * Defines the Sea hex, a neutral naga mage whose water attack hits up to 6 targets.
 * initiateUnitParameters sets the inherited fields and then calls refreshCurrentParameters(true).
 * fillPromotionParty is the only link to its promoted form: it adds one Id401SeaWitch built with
 * the same permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦Атакующий навык: магическая атака (все цели) с вероятностью 0.8.
 */

public class Id400SeaHex extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id400SeaHex() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id400SeaHex(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 400;
        nameRU = "Морская чародейка";
        nameEN = "Sea hex";
        promotionTiers = 2;
        portraitPath = "units/Id400SeaHex.jpg";

        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/humanFemale7.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Naga;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 930;
        baseInitiative = 40;
        baseHitPoints = 100;
        // The Sea hex has a water resist of 0.4, and the Sea witch it promotes into sets 0.6.
        baseWaterResist = 0.4f;

        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Called after every base field above, so it sees their final values.
        refreshCurrentParameters(true);
    }

    /**
     * Adds exactly one candidate per call; nothing checks for duplicates, so calling it twice with
     * the same list leaves two Sea witches in it.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id401SeaWitch(permanentUnitImprovements));
    }
}
