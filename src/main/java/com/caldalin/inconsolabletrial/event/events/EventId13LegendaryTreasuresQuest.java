/*
 * Runs the treasure-vault encounter of the legendary treasures quest: five options, each resolved
 * by a random roll in its consequence method. Every outcome calls addQuestItems, so the quest
 * moves on one stage whatever happens, and the cursed artifact always reaches the party, either
 * forced on or placed in the bag. Outcomes that open the vault also call gainTreasures and pass
 * true, which marks the quest's enteredTheTreasury flag and adds the precious staff. Only the
 * password and burglar outcomes that start a fight call initiateBattleParameters, which switches
 * the closing screen to battle.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.quest.quests.QuestId9LegendaryTreasures;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * All options are inner classes, so their consequence methods can call the outer event's private
 * helpers and share its battle and item state.
 */
public class EventId13LegendaryTreasuresQuest extends Event {


    /**
     * Fills the identity, texts and option list that the Event base class reads when it presents
     * this encounter.
     */
    @Override
    protected void initiateEventParameters() {
        this.id = 13;
        this.type = EventMap.EventType.quest;
        this.level = 3;
        // The image path is built from the quest class's simple name, giving
        // "quests/QuestId9LegendaryTreasures.jpg", so renaming that class also changes which image
        // file is loaded.
        this.initialPlaceImagePath = "quests/" + QuestId9LegendaryTreasures.class.getSimpleName() + ".jpg";
        this.nameEN = "Legendary treasures";
        this.nameRU = "Легендарные сокровища";

        this.eventMainTextEN = "Looks like you managed to find it! You have passed into the cave behind the waterfall and you see the image of a lion carved into a stone wall. The map says that the treasury is located behind it";
        this.eventMainTextRU = "Похоже вам удалось найти ее! Вы прошли в пещеру за водопадом и видите образ льва высеченный в каменной стене. Судя по карте сокровищница расположена за ним";

        // The options are added in a fixed order, and this list is what the base class gets as the
        // choices for this event.
        this.eventOptions.add(new SayPassword());
        this.eventOptions.add(new ArcherLever());
        this.eventOptions.add(new BurglarSneak());
        this.eventOptions.add(new MageKnowledge());
        this.eventOptions.add(new WarriorBreak());

    }

    /**
     * Sets up the enemy party from six races and sends the event to the battle screen; outcomes
     * that never call this keep whatever end screen the base class set.
     */
    private void initiateBattleParameters() {
        this.setPartyWithUnits(new Unit.Race[]{Unit.Race.Medusa, Unit.Race.Gnoll, Unit.Race.GoblinsOgres, Unit.Race.Cultist, Unit.Race.Werewolf, Unit.Race.LizardMan});
        this.eventEndScreen = Screen.Types.BattleScreen;
    }

