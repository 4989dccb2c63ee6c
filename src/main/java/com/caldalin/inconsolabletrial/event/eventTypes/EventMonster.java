/*
 * Abstract base for monster encounters: a subclass calls initiateMonsterParameters with a race,
 * which stores it, marks the event unsafe and registers three options. Attack always starts a
 * battle, TryToPathBy starts one only on a failed roll, and SneakAttack always starts one and then
 * rolls for whose units get shuffled. Every battle path goes through initiateBattleConsequences,
 * which builds the enemy party from the stored race, grants bonus and fame, and switches to the
 * battle screen, so the race must be set before any option runs.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;

public abstract class EventMonster extends Event {

    private class Attack extends EventOption {
        // Вступить в бой
        @Override protected void initiateOptionParameters ()  {
            optionTextEN = "Attack";
            optionTextRU = "Напасть";
        }

        @Override public void consequence() {
            initiateBattleConsequences();
        }
    }

    private class TryToPathBy extends EventOption {
        // Попробовать пройти мимо
        @Override protected void initiateOptionParameters ()  {
            optionTextEN = "Path by";
            optionTextRU = "Пройти мимо";
        }

        @Override public void consequence() {
            // With chance 0.75 the party is caught and forced to fight; otherwise this method sets
            // nothing, so no battle, bonus or ending text comes from it.
            if (Math.random() < 0.75) {
                endingOptionTextEN = "You could not go unnoticed";
                endingOptionTextRU = "Вам не удалось остаться незамеченным";
                initiateBattleConsequences();
            }
        }
    }

    private class SneakAttack extends EventOption {
        // Подкрасться и атаковать
        @Override protected void initiateOptionParameters ()  {
            optionTextEN = "Try to sneak up and take the enemy by surprise";
            optionTextRU = "Попытаться подкрасться и застать врага врасплох";
        }

        @Override public void consequence() {
            // One roll, drawn once, splits into three bands: below 0.2 (20%) the player's units
            // are shuffled, 0.2 up to 0.6 (40%) the enemies' units are shuffled with no ending
            // text set, and 0.6 or more (40%) nothing is shuffled; for example 0.45 shuffles the
            // enemies.
            double rand = Math.random();
            // The battle is set up before the branches, so the enemy party built from the race
            // already exists when its positions are shuffled.
            initiateBattleConsequences();
            if (rand < 0.2) {
                endingOptionTextEN = "Your absurd actions turned into a catastrophe";
                endingOptionTextRU = "Ваши нелепые действия обернулись катастрофой";
                randomizeUnitsPositions(Event.EffectedParty.playersParty);
            } else if (rand < 0.6) {
                randomizeUnitsPositions(Event.EffectedParty.enemiesParty);
            } else {
                endingOptionTextEN = "You were noticed";
                endingOptionTextRU = "Вас заметили";
            }
        }
    }

    /**
     * Null until initiateMonsterParameters runs; read by every battle setup to build the enemy
     * party.
     */
    private Unit.Race race;

    protected void initiateMonsterParameters (Unit.Race race) {
        this.race = race;
        this.type = EventMap.EventType.monster;
        initialPlaceImagePath = "events/EventMonster.jpg";

        initiateUnSafeEventParameters();

        eventOptions.add(new Attack());
        eventOptions.add(new SneakAttack());
        eventOptions.add(new TryToPathBy());
    }

    private void initiateBattleConsequences () {
        setPartyWithUnits(new Unit.Race[] {race});
        standardGain();
        getFame(CHANCE_TO_GET_FAME);
        eventEndScreen = Screen.Types.BattleScreen;
    }

    private void standardGain () {
        gainRandomBonus(0.8f);
    }
}
