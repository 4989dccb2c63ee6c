/*
 * Defines a neutral ent warrior, id 342, the first unit of a three-step chain: its
 * fillPromotionParty adds an Id343Ent, whose own method adds an Id344AncientEnt.
 * initiateUnitParameters assigns inherited Unit fields, including a base physical resist, and
 * calls refreshCurrentParameters(true) last.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id342Forestwalker extends Unit {

    public Id342Forestwalker() {    }

    public Id342Forestwalker(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 342;
        nameRU = "Бродящий по лесу";
        nameEN = "Forestwalker";
        promotionTiers = 3;
        portraitPath = "units/Id342Forestwalker.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        groanPath = "sounds/groan/monster14.mp3";
        attackOneSoundPath = "sounds/action/swing24.mp3";
        attackOneHitPath = "sounds/hit/hack15.mp3";

        race = Race.Ent;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 960;
        baseInitiative = 30;
        baseHitPoints = 200;

        // Base physical resist rises by 0.05 at each step of the chain: 0.2 here, 0.25 for the ent
        // and 0.3 for the ancient ent.
        basePhysicalDamageResist = 0.2f;

        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The new unit is built with the same improvements object that was passed in, so the
        // promotion option receives the caller's improvements.
        promotionUnits.add(new Id343Ent(permanentUnitImprovements));
    }

}
