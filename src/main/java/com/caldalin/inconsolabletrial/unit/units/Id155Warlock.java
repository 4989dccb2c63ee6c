/*
 * Defines the level 2 undead mage reached from the Bokor, keeping the six-target death attack at
 * doubled damage, with one further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id155Warlock extends Unit {

    /**
     * As with the Bokor, the empty body relies on the implicit super() call.
     */
    public Id155Warlock(){}

    public Id155Warlock(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 155;
        nameRU = "Чернокнижник";
        nameEN = "Warlock";
        promotionTiers = 6;
        portraitPath = "units/Id155Warlock.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead5.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 490;
        baseInitiative = 40;
        // Against the Bokor, hit points rise from 40 to 70 and damage per target doubles from 15
        // to 30, which sums to 180 across six hits. Initiative and death resist are unchanged.
        baseHitPoints = 70;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        refreshCurrentParameters(true);
    }

    /**
     * Offers a single candidate, WallowedInSins, constructed with the caller's improvements
     * reference.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){
        promotionUnits.add(new Id157WallowedInSins(permanentUnitImprovements));
    }
}
