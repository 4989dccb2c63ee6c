/*
 * Sets up an elf burglar hero at level 1 with two physical attacks on nearest units, of 25 and 20
 * damage, plus an obscurity duration and 0.1 evasion. promotionTiers is not assigned and
 * fillPromotionParty adds nothing, so it offers no promotion. Every field is written before
 * refreshCurrentParameters(true).
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id182LerinTheSlayer extends Unit {
    public Id182LerinTheSlayer() {
        super();
    }
    public Id182LerinTheSlayer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 182;
        //names and descriptions
        nameRU = "Лерин убийца";
        nameEN = "Lerin the slayer";
        //initiate images
        portraitPath = "units/Id182LerinTheSlayer.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        // Both attacks share the same image, swing sound and hit sound, and only damage and
        // accuracy differ below.
        attackTwoImagePath = "unitActions/sword2.png";
        //initiate sounds
        groanPath = "sounds/groan/humanMale2.mp3";
        attackOneSoundPath = "sounds/action/swing26.mp3";
        attackTwoSoundPath = "sounds/action/swing26.mp3";
        attackOneHitPath = "sounds/hit/hack7.mp3";
        attackTwoHitPath = "sounds/hit/hack7.mp3";
        //initiate basic attributes
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Burglar;
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 60;
        baseHitPoints = 95;
        //initiate debuff duration parameters
        obscurityDuration = 1;
        //initiate resistances
        evasion = 0.1f;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 25;
        // The first attack has 0.85 accuracy against 0.8 on the second.
        attackOneAccuracy = 0.85f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //initiate attack two parameters
        attackTwo = true;
        // No attackTwoNewTarget is set for this second attack, unlike the second attacks of
        // Id159DarknessWalker, Id179Dracolich and Id180IceDragon.
        baseAttackTwoDamage = 20;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id182LerinTheSlayer has no promotions
    }
}
