/*
 * Defines the Spelaean spider, a size-2 neutral spider of the Giant class whose single
 * nearest-target physical bite also carries poison. initiateUnitParameters sets the attack fields,
 * then the poison group, then calls refreshCurrentParameters(true). fillPromotionParty offers
 * Id409GiantSpider as its promotion and passes on the same permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦Иммунитет к яду.
 * ◦Атакующий навык: физическая атака (одна цель) с отравлением (с шансом 1).
 */

public class Id408SpelaeanSpider extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id408SpelaeanSpider() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id408SpelaeanSpider(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 408;
        nameRU = "Пещерный паук";
        nameEN = "Spelaean spider";
        promotionTiers = 3;
        portraitPath = "units/Id408SpelaeanSpider.jpg";

        attackOneImagePath = "unitActions/jaw3.png";
        groanPath = "sounds/groan/spider2.mp3";
        attackOneSoundPath = "sounds/action/bite1.mp3";
        attackOneHitPath = "sounds/hit/bite1.mp3";

        race = Race.Spider;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 3470;
        baseInitiative = 30;
        baseHitPoints = 550;
        poisonImmunity = true;

        attackOne = true;
        baseAttackOneDamage = 180;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Poison accuracy is 1, against the attack's 0.8; poison damage 45 with duration 2 rises
        // to 60 for the Giant spider.
        poison = true;
        poisonAccuracy = 1;
        poisonDamage = 45;
        poisonDuration = 2;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds one Giant spider per call; the list is not cleared first, so existing entries stay.
        promotionUnits.add(new Id409GiantSpider(permanentUnitImprovements));
    }
}
