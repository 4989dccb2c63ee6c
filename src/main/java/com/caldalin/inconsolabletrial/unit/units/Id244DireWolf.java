/*
 * Defines the dire wolf, the middle step of the wolf chain, which sets its own stats and assets
 * and offers the desecrated wolf as its sole promotion. Compared with the wolf, it sets level 1,
 * doubles base hit points from 60 to 120 and raises bite damage from 15 to 25.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id244DireWolf extends Unit {
    public Id244DireWolf() {
    }

    public Id244DireWolf(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 244;

        this.nameRU = "Ужасный волк";
        this.nameEN = "Dire wolf";

        this.promotionTiers = 3;

        this.portraitPath = "units/Id244DireWolf.jpg";
        this.attackOneImagePath = "unitActions/jaw1.png";

        this.groanPath = "sounds/groan/animal2.mp3";
        this.attackOneSoundPath = "sounds/action/bite2.mp3";
        this.attackOneHitPath = "sounds/hit/bite2.mp3";

        this.race = Race.WildAnimal;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Warrior;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        this.level = 1;
        this.subLevel = 1;
        // Experience threshold for the next level; the wolf uses 55 and the desecrated wolf 530.
        this.nextLevelExperience = 95;

        this.baseInitiative = 50;
        this.baseHitPoints = 120;

        this.attackOne = true;
        this.baseAttackOneDamage = 25;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        // Kept after every base assignment so derived values see the final numbers.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds only the desecrated wolf, handing on the improvements received as the argument.
        promotionUnits.add(new Id245DesecratedWolf(permanentUnitImprovements));
    }
}
