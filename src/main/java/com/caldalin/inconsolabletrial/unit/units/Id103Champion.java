/*
 * Defines a level 4 human warrior that counterattacks, blocks physical damage and resists every
 * listed damage source. Stats go into inherited Unit fields, and refreshCurrentParameters(true) is
 * called once they are all set. The promotion list is left unchanged.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id103Champion extends Unit {

    public Id103Champion(){
        super();
    }
    public Id103Champion(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 103;
        nameRU = "Чемпион";
        nameEN = "Champion";
        promotionTiers = 5;
        portraitPath = "units/Id103Champion.jpg";
        attackOneImagePath = "unitActions/bigSword2.png";
        groanPath = "sounds/groan/humanMale10.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing8.mp3";
        attackOneHitPath = "sounds/hit/massiveHack8.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1600;
        baseInitiative = 50;
        baseHitPoints = 200;
        // Sets one counterattack hit with a damage percentage of 1.
        counterAttackNumberOfHits = 1;
        counterAttackDamagePercentage = 1;
        // Physical resistance of 0.4 is 0.1 below the Aristocrat's 0.5, while the elemental and
        // death values match its 0.2.
        basePhysicalDamageResist = 0.4f;
        baseFireResist = 0.2f;
        baseAirResist = 0.2f;
        baseEarthResist = 0.2f;
        baseWaterResist = 0.2f;
        baseDeathResist = 0.2f;
        physicalDamageBlock = true;
        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // This is the only unit in this group with fame discount settings. Its 1.2 gold multiplier
        // is shared with the Dark overlord.
        promotionCosts.goldMultiplier = 1.2f;
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.25f;
        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing, so the caller's list stays as it was.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {

    }
}
