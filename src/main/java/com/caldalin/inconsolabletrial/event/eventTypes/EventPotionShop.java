/*
 * Abstract base for potion-shop events tied to a race: initiatePotionShopParameters marks the
 * event safe and registers buy, steal, attack and donation options, with steal and attack each
 * holding a confirmation child that carries the real outcome. Buying fills the stock once from
 * potion classes that depend on the event level. A failed theft or any attack turns the event
 * unsafe and clears reusable; the attack also builds an enemy party and turns the shop's stock
 * into loot. The stealWasPerformed flag allows one theft attempt per event instance.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public abstract class EventPotionShop extends Event {

    private class BuyPotions extends EventOption {
        // Открыть окно покупки
        @Override protected void initiateOptionParameters ()  {
            optionTextEN = "Buy potions";
            optionTextRU = "Купить зелья";
        }

        @Override public void consequence() {
            // Item set 0 is selected first, the same set the attack confirmation later reads as
            // loot.
            setActiveItemsForSale(0);
            // Stock is generated only while optionNeedsRefresh is set; clearing it first means
            // later visits reuse the same stock instead of rolling new potions.
            if (optionNeedsRefresh) {
                optionNeedsRefresh = false;
                Potion.PotionClass[] potionClasses = getAvailablePotionClasses();
                setPotionsToSell(potionClasses, false);
                setFoodShopParameters(null);
            }
            // Set on every visit, outside the refresh check.
            buyFoodAvailable = true;
            eventEndScreen = Screen.Types.ItemShopScreen;
        }
    }

    private class Steal extends EventOption {
        @Override protected void initiateOptionParameters () {
            optionTextEN = "Try to steal";
            optionTextRU = "Попробовать обокрасть";
            mainTextEN = "Do you really want to steal?";
            mainTextRU = "Вы действительно хотите совершить кражу?";
            // Hidden after one attempt, since the confirmation sets the flag on success and
            // failure alike.
            available = !stealWasPerformed;
            // This option has no consequence of its own; its single child, StealConfirmation,
            // performs the roll.
            eventRestartAvailable = true;
        }
    }

    private class StealConfirmation extends EventOption {
        @Override protected void initiateOptionParameters () {
            // Chance is fixed when the option parameters are initiated: 0.5 for a Burglar hero,
            // 0.2 for any other class.
            chanceOfSuccess = InconsolableTrial.instance.unitParties.getPlayersHero().unitClass == Unit.UnitClass.Burglar ?
                    0.5f : 0.2f;
            optionTextEN = "Yes! I am willing to take the risk";
            optionTextRU = "Да! Я готов рискнуть";
        }

        @Override public void consequence() {
            // Success grants level-allowed potions without paying; failure changes reputation,
            // makes the event unsafe and clears reusable.
            if (Math.random() < chanceOfSuccess) {
                endingOptionTextEN = "You managed to steal unnoticed";
                endingOptionTextRU = "Вам удалось незаметно совершить кражу";
                Potion.PotionClass[] potionClasses = getAvailablePotionClasses();
                gainPotions(potionClasses, false);
            } else {
                endingOptionTextEN = "How dare you touch my stuff! Get out get out of here!";
                endingOptionTextRU = "Как ты смеешь трогать мои вещи! Выметайтесь вон отсюда!";
                changeReputation(0.5f, false, false);
                initiateUnSafeEventParameters();
                reusable = false;
            }
            stealWasPerformed = true;
        }
    }

    private class GoldDonation extends EventOption {
        @Override protected void initiateOptionParameters () {
            optionTextEN = "Ask congeners to donate you some gold";
            optionTextRU = "Попросить у соплеменников немного золота";
            // Offered only while canUseOnlyOnce holds and the player's race matches the shop's
            // race.
            available = canUseOnlyOnce() && playerRaceEquals(race, true);
            // Strictly above 140 gives 0.7; a reputation of exactly 140 still gets 0.25.
            chanceOfSuccess = InconsolableTrial.instance.parametersParty.currentReputation > 140 ? 0.7f : 0.25f;
        }

        @Override public void consequence() {
            if (Math.random() < chanceOfSuccess) {
                endingOptionTextEN = "They agreed to give you a little bit of gold";
                endingOptionTextRU = "Вам согласились выдать немного золота";
                gainGold(0.5f, null);
            } else {
                endingOptionTextEN = "Your request was rejected";
                endingOptionTextRU = "Ваша просьба была отклонена";
            }
        }
    }

    private class Attack extends EventOption {
        @Override protected void initiateOptionParameters () {
            optionTextEN = "Attack!";
            optionTextRU = "Напасть";
            mainTextEN = "Do you really want to attack?";
            mainTextRU = "Вы действительно хотите напасть?";
            eventRestartAvailable = true;
        }
    }

    private class AttackConfirmation extends EventOption {
        @Override protected void initiateOptionParameters () {
            optionTextEN = "Yes! I need their stuff!";
            optionTextRU = "Да! Мне нужно их добро!";
        }

        @Override public void consequence() {
            // Same unsafe and non-reusable marking as a failed theft.
            initiateUnSafeEventParameters();
            reusable = false;
            setPotionShopEnemiesParty();
            gainGold(1f, null);
            setActiveItemsForSale(0);
            // If set 0 was never stocked, for example when the player attacks without opening the
            // shop first, the bag is empty and fresh potions are granted instead.
            if (currentItemsForSale.itemsInTheBag.isEmpty()) {
                Potion.PotionClass[] potionClasses = getAvailablePotionClasses();
                gainPotions(potionClasses, false);
            } else {
                ArrayList<String> itemsToAddInTheBag = new ArrayList<>();
                // Quantity equals the stock size and duplicates stay in the list, so three stocked
                // items give three names and a quantity of three.
                int quantity = currentItemsForSale.itemsInTheBag.size();
                for (Item item : currentItemsForSale.itemsInTheBag) {
                    // Items are passed by class simple name, so loot is recreated by type rather
                    // than by moving the stocked instances.
                    itemsToAddInTheBag.add(item.getClass().getSimpleName());
                }
                addItemsInTheBag(itemsToAddInTheBag, quantity, 1, 2);
            }
            changeReputation(2f, false, false);
            eventEndScreen = Screen.Types.BattleScreen;
        }
    }

    private Unit.Race race;

    /**
     * Per-instance flag that outlives restarts of the event.
     */
    private boolean stealWasPerformed = false;

    protected void initiatePotionShopParameters (Unit.Race race) {
        this.race = race;
        this.type = EventMap.EventType.potionShop;
        setStandardInitialPlaceImagePath();

        initiateSafeEventParameters();

        eventOptions.add(new BuyPotions());
        eventOptions.add(new Steal());
         // Children attach to the last-added option, so each confirmation must be added right
         // after its parent.
         eventOptions.get(eventOptions.size() - 1).eventOptions.add(new StealConfirmation());
        eventOptions.add(new Attack());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new AttackConfirmation());
        eventOptions.add(new GoldDonation());
    }

    private void setPotionShopEnemiesParty() {
        setPartyWithUnits(new Unit.Race[] {race});
        addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty, 6, 6, 4, 6);
    }

    private Potion.PotionClass[] getAvailablePotionClasses() {
        // Level below 5 gives cure and experience, 5 or 6 adds temporalEffect, and 7 or more
        // allows every class; level 6 yields three classes.
        return level < 5 ? new Potion.PotionClass[] {Potion.PotionClass.cure, Potion.PotionClass.experience} :
                level < 7 ? new Potion.PotionClass[] {Potion.PotionClass.cure, Potion.PotionClass.temporalEffect,
                        Potion.PotionClass.experience} :
                        Potion.PotionClass.values();
    }

}
