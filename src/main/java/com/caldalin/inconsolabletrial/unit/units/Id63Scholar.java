/*
 * Defines a level-2 dwarf archer whose only attack draws on water and can strike up to six
 * targets, and which carries a 0.2 water resist. Its promotion list offers a single successor,
 * Id65Magician.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id63Scholar extends Unit {
  public Id63Scholar() {
    super();
  }

  public Id63Scholar(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 63;
    nameRU = "Ученый";
    nameEN = "Scholar";
    promotionTiers = 5;
    portraitPath = "units/Id63Scholar.jpg";
    attackOneImagePath = "unitActions/magicWater1.png";
    groanPath = "sounds/groan/humanMale6.mp3";
    attackOneSoundPath = "sounds/action/magicWater1.mp3";
    attackOneHitPath = "sounds/hit/effect1.mp3";

    race = Unit.Race.Dwarf;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Archer;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 2;
    subLevel = 1;
    nextLevelExperience = 540;

    baseInitiative = 30;
    baseHitPoints = 90;

    // This method sets only the water resist and leaves every other resistance as it was.
    baseWaterResist = 0.2f;

    attackOne = true;
    baseAttackOneDamage = 35;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.Water;
    attackOneScope = Scope.AnyUnit;
    // Compared with Id62Crossbowman it has six targets instead of one, but less initiative (30
    // against 50).
    attackOneNumberOfTargets = 6;

    refreshCurrentParameters(true);
  }

  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {

    // Appends exactly one level-3 successor and passes along the caller's improvements object.
    promotionUnits.add(new Id65Magician(permanentUnitImprovements));
  }
}
