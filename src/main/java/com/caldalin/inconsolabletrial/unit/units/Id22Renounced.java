/*
 * Defines the orc archer unit with id 22, whose single attack deals Death damage with
 * attackOneNumberOfTargets of 6. initiateUnitParameters sets its stats, a death resistance and a
 * reputation discount, then calls refreshCurrentParameters(true). fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id22Renounced extends Unit{
    public Id22Renounced(){}
    /**
     * Passes the improvements to Unit, while the no-argument constructor above passes none.
     */
    public Id22Renounced(UnitPermanentImprovements permanentUnitImprovements){
        super (permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters(){
            id = 22;
            nameRU = "Отрекшийся";
            nameEN = "Renounced";
            promotionTiers = 5;

            portraitPath = "units/Id22Renounced.jpg";
            attackOneImagePath = "unitActions/magicDeath1.png";
            groanPath = "sounds/groan/orc21.mp3";
            attackOneSoundPath = "sounds/action/magicDeath1.mp3";
            attackOneHitPath = "sounds/hit/effect1.mp3";

            race = Race.Orc;
            type = Type.Playable;
            unitClass = UnitClass.Archer;
            unitType = UnitType.RegularUnit;
            size = 1;

            level = 3;
            subLevel = 1;
            nextLevelExperience = 950;

            baseInitiative = 40;
            baseHitPoints = 105;
            // Gives resistance to Death, the same source its own attack uses.
            baseDeathResist = 0.25f;

            attackOne = true;
            baseAttackOneDamage = 45;
            attackOneAccuracy = 0.8f;
            attackOneSource = AttackSource.Death;
            attackOneScope = Scope.AnyUnit;
            // Six targets, where every other archer here uses 1. Only Id237GnollThaumaturge also
            // uses 6.
            attackOneNumberOfTargets = 6;

            promotionCosts.reputationDiscountThresholdMultiplier = -1;
            promotionCosts.reputationDiscount = 0.2f;

            // Runs after the resistance, attack and discount fields are all written.
            refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
