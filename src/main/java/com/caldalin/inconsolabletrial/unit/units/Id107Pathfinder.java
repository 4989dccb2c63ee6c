/*
 * Defines a level 2 human archer, the Scout's promotion result, which branches into three level 3
 * units. Its stats are assigned to inherited Unit fields before refreshCurrentParameters(true).
 * fillPromotionParty then appends the candidates in a fixed order.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id107Pathfinder extends Unit {

    public Id107Pathfinder(){
        super();
    }
    public Id107Pathfinder(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 107;
        nameRU = "Следопыт";
        nameEN = "Pathfinder";
        promotionTiers = 5;
        portraitPath = "units/Id107Pathfinder.jpg";
        attackOneImagePath = "unitActions/arrow1.png";
        groanPath = "sounds/groan/humanMale1.mp3";
        attackOneSoundPath = "sounds/action/arrow4.mp3";
        attackOneHitPath = "sounds/hit/arrow3.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 2;
        subLevel = 1;
        // Compared with the Scout, this unit needs 495 experience instead of 110, has 85 hit
        // points instead of 45 and deals 40 damage instead of 25. Initiative and accuracy are the
        // same.
        nextLevelExperience = 495;
        baseInitiative = 60;
        baseHitPoints = 85;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // No promotionCosts fields are touched before this call, so they keep the values they
        // already held.
        refreshCurrentParameters(true);
    }

    /**
     * Appends three candidates in Archer, Brigand, Bandit order, all sharing the one improvements
     * object.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id108Archer(permanentUnitImprovements));
        promotionUnits.add(new Id109Brigand(permanentUnitImprovements));
        promotionUnits.add(new Id110Bandit(permanentUnitImprovements));
    }
}
