/*
 * Sets up an infirmary event where the player can heal, buy potions and food, try to steal cure
 * potions, or attack the settlement. A subclass constructor calls initiateInfirmaryParameters with
 * the settlement's race, which registers the options and nests each confirmation under its prompt.
 * Options share the race and the steal flag, and set inherited state such as the end screen and
 * the safety and reusability of the event. Failed stealing and attacking both change reputation
 * and make the event unsafe, but only an attack starts a battle.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId2BigHealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId3ResurrectionPotion;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;

public abstract class EventInfirmary extends Event {
	/**
	 * Race used for the defenders when the player attacks.
	 */
	private Unit.Race race;
	/**
	 * Set after any steal attempt; Steal reads it so it stays unavailable afterwards.
	 */
	private boolean stealWasPerformed = false;
	
	/**
	 * Must be called from a subclass constructor; each confirmation is attached to the option
	 * appended just before it through get(size - 1).
	 */
	protected void initiateInfirmaryParameters(Unit.Race race) { //this method should be called by a constructor of a child class
		this.race = race;
		
		type = EventMap.EventType.infirmary;
		
		setStandardInitialPlaceImagePath();
		
		initiateSafeEventParameters();

		eventOptions.add(new Heal());
		eventOptions.add(new BuyPotions());
		
		eventOptions.add(new Steal());
		eventOptions.get(eventOptions.size() - 1).eventOptions.add(new StealConfirmation());
		
		eventOptions.add(new Attack());
		eventOptions.get(eventOptions.size() - 1).eventOptions.add(new AttackConfirmation());
	}
	
	/**
	 * Defenders come only from the infirmary's own race and then receive random sub-levels.
	 */
	private void setInfirmaryEnemiesParty() {
		setPartyWithUnits(new Unit.Race[] {race});
		addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty, 6, 6, 3, 5);
	}
	
	
	private class Heal extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Heal";
			optionTextRU = "Лечиться";
		}
		
		@Override
		public void consequence() {
			// Reuses the hire screen in slot 0 as a healing service; no troop offer is generated
			// here.
			setActiveHirePartyAndInitialParameters(0);
			
			healingServicesAvailable = true;
			eventEndScreen = Screen.Types.HireScreen;
		}
	}
	
	private class BuyPotions extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Buy potions and food";
			optionTextRU = "Купить зелий и провизии";
		}
		
		@Override
		public void consequence() {
			setActiveItemsForSale(0);
			
			if (optionNeedsRefresh) {
				optionNeedsRefresh = false;
				// The stock is rebuilt from scratch on each refresh, with prices scaled by a
				// random coefficient between 0.4 and 0.6.
				currentItemsForSale.clear();

				randomizePriceCoefficient(0.4F, 0.6F);

				
				int maximumHealingPotions = 0;
				int maximumBigHealingPotions = 0;
				int maximumResurrectionPotions = 0;
				
				// Half the time the shop is well stocked, with upper bounds of 5, 3 and 3 for
				// healing, big healing and resurrection potions; otherwise every bound is 1, so
				// each potion count is drawn between 1 and 1.
				if (Math.random() < 0.5) {
					maximumHealingPotions = 5;
					maximumBigHealingPotions = 3;
					maximumResurrectionPotions = 3;
				} else {
					maximumHealingPotions = 1;
					maximumBigHealingPotions = 1;
					maximumResurrectionPotions = 1;
				}
				
				currentItemsForSale.addItemInTheBag(new PotionId1HealingPotion(), UtilityFunctions.intRandomBetween(1, maximumHealingPotions));
				currentItemsForSale.addItemInTheBag(new PotionId2BigHealingPotion(), UtilityFunctions.intRandomBetween(1, maximumBigHealingPotions));
				currentItemsForSale.addItemInTheBag(new PotionId3ResurrectionPotion(), UtilityFunctions.intRandomBetween(1, maximumResurrectionPotions));
				
				setFoodShopParameters(null);
			}
			
			buyFoodAvailable = true;
			eventEndScreen = Screen.Types.ItemShopScreen;
		}
	}
	
	private class Steal extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Try to steal";
			optionTextRU = "Попробовать обокрасть";
			
			mainTextEN = "Do you really want to steal?";
			mainTextRU = "Вы действительно хотите совершить кражу?";
			
			available = !stealWasPerformed;
			eventRestartAvailable = true;
		}
	}
	
	private class StealConfirmation extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			// Burglars get a 0.5 chance and others 0.2, fixed when the option initialises.
			if (InconsolableTrial.instance.unitParties.getPlayersHero().unitClass == Unit.UnitClass.Burglar) {
				chanceOfSuccess = 0.5F;
			} else {
				chanceOfSuccess = 0.2F;
			}
			
			optionTextEN = "Yes! I am willing to take the risk";
			optionTextRU = "Да! Я готов рискнуть";
		}
		
		@Override
		public void consequence() {
			if (Math.random() < chanceOfSuccess) {
				endingOptionTextEN = "You managed to steal unnoticed";
				endingOptionTextRU = "Вам удалось незаметно совершить кражу";
				
				// Success yields potions of the cure class only.
				ArrayList<String> potionClasses = filterPotions(new Potion.PotionClass[] {Potion.PotionClass.cure}, null, null);
				addItemsInTheBag(potionClasses, 2, 2, 3);
			} else {
				endingOptionTextEN = "How dare you touch my stuff! Get out get out of here!";
				endingOptionTextRU = "Как ты смеешь трогать мои вещи! Выметайтесь вон отсюда!";
				
				// Being caught costs a 0.5 reputation change and makes the event unsafe and
				// single-use, but starts no battle.
				changeReputation(0.5f, false, false);
				
				initiateUnSafeEventParameters();
				reusable = false;
			}
			
			stealWasPerformed = true;
		}
	}
		
	private class Attack extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Attack!";
			optionTextRU = "Напасть";
			
			mainTextEN = "Do you really want to attack a peaceful settlement?";
			mainTextRU = "Вы действительно хотите напасть на мирное селение?";
			
			eventRestartAvailable = true;
		}
	}
	
	private class AttackConfirmation extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Yes! Slaughter them all!";
			optionTextRU = "Да! Перебить их всех!";
		}
		
		@Override
		public void consequence() {
			// Attacking leads to a battle against the infirmary's race and rewards food and cure
			// potions, with a reputation change of 3.0, six times that of a failed steal.
			initiateUnSafeEventParameters();
			reusable = false;
			setInfirmaryEnemiesParty();
			gainFood(1.5f, null);
			gainPotions(new Potion.PotionClass[] {Potion.PotionClass.cure}, false);
			changeReputation(3.0f, false, false);
			eventEndScreen = Screen.Types.BattleScreen;
		}
	}
}
