/*
 * Builds quest event 12 for the QuestId7Obscuration quest, which offers two quest options. The
 * loyalty option is offered only under a reputation or dark-artifact condition, and it moves that
 * quest to its next stage and sets new ending text. The attack option fills the enemy party around
 * the AncientGod race, sends the event to the battle screen and completes the quest. Both options
 * name the quest by its simple class-name string.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.quest.quests.QuestId4DarkPresentiment;
import com.caldalin.inconsolabletrial.quest.quests.QuestId7Obscuration;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.units.Id426Nufthre;

public class EventId12ObscurationQuest extends Event {
    @Override
    protected void initiateEventParameters() {
        id = 12;
        type = EventMap.EventType.quest;
        level = 8;
        nameEN = "Gateway to the void";
        nameRU = "Ворота в пустоту";
        eventMainTextEN = "You see the gateway leading into the void. The ancient gods slowly come out of there";
        eventMainTextRU = "Вы видите перед собой ворота ведущие в пустоту. Из них медленно выплывают древние боги";
        // Resolves to "quests/QuestId7Obscuration.jpg", so the event shows the quest's image, and
        // renaming the quest class changes this path.
        initialPlaceImagePath = "quests/" + QuestId7Obscuration.class.getSimpleName() + ".jpg";
        // EvilTalk is added before Attack, so it comes first in the option list.
        eventOptions.add(new EvilTalk());
        eventOptions.add(new Attack());
    }
    /**
     * Called only from Attack.consequence. It fills the enemy party by race, applies random
     * sub-levels to it, and only then sets Id426Nufthre at position 1, so the random passes run
     * before that slot is assigned.
     */
    private void initiateBattleParameters() {
        setPartyWithUnits(new Unit.Race [] { Unit.Race.AncientGod });
        addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty,6,6,3,6);
        UnitParties.setPartyMember(InconsolableTrial.instance.unitParties.enemyParty, 1,new Id426Nufthre(),true);
        // Makes this event finish on the battle screen with the party built above; the loyalty
        // path never calls this method.
        eventEndScreen = Screen.Types.BattleScreen;
    }
    private class Attack extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Attack!";
            optionTextRU = "Напасть!";
        }
        @Override
        public void consequence() {
            initiateBattleParameters();
            // Completion is recorded in the same call that sets up the battle, not after it, and
            // the key is the string "QuestId7Obscuration".
            completeQuest(QuestId7Obscuration.class.getSimpleName());
        }
    }
    private class EvilTalk extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "I want to serve you! Let me prove my loyalty";
            optionTextRU = "Я хочу служить вам! Разрешите мне доказать свою преданность";
            // Checked when the option is set up; either reputation under 0 or holding the artifact
            // named by QuestId4DarkPresentiment is enough to offer it.
            available = reputationUnder(0,true) || playerHaveSpecificArtifact(QuestId4DarkPresentiment.DARK_ARTIFACT_CLASS_NAME,true);
        }
        @Override
        public void consequence() {
            endingOptionTextEN = "The ancient gods instructed us to attack a peaceful settlement. Mystical guardian will defence it. We must destroy it and all citizens";
            endingOptionTextRU = "Древние боги поручили нам напасть на мирное поселение. На его защиту выйдет мистический страж. Необходимо уничтожить его и всех жителей";
            // Advances the quest one stage instead of completing it, and no battle is set up on
            // this path.
            questNextStagePromotion(QuestId7Obscuration.class.getSimpleName());
        }
    }
}
