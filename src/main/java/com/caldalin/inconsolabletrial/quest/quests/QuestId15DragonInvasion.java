/*
 * Defines a two-stage second-bundle quest, built in the constructor by filling inherited fields
 * and appending stages in order. The level-8 first stage binds an event class by simple name, with
 * two possible positions 2 to 4 apart, on the portal map of the third event map. The second stage
 * sets only returnToPositionWhereQuestWasTaken, with no event or map fields.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId18DragonInvasionQuest;
import com.caldalin.inconsolabletrial.quest.Quest;

/**
 * Quest with id 15. Quest about stopping dragon invasion. This is second bundle quest.
 */
public class QuestId15DragonInvasion extends Quest {
    public QuestId15DragonInvasion() {
        id = 15;
        bundle = Bundle.second;

        nameEN = "Dragon invasion";
        nameRU = "Вторжение драконов";
        QuestStage stage = new QuestStage();
        stage.level = 8;
        stage.descriptionEN = "There are rumors that dragons are hoarding power and want to start an invasion. " +
                "We have to investigate this and stop them if needed";
        stage.descriptionRU = "Ходят слухи, что драконы копят силу и хотят начать вторжение. " +
                "Нам необходимо проверить это и остановить их если понадобиться";
        stage.setStandardImagePath();
        stage.possiblePositionsOfQuestCount = 2;
        stage.possiblePositionsOfQuestMinDistance = 2;
        stage.possiblePositionsOfQuestMaxDistance = 4;
        stage.bindedEventClassName = EventId18DragonInvasionQuest.class.getSimpleName();
        stage.eventMapType = EventMapGenerator.EventMapTypes.third;
        // Only the first stage sets onPortalMap; the return stage leaves it at its default.
        stage.onPortalMap = true;
        stages.add(stage);

        QuestStage secondStage = new QuestStage();
        // Level 7, one below the first stage's 8, so stage levels in a quest are not required to
        // rise.
        secondStage.level = 7;
        secondStage.descriptionEN = "We have to destroy the settlement whose leader ordered us to kill dragons";
        secondStage.descriptionRU = "Нам нужно уничтожить поселение вождь которого поручил нам убить драконов";
        secondStage.setStandardImagePath();
        secondStage.returnToPositionWhereQuestWasTaken = true;
        stages.add(secondStage);
    }
}
