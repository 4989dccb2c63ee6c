/*
 * Configures a level-2 mage whose death-source attack may hit up to six units anywhere on the
 * field. It promotes into Id313UndeadMage. It uses the same initiative and target setup as the
 * werewolf fire mages and differs mainly in attack source and resist type.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Чародей-мертвец
 */
public class Id312UndeadMagician extends Unit {
    public Id312UndeadMagician() {
    }

    public Id312UndeadMagician(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 312;
        nameRU = "Чародей-мертвец";
        nameEN = "Undead magician";
        promotionTiers = 2;

        portraitPath = "units/Id312UndeadMagician.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead10.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Cultist;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 470;

        baseInitiative = 40;
        // 75 hit points is the lowest of the units in this document.
        baseHitPoints = 75;
        baseDeathResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        // The only Death attack source here; the other mages in this document use Fire or support
        // actions.
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        // Six targets together with AnyUnit scope, as in the fire-mage line.
        attackOneNumberOfTargets = 6;

        // Runs after the attack settings so the refresh includes them.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The same improvements reference goes to the promoted mage.
        promotionUnits.add(new Id313UndeadMage(permanentUnitImprovements));
    }
}
