/*
 * Sets up a playable undead mage at level 6 by filling the base fields inherited from Unit in
 * initiateUnitParameters and then calling refreshCurrentParameters. One constructor builds the
 * unit bare; the other passes a permanent-improvements object up to Unit. The unit offers no
 * further promotion, because fillPromotionParty adds nothing to the list.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id169ParamountLich extends Unit {
    public Id169ParamountLich() {
    }

    public Id169ParamountLich(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 169;
        nameRU = "Верховный лич";
        nameEN = "Paramount lich";
        promotionTiers = 6;
        portraitPath = "units/Id169ParamountLich.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead13.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage; unitType = UnitType.RegularUnit; size = 1;
        level = 6;
        subLevel = 1; nextLevelExperience = 2990;
        baseInitiative = 40;
        baseHitPoints = 185;
        baseDeathResist = 0.4f;
        // Its one attack uses the Death source with scope AnyUnit and six targets. The giant units
        // below mostly use single-target NearestUnits attacks instead.
        attackOne = true; baseAttackOneDamage = 100; attackOneAccuracy = 0.8f; attackOneSource = AttackSource.Death; attackOneScope = Scope.AnyUnit; attackOneNumberOfTargets = 6;
        promotionCosts.reputationDiscountThresholdMultiplier = -1; promotionCosts.reputationDiscount = 0.2f;

        // Keep this call last so that it runs after every base value above has been assigned.
        refreshCurrentParameters(true);
    }

    /**
     * The body is empty, so a Paramount lich adds no candidates and ends its line.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {}
}
