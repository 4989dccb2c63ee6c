/*
 * Defines a level-3 dwarf archer with one single-target physical attack of 70 damage and 125 hit
 * points. It adjusts its promotion cost through the reputation fields of promotionCosts and offers
 * two level-4 successors.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id67Rowdy extends Unit {
  public Id67Rowdy() {
    super();
  }

  public Id67Rowdy(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 67;
    nameRU = "Дебошир";
    nameEN = "Rowdy";
    promotionTiers = 5;
    portraitPath = "units/Id67Rowdy.jpg";
    attackOneImagePath = "unitActions/bolt2.png";
    groanPath = "sounds/groan/humanMale10.mp3";
    attackOneSoundPath = "sounds/action/arrow3.mp3";
    attackOneHitPath = "sounds/hit/arrow3.mp3";

    race = Unit.Race.Dwarf;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Archer;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 3;
    subLevel = 1;
    // This needs 935 experience to level, the least of the three level-3 dwarves shown.
    nextLevelExperience = 935;

    baseInitiative = 50;
    baseHitPoints = 125;

    attackOne = true;
    baseAttackOneDamage = 70;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.PhysicalDamage;
    attackOneScope = Scope.AnyUnit;
    attackOneNumberOfTargets = 1;

    // The multiplier is negative while the discount is positive. Id71Insurgent uses the same pair,
    // whereas Id68Thaumaturge pairs -1 with -0.2, so keep each discount together with its own
    // multiplier when editing.
    promotionCosts.reputationDiscountThresholdMultiplier = -1;
    promotionCosts.reputationDiscount = 0.2f;

    refreshCurrentParameters(true);
  }

  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {
    // Appends Id70StormShooter first and then Id71Insurgent, and both share the caller's
    // improvements object.
    promotionUnits.add(new Id70StormShooter(permanentUnitImprovements));
    promotionUnits.add(new Id71Insurgent(permanentUnitImprovements));
  }
}
