/*
 * Defines a level-4 dwarf archer with one single-target physical attack of 70 damage that also
 * applies bleeding. It has 140 hit points and a reputation-based promotion discount.
 * fillPromotionParty adds nothing, so no successor is offered from here.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id70StormShooter extends Unit {
  public Id70StormShooter() {
    super();
  }

  public Id70StormShooter(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 70;
    nameRU = "Стрелок бури";
    nameEN = "Storm shooter";
    promotionTiers = 5;
    portraitPath = "units/Id70StormShooter.jpg";
    attackOneImagePath = "unitActions/arrow2.png";
    groanPath = "sounds/groan/humanMale13.mp3";
    attackOneSoundPath = "sounds/action/arrow4.mp3";
    attackOneHitPath = "sounds/hit/arrow4.mp3";

    race = Unit.Race.Dwarf;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Archer;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 4;
    subLevel = 1;
    // This needs 1695 experience to level, the most of the level-4 units shown.
    nextLevelExperience = 1695;

    baseInitiative = 50;
    baseHitPoints = 140;

    attackOne = true;
    baseAttackOneDamage = 70;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.PhysicalDamage;
    attackOneScope = Scope.AnyUnit;
    attackOneNumberOfTargets = 1;

    // Only this unit shown sets the bleeding fields. Bleeding has its own accuracy of 0.8,
    // separate from attackOneAccuracy, so tuning one does not affect the other.
    bleeding = true;
    bleedingAccuracy = 0.8f;
    bleedingDamage = 25;
    // The damage and the amplifier are both 25 here but are separate fields, and a duration of 2
    // sits alongside them.
    bleedingDamageAmplifier = 25;
    bleedingDuration = 2;

    // Unlike Id67Rowdy and Id71Insurgent, the reputation multiplier here is positive (1), with a
    // larger discount of 0.25.
    promotionCosts.reputationDiscountThresholdMultiplier = 1;
    promotionCosts.reputationDiscount = 0.25f;

    refreshCurrentParameters(true);
  }

  /**
   * The empty body returns the caller's list unchanged.
   */
  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {
  }
}
