/*
 * Sets up a level 0 food encounter with goblins. It offers the shared encounter options plus an
 * archer-only option to teach hunting. That option succeeds on 85% of rolls and gives food, plus
 * reputation on a second roll. When it fails, the whole event is marked reusable.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId170FoodEncounterLevel0 extends EventFoodEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 170;
        level = 0;
        nameEN = "Goblin hunt";
        nameRU = "Гоблинская охота";
        eventMainTextEN = "You see a group of goblins that butcher an animal carcass";
        eventMainTextRU = "Вы видите группу гоблинов, которые разделывают тушу животного";

        // The goblin race setup runs before any option is added.
        initiateFoodEncounterParameters(Unit.Race.GoblinsOgres);

        eventOptions.add(new EventFoodEncounter.Attack());
        eventOptions.add(new EventFoodEncounter.TryToMakeDeal());
        eventOptions.add(new EventFoodEncounter.Steal());
        eventOptions.add(new LearnHunting());
        eventOptions.add(new EventFoodEncounter.Intimidation());
        eventOptions.add(new Event.PathBy());
    }

    private class LearnHunting extends Event.EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Try to teach goblins hunting tricks for part of their prey";
            optionTextRU = "Попробовать научить гоблинов охотничьим трюкам за часть добычи";

            // Because of the short-circuit &&, the once-only check is reached only when the hero
            // is an Archer.
            available = heroClassEquals(Unit.UnitClass.Archer, true) && canUseOnlyOnce();
        }

        @Override
        public void consequence() {
            // Math.random() returns a value in [0,1), so 0.84 succeeds and 0.85 fails.
            if (Math.random() < 0.85) {// 85% успеха
                endingOptionTextEN = "Goblins gladly accepted your offer";
                endingOptionTextRU = "Гоблины с радостью приняли ваше предложение";
                gainFood(0.75F, null);
                // This roll is independent of the first, so reputation changes on about 0.85 ×
                // 0.75 ≈ 0.64 of all attempts.
                if (Math.random() < 0.75) { // 75% шанс изменения репутации
                    changeReputation(0.75F, true, false);
                }

            } else {
                endingOptionTextEN = "Goblins refused";
                endingOptionTextRU = "Гоблины отказались";
                // The qualified this refers to the enclosing event, so a refusal flags the whole
                // event as reusable, not just this option.
                EventId170FoodEncounterLevel0.this.reusable = true;
            }
        }
    }
}
