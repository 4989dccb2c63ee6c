/*
 * Configures the middle werewolf fire-mage stage and promotes into Id301WerewolfWarlock. Each
 * value sits between its neighbors in the line. Hit points are 105, between 80 and 130, and damage
 * is 45, between 30 and 60.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Оборотень колдун
 */
public class Id300WerewolfWizard extends Unit {
    public Id300WerewolfWizard() {
    }

    public Id300WerewolfWizard(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 300;
        nameRU = "Оборотень колдун";
        nameEN = "Werewolf wizard";
        promotionTiers = 3;

        portraitPath = "units/Id300WerewolfWizard.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/animal6.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Werewolf;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1000;

        baseInitiative = 40;
        baseHitPoints = 105;
        // Fire resist goes up by 0.1f per stage, 0.2f, 0.3f, 0.4f.
        baseFireResist = 0.3f;
        attackOne = true;
        // 45 is 15 above the first stage; the warlock adds another 15, reaching 60.
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Must follow the assignments so the recomputed values use the new damage and resist.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Hands the same improvements reference to the final stage.
        promotionUnits.add(new Id301WerewolfWarlock(permanentUnitImprovements));
    }
}
