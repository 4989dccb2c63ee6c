/*
 * Level-4 undead giant on the Keeper of the crypt's second branch. It keeps the claw and the
 * six-target Death attack and adds poison and a physical resist. initiateUnitParameters sets
 * paths, stats, poison values and promotion costs (a gold multiplier and a fame discount), then
 * calls refreshCurrentParameters. fillPromotionParty adds nothing, so the line stops here.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id177Scavenger extends Unit {
    public Id177Scavenger() {
    }

    public Id177Scavenger(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 177;
        nameRU = "Падальщик"; nameEN = "Scavenger";
        promotionTiers = 5;
        portraitPath = "units/Id177Scavenger.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        attackTwoImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead21.mp3";
        attackOneSoundPath = "sounds/action/swing17.mp3";
        attackTwoSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/hack20.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead; type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2320;
        baseInitiative = 40;
        baseHitPoints = 300;
        // Physical resist 0.2 is the only resist this unit sets besides Death.
        basePhysicalDamageResist = 0.2f;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 60; attackOneAccuracy = 0.8f; attackOneSource = AttackSource.PhysicalDamage; attackOneScope = Scope.NearestUnits; attackOneNumberOfTargets = 1;
        // Poison has its own accuracy (0.6), damage (45) and duration (2), apart from the attack
        // values. No other unit shown sets poison fields.
        poison = true; poisonAccuracy = 0.6f; poisonDamage = 45; poisonDuration = 2;
        attackTwo = true; attackTwoNewTarget = true;
        // Base damage 30 falls between the Keeper's 20 and the Dragon of doom's 40, all against
        // six targets.
        baseAttackTwoDamage = 30; attackTwoAccuracy = 0.8f; attackTwoSource = AttackSource.Death; attackTwoScope = Scope.AnyUnit; attackTwoNumberOfTargets = 6;
        // No other unit shown sets goldMultiplier; here it is 0.8. The fame discount of 0.3 is
        // above the Dragon of doom's 0.25 with the same threshold multiplier of 1.
        promotionCosts.goldMultiplier = 0.8f; promotionCosts.fameDiscountThresholdMultiplier = 1; promotionCosts.fameDiscount = 0.3f;

        refreshCurrentParameters(true);
    }

    /**
     * The body is empty, so no promotion candidates are added.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {}
}
