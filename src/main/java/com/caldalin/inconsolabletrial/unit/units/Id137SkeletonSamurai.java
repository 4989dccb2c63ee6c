/*
 * Defines the level 2 undead warrior reached from the Skeleton warrior, with one nearest-target
 * physical attack and a branch to two further promotions.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id137SkeletonSamurai extends Unit
{
    public Id137SkeletonSamurai()
    {
        super();
    }

    public Id137SkeletonSamurai(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 137;
        nameRU = "Скелет-самурай";
        nameEN = "Skeleton samurai";
        descriptionRU = "Кости древнего мастера меча всё ещё помнят каждый удар";
        descriptionEN = "The bones of an ancient sword master still remember every strike";
        promotionTiers = 5;
        portraitPath = "units/Id137SkeletonSamurai.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/undead11.mp3";
        attackOneSoundPath = "sounds/action/swing3.mp3";
        attackOneHitPath = "sounds/hit/hack6.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        // Level 2 with nextLevelExperience 495, against the Warrior's level 1 and 100.
        level = 2;
        subLevel = 1;
        nextLevelExperience = 495;
        baseInitiative = 50;
        // Against the Warrior, hit points rise from 120 to 165 and damage doubles from 25 to 50.
        // Initiative 50, accuracy 0.8 and death resist 0.15 stay the same.
        baseHitPoints = 165;
        baseDeathResist = 0.15f;
        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    /**
     * Adds two candidates in this order, Mauler then DeathMessenger. Each one receives the same
     * improvements reference, and existing list entries are kept.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
        promotionUnits.add(new Id138Mauler(permanentUnitImprovements));
        promotionUnits.add(new Id139DeathMessenger(permanentUnitImprovements));
    }
}
