/*
 * Defines quest event 7, where the party finds cultists holding a stolen relic and picks either a
 * plain attack or an option gated on a Burglar, Mage or Warrior. Every outcome advances the relic
 * quest and puts its relic in the bag, through initiateBattleParameters or addStolenRelic. Only a
 * successful Burglar theft skips the battle. The other outcomes roll Math.random and adjust the
 * battle that results.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.quest.quests.QuestId2ReturnOfTheRelic;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class EventId7ReturnOfTheRelicQuest extends Event {

    @Override
    protected void initiateEventParameters() {
        id = 7;
        type = EventMap.EventType.quest;
        level = 3;
        nameEN = "Return of the relic";
        nameRU = "Возвращение реликвии";
        eventMainTextEN = "You found the cultists who stole an ancient relic";
        eventMainTextRU = "Вы нашли сектантов, которые украли древнюю реликвию";
        // Built from the quest class's simple name, so it resolves to
        // quests/QuestId2ReturnOfTheRelic.jpg; renaming that class changes the image path.
        initialPlaceImagePath = "quests/" + QuestId2ReturnOfTheRelic.class.getSimpleName() + ".jpg";


        eventOptions.add(new SimpleAttack());
        eventOptions.add(new BurglarSteal());
        eventOptions.add(new MageStorm());
        eventOptions.add(new WarriorStun());
    }

    /**
     * Common setup for every battle outcome: a Cultist enemy party, the next quest stage, the
     * relic reward and the battle screen. Callers apply their modifiers only after this call, once
     * the Cultist party has been set.
     */
    private void initiateBattleParameters() {
        setPartyWithUnits(new Unit.Race[]{Unit.Race.Cultist});
        questNextStagePromotion(QuestId2ReturnOfTheRelic.class.getSimpleName());
        addStolenRelic();
        eventEndScreen = Screen.Types.BattleScreen;
    }

    private void addStolenRelic(){
        // Looks the quest up by the same simple-name key that questNextStagePromotion uses. The
        // cast means the party's entry under that name must be a QuestId2ReturnOfTheRelic.
        QuestId2ReturnOfTheRelic returnOfTheRelic = (QuestId2ReturnOfTheRelic) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId2ReturnOfTheRelic.class.getSimpleName());
        ArrayList<String> artifacts = new ArrayList<>();
        artifacts.add(returnOfTheRelic.relicClassName);
        addItemsInTheBag(artifacts, 1, 1, 1);
    }

    private class SimpleAttack extends EventOption{
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Attack";
            optionTextRU = "Напасть";
        }

        @Override
        public void consequence() {
            initiateBattleParameters();
        }
    }

    private class BurglarSteal extends EventOption{
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Try to sneak in cultists camp and steal the  artifact";
            optionTextRU = "Попытаться проникнуть в лагерь сектантов и выкрасть артефакт";
            // The option is offered only when the hero-class check for Burglar passes; MageStorm
            // and WarriorStun are gated the same way.
            available = heroClassEquals(Unit.UnitClass.Burglar, true);
        }

        @Override
        public void consequence() {
            // Math.random returns a value in [0, 1), so this succeeds half the time. A roll of
            // 0.49 steals the relic with no battle, while 0.5 or above leads to an ambush.
            if(Math.random() < 0.5){
                endingOptionTextEN = "You managed to steal the relic unnoticed";
                endingOptionTextRU = "Вам удалось незамечено выкрасть реликвию";
                // Without a battle, the quest promotion and relic reward that
                // initiateBattleParameters would give are applied here directly, along with
                // experience.
                questNextStagePromotion(QuestId2ReturnOfTheRelic.class.getSimpleName());
                gainExperience(0.5F, null);
                addStolenRelic();
            }else{
                endingOptionTextEN = "You were ambushed";
                endingOptionTextRU = "Вы попали в засаду";
                initiateBattleParameters();
                randomizeUnitsPositions(EffectedParty.playersParty);
            }
        }
    }

    private class MageStorm extends EventOption{
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Send storm to the camp of cultists";
            optionTextRU = "Наслать на лагерь сектантов бурю";
            available = heroClassEquals(Unit.UnitClass.Mage, true);
        }

        @Override
        public void consequence() {
            // The 0.7 threshold gives a 70% chance. Both branches still fight; they differ only in
            // which side is hampered.
            if(Math.random() < 0.7){
                endingOptionTextEN = "Solid storm covered the camp";
                endingOptionTextRU = "Плотный шторм накрыл лагерь";
                initiateBattleParameters();
                randomizeUnitsPositions(EffectedParty.enemiesParty);
            }else{
                endingOptionTextEN = "Something went wrong..";
                endingOptionTextRU = "Что то пошло не так..";
                initiateBattleParameters();
                percentDamageRandomUnits(EffectedParty.playersParty, 2, 4, 0.2f, 0.3f);
            }
        }
    }

    private class WarriorStun extends EventOption{
        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Try to stun the guards";
            optionTextRU = "Попытаться оглушить охрану";
            available = heroClassEquals(Unit.UnitClass.Warrior, true);
        }

        @Override
        public void consequence() {
            // Same 70% split. On failure the enemies get smaller stun arguments, and the player's
            // units are shuffled as well.
            if(Math.random() < 0.7){
                endingOptionTextEN = "Your actions were successful";
                endingOptionTextRU = "Ваши действия оказались успешными";
                initiateBattleParameters();
                addStunStatusesToUnits(EffectedParty.enemiesParty, 2, 3, 1,2);
            }else{
                endingOptionTextEN = "Your reckless actions have created a lot of noise. Guards acts immediately";
                endingOptionTextRU = "Вы поднимаете шум на который сбегается охрана";
                initiateBattleParameters();
                addStunStatusesToUnits(EffectedParty.enemiesParty, 1, 1, 1,1);
                randomizeUnitsPositions(EffectedParty.playersParty);
            }
        }
    }
}
