/*
 * Defines a two-stage first-bundle quest whose relic is one of four artifact classes picked at
 * random for each instance. The constructor stores that pick, fills the inherited fields, then
 * appends a level-3 search stage bound to an event class on the portal map of the initial event
 * map. It then appends a return stage that sets returnToPositionWhereQuestWasTaken.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId7ReturnOfTheRelicQuest;
import com.caldalin.inconsolabletrial.item.artifacts.ArtifactId10SignOfDemons;
import com.caldalin.inconsolabletrial.item.artifacts.ArtifactId15CloakOfProtection;
import com.caldalin.inconsolabletrial.item.artifacts.ArtifactId23LethiferousProtector;
import com.caldalin.inconsolabletrial.item.artifacts.ArtifactId30PhoenixArmor;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

/**
 * Quest with id 2. Quest about obtaining of relic. This is first bundle quest.
 */
public class QuestId2ReturnOfTheRelic extends Quest{
    /**
     * Holds the chosen relic's class simple name rather than an artifact object, so it is compared
     * or looked up as a string.
     */
    public String relicClassName;
    public QuestId2ReturnOfTheRelic() {
        // Candidates are listed by class simple name, so adding another artifact means adding its
        // name to this array.
        String[] possibleClassNames = {ArtifactId10SignOfDemons.class.getSimpleName(),
                ArtifactId15CloakOfProtection.class.getSimpleName(),
                ArtifactId23LethiferousProtector.class.getSimpleName(),
                ArtifactId30PhoenixArmor.class.getSimpleName()};
        // The upper bound is length - 1, so with four candidates the draw runs from 0 to 3, the
        // array's valid indices. For example, a draw of 2 picks the third candidate's name.
        relicClassName = possibleClassNames[UtilityFunctions.intRandomBetween(0, possibleClassNames.length - 1)];

        // Set after the relic pick; the order does not matter, as neither step reads the other.
        id = 2;
        bundle = Bundle.first;

        nameEN = "Return of the relic";
        nameRU = "Возвращение реликвии";
        QuestStage stage = new QuestStage();
        stage.level = 3;
        stage.descriptionEN = "We have to find the stolen relic";
        stage.descriptionRU = "Нам необходимо найти украденную реликвию";
        stage.setStandardImagePath();
        stage.possiblePositionsOfQuestCount = 2;
        stage.possiblePositionsOfQuestMinDistance = 2;
        stage.possiblePositionsOfQuestMaxDistance = 4;
        stage.bindedEventClassName = EventId7ReturnOfTheRelicQuest.class.getSimpleName();
        stage.eventMapType = EventMapGenerator.EventMapTypes.initial;
        // Only the search stage is on the portal map; the return stage leaves onPortalMap at its
        // default.
        stage.onPortalMap = true;
        stages.add(stage);

        QuestStage secondStage = new QuestStage();
        secondStage.level = 3;
        secondStage.descriptionEN = "We have to come back to the capital";
        secondStage.descriptionRU = "Нам нужно вернуться в столицу";
        secondStage.setStandardImagePath();
        // Same return setup as in quest 1: no bound event, only the return flag.
        secondStage.returnToPositionWhereQuestWasTaken = true;
        stages.add(secondStage);
    }
}
