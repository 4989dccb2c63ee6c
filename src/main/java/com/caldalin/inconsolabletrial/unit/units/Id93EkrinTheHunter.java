/*
 * Defines a playable level-1 human archer hero. It assigns identity, asset paths, class, level
 * data, base stats and one single-target physical attack, then derives current values from them.
 * fillPromotionParty adds nothing, so the caller's list comes back unchanged and this hero offers
 * no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id93EkrinTheHunter extends Unit {
    public Id93EkrinTheHunter() {
        super();
    }
    /**
     * Hands the improvements to the superclass constructor; nothing else is set up here.
     */
    public Id93EkrinTheHunter(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    /**
     * Assigns every base value first and calls refreshCurrentParameters(true) last, so anything
     * derived there sees the final numbers.
     */
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 93;
        //names and descriptions
        nameRU = "Экрин охотник";
        nameEN = "Ekrin the hunter";
        //initiate images
        portraitPath = "units/Id93EkrinTheHunter.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        //initiate sounds
        groanPath = "sounds/groan/humanMale13.mp3";
        attackOneSoundPath = "sounds/action/arrow1.mp3";
        attackOneHitPath = "sounds/hit/arrow4.mp3";
        //initiate basic attributes
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 60;
        baseHitPoints = 100;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.85f;
        attackOneSource = AttackSource.PhysicalDamage;
        // With scope AnyUnit and one target, the arrow can pick any single enemy rather than only
        // the nearest ones, unlike the melee units.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id93EkrinTheHunter has no promotions
    }
}
