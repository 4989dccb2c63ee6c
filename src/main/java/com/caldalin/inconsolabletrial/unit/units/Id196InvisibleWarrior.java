/*
 * Defines the elf archer unit with id 196. initiateUnitParameters writes its fixed stats, asset
 * paths and promotion discount into fields inherited from Unit, then calls
 * refreshCurrentParameters(true) once they are all in place. fillPromotionParty offers
 * Id199DarkEssence as the unit it can be promoted to.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Невидимый воин
 */
public class Id196InvisibleWarrior extends Unit {
    public Id196InvisibleWarrior() {
    }

    /**
     * Hands the improvements to the Unit constructor, while the no-argument constructor above
     * passes none.
     */
    public Id196InvisibleWarrior(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 196;
        nameRU = "Невидимый воин";
        nameEN = "Invisible warrior";
        promotionTiers = 6;

        portraitPath = "units/Id196InvisibleWarrior.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/humanMale6.mp3";
        attackOneSoundPath = "sounds/action/arrow2.mp3";
        attackOneHitPath = "sounds/hit/arrow2.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 965;

        baseInitiative = 60;
        baseHitPoints = 100;
        // Evasion is written as a fraction, 0.15f, in the same form as attackOneAccuracy's 0.8f.
        evasion = 0.15f;
        attackOne = true;
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.25f;

        // Kept last so that refreshCurrentParameters runs after every base value above has been
        // written. Moved earlier, it would run before those assignments.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The same improvements object goes to the new unit, so the promoted unit is constructed
        // with the improvements this one received.
        promotionUnits.add(new Id199DarkEssence(permanentUnitImprovements));
    }
}
