/*
 * Defines the last tier of the Bulldozer line, a level 3 goblin-and-ogre warrior with one physical
 * attack on a single nearest unit and no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id259Ogre extends Unit {
 public Id259Ogre() {}

 public Id259Ogre(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 259;
  nameRU = "Огр";
  nameEN = "Ogre";
  // Still 3 on the final tier, the same value as the two classes that lead here.
  promotionTiers = 3;
  portraitPath = "units/Id259Ogre.jpg";
  attackOneImagePath = "unitActions/sword2.png";
  groanPath = "sounds/groan/orc19.mp3";
  attackOneSoundPath = "sounds/action/swing22.mp3";
  attackOneHitPath = "sounds/hit/hack8.mp3";
  race = Race.GoblinsOgres;
  type = Type.Neutral;
  unitClass = UnitClass.Warrior;
  unitType = UnitType.RegularUnit;
  size = 1;
  level = 3;
  subLevel = 1;
  nextLevelExperience = 1065;
  baseInitiative = 30;
  baseHitPoints = 260;
  attackOne = true;
  baseAttackOneDamage = 90;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.PhysicalDamage;
  attackOneScope = Scope.NearestUnits;
  attackOneNumberOfTargets = 1;
  // Called after every assignment, so it works with this tier's final base values.
  refreshCurrentParameters(true);
 }

 /**
  * Empty, so promotion ends at this class.
  */
 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

 }
}
