/*
 * Level-4 undead giant on the Keeper of the crypt's first branch, keeping both of its attacks. The
 * Death attack's base damage doubles from 20 to 40, the claw rises from 60 to 70, and hit points
 * rise from 300 to 350. initiateUnitParameters sets paths and stats for both attacks plus a fame
 * discount on promotion, then calls refreshCurrentParameters. fillPromotionParty offers the
 * Dracolich and the Ice dragon.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id176DragonOfDoom extends Unit {
    public Id176DragonOfDoom() {
    }

    public Id176DragonOfDoom(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 176;
        nameRU = "Дракон рока"; nameEN = "Dragon of doom";
        promotionTiers = 5;
        portraitPath = "units/Id176DragonOfDoom.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        // The second attack reuses the Keeper of the crypt's image, action sound and hit sound for
        // its Death attack; the groan and claw sounds differ.
        attackTwoImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead20.mp3";
        attackOneSoundPath = "sounds/action/swing16.mp3";
        attackTwoSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/hack19.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead; type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2320;
        baseInitiative = 40;
        baseHitPoints = 350;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 70; attackOneAccuracy = 0.8f; attackOneSource = AttackSource.PhysicalDamage; attackOneScope = Scope.NearestUnits; attackOneNumberOfTargets = 1;
        attackTwo = true; attackTwoNewTarget = true;
        // This keeps the Keeper's six targets with scope AnyUnit but raises base damage to 40.
        baseAttackTwoDamage = 40; attackTwoAccuracy = 0.8f; attackTwoSource = AttackSource.Death; attackTwoScope = Scope.AnyUnit; attackTwoNumberOfTargets = 6;
        // The fame discount uses threshold multiplier 1 and discount 0.25. The Scavenger has the
        // same threshold multiplier with a discount of 0.3.
        promotionCosts.fameDiscountThresholdMultiplier = 1; promotionCosts.fameDiscount = 0.25f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The Dracolich is appended first and the Ice dragon second. Both are built with the
        // caller's improvements object, and existing entries in the list are kept.
        promotionUnits.add(new Id179Dracolich(permanentUnitImprovements));
        promotionUnits.add(new Id180IceDragon(permanentUnitImprovements));
    }
}
