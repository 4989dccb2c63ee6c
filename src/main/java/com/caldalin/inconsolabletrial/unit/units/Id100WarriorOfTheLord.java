/*
 * Defines a level 4 human warrior whose single melee attack deals divine damage. It does this by
 * filling the stat, media and promotion cost fields it inherits from Unit.
 * UnitPermanentImprovements, Race, Type and the other enums are used unqualified and without
 * imports, so they are nested types reached through Unit.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id100WarriorOfTheLord extends Unit {

    public Id100WarriorOfTheLord(){
        super();
    }
    /**
     * Hands the improvements object straight to Unit; this class keeps no field of its own for it.
     */
    public Id100WarriorOfTheLord(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        // The id of 100 matches the number in the class name and in the portrait file name.
        id = 100;
        nameRU = "Воин господа";
        nameEN = "Warrior of the Lord";
        promotionTiers = 5;
        portraitPath = "units/Id100WarriorOfTheLord.jpg";
        attackOneImagePath = "unitActions/bigSwordDivine2.png";
        groanPath = "sounds/groan/humanMale7.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing6.mp3";
        attackOneHitPath = "sounds/hit/massiveHack6.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1605;
        baseInitiative = 50;
        baseHitPoints = 225;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.DivineDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // These three promotionCosts fields are the only cost settings this unit changes, so
        // goldMultiplier and the title fields keep whatever values they already had.
        promotionCosts.reputationMultiplier = -0.2f;
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = 0.25f;
        // Runs after every base field above is assigned, so anything it derives reads the values
        // set here.
        refreshCurrentParameters(true);
    }

    /**
     * The body is empty, so the caller's list is left exactly as it was and this unit contributes
     * no promotion candidates.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {

    }
}
