/*
 * Sets up a rest-type ambush event whose outcome is fixed by a single random draw when the
 * parameters are set. The draw either removes or kills a party member, or offers a defence battle
 * with extras that depend on the case, and in the mildest case also offers an escape attempt.
 * Every battle path goes through initiateBattleConsequences, which builds an enemy party of a
 * random available race, grants a random bonus and ends on the battle screen. A subclass must call
 * initiateRestOffenceParameters to fill the event.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;

public abstract class EventRestOffence extends Event {

    protected void initiateRestOffenceParameters(){
        type = EventMap.EventType.rest;
        initialPlaceImagePath = "events/EventRestOffence.jpg";
        nameEN = "Unexpected offence";
        nameRU = "Неожиданное нападение";

        // Thresholds are cumulative over one draw: below 0.05 gives 5%, then 15%, 20% and 20%, and
        // the final else takes 40%; a draw of 0.3 fails 0.05 and 0.2 and lands in the bleeding
        // defence case.
        double random = Math.random();

        if(random < 0.05){
            eventMainTextEN = "When you woke up, you was short of one of the members of your group. " +
                    "The land where he slept was in blood. It seems that someone had slaughtered " +
                    "him while he was sleeping and took his body";
            eventMainTextRU = "Проснувшись вы не досчитываетесь одного из членов своей группы. " +
                    "Земля на месте где он спал залита кровью. Похоже, кто то зарезал его во сне " +
                    "и забрал его тело";
            // In this case the member is removed through expelRandomUnits rather than slain, in
            // line with the text saying the body was taken.
            eventOptions.add(new SneakExpel());
        } else if (random < 0.2){
            eventMainTextEN = "When you woke up, you found one of your party members dead. Apparently " +
                    "someone crept up and slaughtered him while he was sleeping";
            eventMainTextRU = "Проснувшись вы обнаруживаете одного из своих сопартийцев мертвым. Видимо, " +
                    "кто то подкрался и зарезал его во сне";
            eventOptions.add(new SneakSlay());
        } else if (random < 0.4){
            eventMainTextEN = "You are awakened by the screams of party members. You were attacked while you were sleeping";
            eventMainTextRU = "Вас будят крики сопартийцев. На вас напали пока вы спали";
            // Hardest ambush: positions are shuffled and bleeding is added on top of the battle.
            eventOptions.add(new Defend(
                    new AdditionalBattleConsequences[]{
                            AdditionalBattleConsequences.randomizePlayersPositions,
                            AdditionalBattleConsequences.addBleedingStatuses}));
        } else if (random < 0.6) {
            eventMainTextEN = "Quiet noise awakens you. Opening your eyes, you notice that you are surrounded by enemies";
            eventMainTextRU = "Вас будит негромкий шум. Открыв глаза, вы замечаете, что вы окружены врагами";
            eventOptions.add(new Defend(
                    new AdditionalBattleConsequences[]{
                            AdditionalBattleConsequences.randomizePlayersPositions}));
        } else {
            eventMainTextEN = "Quiet noise awakens you. Opening your eyes, you notice that you are approached by enemies";
            eventMainTextRU = "Вас будит негромкий шум. Открыв глаза, вы замечаете, что к вам подступают враги";
            // An empty array gives a plain battle, and only this case also offers an escape
            // attempt.
            eventOptions.add(new Defend(
                    new AdditionalBattleConsequences[]{}));
            eventOptions.add(new TryToRunAway());
        }
    }

    private class SneakExpel extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Further";
            optionTextRU = "Далее";
        }

        @Override
        public void consequence() {
            expelRandomUnits(1,1,null);
        }
    }

    private class SneakSlay extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Further";
            optionTextRU = "Далее";
        }

        @Override
        public void consequence() {
            slayRandomUnits(EffectedParty.playersParty, 1,1);
        }
    }

    private enum AdditionalBattleConsequences{
        randomizePlayersPositions,
        addBleedingStatuses,
    }

    private class Defend extends EventOption{
        /**
         * Extras applied in array order after the battle is set up; an empty array means no
         * extras.
         */
        private AdditionalBattleConsequences[] additionalBattleConsequences;

        public Defend(AdditionalBattleConsequences[] additionalBattleConsequences) {
            this.additionalBattleConsequences = additionalBattleConsequences;
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Defend";
            optionTextRU = "Защищаться";
        }

        @Override
        public void consequence() {
            // The battle party is set up first so that the extras below act on the fight that has
            // just been prepared.
            initiateBattleConsequences();
            for (AdditionalBattleConsequences additionalBattleConsequence : additionalBattleConsequences) {
                switch (additionalBattleConsequence){
                    case addBleedingStatuses:
                        // Several arguments scale with level: at level 2, (2 + 1) * 5 = 15 and (2
                        // + 1) * 10 = 30.
                        addBleedingStatusesToUnits(EffectedParty.playersParty,1,
                                3, 2,
                                3,
                                (level + 1) * 5,
                                (level + 1) * 10,
                                (level + 1) * 5,
                                (level + 1) * 10);
                        break;
                    case randomizePlayersPositions:
                        randomizeUnitsPositions(EffectedParty.playersParty);
                        break;
                    // Both enum constants are handled, so this branch is only reached if a
                    // constant is added without a matching case.
                    default:
                        throw new IllegalArgumentException("Unknown AdditionalBattleConsequences type");
                }
            }
        }
    }

    private class TryToRunAway extends EventOption{

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Try to run away";
            optionTextRU = "Попробовать убежать";
        }

        @Override
        public void consequence() {
            // Escape succeeds 40% of the time and then skips the battle; otherwise positions are
            // shuffled before the fight starts, as in the ambush cases.
            if(Math.random() < 0.4){
                endingOptionTextEN = "You managed to escape";
                endingOptionTextRU = "Вам удалось скрыться";
            } else {
                endingOptionTextEN = "You did not manage to escape";
                endingOptionTextRU = "Вам не удалось скрыться";
                randomizeUnitsPositions(EffectedParty.playersParty);
                initiateBattleConsequences();
            }
        }
    }

    private void initiateBattleConsequences(){
        // The enemy race is picked from those available at the current level, so this event's
        // battles are not tied to one race.
        setPartyWithUnits(new Unit.Race[]{getRandomAvailableRace(level,null, null)});
        // The bonus is granted while the battle is being set up, so every battle path gets it,
        // including a failed escape.
        gainRandomBonus(0.5f);
        eventEndScreen = Screen.Types.BattleScreen;
    }

}
