/*
 * Defines a level 1 undead hero with one death-sourced ranged attack, no attack-two settings and
 * no promotions, all set in initiateUnitParameters before refreshCurrentParameters(true) runs.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id135BenalebTheFury extends Unit {
    public Id135BenalebTheFury() {
        super();
    }
    public Id135BenalebTheFury(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 135;
        //names and descriptions
        nameRU = "Беналеб фурия";
        nameEN = "Benaleb the fury";
        //initiate images
        portraitPath = "units/Id135BenalebTheFury.jpg";
        // Only attack-one image, sound and hit paths are set, which matches the single attack
        // configured below.
        attackOneImagePath = "unitActions/magicDeath1.png";
        //initiate sounds
        groanPath = "sounds/groan/undead9.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        //initiate basic attributes
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 60;
        baseHitPoints = 100;
        //initiate resistances
        evasion = 0.1f;
        baseDeathResist = 0.3f;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.85f;
        // The Death source and AnyUnit scope let this attack reach any unit rather than only the
        // nearest. At 40 damage it doubles Aarlek's 20 per hit.
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id135BenalebTheFury has no promotions
    }
}
