/*
 * Sets up a level-3 undead mage whose one death-sourced attack can hit up to six targets anywhere,
 * and names its two promotion options. initiateUnitParameters writes inherited Unit fields before
 * refreshCurrentParameters(true). fillPromotionParty appends Id160SkeletonMage then
 * Id161Necromancer, each given the caller's improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id157WallowedInSins extends Unit {

    public Id157WallowedInSins(){}

    public Id157WallowedInSins(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 157;
        nameRU = "Погрязший в грехах";
        nameEN = "Wallowed in sins";
        promotionTiers = 6;
        portraitPath = "units/Id157WallowedInSins.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead7.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1010;
        baseInitiative = 40;
        baseHitPoints = 100;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        // Six targets here against one on Id156MurderThirsty; the scope is AnyUnit rather than the
        // NearestUnits that the melee units in this set use.
        attackOneNumberOfTargets = 6;
        // Kept as the final step so every value above is in place when it runs.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){
        // Adds to the end of the given list and removes nothing, so calling this twice on the same
        // list yields duplicate entries.
        promotionUnits.add(new Id160SkeletonMage(permanentUnitImprovements));
        promotionUnits.add(new Id161Necromancer(permanentUnitImprovements));
    }
}
