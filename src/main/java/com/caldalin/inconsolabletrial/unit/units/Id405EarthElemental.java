/*
 * Defines the Earth elemental, a size-2 neutral elemental of the Giant class whose earth attack
 * hits one target under NearestUnits scope. Unlike the other elementals here, it sets a resist for
 * every other source besides its own, plus a petrification immunity flag. initiateUnitParameters
 * ends with refreshCurrentParameters(true), and fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦Сопротивления к физ урону относительно высокие по сравнению с другими элементалями.
 * ◦Иммунитет к окаменению.
 * ◦Атакующий навык: атака землей (одна ближайшая цель) с вероятностью 0.8.
 */

public class Id405EarthElemental extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id405EarthElemental() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id405EarthElemental(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 405;
        nameRU = "Земляной элементаль";
        nameEN = "Earth elemental";
        portraitPath = "units/Id405EarthElemental.jpg";

        attackOneImagePath = "unitActions/magicEarth1.png";
        groanPath = "sounds/groan/monster22.mp3";
        attackOneSoundPath = "sounds/action/magicEarth1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Elemental;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 3740;
        baseInitiative = 40;
        baseHitPoints = 450;
        // Physical, fire, air, water and death resists are all 0.3, while earth is 0.9; this is
        // the only unit in this document with a physical damage resist.
        basePhysicalDamageResist = 0.3f;
        baseFireResist = 0.3f;
        baseAirResist = 0.3f;
        baseEarthResist = 0.9f;
        baseWaterResist = 0.3f;
        baseDeathResist = 0.3f;
        petrificationImmunity = true;

        attackOne = true;
        // Base damage 150 on a single target. NearestUnits scope with one target makes this the
        // one single-target elemental attack here; the fire, air and water elementals use AnyUnit
        // with 6.
        baseAttackOneDamage = 150;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Called last, so every resist above is set before it runs.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
