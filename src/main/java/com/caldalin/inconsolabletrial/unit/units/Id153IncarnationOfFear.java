/*
 * Defines a level 4 final spirit from the Apparition branch that is immune to fear yet inflicts it
 * more often, with a dreadKnight title discount on promotion cost.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id153IncarnationOfFear extends Unit
{
    public Id153IncarnationOfFear()
    {
        super();
    }

    public Id153IncarnationOfFear(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 153;
        nameRU = "Воплощение страха";
        nameEN = "Incarnation of fear";
        promotionTiers = 4;
        portraitPath = "units/Id153IncarnationOfFear.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead13.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1690;
        baseInitiative = 60;
        baseHitPoints = 145;
        evasion = 0.15f;
        // Has the highest physical resist in the spirit line at 0.3, plus 145 hit points.
        basePhysicalDamageResist = 0.3f;
        baseDeathResist = 0.4f;
        // Fear immunity sits alongside its own fear debuff, so the unit inflicts fear but is not
        // itself affected by it.
        fearImmunity = true;
        attackOne = true;
        baseAttackOneDamage = 75;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // Fear chance rises from the Apparition's 0.4 to 0.5, and the duration stays at 1.
        fear = true;
        fearAccuracy = 0.5f;
        fearDuration = 1;
        // Only a title discount is set (dreadKnight, 0.4), with no reputation or fame fields, the
        // same title and value as Lord of darkness.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.dreadKnight;
        promotionCosts.titleDiscount = 0.4f;
        refreshCurrentParameters(true);
    }

    /**
     * The empty body adds no promotions.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
