/*
 * Level-4 undead giant that ends the Bone dragon's first branch. It pairs a physical claw with a
 * heal on any unit and has the widest set of resists in its line. initiateUnitParameters also
 * fills promotionCosts, including a title from ParametersParty.Title tied to a discount, before
 * refreshCurrentParameters runs. fillPromotionParty adds nothing, so no further promotion is
 * offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id174DragonNecromancer extends Unit {
    public Id174DragonNecromancer() {
    }

    public Id174DragonNecromancer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 174;
        nameRU = "Дракон некромант"; nameEN = "Dragon necromancer";
        promotionTiers = 5;
        portraitPath = "units/Id174DragonNecromancer.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        // The support action needs its own image, action sound and hit sound paths, set the same
        // way as the attack's.
        supportOneImagePath = "unitActions/heal1.png";
        groanPath = "sounds/groan/undead18.mp3";
        attackOneSoundPath = "sounds/action/swing14.mp3";
        supportOneSoundPath = "sounds/action/heal1.mp3";
        attackOneHitPath = "sounds/hit/hack17.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead; type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2320;
        baseInitiative = 45;
        baseHitPoints = 280;
        // A 0.25 resist is set for physical damage and for each of the four elements. Death resist
        // is raised to 0.8 below, twice the 0.4 used by the other giants in this line.
        basePhysicalDamageResist = 0.25f; baseFireResist = 0.25f; baseAirResist = 0.25f; baseEarthResist = 0.25f; baseWaterResist = 0.25f;
        baseDeathResist = 0.8f;
        attackOne = true;
        baseAttackOneDamage = 100; attackOneAccuracy = 0.8f; attackOneSource = AttackSource.PhysicalDamage; attackOneScope = Scope.NearestUnits; attackOneNumberOfTargets = 1;
        supportOne = true;
        // The heal restores 60 to one unit chosen from any position, with accuracy 0.99 instead of
        // the 0.8 used by every attack here.
        supportOneHeal = 60; supportOneAccuracy = 0.99f; supportOneScope = Scope.AnyUnit; supportOneNumberOfTargets = 1;
        // No other unit shown sets reputationMultiplier.
        promotionCosts.reputationMultiplier = 0.2f;
        // Threshold multiplier 1 with discount -0.2 flips the signs used by the Paramount lich and
        // the Hopes devourer (-1 and 0.2). A separate title discount of 0.4 is tied to
        // fatherOfDarkness.
        promotionCosts.reputationDiscountThresholdMultiplier = 1; promotionCosts.reputationDiscount = -0.2f; promotionCosts.titleNeededForDiscount = ParametersParty.Title.fatherOfDarkness; promotionCosts.titleDiscount = 0.4f;

        refreshCurrentParameters(true);
    }

    /**
     * The body is empty, so this unit ends its branch.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {}
}
