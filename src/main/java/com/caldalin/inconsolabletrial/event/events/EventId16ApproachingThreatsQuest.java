/*
 * Builds a level 6 quest event in which a messenger approaches and the player picks one of two
 * options. Both options end by adding the approaching threats quest, so the player gets the quest
 * either way. The options differ in their ending text, and cutting down the messenger also changes
 * reputation.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.quest.quests.QuestId13ApproachingThreats;

public class EventId16ApproachingThreatsQuest extends Event {
    @Override
    protected void initiateEventParameters() {
        id = 16;
        type = EventMap.EventType.quest;
        level = 6;
        nameEN = "Approaching threats";
        nameRU = "Надвигающиеся угрозы";
        eventMainTextEN = "The person approaches you cautiously, apparently he has something to say to you";
        eventMainTextRU = "К вам осторожно приближается человек, судя по всему у него к вам какое то дело";

        // The image path comes from the quest class's simple name, so renaming that class changes
        // the file looked up under quests/.
        initialPlaceImagePath = "quests/" + QuestId13ApproachingThreats.class.getSimpleName() + ".jpg";

        // The options are kept in list order: hearing comes first, then chopping.
        eventOptions.add(new EventId16ApproachingThreatsQuest.HearTheMessenger());
        eventOptions.add(new EventId16ApproachingThreatsQuest.ChopTheMessanger());
    }

    private class HearTheMessenger extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Hear the messenger";
            optionTextRU = "Выслушать посланца";
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "You are asked to come to neighboring lands and help in war";
            endingOptionTextRU = "Вас просят прибыть в соседние земли и помочь в войне";
            addQuest(QuestId13ApproachingThreats.class.getSimpleName());
        }
    }

    private class ChopTheMessanger extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Chop the messenger in half";
            optionTextRU = "Разрубить посланца пополам";
        }

        @Override
        public void consequence() {
            // This is the only option here that touches reputation. It changes by 1.0 with both
            // flags false.
            changeReputation(1.0F, false, false);
            endingOptionTextEN = "When you search the corpse, you find a message in which you are asked to come to neighboring lands and help in war";
            endingOptionTextRU = "Обыскивая труп вы находите послание, в котором вас просят прибыть в соседние земли и помочь в войне";
            // The quest key is the same one the other option adds, so the quest outcome does not
            // depend on the choice.
            addQuest(QuestId13ApproachingThreats.class.getSimpleName());
        }
    }
}
