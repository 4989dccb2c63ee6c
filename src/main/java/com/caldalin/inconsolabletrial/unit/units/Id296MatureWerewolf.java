/*
 * Configures the middle werewolf stage and promotes into Id297Lycanthrope. Stats climb evenly
 * along the line. Hit points go 160, 210, 260 and damage goes 50, 75, 100 across the three stages,
 * while initiative stays at 55 and accuracy at 0.8f throughout.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Взрослый оборотень
 */
public class Id296MatureWerewolf extends Unit {
    public Id296MatureWerewolf() {
    }

    public Id296MatureWerewolf(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 296;
        nameRU = "Взрослый оборотень";
        nameEN = "Mature werewolf";
        promotionTiers = 3;

        portraitPath = "units/Id296MatureWerewolf.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        groanPath = "sounds/groan/animal3.mp3";
        attackOneSoundPath = "sounds/action/swing11.mp3";
        attackOneHitPath = "sounds/hit/hack14.mp3";

        race = Race.Werewolf;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        // 1000 is exactly double the 500 set for the first stage.
        nextLevelExperience = 1000;

        baseInitiative = 55;
        baseHitPoints = 210;
        // Midway between the 10 of the first stage and the 30 of the last.
        regeneration = 20;
        attackOne = true;
        baseAttackOneDamage = 75;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Placed after all base assignments so the recomputed values include them.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The improvements object received here is passed on unchanged to the next stage.
        promotionUnits.add(new Id297Lycanthrope(permanentUnitImprovements));
    }
}
