/*
 * Defines the dwarf Viking, the level-3 melee branch reached from Strongman.
 * initiateUnitParameters fills in identity, media paths, stats and one nearest-target attack, then
 * refreshes the derived values. fillPromotionParty offers two level-4 successors that develop in
 * different directions, and it forwards the same improvements object to both.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id50Viking extends Unit {
    public Id50Viking() {}

    public Id50Viking(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 50;
        nameRU = "Викинг";
        nameEN = "Viking";
        descriptionRU = "Представители старых традиций гномов. Они живут лишь битвами и не ведают страха";
        descriptionEN = "Representatives of the old traditions of gnomes. They live only battles and do not know fear";
        promotionTiers = 6;
        portraitPath = "units/Id50Viking.jpg";
        attackOneImagePath = "unitActions/mace2.png";
        groanPath = "sounds/groan/humanMale6.mp3";
        attackOneSoundPath = "sounds/action/swing17.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow5.mp3";

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        // The Viking needs 995 experience for its next level, up from the Strongman's 530.
        nextLevelExperience = 995;
        baseInitiative = 40;
        baseHitPoints = 250;

        attackOne = true;
        // At 90, damage is 30 above the Strongman's. Accuracy stays at 0.8f, with a single target
        // chosen from NearestUnits.
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // This is kept last so the refresh reads the finished base values.
        refreshCurrentParameters(true);
    }
    /**
     * Argus has 200 hit points and 100 damage and gains six 0.3f resistances and six status
     * blocks. Dwarf warrior has no resistances but raises hit points to 280 and damage to 120.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id52Argus(permanentUnitImprovements));
        promotionUnits.add(new Id53DwarfWarrior(permanentUnitImprovements));
    }
}
