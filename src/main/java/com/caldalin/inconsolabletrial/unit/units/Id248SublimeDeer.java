/*
 * Defines the sublime deer, the middle step between the deer and the spirit deer. Compared with
 * the deer, it sets level 1 and raises hit points from 50 to 90, damage from 10 to 25 and the
 * next-level threshold from 55 to 105, while keeping initiative at 60.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id248SublimeDeer extends Unit {
    public Id248SublimeDeer() {
    }

    public Id248SublimeDeer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 248;

        this.nameRU = "Величественный олень";
        this.nameEN = "Sublime deer";

        this.promotionTiers = 3;

        this.portraitPath = "units/Id248SublimeDeer.jpg";
        this.attackOneImagePath = "unitActions/horn1.png";

        // The groan, swing and hit sounds differ from the plain deer's, although the horn image is
        // the same.
        this.groanPath = "sounds/groan/animal6.mp3";
        this.attackOneSoundPath = "sounds/action/swing13.mp3";
        this.attackOneHitPath = "sounds/hit/hack17.mp3";

        this.race = Race.WildAnimal;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Warrior;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        this.level = 1;
        this.subLevel = 1;
        this.nextLevelExperience = 105;

        this.baseInitiative = 60;
        this.baseHitPoints = 90;

        this.attackOne = true;
        this.baseAttackOneDamage = 25;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        // Called after every base field so derived values use the numbers above.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds only the spirit deer, passing along the permanent improvements received.
        promotionUnits.add(new Id249SpiritDeer(permanentUnitImprovements));
    }
}
