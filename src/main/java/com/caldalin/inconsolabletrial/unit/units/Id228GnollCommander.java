/*
 * Defines the gnoll warrior with id 228, the last class of the chain that starts at
 * Id224SlimsyGnoll. initiateUnitParameters sets level 4 stats, a counter-attack and a NearestUnits
 * physical attack, then calls refreshCurrentParameters(true). fillPromotionParty adds nothing,
 * which ends the chain.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл командир
 */
public class Id228GnollCommander extends Unit {
    public Id228GnollCommander() {
    }

    public Id228GnollCommander(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 228;
        nameRU = "Гнолл командир";
        nameEN = "Gnoll commander";
        promotionTiers = 5;

        portraitPath = "units/Id228GnollCommander.jpg";
        attackOneImagePath = "unitActions/axe3.png";
        groanPath = "sounds/groan/monster8.mp3";
        attackOneSoundPath = "sounds/action/swing6.mp3";
        attackOneHitPath = "sounds/hit/hack5.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1600;

        baseInitiative = 50;
        baseHitPoints = 260;
        // No other unit here sets the counter-attack fields. The damage percentage of 1f is
        // written as a fraction, like the accuracy values.
        counterAttackNumberOfHits = 1;
        counterAttackDamagePercentage = 1f;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Called last, after the counter-attack fields as well.
        refreshCurrentParameters(true);
    }

    /**
     * The body is empty, so the list keeps exactly the entries it had.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
