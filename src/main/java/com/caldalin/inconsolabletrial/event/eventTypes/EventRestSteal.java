/*
 * Builds a rest-type robbery event. A coin flip chooses between waking after a theft, which offers
 * a single continue option, and catching the thieves in the act, which offers options to attack or
 * to ignore them. The option objects are inner classes, so their consequence methods call the
 * outer event's shared helpers. stealConsequences removes a random mix of gold, food and bag
 * items. initiateBattleConsequences prepares an enemy party and switches the end screen to battle.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;

public abstract class EventRestSteal extends Event {

    /**
     * The kinds of loss a theft can apply; stealConsequences picks from its values by index.
     */
    private enum StuffToSteal {
        gold,
        food,
        items
    }

    protected void initiateRestStealParameters() {

        type = EventMap.EventType.rest;

        initialPlaceImagePath = "events/EventRestSteal.jpg";

        nameEN = "Steal";
        nameRU = "Кража";

        // An even split between the two openings; each branch sets the text in both languages and
        // its own option set together, so the texts and options always match.
        if (Math.random() < 0.5) {
            eventMainTextEN = "When you wake up, you notice that someone was rummaging in your stuff";
            eventMainTextRU = "Проснувшись, вы замечаете, что кто то рылся в ваших вещах";
            eventOptions.add(new SuccessSteal());
        }
        else {
            eventMainTextEN = "You wake up from barely hearable rustles. You open your eyes and see that you are being robbed";
            eventMainTextRU = "Вас будят еле слышные шорохи. Вы открываете глаза и видите, что вас грабят";
            eventOptions.add(new Intervene());
            eventOptions.add(new Ignore());
        }

    }

    /**
     * Writes the robbed ending text onto the given option, then applies the losses.
     */
    private void stealConsequences(EventOption option) {

        option.endingOptionTextEN = "You were robbed!";
        option.endingOptionTextRU = "Вас обокрали!";

        ArrayList<StuffToSteal> stuffToStealList = new ArrayList<>();

        // Each kind is included independently with chance one half, so all three can be taken at
        // once, and the list ends up empty with chance 1/8.
        if (Math.random() < 0.5) {
            stuffToStealList.add(StuffToSteal.gold);
        }
        if (Math.random() < 0.5) {
            stuffToStealList.add(StuffToSteal.food);
        }
        if (Math.random() < 0.5) {
            stuffToStealList.add(StuffToSteal.items);
        }

        // Fallback for that 1/8 case: one kind is always added by index, so the loop below always
        // removes something.
        if (stuffToStealList.isEmpty()) {
            stuffToStealList.add(StuffToSteal.values()[UtilityFunctions.intRandomBetween(0, StuffToSteal.values().length - 1)]);
        }

        for(StuffToSteal stuffToSteal : stuffToStealList) {
            switch (stuffToSteal) {
                case food:
                    loseFood(0.5f, null);
                    break;
                case gold:
                    loseGold(0.5f, null);
                    break;
                case items:
                    // The items loss takes one or two random bag items, chosen evenly.
                    loseRandomItemsFromTheBag(Math.random() < 0.5 ? 1 : 2);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown stuffToSteal type");
            }
        }
    }

    /**
     * Sets up a fight with one enemy race drawn from the ten listed, filtered through
     * getRandomAvailableRace at the event level. It also adds a bonus roll and routes the end
     * screen to battle.
     */
    private void initiateBattleConsequences() {

        setPartyWithUnits(new Unit.Race[]{getRandomAvailableRace(level, new Unit.Race[]{Unit.Race.Harpy, Unit.Race.Gnoll, Unit.Race.GoblinsOgres, Unit.Race.HumansElfs, Unit.Race.Cultist,
                Unit.Race.Werewolf, Unit.Race.LizardMan, Unit.Race.Medusa, Unit.Race.Naga, Unit.Race.Barbarian}, null)});

        gainRandomBonus(0.5f);

        eventEndScreen = Screen.Types.BattleScreen;

    }

    private class SuccessSteal extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Further";
            optionTextRU = "Далее";
        }

        @Override
        public void consequence() {
            stealConsequences(this);
        }
    }

    private class Intervene extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Attack the thieves!";
            optionTextRU = "Напасть на воров!";
        }

        @Override
        public void consequence() {

            // One roll splits into 10% the thieves flee empty-handed, 10% they flee with loot, and
            // 80% battle; for example, 0.15 lands in the middle branch.
            double random = Math.random();

            if (random < 0.1) {
                endingOptionTextEN = "Noticing the movement, the thieves ran away lightning fast," +
                        " but it seems they did not have time to take anything";
                endingOptionTextRU = "Заметив движение, воры молниеносно скрылись, но похоже они не успели ничего утянуть";
            }
            else if (random < 0.2) {
                stealConsequences(this);
                // Set after stealConsequences so that this text replaces its generic robbed
                // message.
                endingOptionTextEN = "Noticing the movement, the thieves ran away lightning fast, taking with them some of your stuff";
                endingOptionTextRU = "Заметив движение, воры молниеносно скрылись, прихватив с собой ваше добро";
            }
            else {
                endingOptionTextEN = "Thieves start battle with you";
                endingOptionTextRU = "Воры вступают с вами в бой";
                initiateBattleConsequences();
            }

        }
    }

    private class Ignore extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Do not interfere, giving thieves a chance to dispose their business and quietly leave";
            optionTextRU = "Не вмешиваться, дав ворам закончить свое дело и спокойно уйти";
        }

        @Override
        public void consequence() {
            // Applies the same losses as the quiet theft, with no chance of avoiding them.
            stealConsequences(this);
        }
    }

}
