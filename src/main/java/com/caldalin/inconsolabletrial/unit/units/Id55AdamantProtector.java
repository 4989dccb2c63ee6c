/*
 * Defines the dwarf Adamant protector, the level-5 unit at the end of the Strongman, Viking and
 * Argus line. initiateUnitParameters sets identity, media and stats. It repeats Argus's six 0.3f
 * resistances and six status blocks and adds a promotion-cost discount tied to a party title
 * before refreshing the derived values. fillPromotionParty adds nothing, so no promotion is
 * offered from this unit.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id55AdamantProtector extends Unit {
    public Id55AdamantProtector() {}

    public Id55AdamantProtector(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 55;
        nameRU = "Несокрушимый защитник";
        nameEN = "Adamant protector";
        descriptionRU = "Лишь единицы могут стать защитниками, они личная охрана короля гномов и не отходят от него ни на шаг. Они будут стоять до конца";
        descriptionEN = "Only a few can become defenders, they are the personal guard of the king of gnomes and do not depart from him a single step. They will stand up to the end";
        promotionTiers = 6;
        portraitPath = "units/Id55AdamantProtector.jpg";
        attackOneImagePath = "unitActions/hammer2.png";
        groanPath = "sounds/groan/humanMale11.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing10.mp3";
        attackOneHitPath = "sounds/hit/massiveBluntBlow1.mp3";

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2510;
        baseInitiative = 40;
        // Compared with Argus, hit points go from 200 to 250 and damage from 100 to 110. The
        // resistances and blocks below are unchanged.
        baseHitPoints = 250;

        // This is the same 0.3f on the same six sources as Argus.
        basePhysicalDamageResist = 0.3f;
        baseFireResist = 0.3f;
        baseAirResist = 0.3f;
        baseEarthResist = 0.3f;
        baseWaterResist = 0.3f;
        baseDeathResist = 0.3f;

        stunBlock = true;
        petrificationBlock = true;
        fearBlock = true;
        poisonBlock = true;
        bleedingBlock = true;
        burningBlock = true;

        attackOne = true;
        baseAttackOneDamage = 110;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // The discount is tied to ParametersParty.Title.dieHardWarlord at 0.4f, rather than to
        // fame as in Dwarf warrior. How promotionCosts applies these fields is outside this class.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.dieHardWarlord;
        promotionCosts.titleDiscount = 0.4f;

        // This refresh follows the promotionCosts assignments and all the stats.
        refreshCurrentParameters(true);
    }
    /**
     * The body is empty, so the caller's list comes back exactly as it was passed in.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
