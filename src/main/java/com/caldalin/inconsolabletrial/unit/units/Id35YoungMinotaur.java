/*
 * Defines a level 1, size 2 playable orc giant with one physical attack on the nearest unit and a
 * promotionTiers value of 5. fillPromotionParty adds Id36MatureBull as the next form.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id35YoungMinotaur extends Unit {

    public Id35YoungMinotaur() {
    }

    public Id35YoungMinotaur(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 35;
        nameRU = "Молодой минотавр";
        nameEN = "Young minotaur";
        promotionTiers = 5;

        portraitPath = "units/Id35YoungMinotaur.jpg";
        attackOneImagePath = "unitActions/horn1.png";
        groanPath = "sounds/groan/monster2.mp3";
        attackOneSoundPath = "sounds/action/swing12.mp3";
        attackOneHitPath = "sounds/hit/hack15.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;

        level = 1;
        subLevel = 1;
        // At level 1 it needs 150 experience, the lowest threshold among the units here, against
        // 200 hit points and 50 damage.
        nextLevelExperience = 150;

        baseInitiative = 40;
        baseHitPoints = 200;

        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds the next form, built with the improvements given by the caller.
        promotionUnits.add(new Id36MatureBull(permanentUnitImprovements));
    }
}
