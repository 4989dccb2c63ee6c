/*
 * Sets up a settlement event offering troop hiring (and selling at a slave market), food buying,
 * and risky actions: releasing slaves at a slave market, stealing food from mercenaries, or
 * attacking. A subclass constructor calls initiateHireParameters, which registers the options,
 * with each confirmation nested beneath its prompt. Option consequences share the outer fields and
 * set inherited state such as the end screen, the active hire or shop slot, and whether the event
 * stays safe and reusable. Failed or hostile actions make the event unsafe, and a failed release
 * or an attack also leads to a battle.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;

public abstract class EventHire extends Event {
	/**
	 * slaveMarket adds Release and enables selling units; mercenary adds StealFood instead.
	 */
	public static enum HireTypes {slaveMarket, mercenary}

	private HireTypes hireType;
	/**
	 * One-shot flags, set by the confirmation outcomes in both branches and read by the prompts to
	 * disable a second attempt.
	 */
	private boolean releaseWasPerformed = false;
	private boolean foodStealWasPerformed = false;
	/**
	 * Race pool used both for the hire offers and for the enemy party.
	 */
	private Unit.Race[] legalRaces = {
			Unit.Race.Gnoll, Unit.Race.GoblinsOgres,
			Unit.Race.Harpy, Unit.Race.HumansElfs,
			Unit.Race.Werewolf, Unit.Race.Cultist,
			Unit.Race.Barbarian, Unit.Race.Dinosaur,
			Unit.Race.Medusa, Unit.Race.Insect,
			Unit.Race.Ent, Unit.Race.LizardMan,
			Unit.Race.Beast, Unit.Race.Naga};
	
	/**
	 * Must run from a subclass constructor. Each confirmation is attached to the option just
	 * appended through get(size - 1), so it must directly follow its parent's add.
	 */
	protected void initiateHireParameters(HireTypes hireType) { //this method should be called by a constructor of a child class
		type = EventMap.EventType.hire;
		this.hireType = hireType;
		
		setStandardInitialPlaceImagePath();
		
		initiateSafeEventParameters();

		eventOptions.add(new HireTroops());
		eventOptions.add(new BuyFood());
		
		if (hireType == HireTypes.slaveMarket) {
			sellUnitsAvailable = true;

			eventOptions.add(new Release());
			eventOptions.get(eventOptions.size() - 1).eventOptions.add(new ReleaseConfirmation());
			
		} else if (hireType == HireTypes.mercenary) {
			eventOptions.add(new StealFood());
			eventOptions.get(eventOptions.size() - 1).eventOptions.add(new StealFoodConfirmation());
		}
		
		eventOptions.add(new Attack());
		eventOptions.get(eventOptions.size() - 1).eventOptions.add(new AttackConfirmation());
	}
	
	/**
	 * Shared by the failed release and the attack: the enemy party is filled from legalRaces and
	 * then given random sub-levels.
	 */
	private void setHireEnemiesParty() {
		setPartyWithUnits(null, null, legalRaces, null);
		addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty, 6, 6, 3, 5);
	}
	
	
	private class HireTroops extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			if (hireType == HireTypes.slaveMarket) {
				optionTextEN = "Buy or sell troops";
				optionTextRU = "Купить или продать войска";
			} else {
				optionTextEN = "Hire troops";
				optionTextRU = "Нанять войска";
			}
		}
		
		@Override
		public void consequence() {
			int minimumUnitLevel, maximumUnitLevel, minimumStackSize, maximumStackSize;
			
			setActiveHirePartyAndInitialParameters(0);
			
			// The offer is generated only while optionNeedsRefresh is set, and clearing it keeps
			// the same troops on later visits.
			if (optionNeedsRefresh) {
				optionNeedsRefresh = false;
				
				// Example: level 6 fails level < 5 but passes level < 7, giving unit levels 2 to
				// 4; level 7 or more gives 3 to 5.
				if (level < 5) {
					minimumUnitLevel = 1;
					maximumUnitLevel = 3;
				} else if (level < 7) {
					minimumUnitLevel = 2;
					maximumUnitLevel = 4;
				} else {
					minimumUnitLevel = 3;
					maximumUnitLevel = 5;
				}
				
				minimumStackSize = 4;
				maximumStackSize = 6;
				
				setHireParty(legalRaces, minimumUnitLevel, maximumUnitLevel, minimumStackSize, maximumStackSize);
			}
			
			eventEndScreen = Screen.Types.HireScreen;
		}
	}
	
	private class BuyFood extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Buy provisions";
			optionTextRU = "Купить провизию";
		}
		
		@Override
		public void consequence() { 
			setActiveItemsForSale(0);
			
			if (optionNeedsRefresh) {
				optionNeedsRefresh = false;
				
				setFoodShopParameters(null);
			}
			
			buyFoodAvailable = true;
			eventEndScreen = Screen.Types.ItemShopScreen;
		}
	}
	
	private class Release extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Try to release some slaves";
			optionTextRU = "Попробовать освободить несколько рабов";
			
			mainTextEN = "Do you really want to release some slaves?";
			mainTextRU = "Вы действительно хотите освободить несколько рабов?";
			
			// Disabled after any attempt, successful or not.
			available = !releaseWasPerformed;
			eventRestartAvailable = true;
		}
	}
	
	private class ReleaseConfirmation extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			// Fixed at initialisation from the hero's class (Warrior 0.5, others 0.4) and later
			// tested against Math.random() in [0, 1).
			if (InconsolableTrial.instance.unitParties.getPlayersHero().unitClass == Unit.UnitClass.Warrior) {
				chanceOfSuccess = 0.5F;
			} else {
				chanceOfSuccess = 0.4F;
			}
			
			optionTextEN = "Yes! I am willing to take the risk";
			optionTextRU = "Да! Я готов рискнуть";
		}
		
		@Override
		public void consequence() {
			int minimumUnitLevel, maximumUnitLevel, minimumStackSize, maximumStackSize;
			
			if (Math.random() < chanceOfSuccess) {
				endingOptionTextEN = "You succeed";
				endingOptionTextRU = "Вы преуспели";
				
				// Freed slaves are one level below the regular range (level 6 gives 2 to 3 instead
				// of 2 to 4) and come as single-unit stacks.
				if (level < 5) {
					minimumUnitLevel = 1;
					maximumUnitLevel = 2;
				} else if (level < 7) {
					minimumUnitLevel = 2;
					maximumUnitLevel = 3;
				} else {
					minimumUnitLevel = 3;
					maximumUnitLevel = 4;
				}
				
				minimumStackSize = 1;
				maximumStackSize = 1;
				
				// Slot 1 is used here, while the regular offer uses slot 0; priceCoefficient is
				// set to -1 after this party is built.
				setActiveHirePartyAndInitialParameters(1);
				setHireParty(legalRaces, minimumUnitLevel, maximumUnitLevel, minimumStackSize, maximumStackSize);
				priceCoefficient = -1;
				
				eventEndScreen = Screen.Types.HireScreen;
			} else {
				endingOptionTextEN = "You will pay for this!";
				endingOptionTextRU = "Ты заплатишь за это!";
				
				// Failure makes the event unsafe and single-use and leads to a battle whose gold
				// and food gains are half those of an attack.
				initiateUnSafeEventParameters();
				reusable = false;
			
				setHireEnemiesParty();
				
				gainGold(0.5f, null);
				gainFood(0.5f, null);

				eventEndScreen = Screen.Types.BattleScreen;
			}
			
			releaseWasPerformed = true;
		}
	}
	
	private class StealFood extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Try to steal some food";
			optionTextRU = "Попробовать украсть немного еды";
			
			mainTextEN = "Do you really want to steal?";
			mainTextRU = "Вы действительно хотите совершить кражу?";
			
			available = !foodStealWasPerformed;
			eventRestartAvailable = true;
		}
	}
	
	private class StealFoodConfirmation extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			// Burglar 0.5, other classes 0.2.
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
				
				gainFood(1, null);
			} else {
				endingOptionTextEN = "How dare you touch my stuff! Get out get out of here!";
				endingOptionTextRU = "Как ты смеешь трогать мои вещи! Выметайтесь вон отсюда!";
				
				// Unlike a failed release, being caught builds no enemy party and sets no end
				// screen here.
				initiateUnSafeEventParameters();
				reusable = false;
			}
			
			foodStealWasPerformed = true;
		}
	}

		
	private class Attack extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Attack!";
			optionTextRU = "Напасть";
			
			mainTextEN = "Do you really want to attack?";
			mainTextRU = "Вы действительно хотите напасть?";
			
			eventRestartAvailable = true;
		}
	}
	
	private class AttackConfirmation extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			optionTextEN = "Yes! I'll make them suffer!";
			optionTextRU = "Да! Я заставлю их страдать!";
		}
		
		@Override
		public void consequence() {
			// The event becomes unsafe and single-use, and the battle rewards full gold and food
			// plus fame.
			initiateUnSafeEventParameters();
			reusable = false;
		
			setHireEnemiesParty();
			
			gainGold(1.0f, null);
			gainFood(1.0f, null);
			gainFame(0.5f);
			
			eventEndScreen = Screen.Types.BattleScreen;
		}
	}

}
