/*
 * Defines the gnoll warrior with id 225, the second link of the chain from Id224SlimsyGnoll to
 * Id228GnollCommander. initiateUnitParameters writes level 1 stats and a NearestUnits physical
 * attack, finishing with refreshCurrentParameters(true). fillPromotionParty adds
 * Id226GnollSergeant.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл боец
 */
public class Id225GnollFighter extends Unit {
    public Id225GnollFighter() {
    }

    public Id225GnollFighter(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 225;
        nameRU = "Гнолл боец";
        nameEN = "Gnoll fighter";
        promotionTiers = 5;

        portraitPath = "units/Id225GnollFighter.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        groanPath = "sounds/groan/monster5.mp3";
        attackOneSoundPath = "sounds/action/swing3.mp3";
        attackOneHitPath = "sounds/hit/hack2.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;

        baseInitiative = 50;
        // Hit points double from the Slimsy gnoll's 60 to 120, while damage grows from 15 to 25.
        baseHitPoints = 120;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Called last, after every base field above is written.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // This method hands the improvements object on unchanged.
        promotionUnits.add(new Id226GnollSergeant(permanentUnitImprovements));
    }
}
