/*
 * Sets up a level 8 riddle event with sphinxes by handing Unit.Race.Sphinx, the wealth event type,
 * an image path, the count 2 and a RightAnswerConsequences instance to
 * initiateQuestionsParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.eventTypes.EventQuestions;
import com.caldalin.inconsolabletrial.event.eventTypes.QuestionsRightAnswerConsequences;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId198WealthEncounterLevel8 extends EventQuestions {

    @Override
    protected void initiateEventParameters() {
        id=198;
        level = 8;
        nameEN = "Riddles of the Sphinx";
        nameRU = "Загадки сфинкса";
        eventMainTextEN = "You are approached by a group of sphinxes. They offer you to solve their riddles";
        eventMainTextRU = "К вам приближается группа сфинксов. Они предлагают вам разгадать их загадки";
        initiateQuestionsParameters(Unit.Race.Sphinx, EventMap.EventType.wealth, "events/EventWealthEncounter.jpg",
                2, new RightAnswerConsequences());
    }

    private class RightAnswerConsequences extends QuestionsRightAnswerConsequences {
        /**
         * Overrides the inherited consequence so this action grants gold through gainGold, called
         * with the arguments 1.0f and null.
         */
        @Override
        public void consequence() {
            gainGold(1.0f, null);
        }
    }

}
