/*
 * Defines the unit with id 1, an orc warrior of type Hero. initiateUnitParameters sets its
 * inherited fields and then calls refreshCurrentParameters(true). Unlike the archers here, it sets
 * counter-attack fields and uses the NearestUnits attack scope. It sets no promotionTiers or
 * promotionCosts, and fillPromotionParty adds no units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id1UfthangTheDestroyer extends Unit {

    public Id1UfthangTheDestroyer() {

    }

    public Id1UfthangTheDestroyer(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    @Override

    public void initiateUnitParameters() {

        id = 1;
        nameRU = "Уфтханг разрушитель";
        nameEN = "Ufthang the destroyer";

        portraitPath = "units/Id1UfthangTheDestroyer.jpg";

        attackOneImagePath = "unitActions/bigAxe3.png";

        groanPath = "sounds/groan/monster1.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing1.mp3";
        attackOneHitPath = "sounds/hit/massiveHack1.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.Hero;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        baseInitiative = 45;

        baseHitPoints = 160;
        // Among the units in these files, only this one sets counter-attack fields: one hit at a
        // damage percentage of 1.0.
        counterAttackNumberOfHits = 1;
        counterAttackDamagePercentage = 1.0f;

        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        // Combined with NearestUnits scope, the attack has a single target, where the archers use
        // AnyUnit.
        attackOneNumberOfTargets = 1;

        // Called last so it sees all the values assigned above.
        refreshCurrentParameters(true);

    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {

    }

}
