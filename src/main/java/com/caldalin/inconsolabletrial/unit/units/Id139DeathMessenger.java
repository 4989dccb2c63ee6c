/*
 * Builds the level-3 undead warrior with id 139, which has two physical melee attacks instead of
 * one. initiateUnitParameters sets text, two sets of image and sound paths, both attacks and the
 * fame discount fields on promotionCosts, then calls refreshCurrentParameters(true) last.
 * fillPromotionParty appends Id142Enslaver and Id143DeadlyTies, both built with the improvements
 * object the caller passes in, so this unit branches into two level-4 units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id139DeathMessenger extends Unit
{
    public Id139DeathMessenger()
    {
        super();
    }

    public Id139DeathMessenger(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 139;
        nameRU = "Посланник смерти";
        nameEN = "Death messenger";
        descriptionRU = "Разведка армии мёртвых, там где проходят посланники смерти скоро не останется места живым";
        descriptionEN = "Secret service of the undead army, where the messengers of death pass, there will soon be no place left for living";
        promotionTiers = 5;
        portraitPath = "units/Id139DeathMessenger.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        // The second image, sound and hit paths go with the attackTwo flag set below. Attack two
        // uses the scythe image and massive swing sounds, which tells it apart from attack one.
        attackTwoImagePath = "unitActions/scythe2.png";
        groanPath = "sounds/groan/undead13.mp3";
        attackOneSoundPath = "sounds/action/swing5.mp3";
        attackTwoSoundPath = "sounds/action/massiveSwing1.mp3";
        attackOneHitPath = "sounds/hit/hack8.mp3";
        attackTwoHitPath = "sounds/hit/massiveHack1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 925;
        baseInitiative = 50;
        baseHitPoints = 200;
        baseDeathResist = 0.15f;
        // Both attacks deal 40 base physical damage to one NearestUnits target at 0.8 accuracy.
        // They differ only in their media and in attackTwoNewTarget.
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        attackTwo = true;
        // attackTwoNewTarget is true here, as it is for the other two-attack units in this
        // package.
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 40;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;
        // Only the fame pair of discount fields is set, with a 1.0 threshold multiplier and a 0.2
        // discount. Id142Enslaver uses the same values.
        promotionCosts.fameDiscountThresholdMultiplier = 1.0f;
        promotionCosts.fameDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
        // Order matters to the caller's list: Enslaver is appended before DeadlyTies.
        promotionUnits.add(new Id142Enslaver(permanentUnitImprovements));
        promotionUnits.add(new Id143DeadlyTies(permanentUnitImprovements));
    }
}
