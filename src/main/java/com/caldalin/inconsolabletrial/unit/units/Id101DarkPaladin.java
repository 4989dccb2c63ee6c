/*
 * Defines a level 4 human warrior with one physical melee attack, and is the branch point toward
 * two level 5 units. Its stats are written into fields inherited from Unit, then
 * refreshCurrentParameters is called. fillPromotionParty supplies the next units when asked.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id101DarkPaladin extends Unit {

    public Id101DarkPaladin(){
        super();
    }
    public Id101DarkPaladin(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 101;
        nameRU = "Темный паладин";
        nameEN = "Dark paladin";
        promotionTiers = 5;
        portraitPath = "units/Id101DarkPaladin.jpg";
        attackOneImagePath = "unitActions/bigSword2.png";
        groanPath = "sounds/groan/humanMale8.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing7.mp3";
        attackOneHitPath = "sounds/hit/massiveHack7.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        // Needs 15 less experience than the Warrior of the Lord (1590 vs 1605) while having 15
        // more base hit points (240 vs 225).
        nextLevelExperience = 1590;
        baseInitiative = 50;
        baseHitPoints = 240;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // Unlike the Warrior of the Lord, this unit sets no reputationMultiplier, so that field
        // keeps the value it had before this method ran.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    /**
     * Each candidate is built with the same improvements object this unit was given. The add
     * order, with Dark overlord first, is the order in which the list holds them after any entries
     * already present.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id104DarkOverlord(permanentUnitImprovements));
        promotionUnits.add(new Id105EnvoyOfChaos(permanentUnitImprovements));
    }
}
