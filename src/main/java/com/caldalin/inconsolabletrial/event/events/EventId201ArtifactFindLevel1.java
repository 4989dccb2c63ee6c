/*
 * Sets up a level 1 artifact find at an overgrown statue with one Investigate option. The option
 * rolls once and picks among four outcomes: nothing, losing a bag item, a heal plus standardGain,
 * or standardGain alone, each with its own bilingual ending text.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactFind;

public class EventId201ArtifactFindLevel1 extends EventArtifactFind {

    @Override
    protected void initiateEventParameters() {
        id=201;
        level = 1;
        nameEN = "Overgrown statue";
        nameRU = "Заросшая статуя";
        eventMainTextEN = "You see an old statue covered with thickets. It seems to you that there is something valuable on it";
        eventMainTextRU = "Вы видите старую статую, покрытую зарослями. Вам кажется что на ней есть что-то ценное";
        eventOptions.add(new Investigate());
        initiateArtifactFindParameters();
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "View the statue";
            optionTextRU = "Осмотреть статую";
        }

        @Override
        public void consequence() {
            // Rolls split as 10% nothing, 10% item loss, 30% heal and gain, and 50% plain gain; a
            // roll of 0.15 gives the item loss.
            double chance = Math.random();
            if (chance < 0.1) {
                endingOptionTextEN = "You did not find anything valuable";
                endingOptionTextRU = "Вы не нашли ничего ценного";
            } else if (chance < 0.2) {
                endingOptionTextEN = "You do not find anything of value. You do not leave the feeling that you should not have approached this statue";
                endingOptionTextRU = "Вы не находите ничего ценного. Вас не покидает ощущение, что не стоило приближаться к этой статуи";
                // Only this branch takes something away; it removes one random item and grants
                // nothing.
                loseRandomItemsFromTheBag(1);
            } else if (chance < 0.5) {
                endingOptionTextEN = "You feel a pleasant tingling";
                endingOptionTextRU = "Вы ощущаете приятное покалывание";
                // Heal bounds scale with level: at level 1 the last two arguments are (1+1)*5 = 10
                // and (1+1)*7 = 14.
                absoluteHealRandomUnits(1, 2, (level+1)*5, (level+1)*7);
                standardGain();
            } else {
                endingOptionTextEN = "You found some valuables";
                endingOptionTextRU = "Вам удалось найти кое-какие ценности";
                standardGain();
            }
        }
    }
}
