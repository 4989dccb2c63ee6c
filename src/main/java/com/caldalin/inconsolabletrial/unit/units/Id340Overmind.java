/*
 * Defines a neutral insect mage, id 340, through initiateUnitParameters, which assigns inherited
 * Unit fields and then calls refreshCurrentParameters(true) once all base values are in place.
 * fillPromotionParty leaves the list untouched, so no promotion is offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id340Overmind extends Unit {

    public Id340Overmind() {    }

    public Id340Overmind(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 340;
        nameRU = "Предводитель жуков";
        nameEN = "Overmind";
        portraitPath = "units/Id340Overmind.jpg";
        attackOneImagePath = "unitActions/magicDivine1.png";
        groanPath = "sounds/groan/beetle2.mp3";
        attackOneSoundPath = "sounds/action/magicDivine1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Insect;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1700;
        baseInitiative = 40;
        baseHitPoints = 125;

        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        // Its one attack deals DivineDamage instead of physical damage, with Scope.AnyUnit. The 60
        // base damage belongs to an attack that may reach up to six units rather than a single
        // nearest one.
        attackOneSource = AttackSource.DivineDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }

}
