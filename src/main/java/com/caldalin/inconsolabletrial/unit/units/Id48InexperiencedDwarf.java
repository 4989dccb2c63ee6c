/*
 * Defines the regular dwarf with id 48, the one unit here with a promotion. initiateUnitParameters
 * sets names, descriptions, six promotion tiers (one more than the orc giants' 5), asset paths,
 * level-1 stats and one physical attack on the nearest units, then calls
 * refreshCurrentParameters(true). fillPromotionParty appends a single Id49Strongman built with the
 * same permanent improvements, so a caller collecting promotions gets exactly one entry from this
 * unit.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id48InexperiencedDwarf extends Unit {
    public Id48InexperiencedDwarf() {
        super();
    }
    public Id48InexperiencedDwarf(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 48;
        //names and descriptions
        nameRU = "Неопытный гном";
        nameEN = "Inexperienced dwarf";
        descriptionRU = "Неопытные и молодые гномы слабы в битве но сильны духом";
        descriptionEN = "Inexperienced and young gnomes are weak in battle but strong in spirit";
        //initiate promotion tiers
        promotionTiers = 6;
        //initiate images
        portraitPath = "units/Id48InexperiencedDwarf.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        //initiate sounds
        groanPath = "sounds/groan/humanMale4.mp3";
        attackOneSoundPath = "sounds/action/swing15.mp3";
        attackOneHitPath = "sounds/hit/hack16.mp3";
        //initiate basic attributes
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 1;
        subLevel = 1;
        // Needs 90 experience to level up, below the 100 that the level-1 heroes here use.
        nextLevelExperience = 90;
        //initiate battle attributes
        baseInitiative = 40;
        baseHitPoints = 150;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        // The improvements object is handed on unchanged, so the promoted unit is built with the
        // same permanent improvements this one received, and the list grows by one on each call.
        promotionUnits.add(new Id49Strongman(permanentUnitImprovements));
    }
}
