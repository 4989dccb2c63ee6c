/*
 * Defines the first of three linked goblin-and-ogre warrior tiers: Bulldozer promotes to
 * Id258ToughGiant, which promotes to Id259Ogre.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id257Bulldozer extends Unit {
 public Id257Bulldozer() {}

 public Id257Bulldozer(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 257;
  nameRU = "Насильник";
  nameEN = "Bulldozer";
  // The same 3 is set in Id258ToughGiant and Id259Ogre, the classes reached through
  // fillPromotionParty.
  promotionTiers = 3;
  portraitPath = "units/Id257Bulldozer.jpg";
  attackOneImagePath = "unitActions/whip1.png";
  groanPath = "sounds/groan/orc17.mp3";
  attackOneSoundPath = "sounds/action/whip1.mp3";
  attackOneHitPath = "sounds/hit/whip1.mp3";
  race = Race.GoblinsOgres;
  type = Type.Neutral;
  unitClass = UnitClass.Warrior;
  unitType = UnitType.RegularUnit;
  size = 1;
  level = 1;
  subLevel = 1;
  nextLevelExperience = 95;
  baseInitiative = 30;
  // Hit points rise by 50 at each tier of this line: 160 here, 210 for the Tough Giant, 260 for
  // the Ogre.
  baseHitPoints = 160;
  attackOne = true;
  baseAttackOneDamage = 30;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.PhysicalDamage;
  attackOneScope = Scope.NearestUnits;
  attackOneNumberOfTargets = 1;
  refreshCurrentParameters(true);
 }

 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
  // Adds one Id258ToughGiant that gets the same improvements object.
  promotionUnits.add(new Id258ToughGiant(permanentUnitImprovements));
 }
}
