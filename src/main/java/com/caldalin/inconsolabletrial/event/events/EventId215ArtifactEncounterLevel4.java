/*
 * Defines a level-4 riddle event with the Ent race and the artifact event type.
 * initiateEventParameters sets the inherited fields, then hands initiateQuestionsParameters an
 * image path, the value 2 and an instance of the inner consequence class.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.eventTypes.EventQuestions;
import com.caldalin.inconsolabletrial.event.eventTypes.QuestionsRightAnswerConsequences;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId215ArtifactEncounterLevel4 extends EventQuestions {
    @Override
    protected void initiateEventParameters() {
        id=215;
        level=4;
        nameEN="Old ent";
        nameRU="Старый энт";
        eventMainTextEN="You stumbled upon the old ent. He invites you to solve his riddles";
        eventMainTextRU="Вы наткнулись на старого энта. Он предлагает вам разгадать его загадки";
        initiateQuestionsParameters(Unit.Race.Ent, EventMap.EventType.artifact, "events/EventArtifactEncounter.jpg",2,new RightAnswerConsequences());
    }

    private class RightAnswerConsequences extends QuestionsRightAnswerConsequences {
        @Override
        public void consequence(){
            // Passes null for all three gainArtifacts arguments; this is the object given to
            // initiateQuestionsParameters above.
            gainArtifacts(null,null,null);
        }
    }
}