    /**
     * force chooses between putting the cursed artifact straight on a unit and just adding it to
     * the bag; enteredTheTreasury adds the staff reward and sets the quest flag. Every curse
     * outcome passes (true, false), the burglar's watching outcome passes (false, false), and
     * every vault-opening outcome passes (false, true).
     */
    private void addQuestItems(boolean force, boolean enteredTheTreasury) {
        if (force) {
            this.forcedItemPutOn(QuestId9LegendaryTreasures.CURSED_TREASURE_ARTIFACT_CLASS_NAME);
        } else {
            ArrayList<String> artifacts = new ArrayList<>();
            artifacts.add(QuestId9LegendaryTreasures.CURSED_TREASURE_ARTIFACT_CLASS_NAME);
            this.addItemsInTheBag(artifacts, 1, 1, 1);
        }
        // Promotion uses the quest's simple class name as its key, the same key used for the
        // lookup below, so both calls reach the same quest entry.
        this.questNextStagePromotion(QuestId9LegendaryTreasures.class.getSimpleName());

        // The quest object is looked up again here so the flag is set on the party's own stored
        // instance; the cast relies on that entry being a QuestId9LegendaryTreasures.
        QuestId9LegendaryTreasures legendaryTreasures = (QuestId9LegendaryTreasures) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId9LegendaryTreasures.class.getSimpleName());
        // The staff is added only together with the flag, so the two stay in step.
        if (enteredTheTreasury){
            legendaryTreasures.enteredTheTreasury = true;
            ArrayList<String> artifacts = new ArrayList<>();
            artifacts.add(QuestId9LegendaryTreasures.PRECIOUS_STAFF_ARTIFACT_CLASS_NAME);
            this.addItemsInTheBag(artifacts, 1, 1, 1);
        }
    }

    /**
     * Shared reward for every outcome that opens the vault: gold with a 2f argument, plus
     * artifacts limited to the Treasure sub-type with a count argument of 2.
     */
    private void gainTreasures() {
        this.gainGold(2f, null);
        this.gainArtifacts(null, new Item.SubType[]{Item.SubType.Treasure}, 2);
    }

    /**
     * Never sets available, so unlike the four class-bound options it keeps whatever default
     * EventOption gives.
     */
    private class SayPassword extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            // Marks the option as quest-related, as all five options here do.
            this.questOption = true;
            this.optionTextEN = "Tell lion the password specified on the map";
            this.optionTextRU = "Сказать льву пароль указанный на карте";
        }

        @Override
        public void consequence() {
            // Math.random() is drawn twice, and the draws are independent. The first draw below
            // 0.4 gives the curse, so 40%. Otherwise a second draw below 0.8 gives the ambush, so
            // 0.6 × 0.8 = 48%. The rest, 0.6 × 0.2 = 12%, is the quiet vault.
            if (Math.random() < 0.4f) {
                this.endingOptionTextEN = "You feel a wild pain in your legs, as if a thousand needles tear your flesh. The ground beneath your feet begins to tremble, stone blocks fall from the ceiling, it seems that the cave is about to collapse. You rush to the exit";
                this.endingOptionTextRU = "Вы ощущаете дикую боль в ногах, как будто тысяча иголок разрывает вашу плоть. Земля под вашими ногами начинает дрожать, с потолка падают каменные глыбы, похоже пещера вот вот обрушится. Вы со всех ног несетесь к выходу";
                addQuestItems(true, false);
            } else if (Math.random() < 0.8f) {
                this.endingOptionTextEN = "The wall with the lion drove to the side revealing the path. However, it seems that you have been followed by enemies for a long time, wanting to seize the treasures that you are looking for";
                this.endingOptionTextRU = "Стена со львом отъехала в сторону открывая вам путь. Однако похоже за вами уже давно следовали враги, желая завладеть сокровищами которые вы ищите";
                // Only this outcome combines the battle with treasure and staff; the battle is set
                // up first so that the end screen becomes the battle screen.
                initiateBattleParameters();
                gainTreasures();
                addQuestItems(false, true);
            } else {
                this.endingOptionTextEN = "The wall with the lion drove to the side revealing the path. The treasury was rather meager, but you managed to find some wealth";
                this.endingOptionTextRU = "Стена со львом отъехала в сторону открывая вам путь. Сокровищница оказалась достаточно скудной, однако вам удалось найти кое какие богатства";
                gainTreasures();
                addQuestItems(false, true);
            }
        }
    }

    /**
     * Hidden-lever option, shown only when heroClassEquals confirms an Archer.
     */
    private class ArcherLever extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            this.questOption = true;
            this.optionTextEN = "You notice a small notch, probably it's a hidden lever that will open the door. Press on the notch";
            this.optionTextRU = "Вы замечаете небольшую выемку, вероятно это скрытый рычаг, который откроет дверь. Нажать на выемку";
            this.available = heroClassEquals(Unit.UnitClass.Archer, true);
        }

        @Override
        public void consequence() {
            // One draw: below 0.25 means the curse (25%). Otherwise, 75% of the time, the vault
            // opens with no battle, because the trap has already dealt with the pursuers.
            if (Math.random() < 0.25f) {
                this.endingOptionTextEN = "You feel a wild pain in your legs, as if a thousand needles tear your flesh. The ground beneath your feet begins to tremble, stone blocks fall from the ceiling, it seems that the cave is about to collapse. You rush to the exit";
                this.endingOptionTextRU = "Вы ощущаете дикую боль в ногах, как будто тысяча иголок разрывает вашу плоть. Земля под вашими ногами начинает дрожать, с потолка падают каменные глыбы, похоже пещера вот вот обрушится. Вы со всех ног несетесь к выходу";
                addQuestItems(true, false);
            } else {
                this.endingOptionTextEN = "Suddenly, from the corridor behind you terrible cries of pain resounded. It seems that someone has followed your, but you no longer need to worry about it, you activated the protective mechanism. The wall with the lion drove to the side revealing the path. The treasury was rather meager, but you managed to find some wealth";
                this.endingOptionTextRU = "Внезапно из коридора позади вас раздались ужасные крики боли. Похоже кто то шел по вашим следам, но вам больше не стоит об этом беспокоиться, вы активировали защитный механизм. Стена со львом отъехала в сторону открывая вам путь. Сокровищница оказалась достаточно скудной, однако вам удалось найти кое какие богатства";
                gainTreasures();
                addQuestItems(false, true);
            }
        }
    }

    /**
     * Ambush option, shown only when heroClassEquals confirms a Burglar.
     */
    private class BurglarSneak extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            this.questOption = true;
            this.optionTextEN = "You listen to the silence and hear a barely noticeable rustle, it seems that someone is following your. Hide and try to attack unexpectedly";
            this.optionTextRU = "Вы вслушиваетесь в тишину и слышите еле заметные шорохи, похоже кто то идет по вашим следам. Затаиться и попытаться напасть внезапно";
            this.available = heroClassEquals(Unit.UnitClass.Burglar, true);
        }

        @Override
        public void consequence() {
            // An even split between fighting the pursuers and watching them die at the lion.
            if (Math.random() < 0.5f) {
                this.endingOptionTextEN = "You see a group of enemies comes to the lion. Their leader pierces the forehead of the lion with a sword and the passage opens. They are too keen on their find and are an easy target";
                this.endingOptionTextRU = "Вы видите как группа врагов подходит ко льву. Их лидер пронзает мечом лоб льва и проход открывается. Они слишком увлечены своей находкой и представляют из себя легкую цель";
                initiateBattleParameters();
                // Comes after initiateBattleParameters, which fills the enemy party that this call
                // shuffles.
                randomizeUnitsPositions(EffectedParty.enemiesParty);
                gainTreasures();
                addQuestItems(false, true);
            } else {
                this.endingOptionTextEN = "You see a group of enemies comes to the lion. Their leader is whispering something close to the lion. After that, your eyes are presented with a terrible sight, as the enemies were torn to pieces by unknown magic. The lion disappeared... You searched the place of the slaughter and found strange boots";
                this.endingOptionTextRU = "Вы видите как группа врагов подходит ко льву. Их лидер что то шепчет приблизившись ко льву вплотную. После чего вашим глазам предстает ужасное зрелище, как врагов разорвала на куски неведомая магия. Лев исчез... Вы обыскиваете место бойни  и находите странные ботинки";
                // The party never enters here, so there is no treasure, flag or staff, and the
                // cursed artifact goes to the bag rather than being forced on.
                addQuestItems(false, false);
            }
        }


    }

    /**
     * Spell option, shown only when heroClassEquals confirms a Mage.
     */
    private class MageKnowledge extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            this.questOption = true;
            this.optionTextEN = "You will recognize this lion. You read about it in your youth. It seems you know a spell that can open a passage";
            this.optionTextRU = "Вы узнаете этот образ льва. Вы читали про него в юности. Похоже вы знаете заклинание способное открыть проход";
            this.available = heroClassEquals(Unit.UnitClass.Mage, true);
        }

        @Override
        public void consequence() {
            // Same odds as the archer: 25% curse, 75% vault with no battle. The 0.25 is a double
            // literal, and the comparison behaves the same as with the float literals elsewhere.
            if (Math.random() < 0.25) {
                this.endingOptionTextEN = "You feel a wild pain in your legs, as if a thousand needles tear your flesh. The ground beneath your feet begins to tremble, stone blocks fall from the ceiling, it seems that the cave is about to collapse. You rush to the exit";
                this.endingOptionTextRU = "Вы ощущаете дикую боль в ногах, как будто тысяча иголок разрывает вашу плоть. Земля под вашими ногами начинает дрожать, с потолка падают каменные глыбы, похоже пещера вот вот обрушится. Вы со всех ног несетесь к выходу";
                addQuestItems(true, false);
            } else {
                this.endingOptionTextEN = "The wall with the lion drove to the side revealing the path. The treasury was rather meager, but you managed to find some wealth";
                this.endingOptionTextRU = "Стена со львом отъехала в сторону открывая вам путь. Сокровищница оказалась достаточно скудной, однако вам удалось найти кое какие богатства";
                gainTreasures();
                addQuestItems(false, true);
            }
        }
    }

    /**
     * Wall-breaking option, shown only when heroClassEquals confirms a Warrior.
     */
    private class WarriorBreak extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            this.questOption = true;
            this.optionTextEN = "You think that you can break through the wall with a lion if you will try hard";
            this.optionTextRU = "Вам кажется что если вы сможете проломить стену со львом если сильно постараться";
            this.available = heroClassEquals(Unit.UnitClass.Warrior, true);
        }

        @Override
        public void consequence() {
            // The lowest curse chance of the options: 20%. The other 80% opens the vault at a
            // cost.
            if (Math.random() < 0.2f) {
                this.endingOptionTextEN = "You feel a wild pain in your legs, as if a thousand needles tear your flesh. The ground beneath your feet begins to tremble, stone blocks fall from the ceiling, it seems that the cave is about to collapse. You rush to the exit";
                this.endingOptionTextRU = "Вы ощущаете дикую боль в ногах, как будто тысяча иголок разрывает вашу плоть. Земля под вашими ногами начинает дрожать, с потолка падают каменные глыбы, похоже пещера вот вот обрушится. Вы со всех ног несетесь к выходу";
                addQuestItems(true, false);
            } else {
                this.endingOptionTextEN = "You manage to break through the wall, but you get very tired";
                this.endingOptionTextRU = "Вам удается разломать стену, но вы сильно устаете";
                // The cost of breaking the wall is a food-consumption status with arguments 2, 3,
                // 0.2f and 0.4f, added before the same treasure and staff rewards as the other
                // successful outcomes.
                addFoodConsumptionIncreaseStatus(2, 3, 0.2f, 0.4f);
                gainTreasures();
                addQuestItems(false, true);
            }
        }
    }
}
