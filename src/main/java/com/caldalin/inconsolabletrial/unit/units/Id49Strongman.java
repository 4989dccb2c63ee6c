/*
 * Defines the dwarf Strongman as a concrete Unit. initiateUnitParameters sets its identity, media
 * paths, level-2 base stats and one melee attack, then calls refreshCurrentParameters as its last
 * step. fillPromotionParty offers two level-3 successors and passes the caller's
 * permanent-improvements object to each of them.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id49Strongman extends Unit {
    public Id49Strongman() {}

    /**
     * Forwards the caller's improvements object directly to the Unit constructor and does nothing
     * else.
     */
    public Id49Strongman(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 49;
        nameRU = "Богатырь";
        nameEN = "Strongman";
        descriptionRU = "Физически и морально сильные воители гномов стремящийся в битву";
        descriptionEN = "Physically and morally strong warriors of gnomes seeking to fight";
        promotionTiers = 6;
        portraitPath = "units/Id49Strongman.jpg";
        attackOneImagePath = "unitActions/axe1.png";
        groanPath = "sounds/groan/humanMale5.mp3";
        attackOneSoundPath = "sounds/action/swing16.mp3";
        attackOneHitPath = "sounds/hit/hack17.mp3";

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 530;
        baseInitiative = 40;
        baseHitPoints = 200;

        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // This call comes after every base field above is assigned, so anything it derives starts
        // from this unit's own numbers.
        refreshCurrentParameters(true);
    }
    /**
     * Two branches open from level 2. Viking has 250 hit points and 90 nearest-target damage.
     * Serviceman has 200 hit points and 50 damage, with AnyUnit scope.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id50Viking(permanentUnitImprovements));
        promotionUnits.add(new Id51Serviceman(permanentUnitImprovements));
    }
}
