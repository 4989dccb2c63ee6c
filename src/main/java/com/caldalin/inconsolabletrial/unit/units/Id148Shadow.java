/*
 * Defines a level 3 spirit from the Ghost branch that adds an accuracy-reduction debuff to its
 * death attack and leads to Angry spirit or Chill.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id148Shadow extends Unit
{
    public Id148Shadow()
    {
        super();
    }

    public Id148Shadow(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 148;
        nameRU = "Тень";
        nameEN = "Shadow";
        promotionTiers = 4;
        portraitPath = "units/Id148Shadow.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead14.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        // Needs 1000 experience, 15 more than the Apparition's 985 at the same level.
        nextLevelExperience = 1000;
        baseInitiative = 60;
        baseHitPoints = 105;
        // Leans on evasion, 0.2 against the Apparition's 0.15, with the same 0.2 physical resist
        // the Ghost had.
        evasion = 0.2f;
        basePhysicalDamageResist = 0.2f;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // The accuracy-reduction debuff has its own accuracy of 0.6, separate from the attack's
        // 0.8, with an amount of 0.2 and a duration of 2.
        accuracyReduction = true;
        accuracyReductionAccuracy = 0.6f;
        accuracyReductionAmount = 0.2f;
        accuracyReductionDuration = 2;
        refreshCurrentParameters(true);
    }

    /**
     * Adds Angry spirit then Chill, and leaves any existing entries in place.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
        promotionUnits.add(new Id150AngrySpirit(permanentUnitImprovements));
        promotionUnits.add(new Id151Chill(permanentUnitImprovements));
    }
}
