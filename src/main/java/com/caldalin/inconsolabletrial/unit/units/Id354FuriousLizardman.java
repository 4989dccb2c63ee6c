/*
 * Defines the level-two promotion of the primal lizardman, which ends that chain since
 * fillPromotionParty adds nothing. It keeps size two, the NearestUnits scope and a single target.
 * It doubles base damage from 45 to 90, raises hit points from 200 to 230 and adds a regeneration
 * value of 40, the highest regeneration set among these units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id354FuriousLizardman extends Unit {

    public Id354FuriousLizardman() {}

    public Id354FuriousLizardman(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 354;
        nameRU = "Бешенный ящер";
        nameEN = "Furious lizardman";
        promotionTiers = 2;

        portraitPath = "units/Id354FuriousLizardman.jpg";
        attackOneImagePath = "unitActions/bigSword1.png";

        groanPath = "sounds/groan/monster18.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing3.mp3";
        attackOneHitPath = "sounds/hit/massiveHack7.mp3";

        race = Race.LizardMan;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 750;
        baseInitiative = 45;
        baseHitPoints = 230;
        regeneration = 40;

        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // The refresh follows the regeneration and attack settings, so all base values are final
        // when it runs.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }

}
