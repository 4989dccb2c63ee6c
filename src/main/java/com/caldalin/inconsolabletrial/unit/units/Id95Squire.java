/*
 * Defines the level-1 human warrior that opens a promotion tree. It hits one of the nearest units
 * with a physical attack. fillPromotionParty offers two level-2 successors, Crusader and Knight,
 * each built with the caller's permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id95Squire extends Unit {

    public Id95Squire(){
        super();
    }
    public Id95Squire(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 95;
        nameRU = "Оруженосец";
        nameEN = "Squire";
        // Set to 5 on every warrior in this tree, from Squire through Noble knight.
        promotionTiers = 5;
        portraitPath = "units/Id95Squire.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        groanPath = "sounds/groan/humanMale2.mp3";
        attackOneSoundPath = "sounds/action/swing3.mp3";
        attackOneHitPath = "sounds/hit/hack2.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        baseInitiative = 50;
        baseHitPoints = 140;
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // NearestUnits limits the sword to targets closest to the front, unlike the archer's
        // AnyUnit.
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    /**
     * Appends two candidates in a fixed order. Both share the improvements object passed in, and
     * the list is never cleared here.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id96Crusader(permanentUnitImprovements));
        promotionUnits.add(new Id97Knight(permanentUnitImprovements));
    }
}
