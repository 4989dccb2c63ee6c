/*
 * Defines quest 3 in the first bundle as a one-stage quest. The constructor fills the fields
 * inherited from Quest and appends a single level-5 stage to the inherited stages list.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId1Missive;
import com.caldalin.inconsolabletrial.quest.Quest;

public class QuestId3MissiveDelivery extends Quest {
	/**
	 * Holds the simple class name of the missive artifact class, without its package. Because it
	 * is read from the class literal, renaming that class updates this value too.
	 */
	public static final String MISSIVE_ARTIFACT_NAME = QuestArtifactId1Missive.class.getSimpleName();
	
	public QuestId3MissiveDelivery() {
		super();
		id = 3;
		bundle = Bundle.first;
		nameEN = "Missive delivery";
		nameRU = "Доставка официального послания";
		
		Quest.QuestStage firstStage = new Quest.QuestStage();
		firstStage.level = 5;
		firstStage.descriptionEN = "We have to deliver missive to the neighboring kingdom";
		firstStage.descriptionRU = "Нам необходимо доставить официальные бумаги в соседнее королевство";
		firstStage.setStandardImagePath();
		firstStage.neededEventType = EventMap.EventType.town;
		firstStage.possiblePositionsOfQuestNearest = true;
		firstStage.eventMapType = EventMapGenerator.EventMapTypes.second;
		stages.add(firstStage);
	}
}
