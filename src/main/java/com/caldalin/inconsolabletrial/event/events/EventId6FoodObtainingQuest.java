/*
 * Builds a quest encounter with three options. Each outcome reaches gainQuestFood exactly once,
 * either directly or through initiateBattleParameters, so every choice promotes the quest stage
 * and gives food one time. The quest class's simple name is the key for both the stage promotion
 * and the event image. The trap option depends on a class check made when the option is set up.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.quest.quests.QuestId1FoodObtaining;
import com.caldalin.inconsolabletrial.unit.Unit;

/**
 * Level 2 quest event: a hunt for wild animals. Every option advances QuestId1FoodObtaining and
 * gives food; all but a successful archer trap end in a battle.
 */
public class EventId6FoodObtainingQuest extends Event {

    @Override
    protected void initiateEventParameters() {
        id = 6;
        type = EventMap.EventType.quest;
        level = 2;
        nameEN = "Hunting for wild animals";
        nameRU = "Охота на диких зверей";
        eventMainTextEN = "You found a large herd of wild animals. Their meat will be enough to feed the capital";
        eventMainTextRU = "Вы нашли большое стадо диких зверей. Их мяса хватит, чтобы прокормить столицу";
        // Resolves to "quests/QuestId1FoodObtaining.jpg", so renaming the quest class also changes
        // the image path that is looked up.
        initialPlaceImagePath = "quests/" + QuestId1FoodObtaining.class.getSimpleName() + ".jpg";

        eventOptions.add(new Hunt());
        eventOptions.add(new Ambush());
        eventOptions.add(new ArcherTraps());
    }

    /**
     * This is the single place where quest progress and food are granted; the battle and no-battle
     * paths both pass through it.
     */
    private void gainQuestFood() {
        // The quest is found by the simple class name, the same key used for the image path.
        questNextStagePromotion(QuestId1FoodObtaining.class.getSimpleName());
        gainFood(1.2f, null);
    }

    /**
     * The enemy party is set here, so shuffles and statuses on it must follow this call.
     */
    private void initiateBattleParameters() {
        setPartyWithUnits(new Unit.Race[]{Unit.Race.WildAnimal});
        gainQuestFood();
        // Only the successful trap branch skips this method, so it is the one outcome that never
        // sets the battle screen as the end screen.
        eventEndScreen = Screen.Types.BattleScreen;
    }

    private class Hunt extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Attack";
            optionTextRU = "Напасть";
        }

        @Override
        public void consequence() {
            initiateBattleParameters();
        }
    }

    private class Ambush extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Arrange an ambush";
            optionTextRU = "Устроить засаду";
        }

        @Override
        public void consequence() {
            // 65% the enemies are shuffled and frightened; otherwise your units are shuffled.
            if (Math.random() < 0.65) {
                endingOptionTextEN = "The animals ran straight into your ambush";
                endingOptionTextRU = "Звери выбежали прямо на вашу засаду";
                initiateBattleParameters();
                randomizeUnitsPositions(EffectedParty.enemiesParty);
                // Fear goes onto the enemy party after it has been shuffled; the four numbers are
                // passed to addFearStatusesToUnits unchanged.
                addFearStatusesToUnits(EffectedParty.enemiesParty, 1, 3, 1, 2);
            } else {
                endingOptionTextEN = "You hear a rustle from behind your back and realize that the ambush has failed";
                endingOptionTextRU = "Вы слышите шорох из-за спины и понимаете что засада не удалась";
                initiateBattleParameters();
                // On failure, only the player's party is shuffled and the enemies get no fear.
                randomizeUnitsPositions(EffectedParty.playersParty);
            }
        }
    }

    private class ArcherTraps extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Arrange the traps and wait for the prey";
            optionTextRU = "Расставить ловушки и дождаться добычи";
            // Availability is fixed when the option's parameters are set, using heroClassEquals
            // with the Archer class.
            available = heroClassEquals(Unit.UnitClass.Archer, true);
        }

        @Override
        public void consequence() {
            // 70% the traps catch enough prey with no battle; otherwise a battle with hurt enemies.
            if (Math.random() < 0.7) {
                endingOptionTextEN = "Your traps caught plenty of prey";
                endingOptionTextRU = "В ваши ловушки попало много добычи";
                // Called directly, not through initiateBattleParameters, so no enemy party is set
                // and eventEndScreen is not touched.
                gainQuestFood();
                gainExperience(0.5F, null);
            } else {
                endingOptionTextEN = "The wounded animals broke free from the traps and attacked you";
                endingOptionTextRU = "Раненые звери вырвались из ловушек и напали на вас";
                initiateBattleParameters();
                // This comes after initiateBattleParameters so the damage lands on the wild animal
                // party that call has just set.
                percentDamageRandomUnits(EffectedParty.enemiesParty, 2, 3, 0.3f, 0.4f);
            }
        }
    }
}
