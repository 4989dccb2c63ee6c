/*
 * Defines the gnoll warrior with id 224, the first of the promotion chain 224, 225, 226, 227, 228.
 * In that chain each fillPromotionParty adds the next class and the last adds none. promotionTiers
 * is 5 in each, matching the chain's length. initiateUnitParameters sets stats and asset paths,
 * then calls refreshCurrentParameters(true).
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Хилый гнолл
 */
public class Id224SlimsyGnoll extends Unit {
    public Id224SlimsyGnoll() {
    }

    public Id224SlimsyGnoll(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 224;
        nameRU = "Хилый гнолл";
        nameEN = "Slimsy gnoll";
        promotionTiers = 5;

        portraitPath = "units/Id224SlimsyGnoll.jpg";
        attackOneImagePath = "unitActions/axe1.png";
        groanPath = "sounds/groan/monster4.mp3";
        attackOneSoundPath = "sounds/action/swing2.mp3";
        attackOneHitPath = "sounds/hit/hack5.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        // Level stays unassigned (0) at this entry tier.
        subLevel = 1;
        // Experience needed for the next level rises along the chain: 55, 100, 500, 980, 1600.
        nextLevelExperience = 55;

        baseInitiative = 50;
        baseHitPoints = 60;
        attackOne = true;
        baseAttackOneDamage = 15;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Passes the improvements on so they follow the unit into Id225GnollFighter.
        promotionUnits.add(new Id225GnollFighter(permanentUnitImprovements));
    }
}
