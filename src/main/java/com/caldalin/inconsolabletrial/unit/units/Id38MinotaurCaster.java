/*
 * Sets up a level-3 Orc giant of size 2, the second unit Id36MatureBull appends, with an air
 * attack on up to six units anywhere and promotions to Id41UncontrollableBeast and
 * Id42DestroyerOfWorlds.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id38MinotaurCaster extends Unit {
    public Id38MinotaurCaster() {
        super();
    }
    public Id38MinotaurCaster(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 38;
        //names and descriptions
        nameRU = "Минотавр-заклинатель";
        nameEN = "Minotaur caster";
        //initiate promotion tiers
        promotionTiers = 5;
        //initiate images
        portraitPath = "units/Id38MinotaurCaster.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        //initiate sounds
        groanPath = "sounds/groan/monster5.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        //initiate basic attributes
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 3;
        subLevel = 1;
        // 1420 is 40 below Id37MinotaurWarrior's 1460, though both start at level 3.
        nextLevelExperience = 1420;
        //initiate battle attributes
        baseInitiative = 30;
        baseHitPoints = 350;
        //initiate resistances
        baseAirResist = 0.2f;
        //initiate attack parameters
        attackOne = true;
        // Base damage 55 against the warrior's 115, but spread over six targets with AnyUnit scope
        // instead of one nearest unit.
        baseAttackOneDamage = 55;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        // Both are appended after any existing entries, this one first, each with the caller's
        // improvements object.
        promotionUnits.add(new Id41UncontrollableBeast(permanentUnitImprovements));
        promotionUnits.add(new Id42DestroyerOfWorlds(permanentUnitImprovements));
    }
}
