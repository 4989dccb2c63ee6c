/*
 * Defines a level 4 human warrior with heavy physical resistance and a physical attack that can
 * stun. All settings are plain assignments to inherited Unit state, closed by
 * refreshCurrentParameters. No units are added when promotions are requested.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id102Aristocrat extends Unit {

    public Id102Aristocrat(){
        super();
    }
    public Id102Aristocrat(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 102;
        nameRU = "Аристократ";
        nameEN = "Aristocrat";
        promotionTiers = 5;
        portraitPath = "units/Id102Aristocrat.jpg";
        attackOneImagePath = "unitActions/mace2.png";
        groanPath = "sounds/groan/humanMale9.mp3";
        attackOneSoundPath = "sounds/action/swing24.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow2.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1635;
        baseInitiative = 55;
        baseHitPoints = 200;
        // A physical resistance of 0.5 is two and a half times the 0.2 given to each of fire, air,
        // earth, water and death.
        basePhysicalDamageResist = 0.5f;
        baseFireResist = 0.2f;
        baseAirResist = 0.2f;
        baseEarthResist = 0.2f;
        baseWaterResist = 0.2f;
        baseDeathResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // The stun has its own accuracy of 0.5, below the attack's 0.8, and a duration of 1.
        stun = true;
        stunAccuracy = 0.5f;
        stunDuration = 1;
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        // The reputation discount is negative here (-0.2), whereas the Dark paladin pairs the same
        // -1 threshold multiplier with a positive 0.2.
        promotionCosts.reputationDiscount = -0.2f;
        // The title discount of 0.4 is tied to the royalCavalier title.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.royalCavalier;
        promotionCosts.titleDiscount = 0.4f;
        refreshCurrentParameters(true);
    }

    /**
     * The empty body leaves the list unchanged.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {

    }
}
