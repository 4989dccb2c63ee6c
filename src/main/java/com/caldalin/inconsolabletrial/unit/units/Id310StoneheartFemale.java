/*
 * Sets up the first of two archer stages, a level-2 ranged physical attacker that may target any
 * unit but only one at a time. It promotes into Id311Observer. The next stage raises damage from
 * 40 to 60 and death resist from 0.2f to 0.3f.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Каменносердая
 */
public class Id310StoneheartFemale extends Unit {
    public Id310StoneheartFemale() {
    }

    public Id310StoneheartFemale(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 310;
        nameRU = "Каменносердая";
        nameEN = "Stoneheart female";
        promotionTiers = 2;

        portraitPath = "units/Id310StoneheartFemale.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/humanFemale8.mp3";
        attackOneSoundPath = "sounds/action/arrow1.mp3";
        attackOneHitPath = "sounds/hit/arrow3.mp3";

        race = Race.Cultist;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 500;

        baseInitiative = 55;
        // 85 hit points is low next to the 160 of the level-2 melee units.
        baseHitPoints = 85;
        baseDeathResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // AnyUnit scope lets the attack reach past the nearest units, while
        // attackOneNumberOfTargets keeps it to one.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Must come after the attack settings so current values reflect them.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Passes the same improvements object into the promoted archer.
        promotionUnits.add(new Id311Observer(permanentUnitImprovements));
    }
}
