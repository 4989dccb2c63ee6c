/*
 * Sets up a level-6 Demon mage, the middle step between Id371PutSatanachia and Id373Sargatanas,
 * with a death attack on up to six units anywhere and a single promotion path.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Нефтада
 */
public class Id372Nefthada extends Unit {
    public Id372Nefthada() {
    }

    public Id372Nefthada(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 372;
        nameRU = "Нефтада";
        nameEN = "Nefthada";
        promotionTiers = 3;

        portraitPath = "units/Id372Nefthada.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/monster2.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 6;
        subLevel = 1;
        nextLevelExperience = 2800;

        baseInitiative = 40;
        baseHitPoints = 175;
        // Each step of this chain adds 0.1f death resist: 0.4f, 0.5f here, then 0.6f.
        baseDeathResist = 0.5f;
        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Called last so whatever it reads from the base fields is already set.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends a new Id373Sargatanas built with the same improvements object the caller passed
        // in.
        promotionUnits.add(new Id373Sargatanas(permanentUnitImprovements));
    }
}
