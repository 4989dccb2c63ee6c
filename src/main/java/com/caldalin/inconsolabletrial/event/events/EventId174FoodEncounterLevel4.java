/*
 * Defines the level 4 food encounter with fishing naga, adding two class-gated ranged options, an
 * archer volley and a mage water tornado, to the shared encounter options. Both start the battle
 * first and then, on a successful roll, deal percentage damage to random enemies with the same
 * arguments, so they differ only in the class they need and in their success chance.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId174FoodEncounterLevel4 extends EventFoodEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 174;
        level = 4;
        nameEN = "Fishing";
        nameRU = "Рыбалка";
        eventMainTextEN = "You see a group naga that is swimming in the river and fishing";
        eventMainTextRU = "Вы видите как группа наг плавает по реке и ловит рыбу";
        initiateFoodEncounterParameters(Unit.Race.Naga);

        eventOptions.add(new EventFoodEncounter.Attack());
        eventOptions.add(new EventFoodEncounter.TryToMakeDeal());
        eventOptions.add(new EventFoodEncounter.Steal());
        eventOptions.add(new Shoot());
        eventOptions.add(new Wave());
        eventOptions.add(new EventFoodEncounter.Intimidation());
        eventOptions.add(new Event.PathBy());
    }

    private class Shoot extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Make a few shots in the naga until they get out of the water";
            optionTextRU = "Сделать несколько выстрелов в наг пока они не выбрались из воды";
            available = heroClassEquals(Unit.UnitClass.Archer, true);
        }

        @Override
        public void consequence() {
            // The battle is set up whether or not the shots land; a miss only means the enemies
            // start the fight undamaged.
            initiateBattleConsequences();

            // The hit chance is 80%, against 75% for the tornado below.
            if (Math.random() < 0.8) {
                endingOptionTextEN = "Several arrows hit the target";
                endingOptionTextRU = "Несколько стрел попали в цели";

                percentDamageRandomUnits(EffectedParty.enemiesParty, 1, 3,0.25f, 0.5f);
            } else {
                endingOptionTextEN = "The Nagas were too agile. You were not able to hit";
                endingOptionTextRU = "Наги оказались слишком проворными. Вам не удалось попасть";
            }
        }
    }

    private class Wave extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Create a water tornado";
            optionTextRU = "Создать водяной смерч";
            // Mirrors Shoot but is gated on the mage class instead of the archer class.
            available = heroClassEquals(Unit.UnitClass.Mage, true);
        }

        @Override
        public void consequence() {
            // As in Shoot, this is called ahead of the roll, so a failed tornado still ends in
            // battle.
            initiateBattleConsequences();

            if (Math.random() < 0.75) {
                endingOptionTextEN = "The enemies were thoroughly splashed";
                endingOptionTextRU = "Врагов основательно потрепало";

                // Uses the same arguments as the archer volley, 1, 3, 0.25f and 0.5f, so the
                // damage range matches.
                percentDamageRandomUnits(EffectedParty.enemiesParty, 1, 3, 0.25f, 0.5f);
            } else {
                endingOptionTextEN = "The Nagas were too agile. You were not able to harm them";
                endingOptionTextRU = "Наги оказались слишком проворными. Вам не удалось нанести им вред";
            }
        }
    }
}
