/*
 * Defines a size-two lizardman giant at level one whose attack uses the NearestUnits scope rather
 * than AnyUnit, dealing 45 base physical damage to one target. Its 200 base hit points and 170
 * experience threshold are set before refreshCurrentParameters runs. fillPromotionParty offers the
 * furious lizardman, built with the caller's permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id353PrimalLizardman extends Unit {

    public Id353PrimalLizardman() {}

    public Id353PrimalLizardman(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 353;
        nameRU = "Примитивный ящер";
        nameEN = "Primal lizardman";
        promotionTiers = 2;

        portraitPath = "units/Id353PrimalLizardman.jpg";
        attackOneImagePath = "unitActions/bigSword1.png";

        groanPath = "sounds/groan/monster17.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing14.mp3";
        attackOneHitPath = "sounds/hit/massiveHack4.mp3";

        race = Race.LizardMan;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        // Size 2 is set here and on this unit's promotion; every other unit in these classes has
        // size 1.
        size = 2;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 170;
        baseInitiative = 45;
        baseHitPoints = 200;

        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id354FuriousLizardman(permanentUnitImprovements));
    }

}
