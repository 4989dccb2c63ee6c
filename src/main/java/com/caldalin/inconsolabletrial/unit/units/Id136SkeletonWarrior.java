/*
 * Defines the first tier of an undead warrior line, a level 1 single-target melee unit whose only
 * promotion choice is the Skeleton samurai.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id136SkeletonWarrior extends Unit
{
    public Id136SkeletonWarrior()
    {
        super();
    }

    public Id136SkeletonWarrior(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 136;
        nameRU = "Скелет-воин";
        nameEN = "Skeleton warrior";
        descriptionRU = "Поднятый из могилы воин. Он не знает ни страха, ни усталости";
        descriptionEN = "A warrior raised from the grave. He knows neither fear nor fatigue";
        // Every member of this warrior line shown here sets promotionTiers to 5.
        promotionTiers = 5;
        portraitPath = "units/Id136SkeletonWarrior.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        groanPath = "sounds/groan/undead10.mp3";
        attackOneSoundPath = "sounds/action/swing2.mp3";
        attackOneHitPath = "sounds/hit/hack5.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        baseInitiative = 50;
        baseHitPoints = 120;
        baseDeathResist = 0.15f;
        attackOne = true;
        // The baseline for the line: 25 damage and 120 hit points. The Samurai doubles the damage
        // to 50 and raises hit points by 45.
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    /**
     * Appends exactly one candidate, a Samurai built with the same improvements reference that was
     * passed in. The list is only added to and never cleared, so any entries already in it stay
     * ahead of the new one.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
        promotionUnits.add(new Id137SkeletonSamurai(permanentUnitImprovements));
    }
}
