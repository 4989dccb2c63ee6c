/*
 * Builds the unique level-8 unit with id 429 by subclassing Unit and overriding two hooks.
 * initiateUnitParameters writes names, descriptions, asset paths, base attributes, one physical
 * attack on the nearest units and a poison debuff into inherited fields, then calls
 * refreshCurrentParameters(true) as its last step so it runs after every base value is in place.
 * fillPromotionParty leaves the caller's list untouched, so this unit offers no promotions.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id429SpiderQueen extends Unit {
    public Id429SpiderQueen() {
        super();
    }
    /**
     * Passes the permanent improvements straight to the Unit constructor; this class keeps no
     * reference of its own to them.
     */
    public Id429SpiderQueen(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 429;
        //names and descriptions
        nameRU = "Королева пауков";
        nameEN = "Spider queen";
        // Long descriptions are joined with + across lines, and each continuation starts with a
        // space so the words don't run together.
        descriptionRU = "Мать паучьего роя. Она старательно следит за своим потомством," +
                " не давая им разорвать друг друга на части. Ее помыслы туманны, а душа темна";
        descriptionEN = "Mother of spider's swarm. She carefully follows her offsprings," +
                " not letting them tear each other apart. Her thoughts are vague and her soul is dark";
        portraitPath = "units/Id429SpiderQueen.jpg";
        //initiate effects
        attackOneImagePath = "unitActions/claw4.png";
        //initiate sounds
        groanPath = "sounds/groan/monster9.mp3";
        attackOneSoundPath = "sounds/action/swing1.mp3";
        attackOneHitPath = "sounds/hit/hack4.mp3";
        //initiate basic attributes
        race = Race.Unique;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 8;
        subLevel = 1;
        // Level 8 with 9999 as the next experience threshold, the same pair the level-8 unit with
        // id 430 uses.
        nextLevelExperience = 9999;
        //initiate battle attributes
        baseInitiative = 40;
        baseHitPoints = 3000;
        //initiate resistances
        stunBlock = true;
        fearBlock = true;
        poisonImmunity = true;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 300;
        // The highest base damage among these units, 300 at 0.9f accuracy, yet the attack strikes
        // only one of the nearest units.
        attackOneAccuracy = 0.9f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //initiate debuff parameters
        poison = true;
        // Poison has its own accuracy, 0.8f, separate from the attack's 0.9f, plus a damage of 100
        // and a duration of 2.
        poisonAccuracy = 0.8f;
        poisonDamage = 100;
        poisonDuration = 2;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id429SpiderQueen has no promotions
    }
}
