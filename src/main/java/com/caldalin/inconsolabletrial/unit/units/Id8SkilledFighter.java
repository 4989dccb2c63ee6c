/*
 * Defines a fourth-level Orc warrior of size 1, with a 100-damage physical attack on one nearest
 * target, 280 hit points and 45 base initiative. initiateUnitParameters sets the base fields and
 * ends with refreshCurrentParameters(true). fillPromotionParty offers two next steps, Id10Chosen
 * and Id11Veteran.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id8SkilledFighter extends Unit {
    public Id8SkilledFighter() { }

    public Id8SkilledFighter(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 8;
        nameRU = "Опытный боец";
        nameEN = "Skilled fighter";
        // promotionTiers is 6 here, while the Dwarf units in these files use 4 or 5.
        promotionTiers = 6;
        portraitPath = "units/Id8SkilledFighter.jpg";
        attackOneImagePath = "unitActions/axe2.png";
        groanPath = "sounds/groan/orc7.mp3";
        attackOneSoundPath = "sounds/action/swing4.mp3";
        attackOneHitPath = "sounds/hit/hack3.mp3";
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1540;
        baseInitiative = 45;
        baseHitPoints = 280;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) {
        // Appended in this order, Id10Chosen first, then Id11Veteran, both sharing one
        // improvements object.
        promotionUnits.add(new Id10Chosen(permanentUnitImprovements));
        promotionUnits.add(new Id11Veteran(permanentUnitImprovements));
    }
}
