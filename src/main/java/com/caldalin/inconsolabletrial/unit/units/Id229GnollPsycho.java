/*
 * Defines the gnoll warrior with id 229, first of the three-class chain 229, 230, 231, which
 * matches its promotionTiers of 3. In that chain each fillPromotionParty adds the next class and
 * Id231SavageGnoll adds none. initiateUnitParameters sets level 1 stats, then calls
 * refreshCurrentParameters(true).
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл психопат
 */
public class Id229GnollPsycho extends Unit {
    public Id229GnollPsycho() {
    }

    public Id229GnollPsycho(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 229;
        nameRU = "Гнолл психопат";
        nameEN = "Gnoll psycho";
        promotionTiers = 3;

        portraitPath = "units/Id229GnollPsycho.jpg";
        attackOneImagePath = "unitActions/axe1.png";
        groanPath = "sounds/groan/monster1.mp3";
        attackOneSoundPath = "sounds/action/swing7.mp3";
        attackOneHitPath = "sounds/hit/hack8.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 105;

        // Initiative is 55 across this chain, against 50 in the chain from Id224SlimsyGnoll.
        baseInitiative = 55;
        baseHitPoints = 100;
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Called once all base fields are set.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Hands the same improvements to Id230GnollEncroacher.
        promotionUnits.add(new Id230GnollEncroacher(permanentUnitImprovements));
    }
}
