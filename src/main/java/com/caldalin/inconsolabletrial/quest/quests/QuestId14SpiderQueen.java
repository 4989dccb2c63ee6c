/*
 * Defines a two-stage second-bundle quest, set up in the constructor by filling inherited fields
 * and appending stages in order. The first stage binds an event class by simple name, with two
 * possible positions at distance 4 to 5 on the third event map. The second stage sets no bound
 * event, position or map fields and sets returnToPositionWhereQuestWasTaken instead.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId17SpiderQueenQuest;
import com.caldalin.inconsolabletrial.quest.Quest;

/**
 * Quest with id 14. Quest about killing spider queen. This is second bundle quest.
 */
public class QuestId14SpiderQueen extends Quest {

    public QuestId14SpiderQueen() {
        id = 14;
        bundle = Bundle.second;

        nameEN = "Spider queen";
        nameRU = "Паучья королева";
        QuestStage stage = new QuestStage();
        stage.level = 7;
        stage.descriptionEN = "Hordes of spiders roam around the area and eventually they will consume all the rest. " +
                "We need to destroy their queen to stop them";
        stage.descriptionRU = "Полчища пауков шныряет по окрестностям и со временем они выживут всех остальных. " +
                "Нам необходимо убить их королеву чтобы остановить их";
        stage.setStandardImagePath();
        stage.possiblePositionsOfQuestCount = 2;
        // Min 4 and max 5 give a narrow distance band compared with the other quests here, such as
        // 2 to 4 or 3 to 6.
        stage.possiblePositionsOfQuestMinDistance = 4;
        stage.possiblePositionsOfQuestMaxDistance = 5;
        stage.bindedEventClassName = EventId17SpiderQueenQuest.class.getSimpleName();
        stage.eventMapType = EventMapGenerator.EventMapTypes.third;
        stages.add(stage);

        QuestStage secondStage = new QuestStage();
        secondStage.level = 7;
        secondStage.descriptionEN = "We have to destroy the settlement whose leader ordered us to kill spider queen";
        secondStage.descriptionRU = "Нам нужно уничтожить поселение вождь которого поручил нам убить королеву пауков";
        secondStage.setStandardImagePath();
        // With no eventMapType or position settings, those fields stay at QuestStage defaults, and
        // this stage relies on the return flag alone.
        secondStage.returnToPositionWhereQuestWasTaken = true;
        stages.add(secondStage);
    }
}
