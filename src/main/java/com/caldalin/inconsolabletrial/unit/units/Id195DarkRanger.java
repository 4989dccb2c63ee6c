/*
 * Sets up a level-3 elf archer, one of the two promotions of Id193Huntress, with 105 hit points, a
 * 65-damage physical attack on any single target and a reputation-based cost discount. It is a
 * final form, since fillPromotionParty adds nothing. refreshCurrentParameters(true) follows all
 * assignments.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Темный следопыт
 */
public class Id195DarkRanger extends Unit {
    public Id195DarkRanger() {
    }

    public Id195DarkRanger(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 195;
        nameRU = "Темный следопыт";
        nameEN = "Dark ranger";
        promotionTiers = 6;

        portraitPath = "units/Id195DarkRanger.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/humanFemale4.mp3";
        attackOneSoundPath = "sounds/action/arrow3.mp3";
        attackOneHitPath = "sounds/hit/arrow5.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1020;

        baseInitiative = 60;
        baseHitPoints = 105;
        attackOne = true;
        // 65 base damage, 25 above the 40 of Id193Huntress, and the huntress's 0.1 evasion is not
        // carried over.
        baseAttackOneDamage = 65;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // The -1 multiplier and 0.2 discount match Id158Nightmare and Id178SmashingHorror.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.2f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
