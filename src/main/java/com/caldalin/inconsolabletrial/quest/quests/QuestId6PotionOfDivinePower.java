/*
 * Defines quest 6 in the first bundle as three level-7 stages, appended in order to the inherited
 * stages list. The first two stages each bind a different event class by simple name. Both use a
 * two-position count with a distance window on a third-type event map. The third stage sets only
 * returnToPositionWhereQuestWasTaken. The English descriptions give the first stage both
 * ingredients to find and the second stage the one still missing.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId10PotionOfDivinePowerQuestFirstStage;
import com.caldalin.inconsolabletrial.event.events.EventId11PotionOfDivinePowerQuestSecondStage;
import com.caldalin.inconsolabletrial.quest.Quest;

public class QuestId6PotionOfDivinePower extends Quest {
	public QuestId6PotionOfDivinePower() {
		super();
		id = 6;
		bundle = Bundle.first;
		nameEN = "Potion of divine power";
		nameRU = "Зелье божественной силы";
		
		Quest.QuestStage firstStage = new Quest.QuestStage();
		firstStage.level = 7;
		firstStage.descriptionEN = "We have to collect ingredients for making a potion that will help us destroy the ancient gods. " +
			"Powerful spider venom and dragon blood are needed";
		firstStage.descriptionRU = "Нам нужно собрать ингредиенты для изготовления зелья, которое поможет нам уничтожить древних богов. " +
			"Необходимо найти сильнодействующий паучий яд и драконью кровь";
		firstStage.setStandardImagePath();
		firstStage.possiblePositionsOfQuestCount = 2;
		firstStage.possiblePositionsOfQuestMinDistance = 4;
		firstStage.possiblePositionsOfQuestMaxDistance = 7;
		// The event link is stored as a String, the simple class name. Taking it from the class
		// literal means that renaming the event class updates the link too.
		firstStage.bindedEventClassName = EventId10PotionOfDivinePowerQuestFirstStage.class.getSimpleName();
		firstStage.eventMapType = EventMapGenerator.EventMapTypes.third;
		stages.add(firstStage);
		
		Quest.QuestStage secondStage = new Quest.QuestStage();
		secondStage.level = 7;
		secondStage.descriptionEN = "We managed to get a powerful spider poison, it remains to find a dragon blood";
		secondStage.descriptionRU = "Нам удалось достать сильнодействующий паучий яд, осталось найти драконью кровь";
		secondStage.setStandardImagePath();
		secondStage.possiblePositionsOfQuestCount = 2;
		// The minimum distance here is 3, against 4 in the first stage, and both stages have a
		// maximum of 7, so this window is one step wider at the near end.
		secondStage.possiblePositionsOfQuestMinDistance = 3;
		secondStage.possiblePositionsOfQuestMaxDistance = 7;
		secondStage.bindedEventClassName = EventId11PotionOfDivinePowerQuestSecondStage.class.getSimpleName();
		secondStage.eventMapType = EventMapGenerator.EventMapTypes.third;
		stages.add(secondStage);
		
		Quest.QuestStage thirdStage = new Quest.QuestStage();
		thirdStage.level = 7;
		thirdStage.descriptionEN = "We have to come back to the town where the shaman can brew potion for us";
		thirdStage.descriptionRU = "Нам нужно вернуться в город, где шаман сможешь сварить для нас зелье";
		thirdStage.setStandardImagePath();
		thirdStage.returnToPositionWhereQuestWasTaken = true;
		stages.add(thirdStage);
	}
}
