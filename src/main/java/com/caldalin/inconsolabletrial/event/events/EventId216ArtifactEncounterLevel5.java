/*
 * Sets up a level-5 bastion encounter with two options, the local investigation and the inherited
 * PathBy, and passes the Beast race to initiateArtifactEncounterParameters once both options are
 * added. The investigation's consequence rolls once and either gives nothing, calls standardGain,
 * or starts a battle; in one battle branch it also shuffles the player party's unit positions.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId216ArtifactEncounterLevel5 extends EventArtifactEncounter{
    @Override
    protected void initiateEventParameters() {
        id=216;
        level=5;
        nameEN="Bastion";
        nameRU="Бастион";
        eventMainTextEN="You see the bastion. It does not seem that anyone has lived here";
        eventMainTextRU="Вы видите бастион. Не похоже чтобы кто то тут жил";
        eventOptions.add(new Investigate());
        eventOptions.add(new PathBy());
        initiateArtifactEncounterParameters(Unit.Race.Beast);
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN="Examine the building";
            optionTextRU="Обследовать здание";
        }

        @Override
        public void consequence() {
            // A single draw in [0, 1) picks the branch: below 0.1 nothing (10%), 0.1 to 0.2 gain
            // (10%), 0.2 to 0.6 ambush with shuffled positions (40%), 0.6 and above plain battle
            // (40%); for example 0.45 lands in the ambush branch.
            double random=Math.random();
            if (random<0.1){
                endingOptionTextEN="You did not find anything valuable";
                endingOptionTextRU="Вы не нашли ничего ценного";
            }
            else if (random<0.2) {
                endingOptionTextEN="You found some valuables";
                endingOptionTextRU="Вам удалось найти кое-какие ценности";
                standardGain();
            }
            else if (random<0.6) {
                endingOptionTextEN="You didn't notice how you were surrounded by enemies";
                endingOptionTextRU="Вы слишком увлеклись осмотрим и не заметили как вас окружили враги";
                initiateBattleConsequences();
                randomizeUnitsPositions(EffectedParty.playersParty);
            }
            else {
                endingOptionTextEN="You stumble upon a group of monsters";
                endingOptionTextRU="Вы натыкаетесь на группу чудовищ";
                initiateBattleConsequences();
            }
        }
    }
}
