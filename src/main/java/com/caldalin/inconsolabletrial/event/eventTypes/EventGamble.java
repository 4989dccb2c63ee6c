/*
 * Builds a gambling event tied to one race that starts as a safe, repeatable event and turns into
 * a battle when the player is caught cheating, fails a theft or attacks. Attack and Steal are
 * two-step options: each carries a confirmation as a child option and allows a restart, so the
 * player can back out. Any branch that leads to battle switches the event to unsafe, marks it
 * non-reusable, builds a boosted enemy party of the stored race, grants gold and changes
 * reputation. The race and the steal flag are outer-instance state shared by the inner option
 * classes.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;

public abstract class EventGamble extends Event {

    private Unit.Race race;
    /**
     * Set by both outcomes of StealConfirmation. Steal reads it when its parameters are initiated,
     * so a theft can be tried once per event instance.
     */
    private boolean stealWasPerformed = false;

    protected void initiateGambleParameters(Unit.Race race){
        this.race = race;
        super.type= EventMap.EventType.gamble;
        super.setStandardInitialPlaceImagePath();
        // The event begins safe, and the battle branches later replace this with the unsafe setup.
        super.initiateSafeEventParameters();
        super.eventOptions.add(new EventGamble.Gamble());
        super.eventOptions.add(new EventGamble.CheatGamble());
        super.eventOptions.add(new EventGamble.Steal());
        // Nests the confirmation under the option just added (the last element), so it appears
        // only after Steal is chosen. The same pattern follows for Attack.
        super.eventOptions.get(super.eventOptions.size()-1).eventOptions
                .add(new EventGamble.StealConfirmation());
        super.eventOptions.add(new EventGamble.Attack());
        super.eventOptions.get(super.eventOptions.size()-1).eventOptions
                .add(new EventGamble.AttackConfirmation());
    }

    private void setGambleEnemiesParty(){
        setPartyWithUnits(new Unit.Race[]{race});
        // Shared by all three battle branches: it fills the enemy party from the race, then adds
        // random sub-levels using the fixed arguments 6, 6, 4, 6.
        addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.
                enemyParty,6,6,4,6);
    }

    private class Gamble extends EventOption{
        private int bet = 250;

        protected void initiateOptionParameters() {
            super.chanceOfSuccess = 0.45f;
            super.optionTextEN = "Bet "+ bet +" gold, in case of winning " +
                    "you will get "+ bet +" additional gold";
            super.optionTextRU = "Поставить "+ bet +" золота, " +
                    "в случае выигрыша " +
                    "вы получите "+ bet +" золота сверху";
            // Passes bet-1 (249) to goldOver to decide whether the bet can be offered.
            super.available = goldOver(bet-1, false);
        }

        public void consequence() {
            // The odds are 0.45 to win 250 and 0.55 to lose 250, so the expected result is
            // 0.45·250 − 0.55·250 = −25 gold per play.
            if (Math.random()<super.chanceOfSuccess){
                endingOptionTextEN = "Luck was on your side";
                endingOptionTextRU = "Удача была на вашей стороне";
                changePartyGoldAmount(bet);
            } else {
                endingOptionTextEN = "Unfortunately, you lost";
                endingOptionTextRU = "К сожалению, вы проиграли";
                changePartyGoldAmount(-bet);
            }
        }
    }

    private class CheatGamble extends EventOption{
        private int bet = 250;

        protected void initiateOptionParameters() {
            super.chanceOfSuccess = 0.7f;
            super.optionTextEN = "Cheat gamble. However, it's risky. " +
                    "Bet "+ bet +" gold, in case of winning " +
                    "you will get "+ bet +" additional gold";
            super.optionTextRU = "Сыграть нечестно. Однако это рискованно. " +
                    "Поставить "+ bet +" золота, " +
                    "в случае выигрыша " +
                    "вы получите "+ bet +" золота сверху";
            super.chanceOfSuccess = 0.7f;
            super.available = goldOver(bet-1, false);
        }

        public void consequence() {
            // A win happens with chance 0.7. On a loss, a second, independent draw decides between
            // a quiet loss (0.3 × 0.3 = 9% overall) and being caught (0.3 × 0.7 = 21% overall).
            if (Math.random()<super.chanceOfSuccess){
                endingOptionTextEN = "Luck was on your side";
                endingOptionTextRU = "Удача была на вашей стороне";
                changePartyGoldAmount(bet);
            } else {
                if (Math.random()<0.3) {
                    endingOptionTextEN = "No one noticed your fraud";
                    endingOptionTextRU = "Ваше мошенничество никто не заметил";
                    changePartyGoldAmount(-bet);
                } else {
                    endingOptionTextEN = "Your fraud was noticed. Get ready" +
                            " for a battle with guards";
                    endingOptionTextRU = "Ваше мошенничество было замечено." +
                            " Готовьтесь к сражению с охраной";
                    // Being caught costs no bet. Instead it starts a guard battle, changes
                    // reputation by 0.5 and grants gold with factor 2. The event is marked
                    // non-reusable, so it cannot be replayed.
                    initiateUnSafeEventParameters();
                    EventGamble.this.reusable = false;
                    setGambleEnemiesParty();
                    changeReputation(0.5f,false, false);
                    gainGold(2,null);
                    EventGamble.this.eventEndScreen = Screen.Types.BattleScreen;
                }
            }
        }
    }

    private class Attack extends EventOption{
        protected void initiateOptionParameters() {
            super.optionTextEN = "Attack!";
            super.optionTextRU = "Напасть";
            // This option has no consequence of its own. It only shows a confirmation prompt and
            // allows a restart, and the real effect lives in AttackConfirmation.
            super.mainTextEN = "Do you really want to attack?";
            super.mainTextRU = "Вы действительно хотите напасть?";
            super.eventRestartAvailable = true;
        }
    }

    private class AttackConfirmation extends EventOption{
        protected void initiateOptionParameters() {
            super.optionTextEN = "Yes! I need their gold!";
            super.optionTextRU = "Да! Мне нужно их золото!";
        }

        public void consequence() {
            initiateUnSafeEventParameters();
            EventGamble.this.reusable = false;
            setGambleEnemiesParty();
            // Attacking openly gives the largest reward here (gold factor 4) and the largest
            // reputation change (2), compared with 0.5 for cheating or theft.
            gainGold(4, null);
            changeReputation(2,false, false);
            EventGamble.this.eventEndScreen = Screen.Types.BattleScreen;
        }
    }

    private class Steal extends EventOption{
        protected void initiateOptionParameters() {
            super.optionTextEN = "Try to steal";
            super.optionTextRU = "Попробовать обокрасть";
            super.mainTextEN = "Do you really want to steal?";
            super.mainTextRU = "Вы действительно хотите совершить кражу?";
            // Read only when this option's parameters are initiated, so the option becomes
            // unavailable once a theft has been performed.
            super.available = !stealWasPerformed;
            super.eventRestartAvailable = true;
        }
    }

    private class StealConfirmation extends EventOption{
        protected void initiateOptionParameters() {
            // The success chance is fixed when the option is initiated: 0.5 for a Burglar hero and
            // 0.2 otherwise.
            super.chanceOfSuccess = InconsolableTrial.instance.unitParties.
                    getPlayersHero().unitClass == Unit.UnitClass.Burglar ?
                    0.5f : 0.2f;
            super.optionTextEN = "Yes! I am willing to take the risk";
            super.optionTextRU = "Да! Я готов рискнуть";
        }

        public void consequence() {
            if (Math.random()<super.chanceOfSuccess){
                endingOptionTextEN = "You managed to steal unnoticed";
                endingOptionTextRU = "Вам удалось незаметно совершить кражу";
                // A successful theft gains gold with factor 1 and keeps the event safe and
                // reusable. It still sets the flag, so stealing cannot be repeated.
                stealWasPerformed = true;
                gainGold(1,null);
            } else {
                endingOptionTextEN = "You will pay for this!";
                endingOptionTextRU = "Вы заплатите за это!";
                stealWasPerformed = true;
                // A failed theft leads to the same battle setup as caught cheating, but the gold
                // factor is 1 instead of 2.
                initiateUnSafeEventParameters();
                EventGamble.this.reusable = false;
                setGambleEnemiesParty();
                changeReputation(0.5f,false, false);
                gainGold(1,null);
                EventGamble.this.eventEndScreen = Screen.Types.BattleScreen;
            }
        }
    }
}
