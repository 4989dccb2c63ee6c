/*
 * Defines a level 5 human warrior, the Dark paladin's second promotion result. It has a weak fire
 * attack that can cause burning and a stronger physical axe attack. Inherited Unit fields are
 * filled in order, refreshCurrentParameters(true) runs last, and the promotion list is not
 * extended.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id105EnvoyOfChaos extends Unit {

    public Id105EnvoyOfChaos(){
        super();
    }
    public Id105EnvoyOfChaos(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 105;
        nameRU = "Посланник хаоса";
        nameEN = "Envoy of chaos";
        promotionTiers = 5;
        portraitPath = "units/Id105EnvoyOfChaos.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        attackTwoImagePath = "unitActions/axe3.png";
        groanPath = "sounds/groan/humanMale12.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackTwoSoundPath = "sounds/action/swing4.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        attackTwoHitPath = "sounds/hit/hack6.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2430;
        // Initiative of 55 is five above the Dark overlord's 50, at the same experience
        // requirement of 2430.
        baseInitiative = 55;
        baseHitPoints = 260;
        // Fire is the only resistance set, at 0.2, the same source as its own first attack.
        baseFireResist = 0.2f;
        attackOne = true;
        // Direct fire damage is small at 20. The burning settings below add a damage value of 40
        // with duration 2 and their own accuracy of 0.5.
        baseAttackOneDamage = 20;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        burning = true;
        burningAccuracy = 0.5f;
        burningDamage = 40;
        burningDuration = 2;
        // attackTwoNewTarget is left unset here, unlike on the Dark overlord.
        attackTwo = true;
        baseAttackTwoDamage = 80;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        // Pairs a positive threshold multiplier with a -0.2 reputation discount, the same pair the
        // Brigand uses.
        promotionCosts.reputationDiscount = -0.2f;
        // The 0.4 title discount is tied to the elementalMaster title.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.elementalMaster;
        promotionCosts.titleDiscount = 0.4f;
        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing to the list.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {

    }
}
