/*
 * Sets up a level-2 Orc giant of size 2 with one physical attack limited to the nearest units, and
 * lists two promotion targets, the minotaur warrior and caster, which both start at level 3.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id36MatureBull extends Unit {

    public Id36MatureBull() {
    }

    public Id36MatureBull(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 36;
        nameRU = "Матерый бык";
        nameEN = "Mature bull";
        promotionTiers = 5;

        portraitPath = "units/Id36MatureBull.jpg";
        attackOneImagePath = "unitActions/horn2.png";
        groanPath = "sounds/groan/monster3.mp3";
        attackOneSoundPath = "sounds/action/swing18.mp3";
        attackOneHitPath = "sounds/hit/hack5.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;

        level = 2;
        subLevel = 1;
        nextLevelExperience = 730;

        baseInitiative = 40;
        baseHitPoints = 290;

        attackOne = true;
        baseAttackOneDamage = 85;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Runs after every assignment so it sees the finished base values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends rather than replaces, so entries already in the list stay and a second call adds
        // both units again; a null list would throw NullPointerException here.
        promotionUnits.add(new Id37MinotaurWarrior(permanentUnitImprovements));
        promotionUnits.add(new Id38MinotaurCaster(permanentUnitImprovements));
    }
}
