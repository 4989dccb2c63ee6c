/*
 * Sets up a level 5 temple quest event with three choices about a statue's helmet, and each choice
 * writes its ending text in English and Russian. initiateEventParameters fills the event's fields
 * and registers the option objects, whose consequence methods run later for the chosen path. Every
 * path ends by calling questNextStagePromotion with the simple name of QuestId4DarkPresentiment.
 * Only AskPartyMembers calls initiateBattleParameters and so routes the event's end to the battle
 * screen. DestroyTheStatue is the only path that can skip forcedItemPutOn.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.quest.quests.QuestId4DarkPresentiment;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId8DarkPresentimentQuest extends Event {
	@Override
	protected void initiateEventParameters() {
		id = 8;
		type = EventMap.EventType.quest;
		level = 5;

		nameEN = "Abandoned temple";
		nameRU = "Заброшенный храм";

		eventMainTextEN = "Dilapidated, abandoned buildings are embraced by rainforest. Restless feeling not leaving you."
				+ " Having examined the temple you found in the center of the complex an unusual stone statue."
				+ " From the stone was carved a magnificent warrior, who belonged to the Naga race."
				+ " It was wearing a helmet forged from unknown dark alloy."
				+ " You come close to the stone figure";
		eventMainTextRU = "Ветхие, заброшенные постройки раскинулись обнятые тропическим лесом."
				+ " Вас не покидает беспокойное чувство. Обследовав храм вы обнаружили в центре комплекса"
				+ " необычную каменную статую. Из камня был высечен величественный воин,"
				+ " принадлежавший к расе наг. На него был надет шлем, выкованный из какого то темного сплава."
				+ " Вы подходите к каменной фигуре вплотную";

		setStandardInitialPlaceImagePath();

		// The three options are stored in eventOptions in this order. Each is a non-static inner
		// class, so its consequence method can call the outer class's private
		// initiateBattleParameters.
		eventOptions.add(new TryOnTheHelmet());
		eventOptions.add(new DestroyTheStatue());
		eventOptions.add(new AskPartyMembers());
	}

	/**
	 * Builds the fight for the AskPartyMembers path. It calls randomizeUnitsPositions on the
	 * player's party, passes a one-element Naga race array to setPartyWithUnits, and sets
	 * eventEndScreen to BattleScreen so the event ends in a battle.
	 */
	private void initiateBattleParameters() {
		randomizeUnitsPositions(EffectedParty.playersParty);
		setPartyWithUnits(new Unit.Race[] {Unit.Race.Naga});
		eventEndScreen = Screen.Types.BattleScreen;
	}

	private class TryOnTheHelmet extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			// All three options set questOption to true.
			questOption = true;

			optionTextEN = "Try on the helmet";
			optionTextRU = "Примерить шлем на себя";
		}

		@Override
		public void consequence() {
			endingOptionTextEN = "You felt yourself sick after putting the helmet on."
					+ " Strange visions filled your thoughts and gloomy voice sounded in your ears";
			endingOptionTextRU = "Надев шлем вам стало не по себе."
					+ " Странные видения заполнили ваши мысли и мрачные голоса зазвучали в ваших ушах";

			// Both arguments come from QuestId4DarkPresentiment, so the item name and the quest
			// key stay tied to that class.
			forcedItemPutOn(QuestId4DarkPresentiment.DARK_ARTIFACT_CLASS_NAME);
			// getSimpleName returns "QuestId4DarkPresentiment", so renaming that class also
			// changes the key passed here.
			questNextStagePromotion(QuestId4DarkPresentiment.class.getSimpleName());

		}
	}

	private class DestroyTheStatue extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			questOption = true;

			optionTextEN = "Destroy the statue";
			optionTextRU = "Разрушить статую";
		}

		@Override
		public void consequence() {
			// Math.random returns a value in [0, 1), so this branch runs about 70% of the time.
			// For example, 0.42 gives the shattering ending with no forced item, and 0.85 goes to
			// the else branch with the helmet.
			if (Math.random() < 0.7) {
				endingOptionTextEN = "Statue shatters into small fragments from your crushing onslaught."
						+ " Spirit of the warrior appears. He thanks you for the liberation and tells of"
						+ " the terrible threat brewing in the depths of distant lands. Ancient gods want to collect their harvest."
						+ " If they won't be stopped the world plunge into darkness";
				endingOptionTextRU = "Статуя разлетается на мелкие осколки от вашего сокрушительного натиска."
						+ " На ее месте появляется дух воина. Он благодарит вас за освобождение"
						+ " и рассказывает об ужасной угрозе назревающей в недрах далеких земель. Древние боги"
						+ " хотят собрать свою жатву. Если их не остановить мир погрузиться во тьму";
			}
			else {
				endingOptionTextEN = "Your onslaught could not cause any damage. Suddenly, the statue came to life,"
						+ " pulled off her helmet and lightning movement hoisted it on your head."
						+ "Strange visions filled your thoughts and gloomy voice sounded in your ears";
				endingOptionTextRU = "Ваш натиск не смог нанести каких либо повреждений. Внезапно статуя ожила, стянула с себя шлем"
						+ " и молниеносным движением водрузила его вам на голову. Странные видения заполнили ваши мысли"
						+ " и мрачные голоса зазвучали в ваших ушах";

				forcedItemPutOn(QuestId4DarkPresentiment.DARK_ARTIFACT_CLASS_NAME);
			}

			// This call sits outside the if, so the quest advances on either outcome.
			questNextStagePromotion(QuestId4DarkPresentiment.class.getSimpleName());
		}
	}

	private class AskPartyMembers extends EventOption {
		@Override
		protected void initiateOptionParameters() {
			questOption = true;

			optionTextEN = "Ask your party members what they think about this";
			optionTextRU = "Спросить, что думают об этом ваши сопартийцы";
		}

		@Override
		public void consequence() {
			endingOptionTextEN = "You turn back to the statue, intending to talk to your people. Suddenly,"
					+ " you feel like someone behind lightning movement puts something bulky and cold on your head."
					+ " From the blow you have floats in the eyes, but you hear from all sides sounds of enemies";
			endingOptionTextRU = "Вы поворачиваетесь спиной к статуе, намереваясь поговорить со своими людьми."
					+ " Внезапно, вы ощущаете как на вашу голову кто то сзади молниеносным движением надевает"
					+ " что-то громоздкое и холодное. От удара у вас плывет в глазах, но вы слышите как со всех сторон"
					+ " вас обступают враги";

			// The battle is set up here, and the flag below is set only on this path, the only one
			// that leads to BattleScreen.
			initiateBattleParameters();
			forcedItemPutOn(QuestId4DarkPresentiment.DARK_ARTIFACT_CLASS_NAME);
			questNextStagePromotion(QuestId4DarkPresentiment.class.getSimpleName());

			clearAllConsequenceBuffersBeforeBattle = true;
		}
	}
}
