/*
 * Sets up event 212, the follow-up that the battle branch of event 211 names, where the party
 * meets the traveler again. It extends Event directly rather than the encounter base class, so it
 * sets the special type, the image path and the unsafe-event parameters itself. It offers three
 * choices: pay back gold, deny finding any, or kill the traveler. Each choice ends the chain with
 * a reputation change, and only returning the gold costs anything.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

public class EventId212ArtifactEncounterLevel1SecondChain extends Event {
    @Override
    protected void initiateEventParameters(){
        id = 212;
        level = 1;
        nameEN = "Frightened traveler";
        nameRU = "Перепуганный путник";
        eventMainTextEN = "You returned to the traveler";
        eventMainTextRU = "Вы вернулись к путнику";
        type = EventMap.EventType.special;
        initialPlaceImagePath = "events/EventArtifactEncounter.jpg";
        initiateUnSafeEventParameters();
        eventOptions.add(new ReturnStuff());
        eventOptions.add(new DoNotReturnStuff());
        eventOptions.add(new Slay());
    }

    private class ReturnStuff extends Event.EventOption{
        /**
         * Rolled once when the option is built, so the amount checked for availability is the same
         * amount later deducted.
         */
        private int goldToReturn;
        @Override
        protected void initiateOptionParameters(){
            // The two returned values are the lower and upper bounds for the roll; factor 0.8
            // matches the factor event 211 passes to gainGold.
            int[] standardGoldChangeAmount = getStandardGoldChangeAmount(0.8f, level);
            goldToReturn = UtilityFunctions.intRandomBetween(standardGoldChangeAmount[0], standardGoldChangeAmount[1]);
            optionTextEN = "Return gold to the traveler";
            optionTextRU =  "Вернуть золото путнику";
            // Uses one less than goldToReturn as the threshold, so a party holding exactly
            // goldToReturn is tested against goldToReturn - 1.
            available = goldOver(goldToReturn - 1, true);
        }

        @Override
        public void consequence(){
            endingOptionTextEN = "The happy traveler leaves";
            endingOptionTextRU = "Счастливый путник уходит";
            // A negative amount takes the gold away from the party.
            changePartyGoldAmount(-goldToReturn);
            // Only this option passes true as the second argument; refusing passes false with the
            // same 0.5, and slaying passes false with 1.0.
            changeReputation(0.5f, true, false);
        }
    }
    private class DoNotReturnStuff extends Event.EventOption{
        @Override
        protected void initiateOptionParameters(){
            optionTextEN = "Say that you did not find any gold";
            optionTextRU =  "Сказать что вы не нашли никакого золота";
        }

        @Override
        public void consequence(){
            endingOptionTextEN = "The frustrated traveler leaves";
            endingOptionTextRU = "Разочарованный путник уходит";
            changeReputation(0.5f, false, false);
        }
    }
    private class Slay extends Event.EventOption{
        @Override
        protected void initiateOptionParameters(){
            optionTextEN = "Slay the traveler. You don't need any witnesses";
            optionTextRU =  "Убить путника. Свидетели вам ни к чему";
        }

        @Override
        public void consequence(){
            endingOptionTextEN = "You're leaving behind a bloody corpse";
            endingOptionTextRU =  "Вы уходите оставляя за собой кровавый труп";
            changeReputation(1.0f, false, false);
        }
    }
}
