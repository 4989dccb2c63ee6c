/*
 * Defines a neutral level 2 wild-animal unit whose single physical horn attack on one nearest unit
 * also sets a block-ignore flag and pass-through values; it offers no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id254Rhinoceros extends Unit {
 public Id254Rhinoceros() {}

 public Id254Rhinoceros(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 254;
  nameRU = "Носорог";
  nameEN = "Rhinoceros";
  portraitPath = "units/Id254Rhinoceros.jpg";
  attackOneImagePath = "unitActions/horn2.png";
  groanPath = "sounds/groan/animal6.mp3";
  attackOneSoundPath = "sounds/action/swing18.mp3";
  attackOneHitPath = "sounds/hit/hack5.mp3";
  race = Race.WildAnimal;
  type = Type.Neutral;
  unitClass = UnitClass.Giant;
  unitType = UnitType.RegularUnit;
  size = 2;
  level = 2;
  subLevel = 1;
  nextLevelExperience = 770;
  baseInitiative = 30;
  baseHitPoints = 300;
  attackOne = true;
  baseAttackOneDamage = 100;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.PhysicalDamage;
  attackOneScope = Scope.NearestUnits;
  attackOneNumberOfTargets = 1;
  // Of the units in these files, only this one sets attackOneBlockIgnore and the pass-through pair
  // below.
  attackOneBlockIgnore = true;
  passThroughAttack = true;
  passThroughAttackPercentage = 0.5f;
  // Runs after the block-ignore and pass-through fields are set, so it sees them along with the
  // base stats.
  refreshCurrentParameters(true);
 }

 /**
  * Empty body, so the promotion list gets nothing.
  */
 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

 }
}
