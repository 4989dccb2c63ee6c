/*
 * Defines a level-one lizardman archer by filling the stat, asset and attack fields it inherits
 * from Unit, then naming the spear specialist as its only promotion. initiateUnitParameters sets
 * every base value before it calls refreshCurrentParameters. fillPromotionParty passes the
 * caller's permanent improvements on to the new unit.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id348LizardmanSpearthrower extends Unit {

    public Id348LizardmanSpearthrower() {}

    /**
     * Hands the improvements to Unit's constructor; fillPromotionParty later forwards the same
     * object to the promotion unit.
     */
    public Id348LizardmanSpearthrower(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 348;
        nameRU = "Ящер копьеметатель";
        nameEN = "Lizardman spearthrower";
        promotionTiers = 3;

        portraitPath = "units/Id348LizardmanSpearthrower.jpg";
        attackOneImagePath = "unitActions/javelin1.png";

        groanPath = "sounds/groan/orc23.mp3";
        attackOneSoundPath = "sounds/action/swing1.mp3";
        attackOneHitPath = "sounds/hit/hack20.mp3";

        race = Race.LizardMan;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 105;
        baseInitiative = 50;
        baseHitPoints = 60;

        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Runs last, so it sees every base value assigned above, including damage and hit points.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id349SpearSpecialist(permanentUnitImprovements));
    }

}
