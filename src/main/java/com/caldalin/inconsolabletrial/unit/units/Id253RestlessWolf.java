/*
 * Defines a neutral wild-animal unit with one physical bite against a single nearest unit, sets
 * its stats in initiateUnitParameters, and offers no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id253RestlessWolf extends Unit {
 public Id253RestlessWolf() {}

 /**
  * Hands the improvements object to the Unit constructor unchanged, while the no-argument form
  * relies on the implicit super().
  */
 public Id253RestlessWolf(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 253;
  nameRU = "Неспокойный волк";
  nameEN = "Restless wolf";
  portraitPath = "units/Id253RestlessWolf.jpg";
  attackOneImagePath = "unitActions/jaw1.png";
  groanPath = "sounds/groan/animal5.mp3";
  attackOneSoundPath = "sounds/action/bite1.mp3";
  attackOneHitPath = "sounds/hit/bite1.mp3";
  race = Race.WildAnimal;
  type = Type.Neutral;
  unitClass = UnitClass.Giant;
  unitType = UnitType.RegularUnit;
  size = 2;
  level = 1;
  subLevel = 1;
  nextLevelExperience = 140;
  baseInitiative = 50;
  baseHitPoints = 180;
  attackOne = true;
  baseAttackOneDamage = 50;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.PhysicalDamage;
  attackOneScope = Scope.NearestUnits;
  attackOneNumberOfTargets = 1;
  // Runs only after every base value above is assigned, so it works from this unit's final
  // numbers.
  refreshCurrentParameters(true);
 }

 /**
  * Leaves the given list untouched, so this unit has nothing to promote into.
  */
 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

 }
}
