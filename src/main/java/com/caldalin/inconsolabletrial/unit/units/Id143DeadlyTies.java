/*
 * Builds the level-4 undead warrior with id 143, the other promotion listed by
 * Id139DeathMessenger. It keeps that unit's layout of two attacks, each aimed at one NearestUnits
 * target, but with higher damage. initiateUnitParameters sets text, media, stats and a reputation
 * discount, then calls refreshCurrentParameters(true). fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id143DeadlyTies extends Unit
{
    public Id143DeadlyTies()
    {
        super();
    }

    public Id143DeadlyTies(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 143;
        nameRU = "Смертельные узы";
        nameEN = "Deadly ties";
        descriptionRU = "Лучшие убийцы среди неживых. Если хозяину смерти нужно чтобы кто то умер, он посылает смертельнве узы";
        descriptionEN = "The best killers among the undead. If the master of death needs someone to die, he sends deadly ties";
        promotionTiers = 5;
        portraitPath = "units/Id143DeadlyTies.jpg";
        // Attack one uses the big sword image and massive swing sounds. Attack two reuses the
        // swing6 action sound, also used by Id140Wraithguard, and the hack8 hit sound, also used
        // by Id139DeathMessenger.
        attackOneImagePath = "unitActions/bigSword2.png";
        attackTwoImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/undead17.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing10.mp3";
        attackTwoSoundPath = "sounds/action/swing6.mp3";
        attackOneHitPath = "sounds/hit/massiveHack2.mp3";
        attackTwoHitPath = "sounds/hit/hack8.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1640;
        baseInitiative = 50;
        baseHitPoints = 250;
        baseDeathResist = 0.15f;
        // Both attacks deal 60 base physical damage at 0.8 accuracy. Against Id139DeathMessenger's
        // 40 per attack, that is 20 more on each.
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 60;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;
        // Uses the reputation pair at 1.0 and 0.2, the same values as Id140Wraithguard but without
        // a title discount.
        promotionCosts.reputationDiscountThresholdMultiplier = 1.0f;
        promotionCosts.reputationDiscount = 0.2f;
        // Runs after every assignment above, so it sees the finished values of this unit's fields.
        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing to the caller's list, so this unit offers no promotion options.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
