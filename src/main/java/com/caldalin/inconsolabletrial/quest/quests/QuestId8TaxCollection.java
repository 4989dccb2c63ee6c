/*
 * Defines quest 8 in the second bundle, unlike quests 3 to 7, as two level-3 stages. The first
 * finds a town-type event on the initial event map, and the second returns to where the quest was
 * taken. Each instance also draws a random gold amount.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

public class QuestId8TaxCollection extends Quest {
	/**
	 * Field initializers run right after super() returns, so every new instance draws its own
	 * amount.
	 */
	public int goldNeeded = UtilityFunctions.intRandomBetween(840, 1470);
	
	public QuestId8TaxCollection() {
		super();
		id = 8;
		bundle = Bundle.second;
		nameEN = "Tax collection";
		nameRU = "Сбор налогов";
		
		Quest.QuestStage firstStage = new Quest.QuestStage();
		firstStage.level = 3;
		firstStage.descriptionEN = "We have to collect taxes in a nearby settlement";
		firstStage.descriptionRU = "Нам необходимо собрать налоги в поселении расположенном неподалеку";
		firstStage.setStandardImagePath();
		firstStage.neededEventType = EventMap.EventType.town;
		firstStage.eventMapType = EventMapGenerator.EventMapTypes.initial;
		stages.add(firstStage);
		
		Quest.QuestStage secondStage = new Quest.QuestStage();
		secondStage.level = 3;
		secondStage.descriptionEN = "We have to come back to the capital";
		secondStage.descriptionRU = "Нам нужно вернуться в столицу";
		secondStage.setStandardImagePath();
		secondStage.returnToPositionWhereQuestWasTaken = true;
		stages.add(secondStage);
	}
}
