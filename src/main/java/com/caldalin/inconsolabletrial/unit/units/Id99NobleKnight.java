/*
 * Defines a level-3 human warrior reached from Knight. It carries 0.3 physical resistance and 70
 * damage, and it sets a fame discount on promotion costs where the Paladin sets a reputation
 * discount. It offers Aristocrat and Champion as promotions.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id99NobleKnight extends Unit {

    public Id99NobleKnight(){
        super();
    }
    public Id99NobleKnight(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 99;
        nameRU = "Благородный рыцарь";
        nameEN = "Noble knight";
        promotionTiers = 5;
        portraitPath = "units/Id99NobleKnight.jpg";
        attackOneImagePath = "unitActions/mace2.png";
        groanPath = "sounds/groan/humanMale6.mp3";
        attackOneSoundPath = "sounds/action/swing24.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow2.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        // Twenty above the Paladin's 1000, the same gap as between Knight and Crusader.
        nextLevelExperience = 1020;
        baseInitiative = 50;
        // Twenty fewer hit points than the Paladin's 210, balanced by 0.3 physical resistance
        // against the Knight's 0.2.
        baseHitPoints = 190;
        basePhysicalDamageResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // Same shape as the Paladin's reputation discount, multiplier 1 and discount 0.2, but on
        // the fame fields of promotionCosts.
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {
        // Appends two successors, each constructed with the same improvements object.
        promotionUnits.add(new Id102Aristocrat(permanentUnitImprovements));
        promotionUnits.add(new Id103Champion(permanentUnitImprovements));
    }
}
