/*
 * Sets up a level 6 quest event at a sphinx lair. The question-based parent event runs it. A right
 * answer runs the nested consequence, which completes the sword quest and puts its artifact into
 * the bag. The chain then continues with the approaching threats quest event, which is named by
 * its simple class name.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.eventTypes.EventQuestions;
import com.caldalin.inconsolabletrial.event.eventTypes.QuestionsRightAnswerConsequences;
import com.caldalin.inconsolabletrial.quest.quests.QuestId12SwordOfJustice;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class EventId15SwordOfJusticeQuest extends EventQuestions {
    @Override
    protected void initiateEventParameters() {
        id = 15;
        level = 6;
        nameEN = "Ancient cave of sphinxes";
        nameRU = "Древняя пещера сфинксов";
        eventMainTextEN = "You have found the lair of the Sphinx guarding the sword of justice. They offer you to solve their riddles and then they will give it to you";
        eventMainTextRU = "Вы нашли логово сфинксов стерегущий меч правосудия. Они предлагают вам разгадать их загадки и тогда они отдадут вам его";

        // The image path comes from the quest class's simple name, so renaming that class changes
        // the file looked up under quests/.
        initiateQuestionsParameters(Unit.Race.Sphinx, EventMap.EventType.quest, "quests/" + QuestId12SwordOfJustice.class.getSimpleName() + ".jpg",
                6, new EventId15SwordOfJusticeQuest.RightAnswerConsequences());

        // The next event is stored as a simple class name string, not as a class reference.
        nextEventInChainClassName = EventId16ApproachingThreatsQuest.class.getSimpleName();
    }

    private class RightAnswerConsequences extends QuestionsRightAnswerConsequences {

        @Override
        public void consequence() {
            // The quest is keyed by the same simple class name that builds the image path.
            completeQuest(QuestId12SwordOfJustice.class.getSimpleName());

            ArrayList<String> artifacts = new ArrayList<>();
            artifacts.add(QuestId12SwordOfJustice.SWORD_OF_JUSTICE);
            addItemsInTheBag(artifacts, 1, 1, 1);
        }
    }
}
