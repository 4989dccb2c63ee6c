/*
 * Defines the desecrated wolf, the last unit of the wolf chain: level 2, 170 base hit points and a
 * 50-damage physical bite against one nearest unit. fillPromotionParty adds nothing, so the chain
 * ends here even though promotionTiers is still 3.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id245DesecratedWolf extends Unit {
    public Id245DesecratedWolf() {
    }

    public Id245DesecratedWolf(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 245;

        this.nameRU = "Оскверненный волк";
        this.nameEN = "Desecrated wolf";

        this.promotionTiers = 3;

        this.portraitPath = "units/Id245DesecratedWolf.jpg";
        this.attackOneImagePath = "unitActions/jaw1.png";

        this.groanPath = "sounds/groan/animal3.mp3";
        this.attackOneSoundPath = "sounds/action/bite3.mp3";
        this.attackOneHitPath = "sounds/hit/bite3.mp3";

        this.race = Race.WildAnimal;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Warrior;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        this.level = 2;
        this.subLevel = 1;
        // 530 matches the spirit deer, which is the other level-2 end of a three-tier chain.
        this.nextLevelExperience = 530;

        this.baseInitiative = 50;
        this.baseHitPoints = 170;

        this.attackOne = true;
        this.baseAttackOneDamage = 50;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        // Kept last so derived values see the final base stats.
        refreshCurrentParameters(true);
    }

    /**
     * Leaves promotionUnits untouched, so no further form follows this one.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }
}
