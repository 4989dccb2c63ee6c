/*
 * Defines the gnoll warrior with id 231, the last class of the chain from Id229GnollPsycho, which
 * adds a bleeding effect to its NearestUnits physical attack. initiateUnitParameters ends with
 * refreshCurrentParameters(true). fillPromotionParty adds nothing, ending the chain.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Дикий гнолл
 */
public class Id231SavageGnoll extends Unit {
    public Id231SavageGnoll() {
    }

    public Id231SavageGnoll(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 231;
        nameRU = "Дикий гнолл";
        nameEN = "Savage gnoll";
        promotionTiers = 3;

        portraitPath = "units/Id231SavageGnoll.jpg";
        attackOneImagePath = "unitActions/bigAxe2.png";
        groanPath = "sounds/groan/monster3.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing4.mp3";
        attackOneHitPath = "sounds/hit/massiveHack3.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1010;

        baseInitiative = 55;
        baseHitPoints = 200;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        bleeding = true;
        bleedingAccuracy = 0.6f;
        bleedingDamage = 25;
        // This is the only unit here that sets bleedingDamageAmplifier, here to 20, beside a base
        // bleeding damage of 25.
        bleedingDamageAmplifier = 20;
        bleedingDuration = 2;

        // Placed after the bleeding fields so they are set when it runs.
        refreshCurrentParameters(true);
    }

    /**
     * The body is empty, so the list passed in is left as it was.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
