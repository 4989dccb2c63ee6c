/*
 * Defines a level-4 dwarf archer with the highest single attack among the dwarves shown, 90
 * physical damage against one target. It also sets counter-attack values and the same reputation
 * pair as Id67Rowdy, -1 with 0.2. fillPromotionParty adds nothing, so no successor is offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id71Insurgent extends Unit {
  public Id71Insurgent() {
    super();
  }

  public Id71Insurgent(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 71;
    nameRU = "Бунтарь";
    nameEN = "Insurgent";
    promotionTiers = 5;
    portraitPath = "units/Id71Insurgent.jpg";
    attackOneImagePath = "unitActions/bolt2.png";
    groanPath = "sounds/groan/humanMale1.mp3";
    attackOneSoundPath = "sounds/action/arrow1.mp3";
    attackOneHitPath = "sounds/hit/arrow5.mp3";

    race = Unit.Race.Dwarf;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Archer;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 4;
    subLevel = 1;
    nextLevelExperience = 1520;

    baseInitiative = 50;
    baseHitPoints = 155;

    // Only this unit shown sets counter-attack fields: one hit, with a damage percentage of 1.
    counterAttackNumberOfHits = 1;
    counterAttackDamagePercentage = 1;

    attackOne = true;
    baseAttackOneDamage = 90;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.PhysicalDamage;
    attackOneScope = Scope.AnyUnit;
    attackOneNumberOfTargets = 1;

    // This matches Id67Rowdy's pair exactly, so changing the rule for one would leave the two out
    // of step.
    promotionCosts.reputationDiscountThresholdMultiplier = -1;
    promotionCosts.reputationDiscount = 0.2f;

    refreshCurrentParameters(true);
  }

  /**
   * The body is empty, so the caller's list comes back as it was passed.
   */
  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {

  }
}
