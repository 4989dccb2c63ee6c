/*
 * Sets the level-4 final stage of the werewolf warrior line, with the line's highest hit points,
 * damage and regeneration, and no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Ликантроп
 */
public class Id297Lycanthrope extends Unit {
    public Id297Lycanthrope() {
    }

    public Id297Lycanthrope(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 297;
        nameRU = "Ликантроп";
        nameEN = "Lycanthrope";
        promotionTiers = 3;

        portraitPath = "units/Id297Lycanthrope.jpg";
        attackOneImagePath = "unitActions/claw3.png";
        groanPath = "sounds/groan/animal4.mp3";
        attackOneSoundPath = "sounds/action/swing12.mp3";
        attackOneHitPath = "sounds/hit/hack15.mp3";

        race = Race.Werewolf;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1620;

        baseInitiative = 55;
        baseHitPoints = 260;
        // Peak regeneration of the line, 10 above the mature stage.
        regeneration = 30;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Called last so the derived current values reflect every field set above.
        refreshCurrentParameters(true);
    }

    /**
     * The empty body adds nothing, which ends the chain started by Id295ImmatureWerewolf.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
