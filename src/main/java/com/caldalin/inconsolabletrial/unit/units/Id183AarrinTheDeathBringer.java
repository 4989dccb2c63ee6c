/*
 * Sets up an elf mage hero at level 1 whose single death-sourced attack can hit up to six targets
 * anywhere for 30 damage. It assigns no promotionTiers, and its fillPromotionParty adds nothing.
 * All stats are set before refreshCurrentParameters(true) runs.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id183AarrinTheDeathBringer extends Unit {
    public Id183AarrinTheDeathBringer() {
        super();
    }
    public Id183AarrinTheDeathBringer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 183;
        //names and descriptions
        nameRU = "Ааррин несущий смерть";
        nameEN = "Aarrin the death bringer";
        //initiate images
        portraitPath = "units/Id183AarrinTheDeathBringer.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        //initiate sounds
        groanPath = "sounds/groan/humanMale5.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        //initiate basic attributes
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 45;
        // 80 hit points, the lowest of the three heroes here, whose others have 150 and 95.
        baseHitPoints = 80;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        // The Death source matches the magicDeath1 image and sound set above.
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        // Six targets, like Id157WallowedInSins and Id158Nightmare, but at 30 base damage against
        // their 45 and 40.
        attackOneNumberOfTargets = 6;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id183AarrinTheDeathBringer has no promotions
    }
}
