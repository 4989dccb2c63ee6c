/*
 * Defines a neutral ent warrior, id 343, the middle unit of the chain that starts at
 * Id342Forestwalker and ends at Id344AncientEnt. Compared with the forestwalker, it rises from
 * level 3 to 4, from 200 to 250 hit points and from 60 to 80 attack damage, while keeping
 * initiative 30. Fields are assigned in initiateUnitParameters, and refreshCurrentParameters(true)
 * runs after them.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id343Ent extends Unit {

    public Id343Ent() {    }

    public Id343Ent(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 343;
        nameRU = "Энт";
        nameEN = "Ent";
        promotionTiers = 3;
        portraitPath = "units/Id343Ent.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        groanPath = "sounds/groan/monster15.mp3";
        attackOneSoundPath = "sounds/action/swing25.mp3";
        attackOneHitPath = "sounds/hit/hack16.mp3";

        race = Race.Ent;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1700;
        baseInitiative = 30;
        baseHitPoints = 250;

        basePhysicalDamageResist = 0.25f;

        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Offers Id344AncientEnt as the only promotion, constructed with the caller's improvements
        // object.
        promotionUnits.add(new Id344AncientEnt(permanentUnitImprovements));
    }

}
