/*
 * Defines a one-stage quest of the second bundle, built entirely in the constructor by filling the
 * inherited id, bundle, names and stages list. Its single level-5 stage asks for a town event at
 * the nearest possible position on the second event map, and the gold target is written into both
 * descriptions.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.quest.Quest;

/**
 * Quest about gold obtaining. This is second bundle quest.
 */
public class QuestId10GoldObtaining extends Quest {
    /**
     * Being static and final, this target can be read without creating the quest, and changing it
     * changes both descriptions.
     */
    public static final int NEEDED_GOLD = 3000;
    public QuestId10GoldObtaining() {
        id = 10;
        bundle = Bundle.second;

        nameEN = "Gold obtaining";
        nameRU = "Добыча золота";
        QuestStage stage = new QuestStage();
        stage.level = 5;
        stage.descriptionEN = "We have to obtain " + NEEDED_GOLD + " gold and deliver it to the ally town in neighboring kingdom";
        stage.descriptionRU = "Нам необходимо добыть " + NEEDED_GOLD + " золота и доставить в союзный город в соседнем королевстве";
        stage.setStandardImagePath();
        stage.neededEventType = EventMap.EventType.town;
        stage.possiblePositionsOfQuestNearest = true;
        stage.eventMapType = EventMapGenerator.EventMapTypes.second;
        stages.add(stage);
    }
}
