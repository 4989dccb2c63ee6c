/*
 * Defines a level-2 human warrior reached from Squire. It has more health and damage than Squire,
 * plus a 0.1 death resistance. Its one promotion is Paladin. It needs 500 experience for the next
 * level, while the Knight branch needs 520.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id96Crusader extends Unit {

    public Id96Crusader(){
        super();
    }
    public Id96Crusader(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 96;
        nameRU = "Крестоносец";
        nameEN = "Crusader";
        promotionTiers = 5;
        portraitPath = "units/Id96Crusader.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/humanMale3.mp3";
        attackOneSoundPath = "sounds/action/swing7.mp3";
        attackOneHitPath = "sounds/hit/hack6.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 500;
        baseInitiative = 50;
        baseHitPoints = 190;
        // This is the only resistance the Crusader has. The Knight branch gets physical resistance
        // instead.
        baseDeathResist = 0.1f;
        attackOne = true;
        baseAttackOneDamage = 55;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {
        // Offers a single successor, so the promotion list grows by exactly one.
        promotionUnits.add(new Id98Paladin(permanentUnitImprovements));
    }
}
