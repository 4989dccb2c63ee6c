/*
 * Sets up a level 2 artifact find at an abandoned building with one Investigate option. The option
 * rolls once and chooses among four outcomes; two share the same spilled-potion text but apply
 * different pairs of statuses to the player's party, one lowering physical damage resistance and
 * initiative, the other raising damage and accuracy, before standardGain.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactFind;

public class EventId202ArtifactFindLevel2 extends EventArtifactFind {
    @Override
    protected void initiateEventParameters() {
        id=202;
        level = 2;
        nameEN = "Forsaken laboratory";
        nameRU = "Покинутая лаборатория";
        eventMainTextEN = "You see a small dilapidated building";
        eventMainTextRU = "Вы видите небольшое ветхое здание";
        eventOptions.add(new Investigate());
        initiateArtifactFindParameters();
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Examine the building";
            optionTextRU = "Обследовать здание";
        }

        @Override
        public void consequence() {
            // Rolls split as 10% nothing, 10% harmful potion, 10% helpful potion and 70% plain
            // gain; a roll of 0.15 gives the harmful pair.
            double chance = Math.random();
            if (chance < 0.1) {
                endingOptionTextEN = "You did not find anything valuable";
                endingOptionTextRU = "Вы не нашли ничего ценного";
            } else if (chance < 0.2) {
                endingOptionTextEN = "During the inspection, you overturned a cauldron with an unknown potion";
                endingOptionTextRU = "Во время осмотра вы опрокинули на себя котел с неизвестным вам зельем";
                // Both calls here pass identical bounds and amounts, 0.2f to 0.3f, and differ only
                // in the status, so the two penalties share one set of parameters.
                addCharacteristicChangeStatusesToUnits(Event.EffectedParty.playersParty, 2, 3, 1,
                        2, 0.2f, 0.3f, Event.StatusToAdd.physicalDamageResistReductionStatus);
                addCharacteristicChangeStatusesToUnits(Event.EffectedParty.playersParty, 2, 3, 1,
                        2, 0.2f, 0.3f, Event.StatusToAdd.initiativeReductionStatus);
                standardGain();
            } else if (chance < 0.3) {
                // The text matches the previous branch, so the player cannot tell from it whether
                // the potion helped or hurt.
                endingOptionTextEN = "During the inspection, you overturned a cauldron with an unknown potion";
                endingOptionTextRU = "Во время осмотра вы опрокинули на себя котел с неизвестным вам зельем";
                addCharacteristicChangeStatusesToUnits(Event.EffectedParty.playersParty, 2, 3, 1,
                        2, 0.2f, 0.3f, Event.StatusToAdd.damageIncreaseStatus);
                addCharacteristicChangeStatusesToUnits(Event.EffectedParty.playersParty, 2, 3, 1,
                        2, 0.2f, 0.3f, Event.StatusToAdd.accuracyIncreaseStatus);
                standardGain();
            } else {
                endingOptionTextEN = "You found some valuables";
                endingOptionTextRU = "Вам удалось найти кое-какие ценности";
                standardGain();
            }
        }
    }
}
