/*
 * Builds the level-3 undead warrior with id 138. initiateUnitParameters fills the inherited Unit
 * fields with names, descriptions, media paths and one physical melee attack, then calls
 * refreshCurrentParameters(true) as its final step. fillPromotionParty offers two level-4 units,
 * Id140Wraithguard and Id141FallenAngel, as the next step up. Both constructors only hand off to
 * the Unit constructor, with or without a UnitPermanentImprovements object.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id138Mauler extends Unit
{
    public Id138Mauler()
    {
        super();
    }

    /**
     * Passes the improvements object unchanged to the Unit constructor; this class declares no
     * fields of its own.
     */
    public Id138Mauler(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 138;
        nameRU = "Истязатель";
        nameEN = "Mauler";
        descriptionRU = "Скелеты воины, что смогли выжить в десятках сражений становятся истязателями. "
                + "Это элитная пехота армии мёртвых";
        descriptionEN = "Skeleton warriors that could survive in dozens of battles become the mauler. "
                + "This is the elite infantry of the undead army";
        promotionTiers = 5;
        portraitPath = "units/Id138Mauler.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/undead12.mp3";
        attackOneSoundPath = "sounds/action/swing4.mp3";
        attackOneHitPath = "sounds/hit/hack7.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1010;
        baseInitiative = 50;
        baseHitPoints = 210;
        baseDeathResist = 0.15f;
        attackOne = true;
        baseAttackOneDamage = 75;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // Placed after every assignment, so whatever this call reads from the fields already holds
        // this unit's final values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
        // Each promoted unit gets the improvements object passed to this method, and the two are
        // appended to the end of the caller's list, Wraithguard first.
        promotionUnits.add(new Id140Wraithguard(permanentUnitImprovements));
        promotionUnits.add(new Id141FallenAngel(permanentUnitImprovements));
    }
}
