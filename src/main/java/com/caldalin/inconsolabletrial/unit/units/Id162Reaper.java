/*
 * Defines a level 4 undead mage with two attacks, each aimed at one target of Scope.AnyUnit. The
 * first is a physical attack that also carries poison settings, and the second is a death attack.
 * Its initiative of 60 matches only Id163HarbingerOfDeath. Every other undead unit here uses 40.
 * fillPromotionParty leaves the list unchanged.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id162Reaper extends Unit {

    public Id162Reaper(){}

    public Id162Reaper(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 162;
        nameRU = "Жнец";
        nameEN = "Reaper";
        promotionTiers = 6;
        portraitPath = "units/Id162Reaper.jpg";
        attackOneImagePath = "unitActions/scythe2.png";
        attackTwoImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead6.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing14.mp3";
        attackTwoSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/massiveHack6.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1640;
        baseInitiative = 60;
        baseHitPoints = 125;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // The poison fields sit between the two attack blocks and have their own accuracy of 0.6,
        // below the 0.8 both attacks use. Poison damage equals the first attack's 30, and the
        // duration is 2.
        poison = true;
        poisonAccuracy = 0.6F;
        poisonDamage = 30;
        poisonDuration = 2;
        attackTwo = true;
        baseAttackTwoDamage = 50;
        attackTwoAccuracy = 0.8F;
        attackTwoSource = AttackSource.Death;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 1;
        // Uses the same sign pattern as Id167Lich, a threshold multiplier of 1 with a negative
        // discount, but with a larger discount here: -0.3 against -0.2.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = -0.3F;
        refreshCurrentParameters(true);
    }

    /**
     * The empty body adds no unit and ignores the improvements argument.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){}
}
