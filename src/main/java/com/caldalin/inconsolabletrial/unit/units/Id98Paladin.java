/*
 * Defines a level-3 human warrior reached from Crusader. It raises death resistance to 0.2 and
 * damage to 75, and it sets a reputation discount on its own promotion costs. fillPromotionParty
 * offers two successors, Warrior of the Lord and Dark paladin.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id98Paladin extends Unit {

    public Id98Paladin(){
        super();
    }
    public Id98Paladin(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 98;
        nameRU = "Паладин";
        nameEN = "Paladin";
        promotionTiers = 5;
        portraitPath = "units/Id98Paladin.jpg";
        attackOneImagePath = "unitActions/bigSword1.png";
        groanPath = "sounds/groan/humanMale5.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing14.mp3";
        attackOneHitPath = "sounds/hit/massiveHack7.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1000;
        baseInitiative = 50;
        baseHitPoints = 210;
        // Doubles the Crusader's 0.1 death resistance.
        baseDeathResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 75;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // Fills fields of the inherited promotionCosts object before the refresh. This tree of
        // units uses a reputation discount here; the Noble knight uses a fame discount instead.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        // A discount of 0.2 with threshold multiplier 1. How these two values reduce a price
        // depends on the code that reads promotionCosts.
        promotionCosts.reputationDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {
        // Two candidates appended in this order, both built with the caller's improvements.
        promotionUnits.add(new Id100WarriorOfTheLord(permanentUnitImprovements));
        promotionUnits.add(new Id101DarkPaladin(permanentUnitImprovements));
    }
}
