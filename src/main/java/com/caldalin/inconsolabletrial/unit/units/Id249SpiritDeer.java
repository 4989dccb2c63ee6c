/*
 * Defines the spirit deer, the end of the deer chain: level 2, 130 hit points and a 50-damage horn
 * attack on one nearest unit. It uses the horn2 image where the two earlier deer use horn1.
 * fillPromotionParty adds nothing, so no further promotion follows.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id249SpiritDeer extends Unit {
    public Id249SpiritDeer() {
    }

    public Id249SpiritDeer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 249;

        this.nameRU = "Дух оленя";
        this.nameEN = "Spirit deer";

        this.promotionTiers = 3;

        this.portraitPath = "units/Id249SpiritDeer.jpg";
        this.attackOneImagePath = "unitActions/horn2.png";

        // The same groan file as the wolf.
        this.groanPath = "sounds/groan/animal1.mp3";
        this.attackOneSoundPath = "sounds/action/swing14.mp3";
        this.attackOneHitPath = "sounds/hit/hack1.mp3";

        this.race = Race.WildAnimal;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Warrior;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        this.level = 2;
        this.subLevel = 1;
        this.nextLevelExperience = 530;

        this.baseInitiative = 60;
        this.baseHitPoints = 130;

        this.attackOne = true;
        this.baseAttackOneDamage = 50;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        // Runs last so derived values see the final base stats.
        refreshCurrentParameters(true);
    }

    /**
     * Leaves promotionUnits as it was.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }
}
