/*
 * Defines the unit with id 199, a level 4 elf archer, as a Unit subclass. initiateUnitParameters
 * fills the inherited fields with fixed names, descriptions, asset paths, classification, base
 * stats, one physical attack and promotion-cost settings. It then calls
 * refreshCurrentParameters(true) once everything is assigned. fillPromotionParty adds nothing, so
 * this unit offers no promotion targets.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id199DarkEssence extends Unit {

    public Id199DarkEssence() {

    }

    /**
     * Passes the improvements object to the Unit constructor; the no-argument constructor above
     * relies on the implicit super() instead.
     */
    public Id199DarkEssence(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    @Override

    public void initiateUnitParameters() {

        id = 199;
        nameRU = "Темная сущность";
        nameEN = "Dark essence";
        descriptionRU = "Чувство смерти этим существам не присуще. Они квинтэссенция меткости. " +
                "Ими движет только хладнокровный разум. Выпонить или погибнуть";
        descriptionEN = "The sense of death to these beings is not inherent. They are the quintessence of accuracy. " +
                "Only the cold-blooded mind drives them. To extinguish or perish";
        promotionTiers = 6;

        portraitPath = "units/Id199DarkEssence.jpg";

        attackOneImagePath = "unitActions/arrow2.png";

        groanPath = "sounds/groan/undead25.mp3";
        attackOneSoundPath = "sounds/action/arrow2.mp3";
        attackOneHitPath = "sounds/hit/arrow2.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1660;
        baseInitiative = 60;
        baseHitPoints = 100;
        // Physical damage resistance of 0.95 is the only resistance this unit sets.
        basePhysicalDamageResist = 0.95f;

        attackOne = true;
        baseAttackOneDamage = 95;
        attackOneAccuracy = 0.85f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Unlike the other units in these files, this one also sets reputationMultiplier, here
        // 0.2, beside a threshold multiplier of -1 and a discount of 0.25.
        promotionCosts.reputationMultiplier = 0.2f;
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.25f;

        // Runs after every base field above is assigned, so whatever it recomputes reads this
        // method's final values.
        refreshCurrentParameters(true);

    }

    /**
     * Leaves promotionUnits unchanged, so a caller gets no candidates from this unit.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {

    }

}
