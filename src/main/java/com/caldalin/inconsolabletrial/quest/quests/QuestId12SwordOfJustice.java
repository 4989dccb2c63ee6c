/*
 * Defines a two-stage second-bundle quest whose constructor fills the inherited fields and appends
 * stages in order, so the forge stage sits at index 0 and the sphinx stage at index 1. The first
 * stage asks for an artifact shop event at the nearest position. The second, one level higher,
 * binds an event class by simple name, with two possible positions 2 to 4 apart, on the portal map
 * of the second event map.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId15SwordOfJusticeQuest;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId5SwordOfJustice;
import com.caldalin.inconsolabletrial.quest.Quest;

/**
 * Quest with id 12. Quest about obtaining of sword of justice. This is second bundle quest.
 */
public class QuestId12SwordOfJustice extends Quest {
    /**
     * Holds the sword artifact's class simple name, computed once when this class is loaded; it is
     * static but not final.
     */
    public static String SWORD_OF_JUSTICE = QuestArtifactId5SwordOfJustice.class.getSimpleName();
    public QuestId12SwordOfJustice() {
        id = 12;
        bundle = Bundle.second;

        nameEN = "Sword of justice";
        nameRU = "Меч правосудия";
        QuestStage stage = new QuestStage();
        stage.level = 5;
        stage.descriptionEN = "We have to find Febur at the forge nearby and ask him about the sword of justice";
        stage.descriptionRU = "Нам необходимо найти Фебура в кузнице неподалеку и расспросить его про меч правосудия";
        stage.setStandardImagePath();
        stage.neededEventType = EventMap.EventType.artifactShop;
        stage.possiblePositionsOfQuestNearest = true;
        stage.eventMapType = EventMapGenerator.EventMapTypes.second;
        stages.add(stage);

        // Built after the first stage, so the add below places it second in the stages list.
        QuestStage secondStage = new QuestStage();
        secondStage.level = 6;
        secondStage.descriptionEN = "We have to find the sphinxes and take away the sword of justice";
        secondStage.descriptionRU = "Нам нужно найти сфинксов и забрать у них меч правосудия";
        secondStage.setStandardImagePath();
        secondStage.possiblePositionsOfQuestCount = 2;
        secondStage.possiblePositionsOfQuestMinDistance = 2;
        secondStage.possiblePositionsOfQuestMaxDistance = 4;
        secondStage.bindedEventClassName = EventId15SwordOfJusticeQuest.class.getSimpleName();
        secondStage.eventMapType = EventMapGenerator.EventMapTypes.second;
        // Only this stage sets onPortalMap; the forge stage leaves it at the QuestStage default.
        secondStage.onPortalMap = true;
        stages.add(secondStage);
    }
}
