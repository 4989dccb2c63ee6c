/*
 * Defines a level 6 neutral demon archer whose single fire attack can target any unit, with fire
 * resistance 0.4. Its promotion is Id369Metathiax.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Наот
 */
public class Id368Naoth extends Unit {
    public Id368Naoth() {
    }

    public Id368Naoth(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 368;
        nameRU = "Наот";
        nameEN = "Naoth";
        promotionTiers = 2;

        portraitPath = "units/Id368Naoth.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/monster24.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 6;
        subLevel = 1;
        nextLevelExperience = 2800;

        baseInitiative = 55;
        baseHitPoints = 170;
        baseFireResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        // Unlike the demon warriors, which deal physical damage to the nearest unit, this attack
        // uses the Fire source and AnyUnit with one target at accuracy 0.8.
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The next form is built with the improvements passed in by the caller.
        promotionUnits.add(new Id369Metathiax(permanentUnitImprovements));
    }
}
