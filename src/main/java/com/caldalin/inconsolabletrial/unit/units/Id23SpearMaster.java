/*
 * Defines the Spear master, a level-4 Orc Archer that makes one physical attack on any single unit
 * and promotes to the Mainstay of the tribe.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id23SpearMaster extends Unit {

    public Id23SpearMaster() {

    }

    public Id23SpearMaster(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    /**
     * Unlike the other units in this document, this method also sets two promotionCosts fields
     * before the final refresh.
     */
    @Override

    public void initiateUnitParameters() {
        id = 23;
        nameRU = "Мастер копья";
        nameEN = "Spear master";
        promotionTiers = 5;

        portraitPath = "units/Id23SpearMaster.jpg";
        attackOneImagePath = "unitActions/javelin2.png";
        groanPath = "sounds/groan/orc22.mp3";
        attackOneSoundPath = "sounds/action/swing10.mp3";
        attackOneHitPath = "sounds/hit/hack12.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;

        level = 4;
        subLevel = 1;
        nextLevelExperience = 1545;

        baseInitiative = 55;
        baseHitPoints = 130;

        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // This is the only unit in this document that touches promotionCosts: a threshold
        // multiplier of 1 and a reputation discount of 0.2. How these values are applied is not
        // decided in this class.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = 0.2f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {
        // Appends a single new Mainstay of the tribe that shares the permanentUnitImprovements
        // reference passed in.
        promotionUnits.add(new Id26MainstayOfTheTribe(permanentUnitImprovements));
    }

}
