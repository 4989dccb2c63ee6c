/*
 * Defines the level 1 human archer at the start of the ranged line, with one physical attack whose
 * scope is AnyUnit. The inherited Unit fields are set and refreshed, and fillPromotionParty yields
 * the single next step.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id106Scout extends Unit {

    public Id106Scout(){
        super();
    }
    public Id106Scout(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 106;
        nameRU = "Разведчик";
        nameEN = "Scout";
        promotionTiers = 5;
        portraitPath = "units/Id106Scout.jpg";
        attackOneImagePath = "unitActions/arrow1.png";
        groanPath = "sounds/groan/humanMale13.mp3";
        attackOneSoundPath = "sounds/action/arrow3.mp3";
        attackOneHitPath = "sounds/hit/arrow2.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 1;
        subLevel = 1;
        // At 110, this is the lowest experience requirement in this group, paired with 45 base hit
        // points.
        nextLevelExperience = 110;
        baseInitiative = 60;
        baseHitPoints = 45;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // Uses AnyUnit scope, where the warriors here use NearestUnits.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    /**
     * Appends exactly one candidate, built with this unit's improvements object.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id107Pathfinder(permanentUnitImprovements));
    }
}
