/*
 * Defines the level-three lizardman gunner, the last step of the spearthrower chain, since
 * fillPromotionParty leaves the list it is given unchanged. It keeps the chain's accuracy,
 * initiative and single-target scope but raises hit points to 140 and base damage to 60. It is the
 * only unit in that chain to set attackOneResistIgnore.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id350LizardmanGunner extends Unit {

    public Id350LizardmanGunner() {}

    public Id350LizardmanGunner(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 350;
        nameRU = "Ящер стрелок";
        nameEN = "Lizardman gunner";
        promotionTiers = 3;

        portraitPath = "units/Id350LizardmanGunner.jpg";
        attackOneImagePath = "unitActions/gun2.png";

        groanPath = "sounds/groan/orc1.mp3";
        attackOneSoundPath = "sounds/action/gun2.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow6.mp3";

        race = Race.LizardMan;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1055;
        baseInitiative = 50;
        baseHitPoints = 140;

        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        attackOneResistIgnore = true;

        // The refresh runs after the resist-ignore flag, so the flag is already set when it runs.
        refreshCurrentParameters(true);
    }

    /**
     * The empty body adds no units, so callers get the list back unchanged.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }

}
