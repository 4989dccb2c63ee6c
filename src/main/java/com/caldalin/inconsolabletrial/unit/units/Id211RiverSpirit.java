/*
 * Defines one elven mage unit type by filling the inherited Unit fields with fixed values: names
 * and descriptions in two languages, asset paths, class data, base stats, a single water attack
 * and promotion-cost discounts. initiateUnitParameters assigns every value and then calls
 * refreshCurrentParameters(true) as its last step. fillPromotionParty adds nothing, so this type
 * offers no promotion targets.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id211RiverSpirit extends Unit {

    public Id211RiverSpirit() {

    }

    /**
     * Hands the improvements object straight to the superclass constructor, and this class keeps
     * no copy of it.
     */
    public Id211RiverSpirit(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 211;
        nameRU = "Речной дух";
        nameEN = "River spirit";
        descriptionRU = "Те из эльфийских магов которые познали стихию магии воды через годы тренировок могут использовать ее против врага. И коротка будет жизнь того безумца который подумает , что только лишь эльфийские лучники могут быть серьезными противниками";
        descriptionEN = "Those of the elven magicians who have learned the elements of water magic through the years of training can use it against the enemy. And the life of that madman who will think that only elven archers can be serious opponents is short";
        promotionTiers = 5;
        portraitPath = "units/Id211RiverSpirit.jpg";
        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/humanFemale5.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2335;
        baseInitiative = 45;
        baseHitPoints = 150;
        baseWaterResist = 0.60f;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        // Six targets with Scope.AnyUnit make this an area attack, unlike the single-target
        // NearestUnits attacks of the centaur types.
        attackOneNumberOfTargets = 6;
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2f;
        // A second discount of 0.4f is tied to the spellSinger title from ParametersParty,
        // alongside the 0.2f fame discount above.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.spellSinger;
        promotionCosts.titleDiscount = 0.4f;

        // Kept as the final step so that it runs only after every base value above is in place.
        refreshCurrentParameters(true);
    }

    /**
     * The empty body leaves the caller's list unchanged, so no unit is offered as a promotion from
     * this type.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }
}
