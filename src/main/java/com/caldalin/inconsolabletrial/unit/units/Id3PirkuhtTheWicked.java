/*
 * Defines Pirkuht the wicked, an orc mage hero at level 1 whose one attack deals Death-source
 * damage to up to 6 targets. initiateUnitParameters fills the inherited Unit fields and ends with
 * refreshCurrentParameters(true). It sets no promotionTiers or promotionCosts, and
 * fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦Атакующий навык: "смерть" (все цели) с вероятностью 0.8.
 */

public class Id3PirkuhtTheWicked extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id3PirkuhtTheWicked() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id3PirkuhtTheWicked(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 3;
        nameRU = "Пиркутх безнравственный";
        nameEN = "Pirkuht the wicked";
        portraitPath = "units/Id3PirkuhtTheWicked.jpg";

        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/orc2.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        // This is the only Hero unitType in this document; every other unit here is a RegularUnit.
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        baseInitiative = 40;
        baseHitPoints = 80;

        // Base damage 30 at accuracy 0.8, spread across 6 targets under AnyUnit scope.
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Runs last, so every base value above is in place when it is called.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
