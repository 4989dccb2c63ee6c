/*
 * Defines a level 6 undead mage offered by Id166Vampire, with an 80-damage death attack on six
 * targets and mass vampirism. It sets more promotion-cost fields than any other unit here,
 * combining gold and reputation multipliers, a reputation discount and a title discount.
 * fillPromotionParty offers nothing further.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id168VampireLord extends Unit {

    public Id168VampireLord(){}

    public Id168VampireLord(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 168;
        nameRU = "Повелитель вампиров";
        nameEN = "Vampire lord";
        promotionTiers = 6;
        portraitPath = "units/Id168VampireLord.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead12.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 6;
        subLevel = 1;
        nextLevelExperience = 2720;
        baseInitiative = 40;
        baseHitPoints = 210;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Mass vampirism is set here in place of the Vampire's selfVampirism, which this unit does
        // not assign, and the heal percentage drops from 0.2 to 0.1.
        massVampirism = true;
        massVampirismHealPercentage = 0.1F;
        // A gold multiplier of 1.2 appears only in this unit, while the reputation multiplier
        // matches Id161Necromancer's 0.2.
        promotionCosts.goldMultiplier = 1.2F;
        promotionCosts.reputationMultiplier = 0.2F;
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = -0.2F;
        // Gives a title discount of 0.4 under ParametersParty.Title.fatherOfDarkness, the same
        // amount Id163HarbingerOfDeath gets with its own title.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.fatherOfDarkness;
        promotionCosts.titleDiscount = 0.4F;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){}
}
