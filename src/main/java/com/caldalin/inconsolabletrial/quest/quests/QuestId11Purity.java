/*
 * Defines a one-stage second-bundle quest whose constructor fills the inherited id, bundle, names
 * and stages list. The stage binds an event class by simple name on the second event map, with
 * three possible positions at a distance of 3 to 6.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId14PurityQuest;
import com.caldalin.inconsolabletrial.quest.Quest;

/**
 * Quest with id 11. Quest about purification boots. This is second bundle quest.
 */
public class QuestId11Purity extends Quest {

    public QuestId11Purity() {
        id = 11;
        bundle = Bundle.second;

        nameEN = "Purity";
        nameRU = "Очищение";
        QuestStage stage = new QuestStage();
        stage.level = 5;
        stage.descriptionEN = "To remove the curse from the golden boots we need to bathe in them in an ancient sacred source";
        stage.descriptionRU = "Чтобы снять проклятие с золотых ботинок нам нужно искупаться в них древнем священном источнике";
        stage.setStandardImagePath();
        stage.possiblePositionsOfQuestCount = 3;
        stage.possiblePositionsOfQuestMinDistance = 3;
        stage.possiblePositionsOfQuestMaxDistance = 6;
        // The binding is held as a plain string of the event class's simple name, so the link
        // follows that class name rather than a class reference.
        stage.bindedEventClassName = EventId14PurityQuest.class.getSimpleName();
        stage.eventMapType = EventMapGenerator.EventMapTypes.second;
        stages.add(stage);

    }
}
