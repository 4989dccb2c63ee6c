/*
 * Sets the level-4 final stage of the werewolf fire-mage line. It adds a burning effect to the
 * six-target fire attack and offers no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Оборотень чернокнижник
 */
public class Id301WerewolfWarlock extends Unit {
    public Id301WerewolfWarlock() {
    }

    public Id301WerewolfWarlock(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 301;
        nameRU = "Оборотень чернокнижник";
        nameEN = "Werewolf warlock";
        promotionTiers = 3;

        portraitPath = "units/Id301WerewolfWarlock.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/animal1.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Werewolf;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1650;

        baseInitiative = 40;
        baseHitPoints = 130;
        // Highest fire resist of the three fire-mage stages.
        baseFireResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Only this stage of the line sets burning: 0.3f chance, 25 damage, duration 2.
        burning = true;
        // At 0.3f, burning lands less often than the attack's own 0.8f accuracy.
        burningAccuracy = 0.3f;
        burningDamage = 25;
        burningDuration = 2;

        // Called after the burning fields too, so all of them are in place before the refresh.
        refreshCurrentParameters(true);
    }

    /**
     * The empty body stops the line here; the list passed in is left unchanged.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
