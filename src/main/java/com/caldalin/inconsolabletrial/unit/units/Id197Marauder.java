/*
 * Defines the elf archer unit with id 197. initiateUnitParameters sets its stats, texts and asset
 * paths and adds a bleeding effect to its single attack, then calls refreshCurrentParameters(true)
 * last. Its fillPromotionParty adds nothing, so callers get back the list they passed in
 * unchanged.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id197Marauder extends Unit {

    public Id197Marauder() {

    }

    public Id197Marauder(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    @Override

    public void initiateUnitParameters() {
        id = 197;
        nameRU = "Мародер";
        nameEN = "Marauder";
        descriptionRU = "Он грабит тех, кто посмел войти в его лес, и не оставляет свидетелей";
        descriptionEN = "He plunders those who dared to enter his forest and leaves no witnesses";
        promotionTiers = 6;

        portraitPath = "units/Id197Marauder.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/humanMale6.mp3";
        attackOneSoundPath = "sounds/action/arrow2.mp3";
        attackOneHitPath = "sounds/hit/arrow5.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 4;
        subLevel = 1;
        nextLevelExperience = 1620;

        baseInitiative = 60;
        baseHitPoints = 130;

        attackOne = true;
        baseAttackOneDamage = 85;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // Bleeding is switched on here and given its own accuracy, damage and duration. Its
        // accuracy of 0.5f is written as a fraction, like attackOneAccuracy's 0.8f.
        bleeding = true;
        bleedingAccuracy = 0.5f;
        bleedingDamage = 30;
        bleedingDuration = 2;

        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.2f;

        // Runs after the bleeding and promotion cost fields, so all of them are set when it is
        // called.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {
    }

}
