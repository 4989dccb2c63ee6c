/*
 * Defines the level 2 spirit reached from the Lost soul, a single-target death attacker that
 * branches into two level 3 forms.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id147Ghost extends Unit
{
    public Id147Ghost()
    {
        super();
    }

    public Id147Ghost(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 147;
        nameRU = "Призрак";
        nameEN = "Ghost";
        promotionTiers = 4;
        portraitPath = "units/Id147Ghost.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead21.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 495;
        baseInitiative = 60;
        // Against the Lost soul, hit points rise from 45 to 80, damage from 25 to 40, and evasion
        // from 0.1 to 0.15.
        baseHitPoints = 80;
        evasion = 0.15f;
        // This is the first tier of the spirit line to set physical damage resistance, at 0.2.
        basePhysicalDamageResist = 0.2f;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    /**
     * Offers two candidates in order, Shadow then Apparition, each built from the same
     * improvements reference.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
        promotionUnits.add(new Id148Shadow(permanentUnitImprovements));
        promotionUnits.add(new Id149Apparition(permanentUnitImprovements));
    }
}
