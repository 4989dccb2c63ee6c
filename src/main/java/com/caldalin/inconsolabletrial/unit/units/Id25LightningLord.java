/*
 * Defines a playable level 4 orc archer whose air attack uses the AnyUnit scope with six targets;
 * a party title lowers its promotion cost, and it offers no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id25LightningLord extends Unit {
 public Id25LightningLord() {}

 public Id25LightningLord(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 25;
  nameRU = "Повелитель молний";
  nameEN = "Lightning lord";
  promotionTiers = 5;
  portraitPath = "units/Id25LightningLord.jpg";
  attackOneImagePath = "unitActions/magicAir1.png";
  groanPath = "sounds/groan/orc24.mp3";
  attackOneSoundPath = "sounds/action/magicAir1.mp3";
  attackOneHitPath = "sounds/hit/effect1.mp3";
  race = Race.Orc;
  // Every other unit in these files is Type.Neutral, so this is the only Playable one.
  type = Type.Playable;
  unitClass = UnitClass.Archer;
  unitType = UnitType.RegularUnit;
  size = 1;
  level = 4;
  subLevel = 1;
  nextLevelExperience = 1510;
  baseInitiative = 40;
  baseHitPoints = 135;
  // Resistance to the same element that attackOneSource uses below.
  baseAirResist = 0.3f;
  attackOne = true;
  baseAttackOneDamage = 65;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.Air;
  attackOneScope = Scope.AnyUnit;
  // Every other unit in these files uses a single target.
  attackOneNumberOfTargets = 6;
  // These two fields pair the discount value 0.4f with the tribalWizard title from
  // ParametersParty.
  promotionCosts.titleNeededForDiscount = ParametersParty.Title.tribalWizard;
  promotionCosts.titleDiscount = 0.4f;
  // Runs after the promotion-cost fields as well as the base stats are set.
  refreshCurrentParameters(true);
 }

 /**
  * Empty, so nothing is added to the promotion list.
  */
 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

 }
}
