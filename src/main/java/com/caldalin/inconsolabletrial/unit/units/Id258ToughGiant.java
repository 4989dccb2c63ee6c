/*
 * Defines the middle tier of the Bulldozer line: it is offered by Id257Bulldozer and in turn
 * offers Id259Ogre, with level, damage and hit points between the two.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id258ToughGiant extends Unit {
 public Id258ToughGiant() {}

 public Id258ToughGiant(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 258;
  nameRU = "Крепкий гигант";
  nameEN = "Tough Giant";
  // Equal to the value in the two neighbouring tiers.
  promotionTiers = 3;
  portraitPath = "units/Id258ToughGiant.jpg";
  attackOneImagePath = "unitActions/mace1.png";
  groanPath = "sounds/groan/orc18.mp3";
  attackOneSoundPath = "sounds/action/swing21.mp3";
  attackOneHitPath = "sounds/hit/bluntBlow4.mp3";
  race = Race.GoblinsOgres;
  type = Type.Neutral;
  unitClass = UnitClass.Warrior;
  unitType = UnitType.RegularUnit;
  size = 1;
  level = 2;
  subLevel = 1;
  nextLevelExperience = 450;
  baseInitiative = 30;
  baseHitPoints = 210;
  attackOne = true;
  // Damage steps by 30 per tier: 30 on the Bulldozer, 60 here, 90 on the Ogre.
  baseAttackOneDamage = 60;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.PhysicalDamage;
  attackOneScope = Scope.NearestUnits;
  attackOneNumberOfTargets = 1;
  refreshCurrentParameters(true);
 }

 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
  // Adds one Id259Ogre built with the improvements passed in, so the promoted unit receives the
  // same object.
  promotionUnits.add(new Id259Ogre(permanentUnitImprovements));
 }
}
