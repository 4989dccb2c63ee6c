/*
 * Defines the gnoll warrior with id 230, the middle class of the chain 229, 230, 231.
 * initiateUnitParameters sets level 2 stats and a NearestUnits physical attack before calling
 * refreshCurrentParameters(true). fillPromotionParty adds Id231SavageGnoll.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл захватчик
 */
public class Id230GnollEncroacher extends Unit {
    public Id230GnollEncroacher() {
    }

    public Id230GnollEncroacher(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 230;
        nameRU = "Гнолл захватчик";
        nameEN = "Gnoll encroacher";
        promotionTiers = 3;

        portraitPath = "units/Id230GnollEncroacher.jpg";
        attackOneImagePath = "unitActions/bigAxe1.png";
        groanPath = "sounds/groan/monster2.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing13.mp3";
        attackOneHitPath = "sounds/hit/massiveHack3.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 520;

        baseInitiative = 55;
        // Along this chain, hit points run 100, 150, 200 and damage runs 30, 55, 80. The
        // experience thresholds are 105, 520, 1010.
        baseHitPoints = 150;
        attackOne = true;
        baseAttackOneDamage = 55;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Kept last so it runs after the fields above are written.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Passes the improvements on unchanged.
        promotionUnits.add(new Id231SavageGnoll(permanentUnitImprovements));
    }
}
