/*
 * Defines the gnoll gladiator by filling the base fields inherited from Unit with fixed names,
 * asset paths and stats, then letting refreshCurrentParameters(true) run after all of them. It has
 * two attacks with the same damage and accuracy. The first is limited to NearestUnits; the second
 * uses AnyUnit scope and sets attackTwoNewTarget. fillPromotionParty adds nothing, so this unit
 * offers no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id242GnollGladiator extends Unit {
    public Id242GnollGladiator() {
    }

    /**
     * Passes the improvements on to Unit; the no-argument constructor above calls Unit's
     * no-argument constructor implicitly instead.
     */
    public Id242GnollGladiator(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 242;

        this.nameRU = "Гнолл гладиатор";
        this.nameEN = "Gnoll gladiator";

        this.portraitPath = "units/Id242GnollGladiator.jpg";
        this.attackOneImagePath = "unitActions/javelin1.png";
        this.attackTwoImagePath = "unitActions/javelin1.png";

        this.groanPath = "sounds/groan/monster6.mp3";
        this.attackOneSoundPath = "sounds/action/swing11.mp3";
        this.attackTwoSoundPath = "sounds/action/swing11.mp3";
        this.attackOneHitPath = "sounds/hit/hack20.mp3";
        this.attackTwoHitPath = "sounds/hit/hack20.mp3";

        this.race = Race.Gnoll;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Giant;
        this.unitType = UnitType.RegularUnit;

        // A size of 2, while the wolf, deer and other animal units set 1.
        this.size = 2;
        this.level = 1;
        this.subLevel = 1;
        this.nextLevelExperience = 170;

        this.baseInitiative = 50;
        this.baseHitPoints = 180;

        this.attackOne = true;
        this.baseAttackOneDamage = 20;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        this.attackTwo = true;
        // Only the second attack sets this flag, and it pairs with AnyUnit scope, whereas the
        // first attack stays on nearest units.
        this.attackTwoNewTarget = true;
        this.baseAttackTwoDamage = 20;
        this.attackTwoAccuracy = 0.8f;
        this.attackTwoSource = AttackSource.PhysicalDamage;
        this.attackTwoScope = Scope.AnyUnit;
        this.attackTwoNumberOfTargets = 1;

        // Called last, so anything it derives from the base fields sees every value set above.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }
}
