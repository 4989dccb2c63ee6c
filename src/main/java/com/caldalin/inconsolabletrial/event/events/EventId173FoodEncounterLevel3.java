/*
 * Defines the level 3 food encounter with a wagon guarded by cultists, listing the shared
 * encounter options plus an ambush that only a warrior can pick. The ambush always leads to
 * battle, and its roll only decides the setup: nothing extra, a stun on the hero, or a shuffled
 * and damaged enemy party.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId173FoodEncounterLevel3 extends EventFoodEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 173;
        level = 3;
        nameEN = "Food wagon";
        nameRU = "Продовольственный обоз";
        eventMainTextEN = "You see a food wagon accompanied by a group of cultists";
        eventMainTextRU = "Вы видите продовольственный обоз сопровождаемый группой культистов";
        initiateFoodEncounterParameters(Unit.Race.Cultist);

        eventOptions.add(new EventFoodEncounter.Attack());
        eventOptions.add(new EventFoodEncounter.TryToMakeDeal());
        eventOptions.add(new EventFoodEncounter.Steal());
        eventOptions.add(new TurnOverTheWagon());
        eventOptions.add(new EventFoodEncounter.Intimidation());
        eventOptions.add(new Event.PathBy());
    }

    private class TurnOverTheWagon extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Try to sneak up and turn over the wagon in the hope of catching the cultists unawares";
            optionTextRU = "Попробовать подкрасться и перевернуть обоз в надежде застать культистов врасплох";
            available = heroClassEquals(Unit.UnitClass.Warrior, true);
        }

        @Override
        public void consequence() {
            // This is called before any roll, so every branch of the ambush ends in a battle.
            initiateBattleConsequences();

            // each branch rolls its own chance
            if (Math.random() < 0.2) {
                endingOptionTextEN = "You were noticed";
                endingOptionTextRU = "Вас заметили";
            } else if (Math.random() < 0.4) {
                endingOptionTextEN = "You stumbled and hit your head. You were noticed";
                endingOptionTextRU = "Вы споткнулись и ударились головой. Вас заметили";

                // Stuns the player's hero, fetched from the game's shared unit parties, passing 2
                // as the argument.
                InconsolableTrial.instance.unitParties.getPlayersHero().addStunStatus(2);
            } else {
                endingOptionTextEN = "You managed to make your plans";
                endingOptionTextRU = "Вам удалось совершить задуманное";

                // Shuffles enemy positions before damaging random enemies, passing 2, 3, 0.1f and
                // 0.2f to the shared damage helper.
                randomizeUnitsPositions(EffectedParty.enemiesParty);
                percentDamageRandomUnits(EffectedParty.enemiesParty, 2, 3, 0.1f, 0.2f);
            }
        }
    }
}
