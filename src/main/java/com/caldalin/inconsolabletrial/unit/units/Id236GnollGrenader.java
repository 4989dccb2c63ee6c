/*
 * Defines the gnoll archer with id 236, the last class of the chain from Id233GnollArcher, whose
 * attack deals Fire damage with a burning effect. initiateUnitParameters ends with
 * refreshCurrentParameters(true). fillPromotionParty adds nothing, ending the chain.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл гренадер
 */
public class Id236GnollGrenader extends Unit {
    public Id236GnollGrenader() {
    }

    public Id236GnollGrenader(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 236;
        nameRU = "Гнолл гренадер";
        nameEN = "Gnoll grenader";
        promotionTiers = 4;

        portraitPath = "units/Id236GnollGrenader.jpg";
        attackOneImagePath = "unitActions/cannon1.png";
        groanPath = "sounds/groan/monster14.mp3";
        attackOneSoundPath = "sounds/action/cannon1.mp3";
        attackOneHitPath = "sounds/hit/massiveBluntBlow3.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1040;

        baseInitiative = 50;
        baseHitPoints = 130;
        // Gives a fire resistance of 0.2f, matching the source its own attack uses.
        baseFireResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        // Deals Fire damage, where the three earlier classes of the chain deal physical damage.
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // Burning has its own accuracy, damage and duration, like bleeding in the other files.
        burning = true;
        burningAccuracy = 0.4f;
        burningDamage = 25;
        burningDuration = 2;

        // Called after the burning fields are written.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
