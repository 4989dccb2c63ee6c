/*
 * Defines the unit with id 202, a level 6 elf archer that Id201Predator promotes to. It has that
 * unit's two-attack layout, but with 70 damage per attack, 170 hit points and an experience
 * threshold of 2780. initiateUnitParameters assigns all inherited fields, then calls
 * refreshCurrentParameters(true). fillPromotionParty adds nothing, so this promotion chain ends
 * here.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id202Exterminator extends Unit {

    public Id202Exterminator() {

    }

    public Id202Exterminator(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    @Override

    public void initiateUnitParameters() {

        id = 202;
        nameRU = "Истребитель";
        nameEN = "Exterminator";
        descriptionRU = "Элита эльфийских лучников, на тренировки уходит годы тренировок. Их стрелы точны, их враги скоро умрут";
        descriptionEN = "Elite elven archers, the training takes years. Their arrows are accurate, their enemies will soon die";
        promotionTiers = 6;

        portraitPath = "units/Id202Exterminator.jpg";

        attackOneImagePath = "unitActions/arrow3.png";
        attackTwoImagePath = "unitActions/arrow3.png";

        groanPath = "sounds/groan/humanMale11.mp3";
        // Action sounds use arrow1 while hit sounds use arrow5, and both attacks share each pair.
        attackOneSoundPath = "sounds/action/arrow1.mp3";
        attackTwoSoundPath = "sounds/action/arrow1.mp3";
        attackOneHitPath = "sounds/hit/arrow5.mp3";
        attackTwoHitPath = "sounds/hit/arrow5.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 6;
        subLevel = 1;
        nextLevelExperience = 2780;
        baseInitiative = 60;
        baseHitPoints = 170;

        attackOne = true;
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Matches attack one exactly; compared with Id201Predator, each attack rises from 55 to 70
        // damage, 140 in total across both attacks.
        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 70;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 1;

        // Same negative pattern as Id201Predator, with the discount going from -0.2 to -0.25.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = -0.25f;

        // Runs last, so the values above are in place.
        refreshCurrentParameters(true);

    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {

    }

}
