/*
 * Defines the Giant spider, the unit Id408SpelaeanSpider promotes into, with the same layout one
 * level up: level 6, 650 hit points, base damage 190 and poison damage 60. It fills the inherited
 * fields and calls refreshCurrentParameters(true). Its fillPromotionParty offers
 * Id410GiantBlackSpider as the next step.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦Иммунитет к яду.
 * ◦Атакующий навык: физическая атака (одна цель) с отравлением (с шансом 1).
 */

public class Id409GiantSpider extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id409GiantSpider() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id409GiantSpider(UnitPermanentImprovements permanentUnitImprovements) {
        // Id408SpelaeanSpider creates this unit through this constructor and passes on its
        // improvements.
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 409;
        nameRU = "Гигантский паук";
        nameEN = "Giant spider";
        promotionTiers = 3;
        portraitPath = "units/Id409GiantSpider.jpg";

        attackOneImagePath = "unitActions/jaw3.png";
        groanPath = "sounds/groan/spider3.mp3";
        attackOneSoundPath = "sounds/action/bite2.mp3";
        attackOneHitPath = "sounds/hit/bite2.mp3";

        race = Race.Spider;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 6;
        subLevel = 1;
        nextLevelExperience = 4130;
        baseInitiative = 30;
        baseHitPoints = 650;
        poisonImmunity = true;

        attackOne = true;
        baseAttackOneDamage = 190;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Poison accuracy 1, damage 60, duration 2; set after the attack fields and before
        // refreshCurrentParameters.
        poison = true;
        poisonAccuracy = 1;
        poisonDamage = 60;
        poisonDuration = 2;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds one Id410GiantBlackSpider built with the same improvements object that was passed
        // in.
        promotionUnits.add(new Id410GiantBlackSpider(permanentUnitImprovements));
    }
}
