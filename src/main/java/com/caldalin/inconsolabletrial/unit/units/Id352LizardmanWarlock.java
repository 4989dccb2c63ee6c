/*
 * Defines the level-two lizardman mage that the exorcist promotes to, and the end of that chain,
 * because fillPromotionParty adds nothing. It swaps the exorcist's water attack for death damage
 * and doubles base damage from 15 to 30, still reaching up to six targets. It carries a base death
 * resist of 0.4 instead of a water resist.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id352LizardmanWarlock extends Unit {

    public Id352LizardmanWarlock() {}

    public Id352LizardmanWarlock(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 352;
        nameRU = "Ящер чернокнижник";
        nameEN = "Lizardman warlock";
        promotionTiers = 2;

        portraitPath = "units/Id352LizardmanWarlock.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";

        groanPath = "sounds/groan/orc3.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.LizardMan;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 470;
        baseInitiative = 40;
        baseHitPoints = 75;
        baseDeathResist = 0.4f;

        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // The refresh comes last, so the death resist and attack values above are already in
        // place.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }

}
