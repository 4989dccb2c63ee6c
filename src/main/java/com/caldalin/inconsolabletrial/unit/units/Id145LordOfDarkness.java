/*
 * Defines a level 5 undead warrior with a heavy nearest-target physical attack plus a second death
 * attack on up to six targets of any position, and promotion costs discounted by both reputation
 * and the dreadKnight title.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id145LordOfDarkness extends Unit
{
    public Id145LordOfDarkness()
    {
        super();
    }

    public Id145LordOfDarkness(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 145;
        nameRU = "Повелитель тьмы";
        nameEN = "Lord of darkness";
        descriptionRU = "Тьма сгущается там, где он ступает. Живые бегут от одного его взгляда";
        descriptionEN = "Darkness thickens wherever he steps. The living flee from his mere glance";
        promotionTiers = 5;
        portraitPath = "units/Id145LordOfDarkness.jpg";
        attackOneImagePath = "unitActions/bigSword2.png";
        // Attack two takes the death-magic image and sounds, while attack one keeps the
        // massive-swing set.
        attackTwoImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead19.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing10.mp3";
        attackTwoSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/massiveHack2.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2520;
        baseInitiative = 50;
        baseHitPoints = 300;
        baseDeathResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        attackTwo = true;
        // attackTwoNewTarget is set only in this class among the units shown; whatever it changes
        // is handled outside this class.
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 40;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.Death;
        attackTwoScope = Scope.AnyUnit;
        // If all six are hit, six targets at 40 damage each sum to 240, against 90 on a single
        // target for attack one.
        attackTwoNumberOfTargets = 6;
        // This sets both discount kinds on promotionCosts: reputation (multiplier -1, discount
        // 0.25) and title (dreadKnight, discount 0.4). How they combine is decided by whatever
        // code reads promotionCosts.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.25f;
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.dreadKnight;
        promotionCosts.titleDiscount = 0.4f;
        refreshCurrentParameters(true);
    }

    /**
     * Has no promotions, so the caller's list is left as it was.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
