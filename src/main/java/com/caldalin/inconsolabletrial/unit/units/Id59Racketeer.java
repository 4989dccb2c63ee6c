/*
 * Sets up the level-5 dwarf unit with id 59, whose attack uses fire instead of physical damage.
 * That attack may pick any unit and also carries a burning effect. The unit has 250 hit points and
 * a 0.2f fire resistance. fillPromotionParty adds nothing, so the unit has no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id59Racketeer extends Unit {

    public Id59Racketeer() {
    }

    public Id59Racketeer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 59;
        nameRU = "Рэкетир";
        nameEN = "Racketeer";
        descriptionRU = "Рэкетиры это гномы собирающие долги с земель гномов , они не любят битвы , но если им придётся вступить в бой то они смогут дать отпор любому противнику";
        descriptionEN = "Racketeers are gnomes who collect debts from gnome lands, they do not like battles, but if they have to fight, they can repel any enemy";
        promotionTiers = 6;
        portraitPath = "units/Id59Racketeer.jpg";
        attackOneImagePath = "unitActions/cannon1.png";
        groanPath = "sounds/groan/humanMale2.mp3";
        attackOneSoundPath = "sounds/action/cannon1.mp3";
        attackOneHitPath = "sounds/hit/massiveBluntBlow4.mp3";

        //basic
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2350;
        baseInitiative = 40;

        //hit points
        baseHitPoints = 250;

        //resistance
        baseFireResist = 0.2f;

        //attackOne
        attackOne = true;
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.80f;
        // Fire is the source here, while every other attack in these files uses PhysicalDamage.
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        //burning
        burning = true;
        // Burning has its own accuracy of 0.6f, lower than the 0.80f of the hit that carries it.
        // Its values are a damage of 40 with a duration of 2.
        burningAccuracy = 0.6f;
        burningDamage = 40;
        burningDuration = 2;

        // A threshold multiplier of -1 with a positive 0.25f discount, the same pair Id60 uses.
        // Id56 and Id58 pair a threshold of 1 with -0.2f instead.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.25f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }
}
