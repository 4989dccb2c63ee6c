/*
 * Defines a level 1 undead mage with a weak death attack spread over up to six targets, whose
 * promotions branch to Warlock or MurderThirsty.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id154Bokor extends Unit {

    /**
     * The empty body still runs Unit's no-argument constructor, because Java inserts an implicit
     * super() call. The result matches the explicit super() used in the other classes.
     */
    public Id154Bokor(){}

    public Id154Bokor(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 154;
        nameRU = "Бокор";
        nameEN = "Bokor";
        promotionTiers = 6;
        portraitPath = "units/Id154Bokor.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead4.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        // Initiative 40 and 40 hit points are the lowest values among the units shown.
        baseInitiative = 40;
        baseHitPoints = 40;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 15;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        // Six targets at 15 damage each sum to 90 if all are hit.
        attackOneNumberOfTargets = 6;
        refreshCurrentParameters(true);
    }

    /**
     * Adds Warlock then MurderThirsty, both built with the same improvements reference and
     * appended after any existing entries.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){
        promotionUnits.add(new Id155Warlock(permanentUnitImprovements));
        promotionUnits.add(new Id156MurderThirsty(permanentUnitImprovements));
    }
}
