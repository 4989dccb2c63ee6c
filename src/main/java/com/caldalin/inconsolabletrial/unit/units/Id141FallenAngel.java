/*
 * Builds the level-4 undead warrior with id 141, the other unit that Id138Mauler lists as a
 * promotion. Compared with Id140Wraithguard, it has more hit points and damage but no barrier and
 * only a death resistance. initiateUnitParameters sets the stats and a reputation discount, then
 * calls refreshCurrentParameters(true). fillPromotionParty continues the line with
 * Id144LifeStealer and Id145LordOfDarkness.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id141FallenAngel extends Unit
{
    public Id141FallenAngel()
    {
        super();
    }

    public Id141FallenAngel(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 141;
        nameRU = "Падший ангел";
        nameEN = "Fallen Angel";
        descriptionRU = "Падший и возрождённый. Знай, если на тебя пала тень от его крыла - ты уже мёртв";
        descriptionEN = "Fallen and reborn. Know, if the shadow from your wing fell on you - you are already dead";
        promotionTiers = 5;
        portraitPath = "units/Id141FallenAngel.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/undead15.mp3";
        attackOneSoundPath = "sounds/action/swing7.mp3";
        attackOneHitPath = "sounds/hit/hack10.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1650;
        baseInitiative = 50;
        // Against Id138Mauler, hit points go from 210 to 260 and damage from 75 to 100. Death
        // resistance stays at 0.15.
        baseHitPoints = 260;
        baseDeathResist = 0.15f;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // The threshold multiplier is -1.0, while every other unit in this package that sets a
        // threshold multiplier uses 1.0. The discount itself stays 0.2.
        promotionCosts.reputationDiscountThresholdMultiplier = -1.0f;
        promotionCosts.reputationDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
        // Both units are built with the improvements object this method receives, and LifeStealer
        // is appended first.
        promotionUnits.add(new Id144LifeStealer(permanentUnitImprovements));
        promotionUnits.add(new Id145LordOfDarkness(permanentUnitImprovements));

    }
}
