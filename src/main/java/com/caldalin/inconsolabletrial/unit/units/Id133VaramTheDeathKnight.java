/*
 * Defines Varam the death knight, unit 133, an undead hero starting at level 1. He has one
 * physical single-target attack, a death resistance of 0.2, and no promotions.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id133VaramTheDeathKnight extends Unit {
    public Id133VaramTheDeathKnight() {
        super();
    }
    public Id133VaramTheDeathKnight(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 133;
        //names and descriptions
        nameRU = "Варам рыцарь смерти";
        nameEN = "Varam the death knight";
        //initiate images
        portraitPath = "units/Id133VaramTheDeathKnight.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        //initiate sounds
        groanPath = "sounds/groan/undead7.mp3";
        attackOneSoundPath = "sounds/action/swing7.mp3";
        attackOneHitPath = "sounds/hit/hack10.mp3";
        //initiate basic attributes
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        // The only unit in these files with UnitType.Hero; all the others are RegularUnit.
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        // Starts at level 1 needing only 100 experience for the next level, compared with 1690 to
        // 2470 for the level-4 and level-5 units in these files.
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 50;
        baseHitPoints = 150;
        //initiate resistances
        baseDeathResist = 0.2f;
        //initiate attack parameters
        attackOne = true;
        // Same 45 damage and 0.8 accuracy as the Prisoner of hell's fire attack, but physical and
        // with no extra effect.
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id133VaramTheDeathKnight has no promotions
    }
}
