/*
 * Defines the Drider warrior, a neutral spider warrior with a single physical attack on a nearest
 * target that can also lower that target's physical damage resist. initiateUnitParameters sets the
 * attackOne fields, then the physicalDamageResistReduction group, then calls
 * refreshCurrentParameters(true). fillPromotionParty adds no units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦Атакующий навык: большая физическая атака (одна цель)
 * с вероятностью 0.8, снижает сопротивление цели физ урону (на 0.25) с вероятностью 0.8.
 * ◦Иммунитет к яду.
 */

public class Id407DriderWarrior extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id407DriderWarrior() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id407DriderWarrior(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 407;
        nameRU = "Драук воительница";
        nameEN = "Drider warrior";
        portraitPath = "units/Id407DriderWarrior.jpg";

        attackOneImagePath = "unitActions/whip3.png";
        groanPath = "sounds/groan/spider1.mp3";
        attackOneSoundPath = "sounds/action/whip1.mp3";
        attackOneHitPath = "sounds/hit/whip1.mp3";

        race = Race.Spider;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2370;
        baseInitiative = 40;
        baseHitPoints = 300;
        // Both spiders in this document also set poison immunity.
        poisonImmunity = true;

        attackOne = true;
        baseAttackOneDamage = 125;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // The reduction has its own accuracy field, 0.8, separate from attackOneAccuracy, along
        // with amount 0.25 and duration 2.
        physicalDamageResistReduction = true;
        physicalDamageResistReductionAccuracy = 0.8f;
        physicalDamageResistReductionAmount = 0.25f;
        physicalDamageResistReductionDuration = 2;

        // Called after both the attack fields and the reduction fields are in place.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
