/*
 * Builds a capital-city event whose names, texts, image paths and recruits follow the race of the
 * player's hero. Its choices form a tree: barracks with two hire tiers, shops with three stock
 * tiers, a travel option, and a quest-giver holding the take options of six quests and the report
 * options of four of them. initiateEventParameters reads the hero's race into playersMainRace
 * first; every inner option class, being a non-static inner class, reads that same field later.
 * Quest options look up their quest object by class simple name, gate availability on chains of
 * checks, and end by adding or completing that quest.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId2BigHealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId3ResurrectionPotion;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.quest.quests.QuestId10GoldObtaining;
import com.caldalin.inconsolabletrial.quest.quests.QuestId1FoodObtaining;
import com.caldalin.inconsolabletrial.quest.quests.QuestId2ReturnOfTheRelic;
import com.caldalin.inconsolabletrial.quest.quests.QuestId3MissiveDelivery;
import com.caldalin.inconsolabletrial.quest.quests.QuestId8TaxCollection;
import com.caldalin.inconsolabletrial.quest.quests.QuestId9LegendaryTreasures;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All option classes are non-static inner classes, so they share this instance's playersMainRace
 * and id. Only GetQuestId10GoldObtaining is public; the rest are private.
 */
public class EventId1Capital extends Event {

    /**
     * Race of the player's hero, set once per initiateEventParameters call and null by default
     * before it. The capital name, every image path and the hire race array all read it.
     */
    private Unit.Race playersMainRace;

