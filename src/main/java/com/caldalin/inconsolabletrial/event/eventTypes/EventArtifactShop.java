/*
 * Builds a safe shop event run by one race that offers buying, stealing, asking for food, a quest
 * step and an attack. Steal and Attack each carry a confirmation sub-option: the parent only shows
 * a prompt, and the confirmation does the work. A failed theft or a confirmed attack turns the
 * event unsafe and non-reusable. The attack fights the shop's party and hands out the current
 * stock as loot. The stealWasPerformed flag is shared across the options, so theft can be
 * attempted only once per event instance.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.quest.quests.QuestId12SwordOfJustice;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;

public abstract class EventArtifactShop extends Event {
    private Unit.Race race;
    /**
     * Set after any theft attempt, whether it succeeds or fails. Steal reads it to disable itself.
     */
    private boolean stealWasPerformed = false;

    protected void initiateArtifactShopParameters(Unit.Race race) {
        this.race = race;
        this.type = EventMap.EventType.artifactShop;
        setStandardInitialPlaceImagePath();
        initiateSafeEventParameters();
        eventOptions.add(new BuyArtifacts());
        eventOptions.add(new Steal());
        // get(size - 1) is the Steal just added, so the confirmation nests under it. Inserting
        // another option between these two lines would attach the confirmation to the wrong
        // parent; the same holds for Attack below.
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new StealConfirmation());
        eventOptions.add(new FoodDonation());
        eventOptions.add(new StagePromotionQuestId12SwordOfJustice());
        eventOptions.add(new Attack());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new AttackConfirmation());
    }

    private void setArtifactShopEnemiesParty() {
        setPartyWithUnits(new Unit.Race[]{race});
        // Strengthens the party that setPartyWithUnits has just built, so it must run after that
        // call.
        addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty, 6, 6, 4, 6);
    }

    private class BuyArtifacts extends Event.EventOption {
        protected void initiateOptionParameters() {
            optionTextEN = "Go to the artifacts shop";
            optionTextRU = "Пройти в магазин артефактов";
        }

        public void consequence() {
            setActiveItemsForSale(0);
            // Stock is generated only when the flag is set. Otherwise the previous stock is shown
            // again on later visits.
            if (optionNeedsRefresh) {
                optionNeedsRefresh = false;
                int minLevel, maxLevel;
                // Item level range grows with event level: level 4 gives 1–3, level 6 gives 2–4,
                // and level 7 or higher gives 3–5.
                if (level < 5) {
                    minLevel = 1;
                    maxLevel = 3;
                } else if (level < 7) {
                    minLevel = 2;
                    maxLevel = 4;
                } else {
                    minLevel = 3;
                    maxLevel = 5;
                }
                setArtifactsToSell(null, null, minLevel, maxLevel);
            }
            eventEndScreen = Screen.Types.ItemShopScreen;
        }
    }

    private class Attack extends Event.EventOption {

        protected void initiateOptionParameters() {
            optionTextEN = "Attack!";
            optionTextRU = "Напасть";
            mainTextEN = "Do you really want to attack?";
            mainTextRU = "Вы действительно хотите напасть?";
            // Hidden while a quest is present here or a quest option is listed earlier, so an
            // attack cannot cut a quest off.
            available = noQuestsOnCurrentPlayersPosition() && !isQuestsOptionsBeforeThisOption();
            eventRestartAvailable = true;
        }
    }

    private class AttackConfirmation extends Event.EventOption {

        protected void initiateOptionParameters() {
            optionTextEN = "Yes! I need their stuff!";
            optionTextRU = "Да! Мне нужно их добро!";
        }

        public void consequence() {
            // Attacking turns the safe shop into an unsafe, one-time event.
            initiateUnSafeEventParameters();
            reusable = false;
            setArtifactShopEnemiesParty();
            gainGold(1.0f, null);
            setActiveItemsForSale(0);
            // With an empty shop, 3–5 random artifacts are the loot. Otherwise each stocked item's
            // class name becomes loot, so a stock of 4 items passes 4 names with quantity 4.
            if (currentItemsForSale.itemsInTheBag.isEmpty()) {
                gainArtifacts(null, null, UtilityFunctions.intRandomBetween(3, 5));
            } else {
                ArrayList<String> itemsToAddInTheBag = new ArrayList<>();
                int quantity = currentItemsForSale.itemsInTheBag.size();
                for (Item item : currentItemsForSale.itemsInTheBag) {
                    itemsToAddInTheBag.add(item.getClass().getSimpleName());
                }
                addItemsInTheBag(itemsToAddInTheBag, quantity, 1, 1);
            }
            changeReputation(2.0f, false, false);
            eventEndScreen = Screen.Types.BattleScreen;
        }
    }

    private class Steal extends Event.EventOption {

        protected void initiateOptionParameters() {
            optionTextEN = "Try to steal";
            optionTextRU = "Попробовать обокрасть";
            mainTextEN = "Do you really want to steal?";
            mainTextRU = "Вы действительно хотите совершить кражу?";
            available = !stealWasPerformed;
            eventRestartAvailable = true;
        }
    }

    private class StealConfirmation extends Event.EventOption {

        protected void initiateOptionParameters() {
            // A Burglar hero succeeds 50% of the time and any other class 20%. The value is fixed
            // when the option is initialised.
            chanceOfSuccess = InconsolableTrial.instance.unitParties.getPlayersHero().unitClass == Unit.UnitClass.Burglar ? 0.5f : 0.2f;
            optionTextEN = "Yes! I am willing to take the risk";
            optionTextRU = "Да! Я готов рискнуть";
        }

        public void consequence() {
            if (Math.random() < chanceOfSuccess) {
                endingOptionTextEN = "You managed to steal unnoticed";
                endingOptionTextRU = "Вам удалось незаметно совершить кражу";
                gainArtifacts(null, null, 1);
            } else {
                endingOptionTextEN = "How dare you touch my stuff! Get out get out of here!";
                endingOptionTextRU = "Как ты смеешь трогать мои вещи! Выметайтесь вон отсюда!";
                changeReputation(0.5f, false, false);
                initiateUnSafeEventParameters();
                reusable = false;
            }
            // Set on both outcomes, so a failed theft also uses up the only attempt.
            stealWasPerformed = true;
        }
    }

    private class FoodDonation extends Event.EventOption {

        protected void initiateOptionParameters() {
            // Reputation strictly above 140 gives 75%; exactly 140 still gives 25%.
            chanceOfSuccess = InconsolableTrial.instance.parametersParty.currentReputation > 140 ? 0.75f : 0.25f;
            optionTextEN = "Ask congeners to donate you some food";
            optionTextRU = "Попросить у соплеменников немного еды";
            // Offered once and only when the player's race matches the shop's race.
            available = canUseOnlyOnce() && playerRaceEquals(race, true);
        }

        public void consequence() {
            if (Math.random() < chanceOfSuccess) {
                endingOptionTextEN = "They agreed to give you a little bit of food";
                endingOptionTextRU = "Вам согласились выдать немного продовольствия";
                gainFood(0.5f, null);
            } else {
                endingOptionTextEN = "Your request was rejected";
                endingOptionTextRU = "Ваша просьба была отклонена";
            }
        }
    }

    private class StagePromotionQuestId12SwordOfJustice extends Event.EventOption {

        protected void initiateOptionParameters() {
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Ask Febur what he knows about the sword of justice";
            optionTextRU = "Спросить Фебура что ему известно о мече правосудия";
            // Shown only while the quest is not yet completed and is tied to this position.
            available = !completedQuestPresenceCheck(QuestId12SwordOfJustice.class.getSimpleName()) && questInThisPosition(QuestId12SwordOfJustice.class.getSimpleName(), true);
        }

        public void consequence() {
            endingOptionTextEN = "He tells you that the sword of justice has long been kept by the sphinxes and tells you about its approximate location";
            endingOptionTextRU = "Он рассказывает вам о том, что меч правосудия уже давным давно хранить" +
                    "ся у сфинксов и рассказывает вам о его примерном местоположении";
            // Uses the same class-name key as the checks above; the two must match for the stage
            // to advance.
            questNextStagePromotion(QuestId12SwordOfJustice.class.getSimpleName());
        }
    }
}
