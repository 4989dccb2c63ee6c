/*
 * Defines quest 5 in the first bundle as two stages, appended in order to the inherited stages
 * list, with the level rising from 6 to 7. The two stages find their positions in different ways.
 * The first uses a candidate-position count and a distance window, and is bound to the hermit
 * event class by its simple name. The second uses neededEventType town with the nearest flag and
 * binds no event class.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId9TheHermitQuest;
import com.caldalin.inconsolabletrial.quest.Quest;

public class QuestId5TheHermit extends Quest {
	public QuestId5TheHermit() {
		super();
		id = 5;
		bundle = Bundle.first;
		nameEN = "The hermit";
		nameRU = "Отшельник";
		
		Quest.QuestStage firstStage = new Quest.QuestStage();
		firstStage.level = 6;
		firstStage.descriptionEN = "We must find a way to overcome the barrier leading to neighboring lands. " +
			"To do this, we must to discover a spell which can lead us through that magic wall. " +
			"The prophet told us that such a spell can be known to a hermit named Riin";
		firstStage.descriptionRU = "Нам необходимо найти способ преодолеть барьер ведущий в соседние земли. Для этого нужно узнать " +
			"заклинание с помощью которого мы смогли бы пройти. Пророк сказал нам, что такое заклинание может знать " +
			"отшельник по имени Риин";
		firstStage.setStandardImagePath();
		// Three candidate positions with a distance window of 5 to 9, the widest window among
		// these quests.
		firstStage.possiblePositionsOfQuestCount = 3;
		firstStage.possiblePositionsOfQuestMinDistance = 5;
		firstStage.possiblePositionsOfQuestMaxDistance = 9;
		firstStage.bindedEventClassName = EventId9TheHermitQuest.class.getSimpleName();
		firstStage.eventMapType = EventMapGenerator.EventMapTypes.second;
		stages.add(firstStage);
		
		Quest.QuestStage secondStage = new Quest.QuestStage();
		secondStage.level = 7;
		secondStage.descriptionEN = "Now we know the spell that can lead us through the barrier. " +
			"We have to go to unknown lands and find a settlement there, in which it will be possible to learn more about the imminent threat";
		secondStage.descriptionRU = "Теперь мы знаем заклинание способное провести нас через барьер. Нам необходимо пройти в неизвестные земли и найти там поселение, " +
			"в котором можно будет подробней узнать о нависшей угрозе";
		secondStage.setStandardImagePath();
		secondStage.neededEventType = EventMap.EventType.town;
		secondStage.possiblePositionsOfQuestNearest = true;
		// Switches to a third-type event map, while the first stage uses the second type, so the
		// two stages name different map types.
		secondStage.eventMapType = EventMapGenerator.EventMapTypes.third;
		stages.add(secondStage);
	}
}
