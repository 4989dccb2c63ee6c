/*
 * Defines the Stone thrower, an orc unit of the Giant class with a single physical attack.
 * initiateUnitParameters assigns identity, art and sound paths, base stats, attack settings and
 * promotion costs to fields inherited from Unit, then calls refreshCurrentParameters(true) as its
 * last step. fillPromotionParty has an empty body, so this unit offers no successor units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦Атакующий навык: большая физическая атака (одна цель) с вероятностью 0.8.
 */

public class Id39StoneThrower extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id39StoneThrower() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id39StoneThrower(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 39;
        nameRU = "Камнеметатель";
        nameEN = "Stone thrower";
        promotionTiers = 5;
        portraitPath = "units/Id39StoneThrower.jpg";

        attackOneImagePath = "unitActions/throwingStone1.png";
        groanPath = "sounds/groan/monster6.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing6.mp3";
        attackOneHitPath = "sounds/hit/massiveBluntBlow2.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2360;
        baseInitiative = 30;
        baseHitPoints = 450;

        // One target at accuracy 0.8 with physical source under AnyUnit scope, while the spiders
        // and drider in this document pair one target with NearestUnits.
        attackOne = true;
        baseAttackOneDamage = 120;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Fame threshold multiplier 1 and a 0.25 discount; no other unit in this document sets
        // promotionCosts.
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.25f;

        // Placed after every assignment above, so any base value it reads is already final.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
