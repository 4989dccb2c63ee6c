/*
 * Runs the spider queen quest encounter, whose main text and option wording depend on whether
 * QuestId14SpiderQueen is at stage 0. Offering service is open only when reputationUnder(0, true)
 * holds, the party lacks the dragonServant trait and the quest is at stage 0. Usually it leads to
 * a spider hire screen, the spiderServant trait and the next quest stage. Otherwise it falls into
 * the same battle setup and quest completion as Attack. Which path runs decides the reusable flag.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.quest.quests.QuestId14SpiderQueen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.units.Id429SpiderQueen;

public class EventId17SpiderQueenQuest extends Event {
    @Override
    protected void initiateEventParameters() {
        id = 17;
        type = EventMap.EventType.quest;
        level = 8;
        nameEN = "Spider queen lair";
        nameRU = "Логово паучьей королевы";
        // The image file name comes from the quest class's simple name, so renaming that class
        // changes the path looked up.
        initialPlaceImagePath = "quests/" + QuestId14SpiderQueen.class.getSimpleName() + ".jpg";
        eventOptions.add(new EvilTalk());
        eventOptions.add(new Attack());
    }

    @Override
    public void reInitiateEventParameters() {
        // Accepting the offer promotes the quest past stage 0, so later visits take the else
        // branch.
        if (getBaseEventOption().questInSpecificStagePresenceCheck(
                QuestId14SpiderQueen.class.getSimpleName(), 0)) {
            eventMainTextEN = "You managed to find the spider queen lair. Spiders intentionally not block you way by " +
                    "letting you deeper and deeper into the cave";
            eventMainTextRU = "Вам удалось найти логово паучьей королевы. Пауки намерено не блокируют вам путь " +
                    "пропуская вас все глубже и глубже в пещеру";
        } else {
            eventMainTextEN = "The spider queen looks at you attentively";
            eventMainTextRU = "Королева пауков внимательно смотрит на вас";
        }
    }

    /**
     * Builds the enemy party for a battle ending: spiders fill it, receive random sub-levels and
     * some are expelled. The queen is placed into slot 1 last, after every random step,
     * overwriting whatever those steps left there.
     */
    private void initiateBattleParameters() {
        setPartyWithUnits(new Unit.Race[]{Unit.Race.Spider}, 6);
        addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty, 6,
                6, 2, 3);
        expelRandomUnits(9, 9, new Unit.Race[]{Unit.Race.Spider});
        UnitParties.setPartyMember(InconsolableTrial.instance.unitParties.enemyParty, 1,
                new Id429SpiderQueen(), true);
        // Cleared here, so a battle outcome undoes the reusable flag that the accepting path sets.
        reusable = false;
        eventEndScreen = Screen.Types.BattleScreen;
    }

    private class EvilTalk extends Event.EventOption {
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Offer the queen to serve her";
            optionTextRU = "Предложить королеве служить ей";
            available = reputationUnder(0, true) &&
                    !Event.traitPresenceCheck(ParametersParty.Trait.dragonServant) &&
                    questInSpecificStagePresenceCheck(QuestId14SpiderQueen.class.getSimpleName(), 0);
        }

        @Override
        public void consequence() {
            // About 90% of offers are accepted; the other 10% turn into the same battle as Attack.
            if (Math.random() < 0.9f) {
                endingOptionTextEN = "Your offer has been accepted. We have to destroy the settlement whose leader" +
                        " ordered us to kill her. To help us, the queen gives several of her servants";
                endingOptionTextRU = "Ваше предложение было принято. " +
                        "Нам нужно уничтожить поселение вождь которого поручил нам убить ее. " +
                        "В помощь нам королева дает несколько своих слуг";
                setActiveHirePartyAndInitialParameters(1);
                setHireParty(new Unit.Race[]{Unit.Race.Spider}, null, null, 2, 3);
                priceCoefficient = -1;
                eventEndScreen = Screen.Types.HireScreen;
                addTrait(ParametersParty.Trait.spiderServant);
                questNextStagePromotion(QuestId14SpiderQueen.class.getSimpleName());
                // Being reusable, with the quest already promoted, lets the event be met again in
                // its post-offer form.
                reusable = true;
                // The outer-class qualifier is required: inside an option the bare name
                // eventOptions would mean this option's own sub-option list, not the event's.
                EventId17SpiderQueenQuest.this.eventOptions.add(new ExitOption());
            } else {
                endingOptionTextEN = "I do not need servants like you. I'll drink your juices!";
                endingOptionTextRU = "Мне не нужны такие слуги как ты. Я выпью твои соки!";
                initiateBattleParameters();
                completeQuest(QuestId14SpiderQueen.class.getSimpleName());
            }
        }
    }

    private class Attack extends Event.EventOption {
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            // Once the offer has been accepted the quest is no longer at stage 0, so this option
            // shows the betrayal line.
            if (questInSpecificStagePresenceCheck(QuestId14SpiderQueen.class.getSimpleName(), 0)) {
                optionTextEN = "Attack!";
                optionTextRU = "Напасть!";
            } else {
                optionTextEN = "I won't help you! I'll kill you!";
                optionTextRU = "Я передумал помогать тебе! Я убью тебя!";
            }
        }

        @Override
        public void consequence() {
            initiateBattleParameters();
            completeQuest(QuestId14SpiderQueen.class.getSimpleName());
        }
    }
}
