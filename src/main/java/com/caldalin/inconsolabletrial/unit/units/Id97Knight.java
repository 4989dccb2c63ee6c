/*
 * Defines the level-2 human warrior on the other Squire branch. It trades 5 damage against the
 * Crusader for 10 more hit points and 0.2 physical damage resistance, and it promotes only to
 * Noble knight.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id97Knight extends Unit {

    public Id97Knight(){
        super();
    }
    public Id97Knight(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 97;
        nameRU = "Рыцарь";
        nameEN = "Knight";
        promotionTiers = 5;
        portraitPath = "units/Id97Knight.jpg";
        attackOneImagePath = "unitActions/mace1.png";
        groanPath = "sounds/groan/humanMale4.mp3";
        attackOneSoundPath = "sounds/action/swing21.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow4.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 2;
        subLevel = 1;
        // Slightly above the Crusader's 500, so this branch needs more experience for its next
        // level.
        nextLevelExperience = 520;
        baseInitiative = 50;
        baseHitPoints = 200;
        // Applies to physical damage, which is the source of every enemy attack of this tree's
        // warriors.
        basePhysicalDamageResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {
        // Passes the same improvements object on, so the Noble knight is built with whatever the
        // Knight was given.
        promotionUnits.add(new Id99NobleKnight(permanentUnitImprovements));
    }
}
