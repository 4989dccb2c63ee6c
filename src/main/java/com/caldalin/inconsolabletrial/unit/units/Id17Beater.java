/*
 * Sets up a level-2 orc archer whose single physical attack hits one target anywhere, and offers
 * Id19SpearThrower and Id20AxeThrower as promotions. Fields are written first, then
 * refreshCurrentParameters(true) runs. fillPromotionParty appends both candidates with the
 * caller's improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id17Beater extends Unit {
    public Id17Beater() {
    }

    public Id17Beater(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 17;
        nameRU = "Загонщик";
        nameEN = "Beater";
        promotionTiers = 5;

        portraitPath = "units/Id17Beater.jpg";
        attackOneImagePath = "unitActions/throwingAxe1.png";
        groanPath = "sounds/groan/orc15.mp3";
        attackOneSoundPath = "sounds/action/throw1.mp3";
        attackOneHitPath = "sounds/hit/hack9.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 2;
        subLevel = 1;
        // 470 experience to the next level, 10 below the 480 of the level-2 Id156MurderThirsty and
        // Id185Guardsman.
        nextLevelExperience = 470;

        baseInitiative = 55;
        baseHitPoints = 85;

        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appended in this order after any existing entries, and the same improvements object goes
        // to both.
        promotionUnits.add(new Id19SpearThrower(permanentUnitImprovements));
        promotionUnits.add(new Id20AxeThrower(permanentUnitImprovements));
    }
}
