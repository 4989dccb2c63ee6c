/*
 * Builds the level-4 undead warrior with id 140, one of the two units that Id138Mauler lists as
 * promotions. It is set up for defence: a barrier of 50, 0.3 physical resistance, and 0.2 against
 * fire, air, earth, water and death. initiateUnitParameters also sets a reputation discount and a
 * title discount tied to ParametersParty.Title.dreadKnight before calling
 * refreshCurrentParameters(true). fillPromotionParty adds no further units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id140Wraithguard extends Unit
{
    public Id140Wraithguard()
    {
        super();
    }

    public Id140Wraithguard(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 140;
        nameRU = "Призрачный страж";
        nameEN = "Wraithguard";
        descriptionRU = "Истязатель что прошёл тысячу битв становится призрачным стражем. "
                + "Кости его наполняют магией, что защищает его от ударов и стихий";
        descriptionEN = "The mauler that went through a thousand battles becomes a wraithguard. "
                + "His bones are filled with magic, which protects him from strikes and elements";
        promotionTiers = 5;
        portraitPath = "units/Id140Wraithguard.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/undead14.mp3";
        attackOneSoundPath = "sounds/action/swing6.mp3";
        attackOneHitPath = "sounds/hit/hack9.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1765;
        baseInitiative = 50;
        baseHitPoints = 220;
        // Compared with Id138Mauler, hit points rise from 210 to 220, damage from 75 to 80 and
        // death resistance from 0.15 to 0.2. Id138Mauler sets no barrier or other resistances.
        barrier = 50;
        basePhysicalDamageResist = 0.3f;
        baseFireResist = 0.2f;
        baseAirResist = 0.2f;
        baseEarthResist = 0.2f;
        baseWaterResist = 0.2f;
        baseDeathResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        promotionCosts.reputationDiscountThresholdMultiplier = 1.0f;
        promotionCosts.reputationDiscount = 0.2f;
        // A separate 0.4 title discount is configured alongside the 0.2 reputation discount, and
        // it names dreadKnight. This is the only unit here that sets a title, which is why
        // ParametersParty is imported.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.dreadKnight;
        promotionCosts.titleDiscount = 0.4f;
        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing, so this unit ends its promotion line with no further options.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
