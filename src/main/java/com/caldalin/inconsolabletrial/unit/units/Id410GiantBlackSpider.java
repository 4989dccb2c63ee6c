/*
 * Configures a neutral level 7 spider giant with 780 hit points and immunity to poison. Its single
 * attack is a 220-damage physical bite on one nearest target that also carries a poison effect.
 * Fields are set on the inherited Unit state, refreshCurrentParameters(true) follows, and the
 * empty fillPromotionParty offers no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id410GiantBlackSpider extends Unit {

    public Id410GiantBlackSpider() {
    }

    public Id410GiantBlackSpider(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 410;
        nameRU = "Гигантский черный паук";
        nameEN = "Giant black spider";
        promotionTiers = 3;

        portraitPath = "units/Id410GiantBlackSpider.jpg";
        attackOneImagePath = "unitActions/jaw3.png";
        groanPath = "sounds/groan/spider1.mp3";
        attackOneSoundPath = "sounds/action/bite3.mp3";
        attackOneHitPath = "sounds/hit/bite3.mp3";

        race = Race.Spider;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;

        level = 7;
        subLevel = 1;
        nextLevelExperience = 4800;

        baseInitiative = 30;
        baseHitPoints = 780;
        poisonImmunity = true;

        attackOne = true;
        baseAttackOneDamage = 220;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // The poison settings belong with attack one: accuracy 1.0f against the attack's own 0.8f,
        // 80 damage and a duration of 2.
        poison = true;
        poisonAccuracy = 1.0f;
        poisonDamage = 80;
        poisonDuration = 2;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
