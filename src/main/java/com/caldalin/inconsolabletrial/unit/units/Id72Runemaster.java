/*
 * Defines the Runemaster, a playable dwarf archer at level 5 with one water attack that can reach
 * up to six targets of AnyUnit scope. The no-argument constructor leaves setup to Unit, and the
 * other passes the permanent improvements up to it. initiateUnitParameters assigns every base
 * field and then refreshes the current values. fillPromotionParty adds nothing, so no further
 * stage follows this unit.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id72Runemaster extends Unit {

    public Id72Runemaster(){};
    /**
     * This constructor is the one that every fillPromotionParty in this document uses to build
     * next stages.
     */
    public Id72Runemaster(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        //------------Общие параметры------------

        id = 72;
        nameRU = "Мастер рун";
        nameEN = "Runemaster";
        promotionTiers = 5;

        portraitPath = "units/Id72Runemaster.jpg";
        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/humanMale2.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        //------------Постоянные параметры------------

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 5;
        subLevel = 1;
        nextLevelExperience = 2440;

        baseInitiative = 30;
        baseHitPoints = 180;
        // Water is the only resist set here and matches attackOneSource. The other resists keep
        // whatever value they already hold.
        baseWaterResist = 0.2f;

        attackOne = true;
        baseAttackOneDamage = 85;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        //------------Промоушен------------

        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = -0.3f;

        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2f;

        // Pairs the runeOverlord title with 0.4f, the same pair Id79Priest uses.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.runeOverlord;
        promotionCosts.titleDiscount = 0.4f;

        // Runs last, so every base field assigned above is already in place when the current
        // values are refreshed.
        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds no units, so the list passed in is left as the caller gave it.
        return;
    };
}
