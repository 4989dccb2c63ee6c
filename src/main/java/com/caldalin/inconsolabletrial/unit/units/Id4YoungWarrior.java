/*
 * Defines the orc Young Warrior, a level-1 melee Unit. initiateUnitParameters sets its identity,
 * media paths and base combat stats, then refreshes the values derived from them.
 * fillPromotionParty adds exactly one successor and forwards the same permanent-improvements
 * object to it.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id4YoungWarrior extends Unit {
    public Id4YoungWarrior() {}

    public Id4YoungWarrior(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 4;
        nameRU = "Молодой воин";
        nameEN = "Young warrior";
        promotionTiers = 6;
        portraitPath = "units/Id4YoungWarrior.jpg";
        attackOneImagePath = "unitActions/axe1.png";
        groanPath = "sounds/groan/orc3.mp3";
        attackOneSoundPath = "sounds/action/swing2.mp3";
        attackOneHitPath = "sounds/hit/hack5.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 1;
        subLevel = 1;
        // At 100, this is the smallest experience threshold in these units. The dwarf line in this
        // package starts at 530 for the level-2 Strongman.
        nextLevelExperience = 100;
        baseInitiative = 45;
        baseHitPoints = 130;

        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // This runs only after all base fields are assigned, so the refresh sees this unit's final
        // values.
        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The promotion list gets exactly one entry here, unlike the dwarf units, which add one or
        // two.
        promotionUnits.add(new Id5CommonSoldier(permanentUnitImprovements));
    }
}
