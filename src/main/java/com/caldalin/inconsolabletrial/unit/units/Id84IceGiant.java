/*
 * Defines the third-level melee branch of the Dwarf giant line, whose single-target attack deals
 * 120 base Water damage and which carries a 0.2 base Water resistance. initiateUnitParameters
 * fills the base fields before refreshCurrentParameters(true). fillPromotionParty offers the
 * Ruthless giant and the Atlas as next steps.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id84IceGiant extends Unit {
    public Id84IceGiant() { }

    public Id84IceGiant(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 84;
        nameRU = "Ледяной великан";
        nameEN = "Ice giant";
        promotionTiers = 5;
        portraitPath = "units/Id84IceGiant.jpg";
        attackOneImagePath = "unitActions/bigSwordWater2.png";
        groanPath = "sounds/groan/monster14.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing15.mp3";
        attackOneHitPath = "sounds/hit/massiveHack8.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1470;
        baseInitiative = 35;
        baseHitPoints = 400;
        // Only the Water resistance gets a base value here; the other resistances keep whatever
        // Unit gives them.
        baseWaterResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 120;
        attackOneAccuracy = 0.8f;
        // Switches the attack from the earlier giants' PhysicalDamage to Water while keeping 0.8
        // accuracy and one nearest target.
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id86RuthlessGiant(permanentUnitImprovements));
        promotionUnits.add(new Id87Atlas(permanentUnitImprovements));
    }
}
