/*
 * Defines a neutral lizardman warrior, id 347, the top of the lizardman chain; fillPromotionParty
 * adds nothing, so no further promotion is offered. initiateUnitParameters assigns the inherited
 * Unit fields and ends with refreshCurrentParameters(true).
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id347LizardmanGeneral extends Unit {

    public Id347LizardmanGeneral() {    }

    public Id347LizardmanGeneral(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 347;
        nameRU = "Генерал ящеров";
        nameEN = "Lizardman general";
        promotionTiers = 3;
        portraitPath = "units/Id347LizardmanGeneral.jpg";
        // Goes back to a sword image, sword2, after the raider's axe.
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/orc22.mp3";
        attackOneSoundPath = "sounds/action/swing12.mp3";
        attackOneHitPath = "sounds/hit/hack19.mp3";

        race = Race.LizardMan;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 935;
        baseInitiative = 60;
        baseHitPoints = 170;

        // physicalDamageBlock is switched on only for this unit of the chain; the soldier and
        // raider do not assign it.
        physicalDamageBlock = true;

        attackOne = true;
        baseAttackOneDamage = 75;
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
