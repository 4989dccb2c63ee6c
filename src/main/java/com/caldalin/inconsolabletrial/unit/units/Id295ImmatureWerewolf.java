/*
 * Sets up the first stage of a three-step werewolf warrior line, a level-2 melee unit that
 * regenerates, and offers Id296MatureWerewolf as its promotion. The caller supplies both the list
 * and a UnitPermanentImprovements object. The same object reference goes into the new unit's
 * constructor, so both units refer to one improvements instance.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Молодой оборотень
 */
public class Id295ImmatureWerewolf extends Unit {
    public Id295ImmatureWerewolf() {
    }

    public Id295ImmatureWerewolf(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 295;
        nameRU = "Молодой оборотень";
        nameEN = "Immature werewolf";
        promotionTiers = 3;

        portraitPath = "units/Id295ImmatureWerewolf.jpg";
        attackOneImagePath = "unitActions/claw1.png";
        groanPath = "sounds/groan/animal2.mp3";
        attackOneSoundPath = "sounds/action/swing10.mp3";
        attackOneHitPath = "sounds/hit/hack13.mp3";

        race = Race.Werewolf;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 500;

        baseInitiative = 55;
        baseHitPoints = 160;
        // Regeneration rises by 10 at each stage of the line: 10 here, 20 for the mature form, 30
        // for Id297Lycanthrope.
        regeneration = 10;
        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Must stay last so the refresh sees the hit points, regeneration and damage assigned
        // above.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends a new instance on every call, so two calls with the same list leave two entries.
        promotionUnits.add(new Id296MatureWerewolf(permanentUnitImprovements));
    }
}
