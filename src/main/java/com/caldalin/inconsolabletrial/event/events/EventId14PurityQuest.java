/*
 * Defines a level 5 quest event at a glowing stream with three choices, added in the order Bathe,
 * DesecrateTheStream and PathBy. Each option's consequence sets the ending text and applies
 * effects through inherited helpers. It then completes the quest keyed by the QuestId11Purity
 * simple name. Bathe branches on reputation, DesecrateTheStream always lifts the curse at a cost,
 * and PathBy only completes the quest.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId3CursedGoldBoots;
import com.caldalin.inconsolabletrial.quest.quests.QuestId11Purity;
import com.caldalin.inconsolabletrial.quest.quests.QuestId9LegendaryTreasures;

import java.util.ArrayList;
import java.util.Arrays;

public class EventId14PurityQuest extends Event {


    @Override
    protected void initiateEventParameters() {

        id = 14; type = EventMap.EventType.quest; level = 5;
        // The image path is built from the quest class's simple name, giving
        // quests/QuestId11Purity.jpg, so renaming that class also changes which image file is
        // loaded.
        initialPlaceImagePath = "quests/" + QuestId11Purity.class.getSimpleName() + ".jpg";

        nameEN = "Purity";
        nameRU = "Очищение";
        eventMainTextEN = "You see a small luminous stream. It looks like it's that cleansing source";
        eventMainTextRU = "Вы видите небольшой светящийся ручей. Похоже это тот самый очищающий источник";

        eventOptions.add(new Bathe());
        eventOptions.add(new DesecrateTheStream());
        eventOptions.add(new PathBy());
    }


    /**
     * Quest-flagged option whose result depends on reputation: below zero it punishes the party,
     * otherwise it lifts the curse from the boots and heals.
     */
    private class Bathe extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;

            optionTextEN = "Swim in the stream with the damned boots";
            optionTextRU = "Искупаться в источнике вместе с проклятыми ботинками";
        }

        @Override
        public void consequence() {

            // The punishing outcome is taken when reputationUnder reports reputation below 0;
            // every other case takes the cleansing branch.
            if (reputationUnder(0, false)) {

                endingOptionTextEN = "You carefully enter the water. The stream begins to boil and you have an unpleasant premonition. Suddenly, an unknown force pulled you under the water. After some time your lifeless body was thrown on the shore";
                endingOptionTextRU = "Вы осторожно заходите в воду. Источник начинает бурлить и у вас появляется недоброе предчувствие. Внезапно неведомая сила резко потянула вас под воду. Через какое то время на берег выбросило ваше бездыханное тело";

                // Takes away the item named by the cursed-treasure constant, passed as a
                // one-element list.
                loseSpecificItems(new ArrayList<>(Arrays.asList(QuestId9LegendaryTreasures.CURSED_TREASURE_ARTIFACT_CLASS_NAME)));
                slayRandomUnits(EffectedParty.playersParty, 1, 2);
            } else {
                endingOptionTextEN = "You carefully enter the water. The source starts to glow brightly and you feel a pleasant tingling all over your body. The curse was removed from the boots";
                endingOptionTextRU = "Вы осторожно заходите в воду. Источник начинает ярко светиться и вы чувствуете приятное покалывание по всему телу. Проклятие было снято с ботинок";

                // Looks on the hero first; the cast assumes the constant names this boots class,
                // and any other item type found would throw ClassCastException.
                final QuestArtifactId3CursedGoldBoots boots =
                        (QuestArtifactId3CursedGoldBoots) InconsolableTrial.instance.inventory.getPlayersItemByClassNameFromHero(QuestId9LegendaryTreasures.CURSED_TREASURE_ARTIFACT_CLASS_NAME);
                if (boots != null) {
                    // The flag is true for boots found on the hero and false for boots found in
                    // the bag below.
                    boots.removeTheCurse(true);
                } else {
                    final QuestArtifactId3CursedGoldBoots bootsInBag =
                            (QuestArtifactId3CursedGoldBoots) InconsolableTrial.instance.inventory.getPlayersItemByClassNameFromTheBag(QuestId9LegendaryTreasures.CURSED_TREASURE_ARTIFACT_CLASS_NAME);
                    if (bootsInBag != null) {
                        bootsInBag.removeTheCurse(false);
                    }
                }
                fullHealRandomUnits(9, 9);
            }

            // Runs after either branch, so the quest closes whatever the outcome; the key matches
            // the name used for the image path.
            completeQuest(QuestId11Purity.class.getSimpleName());
        }
    }


    /**
     * Quest-flagged option with no reputation check: it always tries to lift the curse, then
     * buffs, changes reputation by 0.5 and damages part of the party.
     */
    private class DesecrateTheStream extends EventOption {

        @Override
        protected void initiateOptionParameters() {

            questOption = true;

            optionTextEN = "Pour the source with your blood";
            optionTextRU = "Вылить в источник своей крови";
        }

        @Override
        public void consequence() {

            endingOptionTextEN = "The water in the stream becomes red and restless. A swift stream pours you from head to foot. You feel a surge of strength. The curse was removed from the boots";
            endingOptionTextRU = "Вода в источнике становиться красной и неспокойной. Стремительный поток обливает вас с ног до головы. Вы чувствуете прилив сил. Проклятие было снято с ботинок";

            final QuestArtifactId3CursedGoldBoots boots =
                    (QuestArtifactId3CursedGoldBoots) InconsolableTrial.instance.inventory.getPlayersItemByClassNameFromHero(QuestId9LegendaryTreasures.CURSED_TREASURE_ARTIFACT_CLASS_NAME);
            if (boots != null) {
                boots.removeTheCurse(true);
            } else {
                final QuestArtifactId3CursedGoldBoots bootsInBag =
                        (QuestArtifactId3CursedGoldBoots) InconsolableTrial.instance.inventory.getPlayersItemByClassNameFromTheBag(QuestId9LegendaryTreasures.CURSED_TREASURE_ARTIFACT_CLASS_NAME);
                if (bootsInBag != null) {
                    bootsInBag.removeTheCurse(false);
                }
            }

            // Applies one positive status chosen by getRandomPositiveStatusToAdd to the player's
            // party; the numeric arguments go to the inherited helper as given.
            addCharacteristicChangeStatusesToUnits(EffectedParty.playersParty, 1, 2, 3, 4, 0.25f, 0.35f,
                    getRandomPositiveStatusToAdd());

            changeReputation(0.5f, false, false);

            // Damage comes after the buff and reputation change, hitting random units of the
            // player's party with the fractions 0.2f and 0.35f.
            percentDamageRandomUnits(EffectedParty.playersParty, 2, 4, 0.2f, 0.35f);

            completeQuest(QuestId11Purity.class.getSimpleName());
        }
    }


    /**
     * Extends the base Event.PathBy option and overrides only consequence, so walking past the
     * stream also completes the quest.
     */
    private class PathBy extends Event.PathBy {

        @Override
        public void consequence() {

            completeQuest(QuestId11Purity.class.getSimpleName());
        }
    }
}
