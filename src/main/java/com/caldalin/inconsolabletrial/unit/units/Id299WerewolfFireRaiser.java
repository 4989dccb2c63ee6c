/*
 * Sets up the first stage of a werewolf fire-mage line, a level-2 caster whose fire attack may
 * reach up to six targets. It promotes into Id300WerewolfWizard. Across the three stages, damage
 * goes 30, 45, 60 and fire resist goes 0.2f, 0.3f, 0.4f.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Оборотень поджигатель
 */
public class Id299WerewolfFireRaiser extends Unit {
    public Id299WerewolfFireRaiser() {
    }

    public Id299WerewolfFireRaiser(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 299;
        nameRU = "Оборотень поджигатель";
        nameEN = "Werewolf fire raiser";
        promotionTiers = 3;

        portraitPath = "units/Id299WerewolfFireRaiser.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/animal5.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Werewolf;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 490;

        // Initiative 40 is below the 55 of the werewolf warriors and is shared by all three
        // fire-mage stages.
        baseInitiative = 40;
        baseHitPoints = 80;
        baseFireResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        // AnyUnit scope with six targets, unlike the NearestUnits single-target melee units.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Kept after the assignments so fire resist and damage feed into the recomputed values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The next stage receives the same improvements reference.
        promotionUnits.add(new Id300WerewolfWizard(permanentUnitImprovements));
    }
}