    @Override
    protected void initiateEventParameters() {
        // Must stay the first step, because setCapitalNameAndMainText and the image path built
        // below both read this field.
        playersMainRace = InconsolableTrial.instance.unitParties.getPlayersHero().race;

        setCapitalNameAndMainText();

        // id is assigned before the path is built because the path concatenates it. With id 1 and
        // a race whose toString gives Elf, the path becomes events/EventId1ElfCapitalMain.jpg.
        id = 1;
        level = 1;
        type = EventMap.EventType.capital;
        initialPlaceImagePath = "events/EventId" + String.valueOf(id) + playersMainRace.toString() + "CapitalMain.jpg";

        // Runs after id, level, type and the initial image path are assigned, and before any
        // option is attached.
        initiateSafeEventParameters();

        // Each add appends a top-level option, and each following eventOptions.get(size - 1) call
        // attaches sub-options to the most recently added one. The order of these lines therefore
        // defines the tree. Inserting a new top-level add between two child lines would move the
        // remaining children under the new option.
        eventOptions.add(new Barracks());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new BarracksNovice());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new BarracksSkillful());
        eventOptions.add(new Shops());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new ShopTraveler());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new ShopHighQuality());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new ShopPotions());
        // This option gets no sub-options. The next line makes Quests the last element, so every
        // quest option below hangs under it.
        eventOptions.add(new TownTravel());
        eventOptions.add(new Quests());
        // Quest options are grouped by quest. Within each group the take option comes first,
        // followed by the numbered report variants.
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GetQuestId1FoodObtaining());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId1FoodObtaining1());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId1FoodObtaining2());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId1FoodObtaining3());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GetQuestId2ReturnOfTheRelic());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId2ReturnOfTheRelic1());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId2ReturnOfTheRelic2());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId2ReturnOfTheRelic3());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GetQuestId3MissiveDelivery());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GetQuestId8TaxCollection());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId8TaxCollection1());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId8TaxCollection2());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId8TaxCollection3());
        // The four treasure report variants split on the quest's enteredTheTreasury flag and on
        // whether the staff is held. Variant 1 needs the staff, 2 needs the flag true, 3 needs the
        // flag true and no staff, and 4 needs the flag false. Several can be offered at once: with
        // the staff carried and the flag true, both 1 and 2 pass.
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GetQuestId9LegendaryTreasure());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId9LegendaryTreasure1());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId9LegendaryTreasure2());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId9LegendaryTreasure3());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GiveQuestId9LegendaryTreasure4());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new GetQuestId10GoldObtaining());
    }

    /**
     * Chooses the localized name and main text from five races. For any other race none of the
     * four fields is assigned here, so they keep whatever values they already had.
     */
    private void setCapitalNameAndMainText() {
        if (playersMainRace == Unit.Race.Undead) {
            nameEN = "Undead capital";
            nameRU = "Столица нежити";
            eventMainTextEN = "Behold! This is the capital of the undead in all its terrifying glory";
            eventMainTextRU = "Перед вами предстает столица нежити во всем своем ужасающем великолепии";
        } else if (playersMainRace == Unit.Race.Dwarf) {
            nameEN = "Dwarf capital";
            nameRU = "Столица гномов";
            eventMainTextEN = "Behold! This is the dwarf capital in all its terrifying glory";
            eventMainTextRU = "Перед вами предстает столица гномов во всем своем ужасающем великолепии";
        } else if (playersMainRace == Unit.Race.Orc) {
            nameEN = "Ork capital";
            nameRU = "Столица орков";
            eventMainTextEN = "Behold! This is the orc capital in all its terrifying glory";
            eventMainTextRU = "Перед вами предстает столица орков во всем своем ужасающем великолепии";
        } else if (playersMainRace == Unit.Race.Human) {
            nameEN = "Human capital";
            nameRU = "Столица людей";
            eventMainTextEN = "Behold! This is the human capital in all its terrifying glory";
            eventMainTextRU = "Перед вами предстает столица людей во всем своем ужасающем великолепии";
        } else if (playersMainRace == Unit.Race.Elf) {
            nameEN = "Elf capital";
            nameRU = "Столица эльфов";
            eventMainTextEN = "Behold! This is the elf capital in all its terrifying glory";
            eventMainTextRU = "Перед вами предстает столица эльфов во всем своем ужасающем великолепии";
        }
    }

    /**
     * Take option for the gold quest, the last child attached to Quests.
     */
    public class GetQuestId10GoldObtaining extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Take gold obtaining quest";
            optionTextRU = "Взять задание добыча золота";
            // Needs the take check for this quest and needs both the tax collection and legendary
            // treasures quests to pass completedQuestPresenceCheck. This chains it after those two
            // quests.
            available = questCanGetCheck(QuestId10GoldObtaining.class.getSimpleName(), true)
                    && completedQuestPresenceCheck(QuestId8TaxCollection.class.getSimpleName())
                    && completedQuestPresenceCheck(QuestId9LegendaryTreasures.class.getSimpleName());
        }

        @Override
        public void consequence() {
            // The 3000 appears only in this text. The consequence passes no amount to addQuest.
            endingOptionTextEN = "You have to obtain 3000 gold and deliver it to the ally town in neighboring kingdom";
            endingOptionTextRU = "Вам необходимо добыть 3000 золота и доставить в союзный город в соседнем королевстве";

            addQuest(QuestId10GoldObtaining.class.getSimpleName());
        }
    }

    /**
     * Report variant for the case where enteredTheTreasury is false. It gives experience only and
     * then completes the quest.
     */
    private class GiveQuestId9LegendaryTreasure4 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that you managed to find a cave, but you could not enter the treasury and now it is sealed forever";
            optionTextRU = "Доложить, что вам удалось найти пещеру, но не удалось войти в сокровищницу и теперь она запечатана навеки";
            // The lookup runs on every call, but its enteredTheTreasury field is read only after
            // the completion and stage checks pass, because && stops at the first false operand.
            // Keep that field read after them.
            QuestId9LegendaryTreasures legendaryTreasures =
                    (QuestId9LegendaryTreasures) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId9LegendaryTreasures.class.getSimpleName());
            available = !completedQuestPresenceCheck(QuestId9LegendaryTreasures.class.getSimpleName())
                    && questInSpecificStagePresenceCheck(QuestId9LegendaryTreasures.class.getSimpleName(), 1)
                    && legendaryTreasures.enteredTheTreasury == false
                    && questInThisPositionWasTakenCheck(QuestId9LegendaryTreasures.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "What do you mean sealed?! Armless idiots! Get out of here!";
            endingOptionTextRU = "Что значит запечатана?! Криворукие идиоты! Убирайтесь отсюда!";

            // Passes a literal 3 as the second argument. The food, relic and tax report options
            // pass the current stage's level there instead.
            gainExperience(0.25f, 3);

            // Completion is the last step of every report consequence in this class, after all
            // reads of the quest object.
            completeQuest(QuestId9LegendaryTreasures.class.getSimpleName());
        }
    }

    /**
     * Report variant for the flag true with no staff held. It gives experience, damages units and
     * completes the quest.
     */
    private class GiveQuestId9LegendaryTreasure3 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that you managed to find a staff. But then it somehow mysteriously vanished";
            optionTextRU = "Доложить, что вам удалось найти посох. Но затем он куда то таинственным образом испарился";
            // Same lookup as variant 4, but here the flag must be true and the staff must be
            // absent.
            QuestId9LegendaryTreasures legendaryTreasures =
                    (QuestId9LegendaryTreasures) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId9LegendaryTreasures.class.getSimpleName());
            available = !completedQuestPresenceCheck(QuestId9LegendaryTreasures.class.getSimpleName())
                    && questInSpecificStagePresenceCheck(QuestId9LegendaryTreasures.class.getSimpleName(), 1)
                    && !playerHaveSpecificArtifact(QuestId9LegendaryTreasures.PRECIOUS_STAFF_ARTIFACT_CLASS_NAME, false)
                    && legendaryTreasures.enteredTheTreasury == true
                    && questInThisPositionWasTakenCheck(QuestId9LegendaryTreasures.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "What do you mean vanished?! Armless idiots! You will be punished!";
            endingOptionTextRU = "Что значит испарилась?! Криворукие идиоты! Вы понесете наказание!";

            gainExperience(0.25f, 3);

            // Targets allPlayersParties. Every damaging or slaying call in this class uses that
            // same target.
            percentDamageRandomUnits(EffectedParty.allPlayersParties, 3, 4, 0.3f, 0.5f);

            completeQuest(QuestId9LegendaryTreasures.class.getSimpleName());
        }
    }

    /**
     * Report variant for keeping the staff. It lowers reputation, slays and damages units, and
     * completes the quest.
     */
    private class GiveQuestId9LegendaryTreasure2 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that you found the precious staff. But you want to keep it for yourself";
            optionTextRU = "Доложить, что вам удалось найти посох. Но вы желаете оставить его себе";
            // Unlike variant 3 there is no artifact check. This variant is offered whether or not
            // the staff is carried, as long as the flag is true.
            QuestId9LegendaryTreasures legendaryTreasures =
                    (QuestId9LegendaryTreasures) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId9LegendaryTreasures.class.getSimpleName());
            available = !completedQuestPresenceCheck(QuestId9LegendaryTreasures.class.getSimpleName())
                    && questInSpecificStagePresenceCheck(QuestId9LegendaryTreasures.class.getSimpleName(), 1)
                    && legendaryTreasures.enteredTheTreasury == true
                    && questInThisPositionWasTakenCheck(QuestId9LegendaryTreasures.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "What?! How dare you?! You will be tortured to death!";
            endingOptionTextRU = "Что?! Как ты смеешь?! Тебя будут пытать до смерти!";

            // Passes false as the second argument, where the rewarding report options pass true.
            // The relic-keeping and food-refusal options make the same call with the same
            // arguments.
            changeReputation(0.5f, false, false);

            // The same slay-then-damage pair, with identical arguments, follows the relic-keeping
            // choice below.
            slayRandomUnits(EffectedParty.allPlayersParties, 2, 3);

            percentDamageRandomUnits(EffectedParty.allPlayersParties, 9, 9, 0.7f, 0.7f);

            completeQuest(QuestId9LegendaryTreasures.class.getSimpleName());
        }
    }

    /**
     * Delivery variant that rewards reputation, gold and experience and takes the staff from the
     * bag.
     */
    private class GiveQuestId9LegendaryTreasure1 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that you have a precious staff";
            optionTextRU = "Сообщить, что вы раздобыли посох";
            // The only variant that requires the staff. It does not read enteredTheTreasury, so it
            // is offered whichever way the flag is set.
            available = !completedQuestPresenceCheck(QuestId9LegendaryTreasures.class.getSimpleName())
                    && questInSpecificStagePresenceCheck(QuestId9LegendaryTreasures.class.getSimpleName(), 1)&&
                    questInThisPositionWasTakenCheck(QuestId9LegendaryTreasures.class.getSimpleName())
                    && playerHaveSpecificArtifact(QuestId9LegendaryTreasures.PRECIOUS_STAFF_ARTIFACT_CLASS_NAME, false);
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "We appreciate your work";
            endingOptionTextRU = "Мы ценим ваши труды";

            changeReputation(0.5f, true, false);

            // Like the experience call after it, this uses the literal 3 rather than a stage
            // level.
            gainGold(1, 3);

            gainExperience(0.5f, 3);

            // Arrays.asList gives a fixed-size list. Copying it into a new ArrayList hands
            // loseSpecificItems a resizable one-element list holding the staff class name.
            loseSpecificItems(new ArrayList<String>(Arrays.asList(QuestId9LegendaryTreasures.PRECIOUS_STAFF_ARTIFACT_CLASS_NAME)));

            completeQuest(QuestId9LegendaryTreasures.class.getSimpleName());
        }
    }

    /**
     * Take option for the treasures quest. Its briefing is the only text that mentions the map and
     * the staff.
     */
    private class GetQuestId9LegendaryTreasure extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Take legendary treasures quest";
            optionTextRU = "Взять задание легендарные сокровища";

            // Availability rests on questCanGetCheck alone. No earlier quest is required, unlike
            // the missive and gold take options.
            available = questCanGetCheck(QuestId9LegendaryTreasures.class.getSimpleName(), true);
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "There are legends about a hidden treasure trove with untold riches. We got a map which will help you find it. Bring to us the precious staff hidden in it. All the rest you can take to yourself";
            endingOptionTextRU = "Ходят легенды о скрытой сокровищнице с несметными богатствами. Нам в руки попала карта с помощью которой ты сможешь отыскать ее. Принеси нам драгоценный посох сокрытый в ней. Все остальное можешь забрать себе";

            addQuest(QuestId9LegendaryTreasures.class.getSimpleName());
        }
    }

    /**
     * Refusal variant of the tax report. It lowers reputation, damages units and completes the
     * quest.
     */
    private class GiveQuestId8TaxCollection3 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that the residents refused to pay and you did not manage to force them";
            optionTextRU = "Сообщить, что жители отказались платить и вам не удалось их заставить";
            // There is no gold check, so at stage 1 this variant is offered alongside whichever of
            // the other two tax variants also pass.
            available = !completedQuestPresenceCheck(QuestId8TaxCollection.class.getSimpleName())
                    && questInSpecificStagePresenceCheck(QuestId8TaxCollection.class.getSimpleName(), 1)
                    && questInThisPositionWasTakenCheck(QuestId8TaxCollection.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "You will be punished for your worthlessness";
            endingOptionTextRU = "Вы понесете наказание за свою никчемность";

            changeReputation(1, false, false);

            percentDamageRandomUnits(EffectedParty.allPlayersParties, 9, 9, 0.3f, 0.5f);

            completeQuest(QuestId8TaxCollection.class.getSimpleName());
        }
    }

    /**
     * Partial-payment variant. It is offered when goldUnder passes for goldNeeded, and it gives
     * reduced experience with no reputation change.
     */
    private class GiveQuestId8TaxCollection2 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that you have squandered some of the amount collected, but you are willing to give the remains";
            optionTextRU = "Сообщить, что вы растратили часть собранной суммы, но вы готовы отдать остатки";
            // goldNeeded is read only after the completion and stage checks pass, because of &&
            // short-circuiting.
            QuestId8TaxCollection taxCollection =
                    (QuestId8TaxCollection) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId8TaxCollection.class.getSimpleName());
            available = !completedQuestPresenceCheck(QuestId8TaxCollection.class.getSimpleName())
                    && questInSpecificStagePresenceCheck(QuestId8TaxCollection.class.getSimpleName(), 1)
                    && goldUnder(taxCollection.goldNeeded, false)
                    && questInThisPositionWasTakenCheck(QuestId8TaxCollection.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "We are disappointed in you";
            endingOptionTextRU = "Мы разочарованы в вас";
            // taxCollection and quest are the same lookup made twice. One is cast to read
            // goldNeeded; the other is kept as Quest to read its stages.
            QuestId8TaxCollection taxCollection =
                    (QuestId8TaxCollection) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId8TaxCollection.class.getSimpleName());
            Quest quest = InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId8TaxCollection.class.getSimpleName());

            // The level is that of the stage at index currentStage. It is read before
            // completeQuest runs at the end.
            gainExperience(0.25f, quest.stages.get(quest.currentStage).level);

            // Negating turns the requirement into a deduction. With goldNeeded 400,
            // changePartyGoldAmount receives -400.
            changePartyGoldAmount(taxCollection.goldNeeded * -1);

            completeQuest(QuestId8TaxCollection.class.getSimpleName());
        }
    }

    /**
     * Full-payment variant of the tax report.
     */
    private class GiveQuestId8TaxCollection1 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            // The quest is looked up before the texts are set. Its goldNeeded is read only if the
            // two quest checks before it pass.
            QuestId8TaxCollection taxCollection =
                    (QuestId8TaxCollection) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId8TaxCollection.class.getSimpleName());

            questOption = true;
            optionTextEN = "Pay the taxes";
            optionTextRU = "Заплатить налоги";

            // Unlike the other two variants, this needs only questPresenceCheck rather than stage
            // 1. It can therefore be chosen at any stage where goldOver passes for goldNeeded with
            // true.
            available = !completedQuestPresenceCheck(QuestId8TaxCollection.class.getSimpleName())
                    && questPresenceCheck(QuestId8TaxCollection.class.getSimpleName())
                    && goldOver(taxCollection.goldNeeded, true)
                    && questInThisPositionWasTakenCheck(QuestId8TaxCollection.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "We appreciate your work";
            endingOptionTextRU = "Мы ценим ваши труды";

            QuestId8TaxCollection taxCollection =
                    (QuestId8TaxCollection) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId8TaxCollection.class.getSimpleName());

            // Gold is deducted before reputation and experience are applied, and completeQuest
            // stays last.
            changePartyGoldAmount(taxCollection.goldNeeded * -1);

            changeReputation(1, true, false);

            // Fetched again as Quest to read the current stage's level for the experience call.
            Quest quest = InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId8TaxCollection.class.getSimpleName());
            gainExperience(0.5f, quest.stages.get(quest.currentStage).level);

            completeQuest(QuestId8TaxCollection.class.getSimpleName());
        }
    }

    /**
     * Take option for the tax quest. Like the food and relic take options, it depends on
     * questCanGetCheck alone.
     */
    private class GetQuestId8TaxCollection extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Take tax collection quest";
            optionTextRU = "Взять задание сбор налогов";

            available = questCanGetCheck(QuestId8TaxCollection.class.getSimpleName(), true);
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "It's time to pay taxes. You have to go to a settlement nearby and collect from its inhabitants the amount due";
            endingOptionTextRU = "Пришло время платить налоги. Вам необходимо направиться в поселение неподалеку и собрать с его обитателей положенную сумму";

            addQuest(QuestId8TaxCollection.class.getSimpleName());
        }
    }

    /**
     * Take option for the missive quest. It is the only take option that also puts an item in the
     * bag.
     */
    private class GetQuestId3MissiveDelivery extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Take missive delivery quest";
            optionTextRU = "Взять задание доставка официального послания";

            // Both the food and relic quests must pass completedQuestPresenceCheck before the take
            // check counts. This quest therefore follows those two.
            available = completedQuestPresenceCheck(QuestId1FoodObtaining.class.getSimpleName())
                    && completedQuestPresenceCheck(QuestId2ReturnOfTheRelic.class.getSimpleName())
                    && questCanGetCheck(QuestId3MissiveDelivery.class.getSimpleName(), true);
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "We have to cross the sea and deliver missive to the neighboring kingdom";
            endingOptionTextRU = "Вам необходимо пересечь море и доставить послание в соседнее королевство";

            // addItemsInTheBag takes a list of class names; this list holds just the missive
            // artifact name.
            ArrayList<String> missiveClass = new ArrayList<>();

            missiveClass.add(QuestId3MissiveDelivery.MISSIVE_ARTIFACT_NAME);

            // The missive item is added before the quest itself, within the same consequence.
            addItemsInTheBag(missiveClass, 1, 1, 1);

            addQuest(QuestId3MissiveDelivery.class.getSimpleName());
        }
    }

    /**
     * Report variant for keeping the relic. It repeats the reputation, slay and damage calls of
     * the staff-keeping variant.
     */
    private class GiveQuestId2ReturnOfTheRelic3 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that you took away the relic from the cultists hands. But you want to keep it for yourself";
            optionTextRU = "Доложить, что вам удалось забрать реликвию у сектантов. Но вы желаете оставить ее себе";
            // There is no artifact check, so at stage 1 this variant appears whether or not the
            // relic is held.
            available = !completedQuestPresenceCheck(QuestId2ReturnOfTheRelic.class.getSimpleName())
                    && questInSpecificStagePresenceCheck(QuestId2ReturnOfTheRelic.class.getSimpleName(), 1)
                    && questInThisPositionWasTakenCheck(QuestId2ReturnOfTheRelic.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "What?! How dare you?! You will be tortured to death!";
            endingOptionTextRU = "Что?! Как ты смеешь?! Тебя будут пытать до смерти!";

            changeReputation(0.5f, false, false);

            slayRandomUnits(EffectedParty.allPlayersParties, 2, 3);

            percentDamageRandomUnits(EffectedParty.allPlayersParties, 9, 9, 0.7f, 0.7f);

            completeQuest(QuestId2ReturnOfTheRelic.class.getSimpleName());
        }
    }

    /**
     * Report variant for a relic that is no longer held. It gives experience only and then
     * completes the quest.
     */
    private class GiveQuestId2ReturnOfTheRelic2 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that you took away the relic from the cultists hands. But then it somehow mysteriously vanished";
            optionTextRU = "Доложить, что вам удалось забрать реликвию у сектантов. Но затем она куда то таинственным образом испарилась";
            // The relic's class name is taken from the quest object, not from a constant as with
            // the staff. The name is read only after the first two checks pass.
            QuestId2ReturnOfTheRelic returnOfTheRelic =
                    (QuestId2ReturnOfTheRelic) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId2ReturnOfTheRelic.class.getSimpleName());
            available = !completedQuestPresenceCheck(QuestId2ReturnOfTheRelic.class.getSimpleName())
                    && questInSpecificStagePresenceCheck(QuestId2ReturnOfTheRelic.class.getSimpleName(), 1)
                    && !playerHaveSpecificArtifact(returnOfTheRelic.relicClassName, false)
                    && questInThisPositionWasTakenCheck(QuestId2ReturnOfTheRelic.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "What do you mean vanished?! Armless idiots! Get out of here!";
            endingOptionTextRU = "Что значит испарилась?! Криворукие идиоты! Убирайтесь отсюда!";

            // Experience uses the current stage's level. No gold, reputation or damage call
            // follows this report.
            Quest quest = InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId2ReturnOfTheRelic.class.getSimpleName());
            gainExperience(0.25f, quest.stages.get(quest.currentStage).level);

            completeQuest(QuestId2ReturnOfTheRelic.class.getSimpleName());
        }
    }

    /**
     * Delivery variant for the relic quest. It rewards reputation, gold and experience and removes
     * the relic.
     */
    private class GiveQuestId2ReturnOfTheRelic1 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that you have found a stolen relic";
            optionTextRU = "Сообщить, что вы нашли украденную реликвию";
            // Uses questPresenceCheck rather than the stage check. Delivering the relic is
            // therefore offered at any stage of the quest, as long as the relic artifact is held.
            QuestId2ReturnOfTheRelic returnOfTheRelic =
                    (QuestId2ReturnOfTheRelic) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId2ReturnOfTheRelic.class.getSimpleName());
            available = !completedQuestPresenceCheck(QuestId2ReturnOfTheRelic.class.getSimpleName())
                    && questPresenceCheck(QuestId2ReturnOfTheRelic.class.getSimpleName())
                    && playerHaveSpecificArtifact(returnOfTheRelic.relicClassName, false)
                    && questInThisPositionWasTakenCheck(QuestId2ReturnOfTheRelic.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "We appreciate your work";
            endingOptionTextRU = "Мы ценим ваши труды";

            changeReputation(0.5f, true, false);

            QuestId2ReturnOfTheRelic returnOfTheRelic =
                    (QuestId2ReturnOfTheRelic) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId2ReturnOfTheRelic.class.getSimpleName());

            // The level is read once into a local shared by the gold and experience calls. A stage
            // level of 2 gives gainGold(1, 2) and gainExperience(0.5f, 2).
            Quest quest = InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId2ReturnOfTheRelic.class.getSimpleName());
            int level = quest.stages.get(quest.currentStage).level;

            gainGold(1, level);
            gainExperience(0.5f, level);

            // Removes the relic by the class name stored on the quest, wrapped in a resizable list
            // as with the staff.
            loseSpecificItems(new ArrayList<String>(Arrays.asList(returnOfTheRelic.relicClassName)));

            completeQuest(QuestId2ReturnOfTheRelic.class.getSimpleName());
        }
    }

    /**
     * Take option for the relic quest. It has no prerequisites beyond questCanGetCheck.
     */
    private class GetQuestId2ReturnOfTheRelic extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Take return of the relic quest";
            optionTextRU = "Взять задание возвращение реликвии";
            available = questCanGetCheck(QuestId2ReturnOfTheRelic.class.getSimpleName(), true);
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "Cultists managed to get into our treasury and steal an ancient relic. You have to find them and return it to us";
            endingOptionTextRU = "Сектантам удалось проникнуть в нашу сокровищницу и украсть древнюю реликвию. Вам необходимо найти их и вернуть нам утраченное";

            addQuest(QuestId2ReturnOfTheRelic.class.getSimpleName());
        }
    }

    /**
     * Refusal variant of the food report. It lowers reputation and damages units, but gives no
     * experience.
     */
    private class GiveQuestId1FoodObtaining3 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that you do not wish to share fairly obtained food";
            optionTextRU = "Сообщить, что вы не желаете делиться честно добытой пищей";
            // There is no food check, so at stage 1 this refusal is listed together with whichever
            // food variants also pass.
            available = !completedQuestPresenceCheck(QuestId1FoodObtaining.class.getSimpleName())
                    && questInSpecificStagePresenceCheck(QuestId1FoodObtaining.class.getSimpleName(), 1)
                    && questInThisPositionWasTakenCheck(QuestId1FoodObtaining.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "How dare you contradict your master?! You will be punished for such insolence";
            endingOptionTextRU = "Как ты смеешь перечить своему повелителю?! Вы понесете наказание за подобную дерзость";

            changeReputation(0.5f, false, false);

            percentDamageRandomUnits(EffectedParty.allPlayersParties, 9, 9, 0.7f, 0.7f);

            completeQuest(QuestId1FoodObtaining.class.getSimpleName());
        }
    }

    /**
     * Partial-delivery variant. It is offered when foodUnder passes for foodNeeded.
     */
    private class GiveQuestId1FoodObtaining2 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Report that you are unable to bring the required amount of provisions, but you are willing to give the remains";
            optionTextRU = "Сообщить, что вам не удалось довести необходимое количество провизии, но вы готовы отдать остатки";
            QuestId1FoodObtaining foodObtaining =
                    (QuestId1FoodObtaining) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId1FoodObtaining.class.getSimpleName());
            // foodNeeded is read only after the completion and stage checks pass.
            available = !completedQuestPresenceCheck(QuestId1FoodObtaining.class.getSimpleName())
                    && questInSpecificStagePresenceCheck(QuestId1FoodObtaining.class.getSimpleName(), 1)
                    && foodUnder(foodObtaining.foodNeeded, false)
                    && questInThisPositionWasTakenCheck(QuestId1FoodObtaining.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "We are disappointed in you";
            endingOptionTextRU = "Мы разочарованы в вас";
            QuestId1FoodObtaining foodObtaining =
                    (QuestId1FoodObtaining) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId1FoodObtaining.class.getSimpleName());
            Quest quest = InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId1FoodObtaining.class.getSimpleName());

            // The stage level is read before completeQuest, as in every report option that passes
            // a stage level.
            gainExperience(0.25f, quest.stages.get(quest.currentStage).level);

            // Negated like the tax amount: a foodNeeded of 20 is passed as -20.
            changePartyFoodAmount(foodObtaining.foodNeeded * -1);

            completeQuest(QuestId1FoodObtaining.class.getSimpleName());
        }
    }

    /**
     * Full-delivery variant of the food report.
     */
    private class GiveQuestId1FoodObtaining1 extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            QuestId1FoodObtaining foodObtaining =
                    (QuestId1FoodObtaining) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId1FoodObtaining.class.getSimpleName());

            questOption = true;
            optionTextEN = "Give obtained food";
            optionTextRU = "Отдать добытую пищу";

            // Offered at any stage of the quest where foodOver passes for foodNeeded with true.
            available = !completedQuestPresenceCheck(QuestId1FoodObtaining.class.getSimpleName())
                    && questPresenceCheck(QuestId1FoodObtaining.class.getSimpleName())
                    && foodOver(foodObtaining.foodNeeded, true)
                    && questInThisPositionWasTakenCheck(QuestId1FoodObtaining.class.getSimpleName());
        }

        @Override
        public void consequence() {
            endingOptionTextEN = "We appreciate your work";
            endingOptionTextRU = "Мы ценим ваши труды";

            QuestId1FoodObtaining foodObtaining =
                    (QuestId1FoodObtaining) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId1FoodObtaining.class.getSimpleName());

            // Food is removed first. Reputation, experience and completion then follow in the same
            // order as the tax payment.
            changePartyFoodAmount(foodObtaining.foodNeeded * -1);

            changeReputation(1, true, false);

            Quest quest = InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId1FoodObtaining.class.getSimpleName());
            gainExperience(0.5f, quest.stages.get(quest.currentStage).level);

            completeQuest(QuestId1FoodObtaining.class.getSimpleName());
        }
    }

    /**
     * Take option for the food quest, the first child attached to Quests.
     */
    private class GetQuestId1FoodObtaining extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            questOption = true;
            optionTextEN = "Take food obtaining quest";
            optionTextRU = "Взять задание добыча пищи";

            available = questCanGetCheck(QuestId1FoodObtaining.class.getSimpleName(), true);
        }

        @Override
        public void consequence() {
            // Only the briefing text depends on race. The quest added afterwards is the same for
            // every race.
            if (playersMainRace == Unit.Race.Undead) {
                endingOptionTextEN = "We need to gather a considerable amount of food for the offerings to the gods. We would be very grateful if you and your squad would hunt in the vicinity and replenish our food stocks";
                endingOptionTextRU = "Нам необходимо собрать немалое количество пищи для подношений богам. Мы были бы очень благодарны если бы ты со своим отрядом поохотился в окрестностях и пополнил наши запасы еды";
            } else {
                endingOptionTextEN = "In our region there was a drought and our food stocks are suitable to an end. We would be very grateful if you and your squad would hunt in the vicinity and replenish our food stocks";
                endingOptionTextRU = "В наших краях случилась засуха и наши запасы пищи подходят к концу. Мы были бы очень благодарны если бы ты со своим отрядом поохотился в окрестностях и пополнил наши запасы еды";
            }
            addQuest(QuestId1FoodObtaining.class.getSimpleName());
        }
    }

    /**
     * Parent of every quest option. It sets only texts, the feature entry and the restart flag.
     */
    private class Quests extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            // Puts the quest key into the feature map with a null value. Only the presence of the
            // key is set.
            feature.put(Feature.quest, null);

            optionTextEN = "Speak with the leader of your nation";
            optionTextRU = "Поговорить с лидером вашего народа";

            // Same five-race branching as the capital name. Any other race leaves mainTextEN and
            // mainTextRU unassigned here.
            if (playersMainRace == Unit.Race.Undead) {
                mainTextEN = "You came into the shrine of the undead king";
                mainTextRU = "Вы зашли в храм короля мертвых";
            } else if (playersMainRace == Unit.Race.Dwarf) {
                mainTextEN = "You came into the throne room of the dwarf king";
                mainTextRU = "Вы зашли в тронный зал короля гномов";
            } else if (playersMainRace == Unit.Race.Orc) {
                mainTextEN = "You came into the cave of orc chieftain";
                mainTextRU = "Вы зашли в пещеру вождя орков";
            } else if (playersMainRace == Unit.Race.Human) {
                mainTextEN = "You came into the throne room of the human king";
                mainTextRU = "Вы зашли в тронный зал короля людей";
            } else if (playersMainRace == Unit.Race.Elf) {
                mainTextEN = "You came into the throne room of the elf king";
                mainTextRU = "Вы зашли в тронный зал короля эльфов";
            }

            // Barracks, Shops and Quests each set this flag; none of the leaf options in this
            // class do.
            eventRestartAvailable = true;
        }
    }

    /**
     * Third shop. It stocks fixed potions rather than artifacts and also sets up food selling.
     */
    private class ShopPotions extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Buy potions";
            optionTextRU = "Купить зелья";
        }

        @Override
        public void consequence() {
            // The three shops pass slots 0, 1 and 2. In each of them the slot call comes before
            // the refresh block.
            final int shopIndex = 2;
            setActiveItemsForSale(shopIndex);

            if (optionNeedsRefresh) {
                // The flag is cleared before restocking, so later visits skip this block until the
                // flag is set again elsewhere.
                optionNeedsRefresh = false;

                // Cleared before the three potions are added with second arguments 9, 3 and 3.
                currentItemsForSale.clear();

                currentItemsForSale.addItemInTheBag(new PotionId1HealingPotion(), 9);
                currentItemsForSale.addItemInTheBag(new PotionId2BigHealingPotion(), 3);
                currentItemsForSale.addItemInTheBag(new PotionId3ResurrectionPotion(), 3);

                // Only the potion shop configures food selling, with argument 4, inside the
                // refresh block.
                setFoodShopParameters(4);
            }

            // Set on every visit, outside the refresh block, so it holds even when the stock is
            // not rebuilt.
            buyFoodAvailable = true;

            eventEndScreen = Screen.Types.ItemShopScreen;
            // For a race whose toString gives Human, this builds
            // events/EventId1HumanCapitalPotionsShop.jpg.
            currentPlaceImagePath = "events/EventId" + String.valueOf(id) + playersMainRace.toString() + "CapitalPotionsShop.jpg";
        }
    }

    /**
     * Second artifact shop, gated on hero level.
     */
    private class ShopHighQuality extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Buy high-quality artifacts";
            optionTextRU = "Купить качественные артефакты";

            // Same hero-level gate as BarracksSkillful, so both second-tier options pass or fail
            // together.
            available = heroLevelOver(2, true);
        }

        @Override
        public void consequence() {
            final int shopIndex = 1;
            setActiveItemsForSale(shopIndex);

            if (optionNeedsRefresh) {
                optionNeedsRefresh = false;

                // Both artifact shops pass two nulls first. Only the last two numbers differ: 3
                // and 3 here, against 1 and 2 for the traveler shop.
                setArtifactsToSell(null, null, 3, 3);
            }

            eventEndScreen = Screen.Types.ItemShopScreen;
            currentPlaceImagePath = "events/EventId" + String.valueOf(id) + playersMainRace.toString() + "CapitalShopSecondTier.jpg";
        }
    }

    /**
     * First artifact shop. It has no availability gate, so it is offered whenever its parent is.
     */
    private class ShopTraveler extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Buy traveler's artifacts";
            optionTextRU = "Купить артефакты путешественника";
        }

        @Override
        public void consequence() {
            final int shopIndex = 0;
            setActiveItemsForSale(shopIndex);

            if (optionNeedsRefresh) {
                optionNeedsRefresh = false;

                setArtifactsToSell(null, null, 1, 2);
            }

            eventEndScreen = Screen.Types.ItemShopScreen;
            currentPlaceImagePath = "events/EventId" + String.valueOf(id) + playersMainRace.toString() + "CapitalShopFirstTier.jpg";
        }
    }

    /**
     * Parent of the three shops. It has no consequence override of its own and only sets texts and
     * the restart flag.
     */
    private class Shops extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Go to the east part of the city. There you will be able to buy artifacts and potions";
            optionTextRU = "Пройти в восточную часть города. Там вы сможете купить артефакты и зелья";
            mainTextEN = "You see a lot of ugly buildings";
            mainTextRU = "Вы видите множество уродливых зданий";
            eventRestartAvailable = true;
        }
    }

    /**
     * Second hire tier, gated on hero level like the high-quality shop.
     */
    private class BarracksSkillful extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Hire skillful troops";
            optionTextRU = "Нанять умелые войска";
            available = heroLevelOver(2, true);
        }

        @Override
        public void consequence() {
            // Hire slot 1; the novice tier uses slot 0. The slot is selected before the refresh
            // check.
            setActiveHirePartyAndInitialParameters(1);

            if (optionNeedsRefresh) {
                optionNeedsRefresh = false;

                // The race array holds only the hero's race. The four numbers are 2, 3, 4, 6 here
                // and 1, 1, 4, 4 for novices.
                setHireParty(new Unit.Race[]{playersMainRace}, 2, 3, 4, 6);
            }

            // Set on each visit, outside the refresh block.
            healingServicesAvailable = true;

            eventEndScreen = Screen.Types.HireScreen;
            // String.valueOf here and toString in the shop paths give the same text for a non-null
            // race. With id 1 this builds events/EventId1 followed by the race and
            // CapitalHireSecondTier.jpg.
            currentPlaceImagePath = "events/EventId" + String.valueOf(id) + String.valueOf(playersMainRace) + "CapitalHireSecondTier.jpg";
        }
    }

    /**
     * First hire tier, with no availability gate.
     */
    private class BarracksNovice extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Hire novice troops";
            optionTextRU = "Нанять слабые войска";
        }

        @Override
        public void consequence() {
            setActiveHirePartyAndInitialParameters(0);

            if (optionNeedsRefresh) {
                optionNeedsRefresh = false;

                setHireParty(new Unit.Race[]{playersMainRace}, 1, 1, 4, 4);
            }

            // Only the novice tier enables multipleHireAvailable. Both tiers enable healing
            // services.
            multipleHireAvailable = true;
            healingServicesAvailable = true;

            eventEndScreen = Screen.Types.HireScreen;
            currentPlaceImagePath = "events/EventId" + String.valueOf(id) + String.valueOf(playersMainRace) + "CapitalHireFirstTier.jpg";
        }
    }

    /**
     * Parent of the two hire tiers.
     */
    private class Barracks extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            // Undead get the graveyard texts; every other race, including any outside the five
            // named, gets the barracks texts. Unlike the capital name, these four fields are
            // therefore always assigned.
            if (playersMainRace == Unit.Race.Undead) {
                optionTextEN = "Go to the graveyard";
                optionTextRU = "Пройти на кладбище";
                mainTextEN = "Graves and tombs fill all your sight. The stench of rotting flesh fills the air";
                mainTextRU = "Могилы и склепы заполоняют ваш взор. Запах гниющей плоти переполняет воздух";
            } else {
                optionTextEN = "Go to the barracks";
                optionTextRU = "Пройти в казармы";
                mainTextEN = "You come in a small building";
                mainTextRU = "Вы заходите в небольшое здание";
            }

            eventRestartAvailable = true;
        }
    }

}
