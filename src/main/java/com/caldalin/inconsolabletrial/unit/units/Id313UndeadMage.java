/*
 * Defines a level 3 neutral cultist mage whose single death-source attack covers up to six targets
 * under the AnyUnit scope. Construction fills only inherited fields, and the unit has no promotion
 * successor.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Маг-мертвец
 */
public class Id313UndeadMage extends Unit {
    public Id313UndeadMage() {
    }

    /**
     * Passes the improvements straight to the Unit constructor; nothing else is set here.
     */
    public Id313UndeadMage(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 313;
        nameRU = "Маг-мертвец";
        nameEN = "Undead mage";
        promotionTiers = 2;

        portraitPath = "units/Id313UndeadMage.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead11.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Cultist;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1000;

        baseInitiative = 40;
        baseHitPoints = 100;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        // Six targets with AnyUnit is the pattern the medusa mages also use, unlike the single
        // nearest target of the warriors in this package.
        attackOneNumberOfTargets = 6;

        // Called last, after every base and attack field is assigned, so whatever it reads from
        // them is already final for this unit.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
