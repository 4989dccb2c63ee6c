/*
 * Defines a neutral ent warrior, id 344, the last unit of the forestwalker chain;
 * fillPromotionParty adds nothing, so the list passed in is left unchanged. Each step up the chain
 * adds 1 level, 50 hit points and 20 attack damage, which gives level 5, 300 hit points and 100
 * damage here, and initiative stays 30 throughout.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id344AncientEnt extends Unit {

    public Id344AncientEnt() {    }

    public Id344AncientEnt(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 344;
        nameRU = "Древний энт";
        nameEN = "Ancient ent";
        promotionTiers = 3;
        portraitPath = "units/Id344AncientEnt.jpg";
        // Uses claw3, while the two earlier ents use claw2.
        attackOneImagePath = "unitActions/claw3.png";
        groanPath = "sounds/groan/monster16.mp3";
        attackOneSoundPath = "sounds/action/swing26.mp3";
        attackOneHitPath = "sounds/hit/hack17.mp3";

        race = Race.Ent;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2545;
        baseInitiative = 30;
        baseHitPoints = 300;

        basePhysicalDamageResist = 0.3f;

        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }

}
