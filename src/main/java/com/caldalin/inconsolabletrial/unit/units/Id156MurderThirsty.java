/*
 * Sets up a level-2 undead mage whose one attack hits a single target anywhere with physical
 * damage, and lists its two promotion options. initiateUnitParameters fills inherited Unit fields
 * and must end with refreshCurrentParameters(true). fillPromotionParty appends Id158Nightmare and
 * Id159DarknessWalker, both built from the caller's improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id156MurderThirsty extends Unit {

    public Id156MurderThirsty(){}

    public Id156MurderThirsty(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 156;
        nameRU = "Жаждущий убийства";
        nameEN = "Murder thirsty";
        promotionTiers = 6;
        portraitPath = "units/Id156MurderThirsty.jpg";
        attackOneImagePath = "unitActions/scythe2.png";
        groanPath = "sounds/groan/undead6.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing14.mp3";
        attackOneHitPath = "sounds/hit/massiveHack6.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 480;
        baseInitiative = 60;
        baseHitPoints = 75;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 35;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // Runs last so it sees every base value set above; an assignment moved below it would be
        // missed by whatever it computes.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){
        // Appends to the caller's list without clearing it, so existing entries stay ahead of
        // these two, Nightmare first and then Darkness walker.
        promotionUnits.add(new Id158Nightmare(permanentUnitImprovements));
        promotionUnits.add(new Id159DarknessWalker(permanentUnitImprovements));
}
}
