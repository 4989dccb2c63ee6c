/*
 * First stage of the divine power potion quest: a level 7 spider's den with three ways to get
 * poison, which are persuasion, purchase or attack. Each option's consequence ends by promoting
 * QuestId6PotionOfDivinePower to its next stage, whether or not a fight follows. Every path that
 * leads to a fight goes through initiateBattleParameters, which fills the enemy party with spiders
 * and makes the event end on the battle screen.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.quest.quests.QuestId6PotionOfDivinePower;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

public class EventId10PotionOfDivinePowerQuestFirstStage extends Event
{
	@Override
	protected void initiateEventParameters()
	{
		this.id = 10;
		this.type = EventMap.EventType.quest;
		this.level = 7;
		this.nameEN = "Spider's den";				this.nameRU = "Паучье логово";
		this.eventMainTextEN = "You entered the spider's den. There certainly will be a suitable specimen for collecting poison";		this.eventMainTextRU = "Вы зашли в паучье логово. Здесь наверняка найдется подходящая особь для сбора яда";
		this.setStandardInitialPlaceImagePath();
		
		this.eventOptions.add(new Persuasion());
		this.eventOptions.add(new BuyIngredient());
		this.eventOptions.add(new Attack());
	}
	
	private class Persuasion extends EventOption
	{
		@Override
		protected void initiateOptionParameters()
		{
			this.questOption = true;
			this.optionTextEN = "Try to persuade the leader of the spider's colony to give a few drops of poison";		this.optionTextRU = "Попытаться убедить предводителя паучьей колонии отдать несколько капель яда";
			this.available = reputationUnder(0, true);
		}

		@Override
		public void consequence()
		{
			// Even odds: a roll below 0.5 gets the poison without a fight and grants experience;
			// otherwise a spider battle is set up.
			if (Math.random() < 0.5)
			{
				this.endingOptionTextEN = "You managed to get the poison without a fight";		this.endingOptionTextRU = "Вам удалось добыть яд без боя";
				gainExperience(0.5F, null);
			}
			else
			{
				this.endingOptionTextEN = "Nobody is going to listen to you, get ready for battle";		this.endingOptionTextRU = "Никто не собирается вас слушать, готовьтесь к бою";
				initiateBattleParameters();
			}
			// Runs after either branch, so the quest advances even when persuasion fails and a
			// battle follows.
			questNextStagePromotion(QuestId6PotionOfDivinePower.class.getSimpleName());
		}
	}
	
	private class BuyIngredient extends EventOption
	{
		/**
		 * Both prices are rolled once in initiateOptionParameters and reused by consequence, so
		 * the offer text, the availability check and the amounts charged all match.
		 */
		private int goldPoisonCost;
		private int foodPoisonCost;
		
		@Override
		protected void initiateOptionParameters()
		{
			this.questOption = true;
			this.goldPoisonCost = UtilityFunctions.intRandomBetween(1500, 2000);
			this.foodPoisonCost = UtilityFunctions.intRandomBetween(150, 200);
			// The reputation check sets the odds: 0.9 when it passes, 0.4 otherwise; consequence
			// compares Math.random() with this value.
			this.chanceOfSuccess = reputationUnder(0, false) ? 0.9F : 0.4F;
			this.optionTextEN = "Try to buy poison. Offer " + this.goldPoisonCost + " gold and " + this.foodPoisonCost + " food for it";
			this.optionTextRU = "Попытаться купить яд. Предложить за него " + this.goldPoisonCost + " золота и " + this.foodPoisonCost + " еды";
			// Each threshold is the cost minus one, so with a strict greater-than check a party
			// holding exactly 1700 gold for a 1700 cost still qualifies.
			this.available = goldOver(this.goldPoisonCost-1, false) && foodOver(this.foodPoisonCost-1, false);
		}

		@Override
		public void consequence()
		{
			// On failure nothing is paid; the sellers attack instead.
			if (Math.random() < chanceOfSuccess)
			{
				this.endingOptionTextEN = "You managed to buy poison";		this.endingOptionTextRU = "Вам удалось приобрести яд";
				changePartyGoldAmount(-this.goldPoisonCost);
				changePartyFoodAmount(-this.foodPoisonCost);
			}
			else
			{
				this.endingOptionTextEN = "We are not going to trade with you, prepare to die!";		this.endingOptionTextRU = "Мы не собираемся торговать с тобой, готовься к смерти!";
				initiateBattleParameters();
			}
			questNextStagePromotion(QuestId6PotionOfDivinePower.class.getSimpleName());
		}
	}
	
	private class Attack extends EventOption
	{
		@Override
		protected void initiateOptionParameters()
		{
			this.questOption = true;
			this.optionTextEN = "Attack!";		this.optionTextRU = "Напасть!";
		}

		@Override
		public void consequence()
		{
			initiateBattleParameters();
			questNextStagePromotion(QuestId6PotionOfDivinePower.class.getSimpleName());
		}
	}
	
	/**
	 * Shared by the persuasion failure, the purchase failure and the direct attack. The enemy
	 * party is set to spiders, random sub-levels are added to it, and the end screen is switched
	 * to battle.
	 */
	private void initiateBattleParameters()
	{
		setPartyWithUnits(new Unit.Race[] {Unit.Race.Spider});
		addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty, 2, 3, 1, 3);
		this.eventEndScreen = Screen.Types.BattleScreen;
	}
}
