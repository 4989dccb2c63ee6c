/*
 * Defines quest 7 in the first bundle as two level-8 stages on third-type event maps, appended in
 * order to the inherited stages list. The first stage binds the obscuration event class by simple
 * name, uses two candidate positions at distances 2 to 4, and sets onPortalMap. The second stage
 * targets a town-type event through the nearest flag and binds no event class.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId12ObscurationQuest;
import com.caldalin.inconsolabletrial.quest.Quest;

public class QuestId7Obscuration extends Quest {
	public QuestId7Obscuration() {
		super();
		id = 7;
		bundle = Bundle.first;
		nameEN = "Obscuration";
		nameRU = "Затмение";
		
		Quest.QuestStage firstStage = new Quest.QuestStage();
		firstStage.level = 8;
		firstStage.descriptionEN = "The ancient gods wish to devour this world. You must to stop them";
		firstStage.descriptionRU = "Древние боги желают поглотить этот мир. Вам необходимо остановить их";
		firstStage.setStandardImagePath();
		firstStage.possiblePositionsOfQuestCount = 2;
		firstStage.possiblePositionsOfQuestMinDistance = 2;
		firstStage.possiblePositionsOfQuestMaxDistance = 4;
		firstStage.bindedEventClassName = EventId12ObscurationQuest.class.getSimpleName();
		firstStage.eventMapType = EventMapGenerator.EventMapTypes.third;
		// onPortalMap is set only on this first stage; the town stage leaves it untouched.
		firstStage.onPortalMap = true;
		stages.add(firstStage);
		
		Quest.QuestStage secondStage = new Quest.QuestStage();
		secondStage.level = 8;
		secondStage.descriptionEN = "We have to prove our devotion to the ancient gods by crushing a peaceful settlement";
		secondStage.descriptionRU = "Нам необходимо доказать свою преданность древним богам сокрушив мирное поселение";
		secondStage.setStandardImagePath();
		secondStage.neededEventType = EventMap.EventType.town;
		secondStage.possiblePositionsOfQuestNearest = true;
		secondStage.eventMapType = EventMapGenerator.EventMapTypes.third;
		stages.add(secondStage);
	}
}
