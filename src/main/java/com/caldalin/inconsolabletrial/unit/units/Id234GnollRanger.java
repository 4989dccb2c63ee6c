/*
 * Defines the gnoll archer with id 234, second in the chain from Id233GnollArcher.
 * initiateUnitParameters sets level 1 stats and an AnyUnit physical attack, then calls
 * refreshCurrentParameters(true). fillPromotionParty adds Id235GnollRifleman.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл следопыт
 */
public class Id234GnollRanger extends Unit {
    public Id234GnollRanger() {
    }

    public Id234GnollRanger(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 234;
        nameRU = "Гнолл следопыт";
        nameEN = "Gnoll ranger";
        promotionTiers = 4;

        portraitPath = "units/Id234GnollRanger.jpg";
        attackOneImagePath = "unitActions/arrow1.png";
        groanPath = "sounds/groan/monster12.mp3";
        attackOneSoundPath = "sounds/action/arrow1.mp3";
        attackOneHitPath = "sounds/hit/arrow2.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 105;

        baseInitiative = 50;
        // Along this chain, hit points run 30, 55, 95, 130 and damage runs 12, 25, 45, 60.
        baseHitPoints = 55;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Called last, once every base value above is written.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The same improvements object goes to the rifleman.
        promotionUnits.add(new Id235GnollRifleman(permanentUnitImprovements));
    }
}
