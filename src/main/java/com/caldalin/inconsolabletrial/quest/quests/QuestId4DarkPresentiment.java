/*
 * Defines quest 4 in the first bundle as two stages, appended to the inherited stages list in the
 * order they are created. The first stage is tied by name to the dark-presentiment event class,
 * uses a second-type event map and has onPortalMap set. The second stage only sets
 * returnToPositionWhereQuestWasTaken and has no position, event or map settings.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId8DarkPresentimentQuest;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId2SinisterHelmet;
import com.caldalin.inconsolabletrial.quest.Quest;

public class QuestId4DarkPresentiment extends Quest {
	/**
	 * Simple class name of the helmet artifact class, read from the class literal so that it
	 * follows renames of that class.
	 */
	public static final String DARK_ARTIFACT_CLASS_NAME = QuestArtifactId2SinisterHelmet.class.getSimpleName();
	
	public QuestId4DarkPresentiment() {
		super();
		id = 4;
		bundle = Bundle.first;
		nameEN = "Dark presentiment";
		nameRU = "Темные предчувствия";
		
		Quest.QuestStage firstStage = new Quest.QuestStage();
		firstStage.level = 5;
		firstStage.descriptionEN = "We have to explore an abandoned temple";
		firstStage.descriptionRU = "Нам необходимо обследовать заброшенный храм";
		firstStage.setStandardImagePath();
		firstStage.possiblePositionsOfQuestCount = 1;
		firstStage.possiblePositionsOfQuestMinDistance = 2;
		firstStage.possiblePositionsOfQuestMaxDistance = 4;
		firstStage.bindedEventClassName = EventId8DarkPresentimentQuest.class.getSimpleName();
		firstStage.eventMapType = EventMapGenerator.EventMapTypes.second;
		firstStage.onPortalMap = true;
		stages.add(firstStage);
		
		Quest.QuestStage secondStage = new Quest.QuestStage();
		secondStage.level = 5;
		secondStage.descriptionEN = "We have to come back to the prophet";
		secondStage.descriptionRU = "Нам нужно вернуться назад к пророку";
		secondStage.setStandardImagePath();
		secondStage.returnToPositionWhereQuestWasTaken = true;
		stages.add(secondStage);
	}
}
