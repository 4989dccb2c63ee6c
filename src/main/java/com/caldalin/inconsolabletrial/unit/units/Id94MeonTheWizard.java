/*
 * Defines a playable level-1 human mage hero with one Air attack that can reach up to six units in
 * any position. Its base stats are set in initiateUnitParameters and applied by the final
 * refreshCurrentParameters(true) call. fillPromotionParty leaves the list untouched, so this hero
 * has no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id94MeonTheWizard extends Unit {
    public Id94MeonTheWizard() {
        super();
    }
    public Id94MeonTheWizard(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    /**
     * Follows the same order as the other units: base fields first, the refresh last.
     */
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 94;
        //names and descriptions
        nameRU = "Меон волшебник";
        nameEN = "Meon the wizard";
        //initiate images
        portraitPath = "units/Id94MeonTheWizard.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        //initiate sounds
        groanPath = "sounds/groan/humanMale1.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        //initiate basic attributes
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 40;
        // Trades survival for reach: 80 hit points and initiative 40, against the archer's 100 and
        // 60.
        baseHitPoints = 80;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        // Six targets with scope AnyUnit make this the only multi-target attack among these
        // heroes; each hit deals the 30 base damage at 0.8 accuracy.
        attackOneNumberOfTargets = 6;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id94MeonTheWizard has no promotions
    }
}
