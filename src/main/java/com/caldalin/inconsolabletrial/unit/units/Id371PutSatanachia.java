/*
 * Sets up a level-5 Demon mage whose death attack reaches up to six units anywhere, and names
 * Id372Nefthada as its only promotion, the next step of a chain that goes on to Id373Sargatanas.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Пут Сатанакия
 */
public class Id371PutSatanachia extends Unit {
    public Id371PutSatanachia() {
    }

    public Id371PutSatanachia(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 371;
        nameRU = "Пут Сатанакия";
        nameEN = "Put Satanachia";
        promotionTiers = 3;

        portraitPath = "units/Id371PutSatanachia.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/monster1.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2400;

        baseInitiative = 40;
        baseHitPoints = 150;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 75;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        // Six targets with Scope.AnyUnit, compared with 1 on Id369Metathiax.
        attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Builds a fresh Id372Nefthada with the caller's improvements and appends it; at 75 base
        // damage here against 90 there, the promotion gains 15.
        promotionUnits.add(new Id372Nefthada(permanentUnitImprovements));
    }
}
