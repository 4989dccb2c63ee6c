/*
 * Builds a hunt event for one prey race in which almost every outcome adds food and ends in a
 * battle against that race. Each option's consequence rolls Math.random(), writes the closing text
 * and, on a fight, calls initiateSharedOptionConsequences. Some branches then change unit
 * positions, statuses or health before the battle starts. The stored race is the state the options
 * share.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;

public abstract class EventFoodHunt extends Event {
    /**
     * Set by initiateFoodHuntParameters and read by initiateSharedOptionConsequences to build the
     * enemy party. It must be set before any option's consequence runs.
     */
    private Unit.Race race;

    protected void initiateFoodHuntParameters(Unit.Race race){
        this.race = race;
        super.type= EventMap.EventType.food;
        super.initialPlaceImagePath ="events/EventFoodHunt.jpg";
        super.initiateUnSafeEventParameters();
        super.eventOptions.add(new EventFoodHunt.Attack());
        super.eventOptions.add(new EventFoodHunt.Ambush());
        super.eventOptions.add(new EventFoodHunt.ArcherTrap());
        // This is the nested PathBy declared below, not Event.PathBy, so passing by can still
        // trigger a fight.
        super.eventOptions.add(new EventFoodHunt.PathBy());
    }

    /**
     * The common battle setup: it builds the enemy party from the single prey race, gives one food
     * share and sends the event to the battle screen. Branches that call it always end in combat.
     */
    private void initiateSharedOptionConsequences(){
        setPartyWithUnits(new Unit.Race[]{race});
        gainFood(1, null);
        super.eventEndScreen = Screen.Types.BattleScreen;
    }

    private class Attack extends EventOption{
        protected void initiateOptionParameters() {
            super.optionTextEN = "Attack";
            super.optionTextRU = "Напасть";
        }

        public void consequence() {
            // There is a 90% chance of a plain fight and a 10% chance the prey escapes with no
            // food and no battle.
            if (Math.random()<0.9){
                initiateSharedOptionConsequences();
            } else {
                endingOptionTextEN = "Your prey got away from you";
                endingOptionTextRU = "Ваша добыча удрала от вас";
            }
        }
    }

    private class Ambush extends EventOption{
        protected void initiateOptionParameters() {
            super.optionTextEN = "Arrange an ambush";
            super.optionTextRU = "Устроить засаду";
        }

        public void consequence() {
            double random;
            random = Math.random();
            // Below 0.2 (20%) the prey escapes. From 0.2 to 0.45 (25%) a fight starts with the
            // player's units shuffled. Otherwise (55%) the enemies are shuffled and given fear.
            if (random<0.2) {
                endingOptionTextEN = "Your prey started to suspect something and ran away";
                endingOptionTextRU = "Ваша добыча что-то заподозрила и удрала";
            } else if (random<0.45) {
                endingOptionTextEN = "You hear a rustle from behind your back and realize that the ambush has failed";
                endingOptionTextRU = "Вы слышите шорох из-за спины и понимаете что засада не удалась";
                initiateSharedOptionConsequences();
                // This is called after the shared setup so it acts on the units of the battle just
                // prepared.
                randomizeUnitsPositions(EffectedParty.playersParty);
            } else {
                initiateSharedOptionConsequences();
                randomizeUnitsPositions(EffectedParty.enemiesParty);
                addFearStatusesToUnits(EffectedParty.enemiesParty, 1,3,
                        1,2);
            }
        }
    }

    private class ArcherTrap extends EventOption{
        protected void initiateOptionParameters() {
            super.optionTextEN = "Arrange the traps and try to lure enemies in them";
            super.optionTextRU = "Расставить ловушки и попытаться заманить в них врагов";
            // Shown only when the hero's class matches Archer.
            super.available = heroClassEquals(Unit.UnitClass.Archer,true);
        }

        public void consequence() {
            // Both branches lead to battle. 85% of the time enemies take 30–40% damage first, and
            // 15% of the time the player's own units are shuffled.
            if (Math.random() < 0.85) {
                endingOptionTextEN = "You managed to lure the enemies into the trap";
                endingOptionTextRU = "Вам удалось заманить врагов в ловушку";
                initiateSharedOptionConsequences();
                percentDamageRandomUnits(EffectedParty.enemiesParty, 2,
                        3,0.3f, 0.4f);
            } else {
                endingOptionTextEN = "Your clumsy actions led to confusion in your party";
                endingOptionTextRU = "Ваши неумелые действия привели к неразберихе в вашем отряде";
                initiateSharedOptionConsequences();
                randomizeUnitsPositions(EffectedParty.playersParty);
            }
        }
    }

    private class PathBy extends Event.PathBy{
        protected void initiateOptionParameters() {
            // Only delegates to the inherited setup, so the option keeps the standard pass-by
            // text.
            super.initiateOptionParameters();
        }

        public void consequence() {
            // Does not call the inherited consequence: 10% of the time the prey forces a battle,
            // and otherwise this method changes nothing.
            if (Math.random()<0.1) {
                endingOptionTextEN = "Prey began to behave aggressively, you can't avoid the battle";
                endingOptionTextRU = "Добыча начала себя вести агрессивно, битвы не избежать";
                initiateSharedOptionConsequences();
            }
        }
    }
}
