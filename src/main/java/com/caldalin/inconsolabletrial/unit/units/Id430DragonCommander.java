/*
 * Defines the neutral level-8 unit with id 430, the only unit here whose attackOne and attackTwo
 * both reach any unit with six targets. initiateUnitParameters fills inherited fields with names,
 * descriptions, a portrait, per-attack images and sounds, a fire resist, stun and fear blocks,
 * burning immunity, a fire attack that applies burning and a divine second attack. It ends with
 * refreshCurrentParameters(true), after all of those fields are set. fillPromotionParty adds
 * nothing to the supplied list.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id430DragonCommander extends Unit {
    public Id430DragonCommander() {
        super();
    }
    public Id430DragonCommander(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 430;
        //names and descriptions
        nameRU = "Вожак драконов";
        nameEN = "Dragon commander";
        descriptionRU = "Мрачный главнокомандующий драконьего войска." +
                " Его тело исполосовано глубокими шрамами." +
                " Объединив несколько драконьих кланов под своим началом," +
                " он управляет армией невиданной ранее мощи";
        descriptionEN = "Grim commander of the dragon's army." +
                " His body is covered with deep scars. Having united several dragon clans under his command," +
                " he has an army of unprecedented power";
        portraitPath = "units/Id430DragonCommander.jpg";
        //initiate effects
        attackOneImagePath = "unitActions/magicFire1.png";
        // Each attack gets its own image and action sound, while attackTwo reuses the same hit
        // sound path as attackOne.
        attackTwoImagePath = "unitActions/magicDivine1.png";
        //initiate sounds
        groanPath = "sounds/groan/monster13.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackTwoSoundPath = "sounds/action/magicDivine1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        //initiate basic attributes
        race = Race.Unique;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 8;
        subLevel = 1;
        nextLevelExperience = 9999;
        //initiate battle attributes
        baseInitiative = 35;
        baseHitPoints = 2000;
        //initiate resistances
        baseFireResist = 0.6f;
        stunBlock = true;
        fearBlock = true;
        // Burning immunity sits beside a 0.6f fire resist, and this unit's own attackOne deals
        // fire damage and applies burning.
        burningImmunity = true;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        //initiate debuff parameters
        burning = true;
        burningAccuracy = 0.7f;
        burningDamage = 50;
        burningDuration = 2;
        //initiate attack two parameters
        attackTwo = true;
        // attackTwoNewTarget is set only on this unit; otherwise the second attack mirrors the
        // first's AnyUnit scope and six targets at half the base damage, 50 against 100.
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 50;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.DivineDamage;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id430DragonCommander has no promotions
    }
}
