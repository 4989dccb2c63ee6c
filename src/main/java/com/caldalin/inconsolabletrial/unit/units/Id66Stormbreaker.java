/*
 * Defines a level-3 dwarf archer with two single-target attacks: a physical one of 40 damage and a
 * fire one of 30. It also lowers its promotion cost through the fame fields of promotionCosts.
 * fillPromotionParty adds nothing, so no successor is offered from here.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id66Stormbreaker extends Unit {
  public Id66Stormbreaker() {
    super();
  }

  public Id66Stormbreaker(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 66;
    nameRU = "Громобой";
    nameEN = "Stormbreaker";
    promotionTiers = 5;
    portraitPath = "units/Id66Stormbreaker.jpg";
    // Both attacks reuse the same image, action sound and hit sound, so they look and sound the
    // same even though their sources differ.
    attackOneImagePath = "unitActions/gun2.png";
    attackTwoImagePath = "unitActions/gun2.png";
    groanPath = "sounds/groan/humanMale9.mp3";
    attackOneSoundPath = "sounds/action/gun2.mp3";
    attackTwoSoundPath = "sounds/action/gun2.mp3";
    attackOneHitPath = "sounds/hit/bluntBlow8.mp3";
    attackTwoHitPath = "sounds/hit/bluntBlow8.mp3";

    race = Unit.Race.Dwarf;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Archer;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 3;
    subLevel = 1;
    nextLevelExperience = 970;

    baseInitiative = 50;
    baseHitPoints = 120;

    attackOne = true;
    baseAttackOneDamage = 40;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.PhysicalDamage;
    attackOneScope = Scope.AnyUnit;
    attackOneNumberOfTargets = 1;

    // The second attack has its own set of fields. Setting attackTwo without the base damage,
    // accuracy, source, scope and target count below would leave those at whatever they held
    // before.
    attackTwo = true;
    baseAttackTwoDamage = 30;
    attackTwoAccuracy = 0.8f;
    attackTwoSource = AttackSource.Fire;
    attackTwoScope = Scope.AnyUnit;
    attackTwoNumberOfTargets = 1;

    // promotionCosts is dereferenced here, so it must already be non-null when this method runs.
    // Only its fame pair is changed: a multiplier of 1 and a discount of 0.25.
    promotionCosts.fameDiscountThresholdMultiplier = 1;
    promotionCosts.fameDiscount = 0.25f;

    refreshCurrentParameters(true);
  }

  /**
   * The empty body leaves the caller's list exactly as it was passed.
   */
  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {
  }
}
