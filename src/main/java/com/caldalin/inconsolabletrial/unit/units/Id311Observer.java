/*
 * Sets the final archer stage, level 3 with higher damage and resist than Id310StoneheartFemale,
 * and no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Наблюдатель
 */
public class Id311Observer extends Unit {
    public Id311Observer() {
    }

    public Id311Observer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 311;
        nameRU = "Наблюдатель";
        nameEN = "Observer";
        promotionTiers = 2;

        portraitPath = "units/Id311Observer.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/undead9.mp3";
        attackOneSoundPath = "sounds/action/arrow2.mp3";
        attackOneHitPath = "sounds/hit/arrow5.mp3";

        race = Race.Cultist;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1000;

        baseInitiative = 55;
        baseHitPoints = 115;
        // 0.1f above the 0.2f of the first archer stage.
        baseDeathResist = 0.3f;
        attackOne = true;
        // 60 is 1.5 times the previous stage's 40.
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Called last so the new damage and resist reach the current values.
        refreshCurrentParameters(true);
    }

    /**
     * The empty body ends the archer line and leaves the caller's list as it was.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
