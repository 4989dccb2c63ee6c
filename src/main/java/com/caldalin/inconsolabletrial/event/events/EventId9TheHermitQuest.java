/*
 * Builds quest event 9, a meeting with a hermit, whose choices depend on the player's reputation
 * and on whether the player has the artifact named by QuestId4DarkPresentiment. The event offers a
 * Talk option with one set of nested follow-ups, plus an Attack option at the top level. The
 * follow-ups are chosen once, at setup time. Every path that leads to combat calls
 * initiateBattleParameters, which fills the enemy party and switches the end screen to battle.
 * Every option that has a consequence advances QuestId5TheHermit, whether or not a fight follows.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.quest.quests.QuestId4DarkPresentiment;
import com.caldalin.inconsolabletrial.quest.quests.QuestId5TheHermit;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.units.Id188GrimRider;
import com.caldalin.inconsolabletrial.unit.units.Id197Marauder;
import com.caldalin.inconsolabletrial.unit.units.Id198Sentry;
import com.caldalin.inconsolabletrial.unit.units.Id200Scorpion;
import com.caldalin.inconsolabletrial.unit.units.Id208Archdruid;
import com.caldalin.inconsolabletrial.unit.units.Id210SonOfTheStorm;
import com.caldalin.inconsolabletrial.unit.units.Id211RiverSpirit;
import com.caldalin.inconsolabletrial.unit.units.Id212LordOfTheForest;
import com.caldalin.inconsolabletrial.unit.units.Id219Monster;
import com.caldalin.inconsolabletrial.unit.units.Id220TheThing;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;
import java.util.Arrays;

public class EventId9TheHermitQuest extends Event
{
    @Override
    protected void initiateEventParameters()
    {
        id = 9;
        type = EventMap.EventType.quest;
        level = 6;

        nameEN = "The hermit";
        nameRU = "Отшельник";

        eventMainTextEN = "You finally found him! You see the majestic Niin. He looks at you suspiciously";
        eventMainTextRU = "Вы наконец то нашли его! Перед вами предстает величественный Ниин. " +
                          "Он с подозрением смотрит на вас";

        setStandardInitialPlaceImagePath();

        // Talk is added first, so eventOptions.size() - 1 in the branches below refers to it.
        eventOptions.add(new Talk());
        // The branches are exclusive and checked in order. When reputationUnder(0, false) holds,
        // the only follow-up to Talk is Attack.
        if      (getBaseEventOption().reputationUnder(0, false)){
            eventOptions.get(eventOptions.size() - 1).eventOptions.add(new Attack());}
        else if (cursedHelmetOnPlayer()){
            eventOptions.get(eventOptions.size() - 1).eventOptions.add(new Persuasion());
            eventOptions.get(eventOptions.size() - 1).eventOptions.add(new Attack());}
        else {
            // Gratitude is reached only when neither check applies.
            eventOptions.get(eventOptions.size() - 1).eventOptions.add(new Gratitude());}
        // The top-level Attack is added in every case, so a fight can start without talking.
        eventOptions.add(new Attack());
    }

    private void initiateBattleParameters()
    {
        // Both line lists hold simple class names rather than unit instances.
        ArrayList<String> firstLineElfes = new ArrayList<>(Arrays.asList(
                Id188GrimRider.class.getSimpleName(),
                Id219Monster.class.getSimpleName(),
                Id220TheThing.class.getSimpleName()));

        ArrayList<String> secondLineElfes = new ArrayList<>(Arrays.asList(
                Id197Marauder.class.getSimpleName(),
                Id198Sentry.class.getSimpleName(),
                Id200Scorpion.class.getSimpleName(),
                Id208Archdruid.class.getSimpleName(),
                Id210SonOfTheStorm.class.getSimpleName(),
                Id211RiverSpirit.class.getSimpleName()));

        // This fill runs first. The slot edits below then overwrite slot 4 and may clear slot 1.
        UnitParties.setPartyWithUnits(
                InconsolableTrial.instance.unitParties.enemyParty, firstLineElfes, secondLineElfes, 3, 3, true);

        Unit hermit = new Id212LordOfTheForest();
        // For example, a roll of 4 calls subLevelPromotion four times on the hermit.
        int level = UtilityFunctions.intRandomBetween(3, 5);
        for (int i = 0; i < level; i++){ hermit.subLevelPromotion(true);}

        // The hermit replaces whatever the fill put into slot 4.
        UnitParties.setPartyMember(InconsolableTrial.instance.unitParties.enemyParty, 4, hermit, true);

        // This assumes slot 1 holds a unit after the fill. A null unit there would throw
        // NullPointerException. Units of any size other than 2 stay in place.
        if (InconsolableTrial.instance.unitParties.enemyParty[1].unit.size == 2){
            UnitParties.setPartyMember(InconsolableTrial.instance.unitParties.enemyParty, 1, null, true); }

        // Options that never call this method leave the end screen as it was.
        eventEndScreen = Screen.Types.BattleScreen;
    }

    /**
     * Both initiateEventParameters and Talk use this method, so they run the same artifact test.
     */
    private boolean cursedHelmetOnPlayer()
    {
        return getBaseEventOption().playerHaveSpecificArtifact(QuestId4DarkPresentiment.DARK_ARTIFACT_CLASS_NAME, true);
    }

    /**
     * This follow-up is attached only when both the reputation check and the artifact check pass.
     * It advances the quest without a battle.
     */
    private class Gratitude extends Event.EventOption
    {
        @Override
        protected void initiateOptionParameters()
        {
            questOption = true;
            // The reputationOver requirement of 0 matches the condition under which this option is
            // attached.
            feature.put(Feature.reputationOver, 0);
            optionTextEN = "Thank the hermit";
            optionTextRU = "Поблагодарить отшельника";
        }

        @Override
        public void consequence()
        {
            endingOptionTextEN = "Now you have the necessary information, you have to hurry";
            endingOptionTextRU = "Теперь вы обладаете необходимой информацией, нужно торопиться";
            // The quest is identified by its simple class name.
            EventId9TheHermitQuest.this.questNextStagePromotion(QuestId5TheHermit.class.getSimpleName());
        }
    }

    /**
     * This follow-up is attached only when reputation is not under 0 and the artifact is present.
     */
    private class Persuasion extends Event.EventOption
    {
        @Override
        protected void initiateOptionParameters()
        {
            questOption = true;
            feature.put(Feature.reputationOver, 0);
            optionTextEN = "Try to convince the old man that your intentions are pure";
            optionTextRU = "Попытаться убедить старца, что ваши помыслы чисты";
        }

        @Override
        public void consequence()
        {
            // Math.random() returns a value in [0, 1), so persuasion succeeds 70% of the time. For
            // example, a roll of 0.69 succeeds, while 0.7 or more starts the battle.
            if (Math.random() < 0.7) {
                endingOptionTextEN = "You managed to persuade the hermit to tell you how to overcome the barrier";
                endingOptionTextRU = "Вам удалось убедить отшельника рассказать вам способ преодоления барьера";
            } else {
                endingOptionTextEN = "I don't believe a single word of yours, prepare to die!";
                endingOptionTextRU = "Я не верю ни единому твоему слову, готовься к смерти!";
                EventId9TheHermitQuest.this.initiateBattleParameters();
            }

            // The quest advances on both outcomes. On failure it does so after the battle has been
            // set up.
            EventId9TheHermitQuest.this.questNextStagePromotion(QuestId5TheHermit.class.getSimpleName());
        }
    }

    /**
     * This option is used both at the top level and as a follow-up to Talk, and each use creates a
     * new instance.
     */
    private class Attack extends Event.EventOption
    {
        @Override
        protected void initiateOptionParameters()
        {
            questOption = true;
            optionTextEN = "Attack!";
            optionTextRU = "Напасть!";
        }

        @Override
        public void consequence()
        {
            // The battle is set up before the quest is promoted, the same order as Persuasion's
            // failure branch.
            EventId9TheHermitQuest.this.initiateBattleParameters();
            EventId9TheHermitQuest.this.questNextStagePromotion(QuestId5TheHermit.class.getSimpleName());
        }
    }

    /**
     * Talk overrides only initiateOptionParameters, and its outcome comes from the follow-ups
     * attached in initiateEventParameters.
     */
    private class Talk extends Event.EventOption
    {
        @Override
        protected void initiateOptionParameters()
        {
            optionTextEN = "Ask the hermit to reveal the secret of the barrier";
            optionTextRU = "Попросить отшельника открыть тайну барьера";

            // This uses the same checks in the same order as initiateEventParameters, so the reply
            // matches the follow-ups on offer.
            if (reputationUnder(0, false)) {
                mainTextEN = "I'm not going to help such a wicked creature like you!";
                mainTextRU = "Я не собираюсь помогать такому злобному существу как ты!";
            }
            else if (EventId9TheHermitQuest.this.cursedHelmetOnPlayer()){
                mainTextEN = "You wear a cursed helmet, it fogs your thoughts and your intentions are not clear to me...";
                mainTextRU = "На тебе надет проклятый шлем, он туманит твои мысли и помыслы твои мне не ясны...";
            }
            else {
                mainTextEN = "The hermit tells you the way to overcome the barrier";
                mainTextRU = "Отшельник рассказывает вам способ преодоления барьера";
            }
        }
    }
}
