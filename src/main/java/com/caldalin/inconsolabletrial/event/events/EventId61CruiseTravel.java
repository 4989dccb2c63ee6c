/*
 * Offers the sea voyage to the second map, gated by a quest that depends on the party's quest
 * bundle. questPresenceCheck runs both when reInitiateEventParameters refreshes the event text and
 * when the Travel option sets its availability, so the description and the option agree. Taking
 * the option records the secondMapReached trait and then moves the party on the event map.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.quest.quests.QuestId10GoldObtaining;
import com.caldalin.inconsolabletrial.quest.quests.QuestId3MissiveDelivery;

/*
Морское путешествие
Переход ко второй карте

При наличии задания “Доставка послания” из Первого пакета
или задания “На заработки” из второго пакета
*/
public class EventId61CruiseTravel extends Event {
    @Override
    protected void initiateEventParameters() {
        id = 61;
        // The level is fixed at 4 rather than read from the party position as the encounter events
        // do.
        level = 4;
        type = EventMap.EventType.travel;
        nameEN = "Cruise";
        nameRU = "Морское путешествие";
        setStandardInitialPlaceImagePath();
        initiateChangePositionEventParameters();
        eventOptions.add(new Travel());
    }

    @Override
    public void reInitiateEventParameters() {
        if (questPresenceCheck()) {
            eventMainTextEN = "You feel the sea breeze and hear the cries of seagulls. " +
                    "Everything is ready for the trip";
            eventMainTextRU = "Вы чувствуете легкий морской бриз и слышите крики чаек. " +
                    "Все готово к путешествию";
        } else {
            eventMainTextEN = "You are not ready for cruise. Your nation needs you";
            eventMainTextRU = "Вы еще не готовы к морскому путешествию. Ваш народ нуждается в вас";
        }
    }

    private class Travel extends ExitOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Begin journey";
            optionTextRU = "Начать путешествие";
            // Qualified with the outer instance because the check belongs to the event; without
            // the required quest the option stays unavailable.
            available = EventId61CruiseTravel.this.questPresenceCheck();
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "You have arrived in a new lands";
            endingOptionTextRU = "Вы прибыли в новые земли";
            addTrait(ParametersParty.Trait.secondMapReached);
            changePartyPositionOnTheEventMap();
        }
    }

    private boolean questPresenceCheck() {
        Quest.Bundle bundle = InconsolableTrial.instance.parametersParty.questBundle;
        // Quests are matched by simple class name: a first-bundle party needs
        // QuestId3MissiveDelivery, a second-bundle party needs QuestId10GoldObtaining, and any
        // other bundle gets false.
        return (bundle == Quest.Bundle.first && getBaseEventOption().questPresenceCheck(QuestId3MissiveDelivery.class.getSimpleName())) ||
                (bundle == Quest.Bundle.second && getBaseEventOption().questPresenceCheck(QuestId10GoldObtaining.class.getSimpleName()));
    }
}
