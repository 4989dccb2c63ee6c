/*
 * Builds the level-4 undead warrior with id 142, one of the two promotions listed by
 * Id139DeathMessenger. It pairs a 60-damage melee attack with a 40-damage second attack whose
 * scope is AnyUnit. initiateUnitParameters sets these values and the fame discount fields, then
 * calls refreshCurrentParameters(true). fillPromotionParty offers nothing further.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id142Enslaver extends Unit
{
    public Id142Enslaver()
    {
        super();
    }

    public Id142Enslaver(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 142;
        nameRU = "Поработитель";
        nameEN = "Enslaver";
        descriptionRU = "Поработители создают аванпосты для армии мёртвых. То что раньше было живописной деревней, может стать хорошим местом дислокации для нежити";
        descriptionEN = "The enslavers create outposts for the army of the dead. What used to be a picturesque village can be a good place for dislocation for the undead";
        promotionTiers = 5;
        portraitPath = "units/Id142Enslaver.jpg";
        attackOneImagePath = "unitActions/spear2.png";
        // Both attacks use the same swing8 action sound and hack11 hit sound; only their images
        // differ, spear and javelin.
        attackTwoImagePath = "unitActions/javelin2.png";
        groanPath = "sounds/groan/undead16.mp3";
        attackOneSoundPath = "sounds/action/swing8.mp3";
        attackTwoSoundPath = "sounds/action/swing8.mp3";
        attackOneHitPath = "sounds/hit/hack11.mp3";
        attackTwoHitPath = "sounds/hit/hack11.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1630;
        baseInitiative = 50;
        baseHitPoints = 240;
        baseDeathResist = 0.15f;
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // Unlike Id139DeathMessenger's pair, this second attack uses scope AnyUnit rather than
        // NearestUnits. It also deals 40 against the first attack's 60, so the two attacks differ
        // in both targeting and damage.
        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 40;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 1;
        // Uses the fame pair of discount fields rather than the reputation pair, with the same 1.0
        // and 0.2 as Id139DeathMessenger.
        promotionCosts.fameDiscountThresholdMultiplier = 1.0f;
        promotionCosts.fameDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    /**
     * Leaves the caller's list unchanged, so no promotion options come from this unit.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
