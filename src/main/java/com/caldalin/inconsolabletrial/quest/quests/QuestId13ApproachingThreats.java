/*
 * Defines a one-stage second-bundle quest whose constructor fills the inherited id, bundle, names
 * and stages list. Its level-7 stage asks for a town event at the nearest possible position.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.quest.Quest;

/**
 * Quest with id 13. This is second bundle quest.
 */
public class QuestId13ApproachingThreats extends Quest {
    public QuestId13ApproachingThreats() {
        id = 13;
        bundle = Bundle.second;

        nameEN = "Approaching threats";
        nameRU = "Надвигающиеся угрозы";
        QuestStage stage = new QuestStage();
        stage.level = 7;
        stage.descriptionEN = "We have to proceed to neighboring lands and learn more about the war that goes there";
        stage.descriptionRU = "Нам необходимо проследовать в соседние земли и подробней узнать о войне которая там идет";
        stage.setStandardImagePath();
        stage.neededEventType = EventMap.EventType.town;
        stage.possiblePositionsOfQuestNearest = true;
        // Uses the third event map although the bundle is second, as quests 14 and 15 also do,
        // while quests 10 to 12 use the second map.
        stage.eventMapType = EventMapGenerator.EventMapTypes.third;
        stages.add(stage);
    }
}
