/*
 * Runs a bounty-hunter encounter where the party picks one of five responses, and each response
 * either ends peacefully or falls through to a shared battle setup. The event level comes from the
 * party's current map position and then drives both the random buyout prices and the enemy race
 * pick. Each option builds its text in initiateOptionParameters and applies its effect in
 * consequence. There a Math.random roll chooses between a peaceful ending text and
 * initiateBattleConsequences, which switches the end screen to battle.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

/*
Специальное событие с негативной репутацией
Отряд может быть загнан в бой
*/
public class EventId3SpecialNegativeReputationEncounter extends Event {
    @Override
    protected void initiateEventParameters() {
        // The level follows the map cell the party stands on, so the same encounter scales with
        // where it fires; the buyout prices and the enemy race pool below both read this value.
        level = InconsolableTrial.instance.parametersEventMap.currentPartyPosition.level;
        type = EventMap.EventType.special;
        setStandardInitialPlaceImagePath();
        nameEN = "Bounty hunting";
        nameRU = "Охота за головами";
        eventMainTextEN = "You notice that you are gradually overtaken by a small detachment. " +
                "Most likely there is a reward for your head and many are willing to receive it";
        eventMainTextRU = "Вы замечаете, что вас постепенно настигает небольшой отряд. Скорей всего за вашу голову " +
                "назначена награда и многие не прочь ее получить";
        eventOptions.add(new Attack());
        eventOptions.add(new BuyoutSmall());
        eventOptions.add(new BuyoutFull());
        eventOptions.add(new TryToRun());
        eventOptions.add(new Intimidate());
    }

    private class Attack extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Attack";
            optionTextRU = "Напасть";
        }

        @Override
        public void consequence() {
            // There is no roll here, so this option always leads to the battle.
            initiateBattleConsequences();
        }
    }

    private class BuyoutSmall extends EventOption {
        private int price;

        @Override
        protected void initiateOptionParameters() {
            // Half the standard gold amount for this level; the price is drawn once per option
            // setup between the two returned bounds, and the same number is shown in both texts
            // and later charged.
            int[] priceBoundaries = getStandardGoldChangeAmount(0.5F, level);
            price = UtilityFunctions.intRandomBetween(priceBoundaries[0], priceBoundaries[1]);
            optionTextEN = "Try to pay off (offer " + price + " gold)";
            optionTextRU = "Попытаться откупиться (предложить " + price + " золота)";
            // The threshold passed is one below the price, so an offer of 120 gold is checked
            // against 119.
            available = goldOver(price - 1, false);
        }

        @Override
        public void consequence() {
            // Payment succeeds on a roll below 0.40: a roll of 0.25 takes the gold, while a roll
            // of 0.55 charges nothing and starts the fight.
            if (Math.random() < 0.40F) {
                endingOptionTextEN = "You managed to pay off";
                endingOptionTextRU = "Вам удалось откупиться";
                changePartyGoldAmount(-1 * price);
            } else {
                endingOptionTextEN = "You must pay with blood for your atrocities";
                endingOptionTextRU = "Вы должны заплатить кровью за ваши злодеяния";
                initiateBattleConsequences();
            }
        }
    }

    private class BuyoutFull extends EventOption {
        private int price;

        @Override
        protected void initiateOptionParameters() {
            // Same as the small buyout but at the full standard amount, and the success roll below
            // is 0.80, so the larger offer has twice the odds.
            int[] priceBoundaries = getStandardGoldChangeAmount(1.0F, level);
            price = UtilityFunctions.intRandomBetween(priceBoundaries[0], priceBoundaries[1]);
            optionTextEN = "Try to pay off (offer " + price + " gold)";
            optionTextRU = "Попытаться откупиться (предложить " + price + " золота)";
            available = goldOver(price - 1, false);
        }

        @Override
        public void consequence() {
            if (Math.random() < 0.80F) {
                endingOptionTextEN = "You managed to pay off";
                endingOptionTextRU = "Вам удалось откупиться";
                changePartyGoldAmount(-1 * price);
            } else {
                endingOptionTextEN = "You must pay with blood for your atrocities";
                endingOptionTextRU = "Вы должны заплатить кровью за ваши злодеяния";
                initiateBattleConsequences();
            }
        }
    }

    private class TryToRun extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Try to run away";
            optionTextRU = "Попытаться убежать";
        }

        @Override
        public void consequence() {
            // Escape needs a roll below 0.30; on failure the player's units are shuffled before
            // the battle is set up.
            if (Math.random() < 0.30F) {
                endingOptionTextEN = "You managed to run away";
                endingOptionTextRU = "Вам удалось убежать";
            } else {
                endingOptionTextEN = "You are overtaken";
                endingOptionTextRU = "Вас настигли";
                randomizeUnitsPositions(EffectedParty.playersParty);
                initiateBattleConsequences();
            }
        }
    }

    private class Intimidate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Try to frighten the enemies with the monstrous torture of your own warrior";
            optionTextRU = "Попытаться напугать врагов чудовищной пыткой собственного воина";
        }

        @Override
        public void consequence() {
            // The reputation change and the damage to the player's own unit happen before the
            // roll, so the party pays them even when the enemies still attack.
            changeReputation(1.0F, false, false);
            percentDamageRandomUnits(EffectedParty.playersParty, 1, 1, 0.5F, 0.7F);
            if (Math.random() < 0.7F) {
                endingOptionTextEN = "The enemies were terrified to behold the terrible sight and they retreated";
                endingOptionTextRU = "Враги ужаснулись созерцая ужасное зрелище и отступили";
            } else {
                endingOptionTextEN = "The enemies were not embarrassed at the sight of torture";
                endingOptionTextRU = "Враги не сильно смутились при виде пыток";
                initiateBattleConsequences();
            }
        }
    }

    /**
     * Shared by every option that ends in combat: picks one of the fifteen listed races that
     * getRandomAvailableRace allows at this level, passes it with 6 to setPartyWithUnits, adds a
     * random bonus and routes the event to the battle screen.
     */
    private void initiateBattleConsequences() {
        Unit.Race enemy = getRandomAvailableRace(level, new Unit.Race[]{Unit.Race.Undead, Unit.Race.Dwarf, Unit.Race.Orc,
                Unit.Race.Human, Unit.Race.Elf, Unit.Race.Harpy, Unit.Race.Gnoll, Unit.Race.GoblinsOgres,
                Unit.Race.HumansElfs, Unit.Race.Cultist, Unit.Race.Werewolf, Unit.Race.LizardMan,
                Unit.Race.Medusa, Unit.Race.Naga, Unit.Race.Barbarian}, null);
        setPartyWithUnits(new Unit.Race[]{enemy}, 6);
        gainRandomBonus(0.5F);
        eventEndScreen = Screen.Types.BattleScreen;
    }
}
