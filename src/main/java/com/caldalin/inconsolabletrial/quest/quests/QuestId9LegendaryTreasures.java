/*
 * Defines quest 9 of the second bundle as two stages, added in order. The first is a level-3
 * search stage tied to the treasury event on the initial portal map. The second is a level-3 stage
 * that sends the party back to where the quest was taken. The public class-name constants and the
 * enteredTheTreasury flag can be read from outside the class.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId13LegendaryTreasuresQuest;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId3CursedGoldBoots;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId4PreciousStaff;
import com.caldalin.inconsolabletrial.quest.Quest;

/**
 * Quest with id 9. Quest about a hidden treasury and the precious staff kept in it. This is second
 * bundle quest.
 */
public class QuestId9LegendaryTreasures extends Quest {
    /**
     * getSimpleName yields the class name without its package, the same form that
     * bindedEventClassName uses below.
     */
    public static final String CURSED_TREASURE_ARTIFACT_CLASS_NAME = QuestArtifactId3CursedGoldBoots.class.getSimpleName();
    public static final String PRECIOUS_STAFF_ARTIFACT_CLASS_NAME = QuestArtifactId4PreciousStaff.class.getSimpleName();
    /**
     * Set by EventId13LegendaryTreasuresQuest; the capital's hand-ins depend on it.
     */
    public boolean enteredTheTreasury = false;

    public QuestId9LegendaryTreasures() {
        id = 9;
        bundle = Bundle.second;

        nameEN = "Legendary treasures";
        nameRU = "Легендарные сокровища";
        QuestStage stage = new QuestStage();
        stage.level = 3;
        stage.descriptionEN = "We have to find the hidden treasury marked on the map and bring the precious staff from it";
        stage.descriptionRU = "Нам необходимо найти отмеченную на карте скрытую сокровищницу и принести из нее драгоценный посох";
        stage.setStandardImagePath();
        // One candidate position is requested, bounded by the minimum distance of 2 and the
        // maximum distance of 4.
        stage.possiblePositionsOfQuestCount = 1;
        stage.possiblePositionsOfQuestMinDistance = 2;
        stage.possiblePositionsOfQuestMaxDistance = 4;
        stage.bindedEventClassName = EventId13LegendaryTreasuresQuest.class.getSimpleName();
        stage.eventMapType = EventMapGenerator.EventMapTypes.initial;
        stage.onPortalMap = true;
        stages.add(stage);

        // This stage has no event or positions of its own; returnToPositionWhereQuestWasTaken
        // makes the place where the quest was taken its target.
        QuestStage secondStage = new QuestStage();
        secondStage.level = 3;
        secondStage.descriptionEN = "We have to come back to the capital";
        secondStage.descriptionRU = "Нам нужно вернуться в столицу";
        secondStage.setStandardImagePath();
        secondStage.returnToPositionWhereQuestWasTaken = true;
        stages.add(secondStage);
    }
}
