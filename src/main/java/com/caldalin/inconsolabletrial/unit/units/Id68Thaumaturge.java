/*
 * Defines a level-4 dwarf water caster that ends the Scholar and Magician line. It has 65 damage
 * against up to six targets, 150 hit points and a 0.3 water resist. It sets both the reputation
 * and the fame fields of promotionCosts and offers one successor, Id72Runemaster.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id68Thaumaturge extends Unit {
  public Id68Thaumaturge() {
    super();
  }

  public Id68Thaumaturge(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 68;
    nameRU = "Кудесник";
    nameEN = "Thaumaturge";
    promotionTiers = 5;
    portraitPath = "units/Id68Thaumaturge.jpg";
    attackOneImagePath = "unitActions/magicWater1.png";
    groanPath = "sounds/groan/humanMale11.mp3";
    attackOneSoundPath = "sounds/action/magicWater1.mp3";
    attackOneHitPath = "sounds/hit/effect1.mp3";

    race = Unit.Race.Dwarf;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Archer;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 4;
    subLevel = 1;
    nextLevelExperience = 1585;

    baseInitiative = 30;
    baseHitPoints = 150;

    // The water resist continues the step along this line: 0.2, then 0.25, then 0.3.
    baseWaterResist = 0.3f;

    attackOne = true;
    baseAttackOneDamage = 65;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.Water;
    attackOneScope = Scope.AnyUnit;
    attackOneNumberOfTargets = 6;

    // Two pairs are set here with opposite signs. Reputation uses a multiplier of -1 with a
    // discount of -0.2, while fame uses 1 with 0.2. Of the units shown, only this one has a
    // negative discount value.
    promotionCosts.reputationDiscountThresholdMultiplier = -1;
    promotionCosts.reputationDiscount = -0.2f;
    promotionCosts.fameDiscountThresholdMultiplier = 1;
    promotionCosts.fameDiscount = 0.2f;

    refreshCurrentParameters(true);
  }

  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {

    // Appends exactly one successor, built with the caller's improvements object.
    promotionUnits.add(new Id72Runemaster(permanentUnitImprovements));
  }
}
