/*
 * Defines a neutral level 3 goblin-and-ogre warrior with one physical claw attack on a single
 * nearest unit, resistance to physical damage, and no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id260Beast extends Unit {
 public Id260Beast() {}

 public Id260Beast(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 260;
  nameRU = "Чудовище";
  nameEN = "Beast";
  portraitPath = "units/Id260Beast.jpg";
  attackOneImagePath = "unitActions/claw2.png";
  groanPath = "sounds/groan/monster4.mp3";
  attackOneSoundPath = "sounds/action/swing23.mp3";
  attackOneHitPath = "sounds/hit/hack9.mp3";
  race = Race.GoblinsOgres;
  type = Type.Neutral;
  unitClass = UnitClass.Warrior;
  unitType = UnitType.RegularUnit;
  size = 1;
  level = 3;
  subLevel = 1;
  nextLevelExperience = 990;
  // At 55, this is the highest initiative among the units in these files.
  baseInitiative = 55;
  baseHitPoints = 160;
  // The only physical-damage resistance among these units, set before refreshCurrentParameters
  // runs.
  basePhysicalDamageResist = 0.3f;
  attackOne = true;
  baseAttackOneDamage = 75;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.PhysicalDamage;
  attackOneScope = Scope.NearestUnits;
  attackOneNumberOfTargets = 1;
  refreshCurrentParameters(true);
 }

 /**
  * Empty, so nothing is added.
  */
 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

 }
}
