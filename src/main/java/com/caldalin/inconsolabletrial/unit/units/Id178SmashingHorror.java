/*
 * Sets up a level-5, size-2 undead giant with immunity to fear and reputation discount settings.
 * Its one attack deals 175 physical damage to a nearest unit and ignores resistance. It is a final
 * form, since fillPromotionParty adds nothing. All assignments run before
 * refreshCurrentParameters(true).
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id178SmashingHorror extends Unit {
    public Id178SmashingHorror() {
    }

    public Id178SmashingHorror(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 178;
        nameRU = "Сокрушающий ужас";
        nameEN = "Smashing horror";
        promotionTiers = 5;

        portraitPath = "units/Id178SmashingHorror.jpg";
        attackOneImagePath = "unitActions/claw3.png";
        groanPath = "sounds/groan/undead20.mp3";
        attackOneSoundPath = "sounds/action/swing16.mp3";
        attackOneHitPath = "sounds/hit/hack19.mp3";

        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        // Size 2, as on the other level-5 giants here, while every other unit in this set uses 1.
        size = 2;

        level = 5;
        subLevel = 1;
        nextLevelExperience = 3690;

        baseInitiative = 45;
        baseHitPoints = 470;
        baseDeathResist = 0.4f;
        fearImmunity = true;

        attackOne = true;
        baseAttackOneDamage = 175;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // attackOneResistIgnore is set only on this unit among those in this set.
        attackOneResistIgnore = true;

        // The same -1 multiplier and 0.2 discount as Id158Nightmare and Id195DarkRanger.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.2f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
