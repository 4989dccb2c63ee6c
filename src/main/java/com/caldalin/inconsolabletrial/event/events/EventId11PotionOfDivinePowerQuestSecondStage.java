/*
 * Runs the dragon-cliff stage of the QuestId6PotionOfDivinePower quest. initiateEventParameters
 * sets the bilingual texts and three quest options. Each option's consequence picks an outcome and
 * then promotes that quest to its next stage. Failed or hostile outcomes all go through
 * initiateBattleParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.quest.quests.QuestId6PotionOfDivinePower;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

public class EventId11PotionOfDivinePowerQuestSecondStage extends Event {

    @Override
    protected void initiateEventParameters() {
        id = 11;
        type = EventMap.EventType.quest;
        level = 7;
        nameEN = "Dragon cliff";
        nameRU = "Драконьи скалы";
        eventMainTextEN = "You climbed the dragon cliffs. A magnificent dragon flew up to you and stared at you curiously";
        eventMainTextRU = "Вы поднялись на драконьи скалы. К вам подлетел величественный дракон и с любопытством уставился на вас";
        setStandardInitialPlaceImagePath();

        eventOptions.add(new Persuasion());
        eventOptions.add(new BuyIngredient());
        eventOptions.add(new Attack());
    }

    /**
     * Shared battle setup: fills the party with Dragon units, adds random sub-levels to the enemy
     * party on InconsolableTrial.instance, and ends the event on BattleScreen.
     */
    private void initiateBattleParameters(){
        setPartyWithUnits(new Unit.Race[]{Unit.Race.Dragon});
        addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty, 2, 3, 1, 3);
        eventEndScreen = Screen.Types.BattleScreen;
    }

    private class Persuasion extends EventOption{

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Tell dragon about your mission and try to convince him to give you few drops of his blood";
            optionTextRU = "Попытаться убедить дракона отдать несколько капель своей крови, рассказав ему о своей миссии";
            // Reputation only gates whether the option is shown; the roll in consequence ignores
            // it.
            available = reputationOver(0, true);
        }

        @Override
        public void consequence() {
            if (Math.random() < 0.5) {
                endingOptionTextEN = "The dragon agreed to give you some of his blood";
                endingOptionTextRU = "Дракон согласился дать вам немного своей крови";
                // Success costs nothing and grants experience with factor 0.5.
                gainExperience(0.5f, null);
            } else {
                endingOptionTextEN = "I do not care about your affairs. You dare to come to our mountains and you will die for this";
                endingOptionTextRU = "Мне нет дела до ваших дел. Аы осмелились прийти в наши горы и за это вы поплатитесь смертью";
                initiateBattleParameters();
            }
            // Runs on both branches, so the quest advances even when a battle follows.
            questNextStagePromotion(QuestId6PotionOfDivinePower.class.getSimpleName());
        }
    }

    private class BuyIngredient extends EventOption{
        /**
         * Prices are rolled once at setup and kept here, so the offer text and the amounts
         * deducted in consequence match.
         */
        private int goldPoisonCost;
        private int foodPoisonCost;

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            goldPoisonCost = UtilityFunctions.intRandomBetween(1500, 2000);
            foodPoisonCost = UtilityFunctions.intRandomBetween(150, 200);
            // Reputation changes the odds, not availability: a roll of 0.6 buys the blood at 0.9
            // but starts a battle at 0.4.
            chanceOfSuccess = reputationOver(0, false)? 0.9f: 0.4f;
            optionTextEN = "Try to buy blood. Offer " + goldPoisonCost + " gold and " + foodPoisonCost +  " food for it";
            optionTextRU = "Попытаться купить кровь. Предложить за нее " + goldPoisonCost + " золота и " + foodPoisonCost + " еды";
            // Thresholds sit one below each price; with costs 1700 and 180 the checks use 1699 and
            // 179, and both must hold.
            available = goldOver(goldPoisonCost - 1, false) && foodOver(foodPoisonCost - 1, false);
        }

        @Override
        public void consequence() {
            if (Math.random() < chanceOfSuccess) {
                endingOptionTextEN = "You managed to buy blood";
                endingOptionTextRU = "Вам удалось приобрести кровь";
                // Gold and food are taken only on success; a failed purchase costs nothing but
                // leads to battle.
                changePartyGoldAmount(-goldPoisonCost);
                changePartyFoodAmount(-foodPoisonCost);
            } else {
                endingOptionTextEN = "We are not going to trade with you, prepare to die!";
                endingOptionTextRU = "Мы не собираемся торговать с тобой, готовься к смерти!";
                initiateBattleParameters();
            }
            questNextStagePromotion(QuestId6PotionOfDivinePower.class.getSimpleName());
        }
    }

    /**
     * Has no availability check and no roll: it always sets up the dragon battle and advances the
     * quest.
     */
    private class Attack extends EventOption{

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Attack!";
            optionTextRU = "Напасть!";
        }

        @Override
        public void consequence() {
            initiateBattleParameters();
            questNextStagePromotion(QuestId6PotionOfDivinePower.class.getSimpleName());
        }
    }
}
