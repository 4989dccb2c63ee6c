/*
 * Defines a level-2 dwarf archer with a single-target physical attack, on the branch parallel to
 * Id63Scholar. It keeps the Crossbowman's initiative of 50, raises damage to 50 and hit points to
 * 95, and offers two level-3 successors.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id64Troublemaker extends Unit {
  public Id64Troublemaker() {
    super();
  }

  public Id64Troublemaker(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 64;
    nameRU = "Нарушитель спокойствия";
    nameEN = "Troublemaker";
    promotionTiers = 5;
    portraitPath = "units/Id64Troublemaker.jpg";
    attackOneImagePath = "unitActions/bolt1.png";
    groanPath = "sounds/groan/humanMale7.mp3";
    attackOneSoundPath = "sounds/action/arrow2.mp3";
    attackOneHitPath = "sounds/hit/arrow2.mp3";

    race = Unit.Race.Dwarf;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Archer;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 2;
    subLevel = 1;
    // This needs 520 experience to level, while the Scholar on the other branch from
    // Id62Crossbowman needs 540.
    nextLevelExperience = 520;

    baseInitiative = 50;
    baseHitPoints = 95;

    attackOne = true;
    baseAttackOneDamage = 50;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.PhysicalDamage;
    attackOneScope = Scope.AnyUnit;
    attackOneNumberOfTargets = 1;

    refreshCurrentParameters(true);
  }

  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {

    // Appends two candidates in order, Id66Stormbreaker then Id67Rowdy, and both share the
    // caller's improvements object.
    promotionUnits.add(new Id66Stormbreaker(permanentUnitImprovements));
    promotionUnits.add(new Id67Rowdy(permanentUnitImprovements));
  }
}
