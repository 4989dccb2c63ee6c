/*
 * Offers the passage to the third map under a three-way quest condition, built the same way as the
 * cruise event. neededCompletedQuestPresenceCheck takes the option to query, so
 * reInitiateEventParameters can use the base option for the text while Travel passes itself when
 * setting its availability. On travel the thirdMapReached trait is recorded and the party is moved
 * on the event map.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.quest.quests.QuestId13ApproachingThreats;
import com.caldalin.inconsolabletrial.quest.quests.QuestId5TheHermit;

/*
Переход
Переход к третьей карте

При наличии выполненного задания “Отшельник”
или задания “Надвигающиеся угрозы” из второго пакета
*/
public class EventId62PassageTravel extends Event {
    @Override
    protected void initiateEventParameters() {
        id = 62;
        level = 6;
        type = EventMap.EventType.travel;
        nameEN = "Passage";
        nameRU = "Переход";
        setStandardInitialPlaceImagePath();
        initiateChangePositionEventParameters();
        eventOptions.add(new Travel());
    }

    @Override
    public void reInitiateEventParameters() {
        if (neededCompletedQuestPresenceCheck(getBaseEventOption())) {
            eventMainTextEN = "You are viewing the surrounding area and sense of accomplishment overwhelms you. " +
                    "Everything is ready for the trip";
            eventMainTextRU = "Вы осматриваете окрестности и вас переполняет чувство выполненного долга. " +
                    "Все готово к путешествию";
        } else {
            eventMainTextEN = "You are not ready for the journey. You have not finished your business here";
            eventMainTextRU = "Вы не готовы к путешествию. Вы еще не закончили свои дела здесь";
        }
    }

    private class Travel extends ExitOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Begin journey";
            optionTextRU = "Начать путешествие";
            // Passes this option, so the quest lookup runs on the Travel option itself rather than
            // on the base option.
            available = neededCompletedQuestPresenceCheck(this);
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "You have arrived in a new lands";
            endingOptionTextRU = "Вы прибыли в новые земли";
            addTrait(ParametersParty.Trait.thirdMapReached);
            changePartyPositionOnTheEventMap();
        }
    }

    private boolean neededCompletedQuestPresenceCheck(EventOption option) {
        Quest.Bundle bundle = InconsolableTrial.instance.parametersParty.questBundle;
        // Any one of three cases is enough: a first-bundle party with QuestId5TheHermit at stage
        // 1, a completed QuestId5TheHermit in any bundle, or a second-bundle party holding
        // QuestId13ApproachingThreats. For example, a second-bundle party that has completed the
        // hermit quest passes through the second case without needing the third.
        return (bundle == Quest.Bundle.first && option.questInSpecificStagePresenceCheck(
                QuestId5TheHermit.class.getSimpleName(), 1)) ||
                option.completedQuestPresenceCheck(QuestId5TheHermit.class.getSimpleName()) ||
                (bundle == Quest.Bundle.second && option.questPresenceCheck(QuestId13ApproachingThreats.class.getSimpleName()));
    }

}
