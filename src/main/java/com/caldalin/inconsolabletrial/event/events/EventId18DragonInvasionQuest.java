/*
 * Runs the dragon-nest step of the QuestId15DragonInvasion quest, with texts that depend on
 * whether that quest is still at stage 0. Talking offers service to the dragons. Nine times in ten
 * this turns the event into a free-standing hire screen, adds the dragonServant trait and advances
 * the quest. Otherwise, and always on Attack, the event switches to a one-time battle against a
 * dragon party led by a commander, and the quest is completed. Both options and the main text
 * check the same quest stage, so advancing it changes what the player sees.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.quest.quests.QuestId15DragonInvasion;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.units.Id430DragonCommander;

public class EventId18DragonInvasionQuest extends Event {

	@Override
	protected void initiateEventParameters() {
		id = 18;
		type = EventMap.EventType.quest;
		level = 8;
		nameEN = "Dragon cliff";				
		nameRU = "Драконьи скалы";
		// At stage 0 the player is meeting the dragons for the first time; at any other stage the
		// text assumes the offer was already made.
		if (getBaseEventOption().questInSpecificStagePresenceCheck(QuestId15DragonInvasion.class.getSimpleName(), 0)) {
			eventMainTextEN = "You found the dragon's nest. Hundreds of dragons are circling above your head. One of them is approaching you";
			eventMainTextRU = "Вы нашли гнездовье драконов. Сотни драконов кружат над вашей головой. Один из них приближается к вам";
		}
		else {
			eventMainTextEN = "The dragon commander looks at you attentively";
			eventMainTextRU = "Вожак драконов внимательно смотрит на вас";
		}
		
		initialPlaceImagePath = "quests/"+QuestId15DragonInvasion.class.getSimpleName()+".jpg";
		
		eventOptions.add(new GoodTalk());
		eventOptions.add(new Attack());
	}

	@Override
	public void reInitiateEventParameters() {
		if (getBaseEventOption().questInSpecificStagePresenceCheck(QuestId15DragonInvasion.class.getSimpleName(), 0)) {
			eventMainTextEN = "You found the dragon's nest. Hundreds of dragons are circling above your head. One of them is approaching you";
			eventMainTextRU = "Вы нашли гнездовье драконов. Сотни драконов кружат над вашей головой. Один из них приближается к вам";
		}
		else {
			eventMainTextEN = "The dragon commander looks at you attentively";
			eventMainTextRU = "Вожак драконов внимательно смотрит на вас";
		}
	}

	private void initiateBattleParameters() {
		// Fills the enemy party with Dragon units. The steps below then add sub-levels and remove
		// members, so their order shapes the final enemy lineup.
		setPartyWithUnits(new Unit.Race[] {Unit.Race.Dragon}, 6); 

		//adding randomly selected sub-level units
		addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty, 6, 6, 2, 3);	

		//expel part of the party members
		expelRandomUnits(9, 9, new Unit.Race[] {Unit.Race.Dragon});
		
		//place the dragon commander after expelling, so it is not expelled
		UnitParties.setPartyMember(InconsolableTrial.instance.unitParties.enemyParty, 1, new Id430DragonCommander(), true);

		// The battle path makes the event single-use, while the accepted offer in GoodTalk makes
		// it reusable.
		reusable = false;
		eventEndScreen = Screen.Types.BattleScreen;
	}

	private class GoodTalk extends EventOption {

		@Override
		protected void initiateOptionParameters() {
			questOption = true;
			optionTextEN = "You want to put an end to the tyranny of your kingdom and suggest the dragon leader to serve him";
			optionTextRU = "Вы желаете покончить с тиранией вашего королевства и предлагаете лидеру драконов служить ему";
			// Offered only with reputation over 0 (true flag as passed), without the spiderServant
			// trait, and only while the quest is at stage 0. A party already serving the spiders,
			// or one that has made the deal, cannot take it.
			available = (reputationOver(0, true) && !traitPresenceCheck(ParametersParty.Trait.spiderServant) && questInSpecificStagePresenceCheck(QuestId15DragonInvasion.class.getSimpleName(), 0));
		}

		@Override
		public void consequence() {
			// The float 0.9f is widened to double, giving about a 90% chance of acceptance. A draw
			// of 0.95 falls to the refusal branch and starts a fight.
			if (Math.random()<0.9f) {
				endingOptionTextEN = "Your offer has been accepted. We have to destroy the settlement whose leader ordered us to kill her. Several dragons are called to help us";
				endingOptionTextRU = "Ваше предложение было принято. Нам нужно уничтожить поселение вождь которого поручил нам убить ее. Несколько драконов вызываются помочь нам";
				
				// The hire setup is done on the outer event, since the end screen and party belong
				// to the event rather than to the option.
				EventId18DragonInvasionQuest.this.setActiveHirePartyAndInitialParameters(1);
				EventId18DragonInvasionQuest.this.setHireParty(new Unit.Race[] {Unit.Race.Dragon}, null, null, 1, 2);
				EventId18DragonInvasionQuest.this.priceCoefficient = -1.0f;
				EventId18DragonInvasionQuest.this.eventEndScreen = Screen.Types.HireScreen;
				
				EventId18DragonInvasionQuest.this.addTrait(ParametersParty.Trait.dragonServant);

				// After this promotion the stage-0 checks elsewhere in the class fail, hiding
				// GoodTalk and switching Attack and the main text to their later wording.
				EventId18DragonInvasionQuest.this.questNextStagePromotion(QuestId15DragonInvasion.class.getSimpleName());
				EventId18DragonInvasionQuest.this.reusable = true;
				// ExitOption is an inner class built on the outer instance. It is added next to
				// GoodTalk and Attack so the revisited event has a way out.
				EventId18DragonInvasionQuest.this.eventOptions.add(EventId18DragonInvasionQuest.this.new ExitOption());

			} else {
				endingOptionTextEN = "I do not need servants like you. Now you will die!";
				endingOptionTextRU = "Мне не нужны такие слуги как ты. Сейчас ты умрешь!";
				
				EventId18DragonInvasionQuest.this.initiateBattleParameters();
				// The quest is completed as soon as the battle is set up, before the fight's
				// result is known, just as in Attack.
				EventId18DragonInvasionQuest.this.completeQuest(QuestId15DragonInvasion.class.getSimpleName());
			}
		}
	}

	private class Attack extends EventOption {

		@Override
		protected void initiateOptionParameters() {
			questOption = true;
			// Same stage-0 test as the main text: at stage 0 this is a plain attack, and after the
			// deal it reads as breaking the agreement.
			if (questInSpecificStagePresenceCheck(QuestId15DragonInvasion.class.getSimpleName(), 0)) {
				optionTextEN = "Attack!";
				optionTextRU = "Напасть!";
			}
			else {
				optionTextEN = "I won't help you! I'll kill you!";
				optionTextRU = "Я передумал помогать тебе! Я убью тебя!";
			}
		}

		@Override
		public void consequence() {
			EventId18DragonInvasionQuest.this.initiateBattleParameters();
			EventId18DragonInvasionQuest.this.completeQuest(QuestId15DragonInvasion.class.getSimpleName());
		}
	}

}
