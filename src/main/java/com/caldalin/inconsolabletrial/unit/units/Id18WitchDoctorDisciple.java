/*
 * Defines a playable orc archer that casts an air attack at any unit, filling Unit's fields with
 * stats, assets and resistances. initiateUnitParameters sets the data and refreshes the current
 * parameters. fillPromotionParty offers Id21WitchDoctor and Id22Renounced, both built with this
 * unit's permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id18WitchDoctorDisciple extends Unit{
    public Id18WitchDoctorDisciple(){}
    public Id18WitchDoctorDisciple(UnitPermanentImprovements permanentUnitImprovements){
        super (permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters(){
        
            id = 18;
            nameRU = "Ученик знахаря";
            nameEN = "Witch doctor disciple";      
            promotionTiers = 5;
            portraitPath = "units/Id18WitchDoctorDisciple.jpg";
            attackOneImagePath = "unitActions/magicAir1.png";
            groanPath = "sounds/groan/orc17.mp3";
            attackOneSoundPath = "sounds/action/magicAir1.mp3";
            attackOneHitPath = "sounds/hit/effect1.mp3";
            race = Race.Orc;
            type = Type.Playable;
            unitClass =  UnitClass.Archer;
            unitType = UnitType.RegularUnit;
            size = 1;
            level = 2;
            subLevel = 1;
            nextLevelExperience = 475;
            baseInitiative = 40;
            baseHitPoints = 75;
            // Resists air at 0.2, the same source its own attack uses.
            baseAirResist = 0.2f;
            attackOne = true;
            baseAttackOneDamage = 30;
            attackOneAccuracy = 0.8f;   //80%
            attackOneSource = AttackSource.Air;
            attackOneScope = Scope.AnyUnit;
            // Six targets with AnyUnit scope, against one for every other unit in these files; no
            // promotion discounts are set here.
            attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The order of these adds fixes the order of the two choices in the caller's list.
        promotionUnits.add(new Id21WitchDoctor(permanentUnitImprovements));
        promotionUnits.add(new Id22Renounced(permanentUnitImprovements));
    }
}
