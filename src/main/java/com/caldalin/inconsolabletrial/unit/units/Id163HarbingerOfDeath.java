/*
 * Defines a level 4 undead mage with a single-target physical attack and a second, death attack
 * that spans six targets of Scope.AnyUnit. Its promotion discount depends on a party title, which
 * is why it imports ParametersParty, as only Id168VampireLord also does. fillPromotionParty leaves
 * the list as given.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id163HarbingerOfDeath extends Unit {

    public Id163HarbingerOfDeath(){}

    public Id163HarbingerOfDeath(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 163;
        nameRU = "Предвестник смерти";
        nameEN = "Harbinger of death";
        promotionTiers = 6;
        portraitPath = "units/Id163HarbingerOfDeath.jpg";
        attackOneImagePath = "unitActions/scythe2.png";
        attackTwoImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead7.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing15.mp3";
        attackTwoSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/massiveHack7.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1745;
        baseInitiative = 60;
        baseHitPoints = 135;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        attackTwo = true;
        // Like the Sword master's second attack, this one sets attackTwoNewTarget, and it also
        // raises the target count from the first attack's 1 to 6.
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 40;
        attackTwoAccuracy = 0.8F;
        attackTwoSource = AttackSource.Death;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;
        // Gives a title discount of 0.4, the same amount Id168VampireLord uses, but this one
        // requires ParametersParty.Title.dreadKnight.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.dreadKnight;
        promotionCosts.titleDiscount = 0.4F;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){}
}
