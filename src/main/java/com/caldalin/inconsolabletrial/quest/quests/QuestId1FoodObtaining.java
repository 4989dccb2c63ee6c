/*
 * Defines a two-stage first-bundle quest whose food target is drawn at random for each instance
 * and written into the first stage's texts. The constructor fills the inherited fields, then
 * appends a hunting stage bound to an event class on the initial event map. It then appends a
 * return stage that sets returnToPositionWhereQuestWasTaken.
 */
package com.caldalin.inconsolabletrial.quest.quests;

import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId6FoodObtainingQuest;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

/**
 * Quest with id 1. Quest about food obtaining.
 * This is first bundle quest.
 */
public class QuestId1FoodObtaining extends Quest {
    /**
     * The field initializer runs before the constructor body, so the amount is already set when
     * the descriptions below are built. Each new quest object draws its own value from
     * intRandomBetween(84, 147).
     */
    public int foodNeeded = UtilityFunctions.intRandomBetween(84, 147);
    public QuestId1FoodObtaining() {
        id = 1;
        bundle = Bundle.first;

        nameEN = "Food obtaining";
        nameRU = "Добыча пищи";
        QuestStage stage = new QuestStage();
        stage.level = 2;
        // The unit word comes from measureUnitsRightForm with the same count, so it is chosen to
        // match foodNeeded, for example the drawn 100. The same call is repeated for the Russian
        // text.
        stage.descriptionEN = "You have to obtain " + foodNeeded + " " +
                UtilityFunctions.measureUnitsRightForm(foodNeeded) + " of food and return with them in the capital." +
                " Not far from the capital, you can start hunting for wild animals";
        stage.descriptionRU = "Вам необходимо добыть " + foodNeeded + " " +
                UtilityFunctions.measureUnitsRightForm(foodNeeded) + " пищи и вернуться с ними в столицу." +
                " Неподалеку от столицы можно начать охоту на диких зверей";
        stage.setStandardImagePath();
        stage.possiblePositionsOfQuestCount = 3;
        stage.possiblePositionsOfQuestMinDistance = 4;
        stage.possiblePositionsOfQuestMaxDistance = 7;
        stage.bindedEventClassName = EventId6FoodObtainingQuest.class.getSimpleName();
        // The initial event map is used here and in quest 2, the other first-bundle quest shown.
        stage.eventMapType = EventMapGenerator.EventMapTypes.initial;
        stages.add(stage);


        // This stage has no bound event or map settings; only the return flag and texts are set.
        QuestStage secondStage = new QuestStage();
        secondStage.level = 2;
        secondStage.descriptionEN = "We have to come back to the capital";
        secondStage.descriptionRU = "Нам нужно вернуться в столицу";
        secondStage.setStandardImagePath();
        secondStage.returnToPositionWhereQuestWasTaken = true;
        stages.add(secondStage);
    }
}
