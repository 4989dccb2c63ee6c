/*
 * Defines a level-4 dwarf caster on the Magician line with two attacks, fire and air. Each attack
 * does 30 damage and reaches up to six targets. It carries a 0.2 fire resist rather than the water
 * resist of its sibling, Id68Thaumaturge, and offers one successor, Id73LordOfTheStorm.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id69Elementalist extends Unit {
  public Id69Elementalist() {
    super();
  }

  public Id69Elementalist(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 69;
    nameRU = "Элементалист";
    nameEN = "Elementalist";
    promotionTiers = 5;
    portraitPath = "units/Id69Elementalist.jpg";
    // Unlike Id66Stormbreaker, each attack has its own image and action sound. Only the hit sound,
    // effect1, is shared.
    attackOneImagePath = "unitActions/magicFire1.png";
    attackTwoImagePath = "unitActions/magicAir1.png";
    groanPath = "sounds/groan/humanMale12.mp3";
    attackOneSoundPath = "sounds/action/magicFire1.mp3";
    attackTwoSoundPath = "sounds/action/magicAir1.mp3";
    attackOneHitPath = "sounds/hit/effect1.mp3";
    attackTwoHitPath = "sounds/hit/effect1.mp3";

    race = Unit.Race.Dwarf;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Archer;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 4;
    subLevel = 1;
    nextLevelExperience = 1515;

    baseInitiative = 30;
    baseHitPoints = 160;

    // Only the fire resist is set, so there is no resist against the air source used by the second
    // attack.
    baseFireResist = 0.2f;

    attackOne = true;
    baseAttackOneDamage = 30;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.Fire;
    attackOneScope = Scope.AnyUnit;
    attackOneNumberOfTargets = 6;

    // The second attack mirrors the first in damage, accuracy, scope and target count, and differs
    // only in source. Changing one does not change the other.
    attackTwo = true;
    baseAttackTwoDamage = 30;
    attackTwoAccuracy = 0.8f;
    attackTwoSource = AttackSource.Air;
    attackTwoScope = Scope.AnyUnit;
    attackTwoNumberOfTargets = 6;

    refreshCurrentParameters(true);
  }

  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {

    // Appends a single successor built with the caller's improvements object.
    promotionUnits.add(new Id73LordOfTheStorm(permanentUnitImprovements));
  }
}
