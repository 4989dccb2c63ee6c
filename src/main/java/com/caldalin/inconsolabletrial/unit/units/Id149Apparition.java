/*
 * Defines the other level 3 spirit from the Ghost branch, whose death attack can inflict fear,
 * leading to Faces of death or Incarnation of fear.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id149Apparition extends Unit
{
    public Id149Apparition()
    {
        super();
    }

    public Id149Apparition(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 149;
        nameRU = "Привидение";
        nameEN = "Apparition";
        promotionTiers = 4;
        portraitPath = "units/Id149Apparition.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead15.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 985;
        baseInitiative = 60;
        // Against the Shadow it has 10 more hit points (115 against 105), 0.25 physical resist
        // instead of 0.2, and 0.15 evasion instead of 0.2. Its damage is 5 lower at 55.
        baseHitPoints = 115;
        evasion = 0.15f;
        basePhysicalDamageResist = 0.25f;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 55;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // Fear is rolled at 0.4 with a duration of 1. Incarnation of fear later raises the chance
        // to 0.5 and keeps the same duration.
        fear = true;
        fearAccuracy = 0.4f;
        fearDuration = 1;
        refreshCurrentParameters(true);
    }

    /**
     * Offers Faces of death then Incarnation of fear, sharing the caller's improvements reference.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
        promotionUnits.add(new Id152FacesOfDeath(permanentUnitImprovements));
        promotionUnits.add(new Id153IncarnationOfFear(permanentUnitImprovements));
    }
}
