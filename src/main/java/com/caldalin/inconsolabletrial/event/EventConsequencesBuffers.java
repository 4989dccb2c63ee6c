/*
 * Collects pending consequences of battles and events in public buffer fields, applies them to the
 * shared game state reached through InconsolableTrial.instance, and turns each applied change into
 * a short text line. Callers fill the fields directly or through addItemsToAddInTheBag and
 * addTextToTextBuffer. clearBattleEventConsequenceBuffer and clearEventConsequenceBuffer then each
 * run a fixed group of private clear methods. Each clear method changes the party, inventory,
 * quests or screen flags, resets its buffer, and returns its message or messages. Reputation has
 * one buffer per group, and languageEn picks English or Russian wording; items and quests are
 * built by reflection from simple class names in fixed packages.
 */
package com.caldalin.inconsolabletrial.event;

import com.caldalin.framework.Screen.Types;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Inventory;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.parameters.ParametersScreens;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;

import static com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn;
import static java.lang.Math.abs;
import static java.lang.Math.round;

public class EventConsequencesBuffers implements Serializable {
    /**
     * Signed pending amounts: positive means gain, negative means loss, and zero means nothing
     * pending, so the matching clear step is skipped.
     */
    public int eventFoodBuffer = 0;
    public int eventGoldBuffer = 0;
    /**
     * Reputation waiting for the battle group. It is compared with != 0 through unboxing, so it
     * must stay non-null.
     */
    public Integer eventReputationBufferBattle = 0;
    public int eventFameBuffer = 0;
    public int eventPartyExperienceBuffer = 0;
    /**
     * Title to grant on the next battle-group clear. Null means no title is pending.
     */
    public ParametersParty.Title addTitleBuffer = null;
    /**
     * Each entry is one set of candidate item classes. Every set is processed once, then the whole
     * list is emptied.
     */
    public ArrayList<ItemsToAddInTheBag> itemsToAddInTheBag = new ArrayList<>();
    /**
     * Simple class names looked up in the quest.quests package. Each one names a quest to add.
     */
    public ArrayList<String> eventAddQuestBuffer = new ArrayList<>();
    public String eventQuestNextStagePromotionBuffer = null;
    public ArrayList<String> eventCompleteQuestBuffer = new ArrayList<>();
    public boolean partyEventMapChangeBuffer = false;
    /**
     * Reputation waiting for the event group, separate from the battle buffer above.
     */
    public Integer eventReputationBufferEvent = 0;
    /**
     * Number of single units to remove at random from disposable bag items. It is capped by how
     * many such units exist.
     */
    public int itemsQuantityToLoseFromTheBag = 0;
    public int equippedArtifactsQuantityToLose = 0;
    public int artifactsQuantityToLoseFromTheBag = 0;
    /**
     * Simple class names of items to remove, looked up first in the bag and then in the equipped
     * slots.
     */
    public ArrayList<String> itemsToLoseClassNames = new ArrayList<>();
    /**
     * Accumulated free text. Every piece added ends with ". ", and null means nothing has been
     * added.
     */
    public String textConsequences = null;

    /**
     * The list is stored by reference, and clearItemsToAddInTheBagBuffer removes names from it as
     * items are created, so the caller's list is shortened too.
     */
    public void addItemsToAddInTheBag(ArrayList<String> itemClassNames, int classQuantity, int minQuantity, int maxQuantity) {
        itemsToAddInTheBag.add(new ItemsToAddInTheBag(itemClassNames, classQuantity, minQuantity, maxQuantity));
    }

    /**
     * Applies the battle-group buffers in a fixed order: food, gold, battle reputation, fame,
     * experience, title, new items, new quests, stage promotion, completion, map change. Quests
     * added here are already in the party list when promotion and completion search it. The guards
     * skip empty buffers, so no "gain 0" line appears. callingScreen only affects the experience
     * step.
     */
    public ArrayList<String> clearBattleEventConsequenceBuffer(Types callingScreen) {
        ArrayList<String> eventConsequences = new ArrayList<>();

        if(eventFoodBuffer != 0)
            eventConsequences.add(clearFoodBuffer());

        if(eventGoldBuffer != 0)
            eventConsequences.add(clearGoldBuffer());

        if(eventReputationBufferBattle != 0)
            eventConsequences.add(clearReputationBuffer(true));

        if(eventFameBuffer != 0)
            eventConsequences.add(clearFameBuffer());

        if(eventPartyExperienceBuffer != 0)
            eventConsequences.add(clearExperienceBuffer(callingScreen));

        // Title, promotion and map-change messages are added only when non-null. Promotion can
        // return null when no quest matched.
        if(addTitleBuffer != null) {
            String eventConsequence = clearAddTitleBuffer();

            if(eventConsequence != null)
                eventConsequences.add(eventConsequence);
        }

        if(!itemsToAddInTheBag.isEmpty())
            eventConsequences.addAll(clearItemsToAddInTheBagBuffer());

        if(!eventAddQuestBuffer.isEmpty())
            eventConsequences.addAll(clearAddQuestBuffer());

        if(eventQuestNextStagePromotionBuffer != null) {
            String eventConsequence = clearQuestNextStagePromotionBuffer();

            if(eventConsequence != null)
                eventConsequences.add(eventConsequence);
        }

        if(!eventCompleteQuestBuffer.isEmpty())
            eventConsequences.addAll(clearCompleteQuestBuffer());

        if(partyEventMapChangeBuffer) {
            String eventConsequence = clearPartyEventMapChangeBuffer();

            if(eventConsequence != null)
                eventConsequences.add(eventConsequence);
        }

        return eventConsequences;
    }

    /**
     * Applies the event-group buffers: event reputation, random bag losses, equipped losses, bag
     * artifact losses, then named items. Named items are removed after the random bag losses. A
     * named item already gone from the bag is then searched for among equipped slots instead.
     */
    public ArrayList<String> clearEventConsequenceBuffer() {
        ArrayList<String> eventConsequences = new ArrayList<>();

        if(eventReputationBufferEvent != 0)
            eventConsequences.add(clearReputationBuffer(false));

        if(itemsQuantityToLoseFromTheBag != 0)
            eventConsequences.addAll(clearItemsToLoseFromTheBagBuffer());

        if(equippedArtifactsQuantityToLose != 0)
            eventConsequences.addAll(clearEquippedItemsToLoseBuffer());

        if(artifactsQuantityToLoseFromTheBag != 0)
            eventConsequences.addAll(clearArtifactsToLoseFromTheBagBuffer());

        if(!itemsToLoseClassNames.isEmpty())
            eventConsequences.addAll(clearSpecificItemsToLoseBuffer());

        return eventConsequences;
    }

    /**
     * Applies the signed food change, then clamps a negative total to zero. The overshoot is taken
     * off the reported amount: a reported 5 with a resulting total of -2 gives "lose 3 food" and a
     * total of 0.
     */
    private String clearFoodBuffer() {
        InconsolableTrial game = InconsolableTrial.instance;

        String food;

        if(languageEn)
            food = "food";
        else
            food = "еды";

        String consequenceType;

        if(eventFoodBuffer > 0)
            consequenceType = "gain";
        else
            consequenceType = "lose";

        // Taken before the change is applied, so the clamp below can reduce it by the overshoot.
        int changedFoodAmount = abs(eventFoodBuffer);

        game.parametersParty.changeCurrentFoodAmount(eventFoodBuffer);

        if(game.parametersParty.currentFood < 0) {
            changedFoodAmount += game.parametersParty.currentFood;
            game.parametersParty.currentFood = 0;
        }

        eventFoodBuffer = 0;
        // The "gain"/"lose" word stays English in both languages; only the noun is localized.
        return consequenceType + " " +changedFoodAmount + " " + food;
    }

    /**
     * Same flow as the food step: apply the signed change, clamp a negative gold total to zero,
     * and shrink the reported loss by the overshoot.
     */
    private String clearGoldBuffer() {
        InconsolableTrial game = InconsolableTrial.instance;

        String gold;

        if(languageEn)
            gold = "gold";
        else
            gold = "золота";

        String consequenceType;

        if(eventGoldBuffer > 0)
            consequenceType = "gain";
        else
            consequenceType = "lose";

        int changedGoldAmount = abs(eventGoldBuffer);

        game.parametersParty.changeCurrentGoldAmount(eventGoldBuffer);

        if(game.parametersParty.currentGold < 0) {
            changedGoldAmount += game.parametersParty.currentGold;
            game.parametersParty.currentGold = 0;
        }

        eventGoldBuffer = 0;
        return consequenceType + " " +changedGoldAmount + " " + gold;
    }

    /**
     * afterBattle selects which reputation buffer is read and zeroed. The signed value is added
     * straight to currentReputation with no clamping, so reputation can go below zero, unlike food
     * and gold.
     */
    private String clearReputationBuffer(boolean afterBattle) {
        String eventConsequence;
        int eventReputationBuffer;

        if(afterBattle) {
            eventReputationBuffer = eventReputationBufferBattle;
            eventReputationBufferBattle = 0;
        } else {
            eventReputationBuffer = eventReputationBufferEvent;
            eventReputationBufferEvent = 0;
        }

        if(languageEn) {
            if(eventReputationBuffer > 0)
                eventConsequence = "gain " + eventReputationBuffer + " reputation";
            else
                eventConsequence = "lose " + abs(eventReputationBuffer) + " reputation";
        } else {
            if(eventReputationBuffer > 0)
                eventConsequence = "gain " + eventReputationBuffer + " репутации";
            else
                eventConsequence = "lose " + abs(eventReputationBuffer) + " репутации";
        }

        InconsolableTrial.instance.parametersParty.currentReputation += eventReputationBuffer;

        return eventConsequence;
    }

    /**
     * Adds the signed fame change with no clamping. The message uses the value before the buffer
     * is reset.
     */
    private String clearFameBuffer() {
        String eventConsequence;

        if(languageEn) {
            if(eventFameBuffer > 0)
                eventConsequence = "gain " + eventFameBuffer + " fame";
            else
                eventConsequence = "lose " + abs(eventFameBuffer) + " fame";
        } else {
            if(eventFameBuffer > 0)
                eventConsequence = "gain " + eventFameBuffer + " славы";
            else
                eventConsequence = "lose " + abs(eventFameBuffer) + " славы";
        }

        InconsolableTrial.instance.parametersParty.currentFame += eventFameBuffer;
        eventFameBuffer = 0;

        return eventConsequence;
    }

    /**
     * The message depends on the sign and on whether the caller is the battle screen, which adds
     * "additional". Units receive experience and the buffer is reset only when callingScreen is
     * EventScreen. On any other screen this method only builds the message and leaves
     * eventPartyExperienceBuffer unchanged.
     */
    private String clearExperienceBuffer(Types callingScreen) {
        String eventConsequence;

        if(languageEn) {
            if(eventPartyExperienceBuffer > 0) {
                if(callingScreen == Types.BattleScreen)
                    eventConsequence = "gain " + eventPartyExperienceBuffer + " additional experience";
                else
                    eventConsequence = "gain " + eventPartyExperienceBuffer + " experience";
            } else
                eventConsequence = "lose " + abs(eventPartyExperienceBuffer) + " experience";
        } else {
            if(eventPartyExperienceBuffer > 0) {
                if(callingScreen == Types.BattleScreen)
                    eventConsequence = "gain " + eventPartyExperienceBuffer + " дополнительного опыта";
                else
                    eventConsequence = "gain " + eventPartyExperienceBuffer + " опыта";
            } else
                eventConsequence = "lose " + abs(eventPartyExperienceBuffer) + " опыта";
        }

        //при получении опыта в результате события, а не сражения, опыт напрямую распределяется между юнитами
        if(callingScreen == Types.EventScreen) {
            UnitParties unitParties = InconsolableTrial.instance.unitParties;

            // Units counted across both the reserve and the player party, so the total is split
            // over both parties.
            int unitsQuantity = unitParties.getNumberOfUnitsThatCanBeGainedExperience(unitParties.reserveParty);
            unitsQuantity += unitParties.getNumberOfUnitsThatCanBeGainedExperience(unitParties.playerParty);

            // With no eligible units nothing is distributed, but the buffer is still reset below.
            if(unitsQuantity != 0) {
                // The division is on ints, so the share is truncated before round sees it. 100
                // over 3 units gives 33 each and 1 point is not handed out; -10 over 4 gives -2.
                int unitExperienceChangeAmount = round(eventPartyExperienceBuffer / unitsQuantity);

                unitParties.changePartyExperienceAmount(unitParties.reserveParty, unitExperienceChangeAmount);
                unitParties.changePartyExperienceAmount(unitParties.playerParty, unitExperienceChangeAmount);
            }

            eventPartyExperienceBuffer = 0;
        }

        return eventConsequence;
    }

    /**
     * Replaces any current party title with the buffered one. The message text comes from
     * parametersParty.getTitleString.
     */
    private String clearAddTitleBuffer() {
        InconsolableTrial game = InconsolableTrial.instance;

        game.parametersParty.title = addTitleBuffer;

        String eventConsequence;

        if(languageEn)
            eventConsequence = "gain title \"" + game.parametersParty.getTitleString(addTitleBuffer) + "\"";
        else
            eventConsequence = "gain титул \"" + game.parametersParty.getTitleString(addTitleBuffer) + "\"";

        addTitleBuffer = null;

        return eventConsequence;
    }

    /**
     * For each set, distinct classes are drawn at random until classQuantity items are created or
     * the candidate names run out. Each class gets a random unit count from minQuantity to
     * maxQuantity inclusive, and one message line is produced per class added.
     */
    private ArrayList<String> clearItemsToAddInTheBagBuffer() {
        ArrayList<String> eventConsequence = new ArrayList<>();

        //создание каждого предмета каждого набора
        for(ItemsToAddInTheBag items : itemsToAddInTheBag) {
            int itemsAdded = 0;

            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

            // The size check ends the set early when classQuantity is larger than the number of
            // names: asking for 3 classes from 2 names adds 2.
            while(itemsAdded < items.classQuantity && items.itemClassNames.size() != 0) {
                infiniteCycleDetector.iterate();

                int itemRandomizer = (int)(Math.random()*items.itemClassNames.size());
                // Uniform in the inclusive range: min 2 and max 4 give 2 + (int)(random*3), so 2,
                // 3 or 4.
                int itemQuantityRandomizer = items.minQuantity +(int)(Math.random()*(items.maxQuantity-items.minQuantity +1));

                // A name containing "Artifact" is loaded from the artifacts package. Any other
                // name is loaded from the potions package.
                boolean contains = items.itemClassNames.get(itemRandomizer).contains("Artifact");

                try {
                    String packageName;

                    //если это артефакт
                    if (contains)
                        packageName = "com.caldalin.inconsolabletrial.item.artifacts";
                    else
                        packageName = "com.caldalin.inconsolabletrial.item.potions";

                    // The class must have a public no-argument constructor, because getConstructor
                    // is called with an empty parameter list.
                    Class<?> cls = Class.forName(packageName + "." + items.itemClassNames.get(itemRandomizer));

                    Class[] paramTypes = new Class[]{};

                    Constructor<?> constructor = cls.getConstructor(paramTypes);

                    Item item = (Item) constructor.newInstance();
                    InconsolableTrial inconsolableTrial = InconsolableTrial.instance;
                    inconsolableTrial.inventory.playersItemsBag.addItemInTheBag(item, itemQuantityRandomizer);

                    if(languageEn)
                        eventConsequence.add("gain " + itemQuantityRandomizer + " " + item.nameEN);
                    else
                        eventConsequence.add("gain " + itemQuantityRandomizer + " " +  item.nameRU);

                    // The name is removed only after success, so a class is never drawn twice
                    // within one set. An exception leaves the name and the count unchanged, and
                    // the loop draws again.
                    items.itemClassNames.remove(itemRandomizer);
                    itemsAdded++;
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        // All sets are dropped after processing, including any that ran out of names early.
        itemsToAddInTheBag.clear();

        return eventConsequence;
    }

    /**
     * Builds each named quest and adds it only if no existing quest has the same nameEN. A
     * duplicate is skipped with no message. A quest that is added records the map position of the
     * current event and starts its current stage.
     */
    private ArrayList<String> clearAddQuestBuffer() {
        InconsolableTrial game = InconsolableTrial.instance;
        ArrayList<String> eventConsequence = new ArrayList<>();

        for(String questClassName : eventAddQuestBuffer)
            try {
                Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.quest.quests." + questClassName);

                Class[] paramTypes = new Class[]{};

                Constructor<?> constructor = cls.getConstructor(paramTypes);

                Quest quest = (Quest) constructor.newInstance();

                boolean questNotInList = true;

                for(Quest questIteration : game.parametersParty.quests) {
                    if(questIteration.nameEN.equals(quest.nameEN))
                        questNotInList = false;
                }

                if(questNotInList) {
                    // Taken from the current event, so this step assumes a current event is set on
                    // the event map.
                    quest.positionWhereQuestWasTaken = game.parametersEventMap.searchEventsEventMapPosition(game.parametersEventMap.currentEvent);

                    game.parametersParty.quests.add(quest);
                    // Started after the quest is in the party list, on whatever stage the new
                    // instance begins at.
                    quest.stages.get(quest.currentStage).initiate();

                    if(languageEn)
                        eventConsequence.add("quest \"" + quest.nameEN + "\" added");
                    else
                        eventConsequence.add("quest \"" + quest.nameRU + "\" добавлено");
                }
            }
            catch(Exception e){
                // A name that fails to load or construct is skipped, and the rest still run. The
                // buffer is cleared either way.
                e.printStackTrace();
            }

        eventAddQuestBuffer.clear();

        return eventConsequence;
    }

    /**
     * Builds a fresh instance only to learn its id, then advances each party quest with that id
     * that is not on its last stage. Returns null when nothing matched or the quest is already at
     * its final stage. If several quests share the id, each is advanced and the message names the
     * last one.
     */
    private String clearQuestNextStagePromotionBuffer() {
        String eventConsequence = null;

        try {
            Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.quest.quests." + eventQuestNextStagePromotionBuffer);

            Class[] paramTypes = new Class[]{};

            Constructor<?> constructor = cls.getConstructor(paramTypes);

            Quest questToPromote = (Quest) constructor.newInstance();

            for(Quest quest : InconsolableTrial.instance.parametersParty.quests)
                if(quest.id == questToPromote.id && quest.currentStage < quest.stages.size()-1) {
                    // The old stage's shown positions are cleared before the index moves. Doing it
                    // afterwards would clear the new stage instead.
                    quest.stages.get(quest.currentStage).possiblePositionsOfQuestToShowPlayer.clear();

                    quest.currentStage++;
                    quest.stages.get(quest.currentStage).initiate();

                    if(languageEn)
                        eventConsequence = "quest \"" + quest.nameEN + "\" stage promoted";
                    else
                        eventConsequence = "quest \"" + quest.nameRU + "\" перешло на новую стадию";
                }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        // Reset even after an exception, so a bad name is not retried on the next clear.
        eventQuestNextStagePromotionBuffer = null;

        return eventConsequence;
    }

    /**
     * Marks each matching, not yet completed quest as completed and clears its current stage's
     * shown positions. currentStage is left unchanged. Already completed quests produce no
     * message.
     */
    private ArrayList<String> clearCompleteQuestBuffer() {
        ArrayList<String> eventConsequence = new ArrayList<>();

        for(String questClassName : eventCompleteQuestBuffer) {
            try {
                Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.quest.quests." + questClassName);

                Class[] paramTypes = new Class[]{};

                Constructor<?> constructor = cls.getConstructor(paramTypes);

                Quest questToPromote = (Quest) constructor.newInstance();

                for (Quest quest : InconsolableTrial.instance.parametersParty.quests)
                    if (quest.id == questToPromote.id && !quest.completed) {
                        quest.stages.get(quest.currentStage).possiblePositionsOfQuestToShowPlayer.clear();
                        quest.completed = true;

                        if (languageEn)
                            eventConsequence.add("quest \"" + quest.nameEN + "\" completed");
                        else
                            eventConsequence.add("quest \"" + quest.nameRU + "\" завершено");
                    }
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }

        eventCompleteQuestBuffer.clear();

        return eventConsequence;
    }

    /**
     * Only resets this flag and sets changePartyEventMap on ParametersScreens. The actual
     * relocation is not performed in this method.
     */
    private String clearPartyEventMapChangeBuffer() {
        ParametersScreens parametersScreens = InconsolableTrial.instance.parametersScreens;
        String eventConsequence;

        partyEventMapChangeBuffer = false;
        parametersScreens.changePartyEventMap = true;

        if(languageEn)
            eventConsequence = "relocation Your party was moved to another location";
        else
            eventConsequence = "relocation Ваша партия была перемещена в другую локацию";

        return eventConsequence;
    }

    /**
     * First counts losable units by summing quantity over disposable bag entries. It then removes
     * one unit at a time from randomly drawn entries. Asking for 3 when only 2 such units exist
     * stops after 2.
     */
    private ArrayList<String> clearItemsToLoseFromTheBagBuffer() {
        Inventory inventory = InconsolableTrial.instance.inventory;
        ArrayList<String> eventConsequence = new ArrayList<>();

        int losableItemsQuantity = 0;
        int lostItemsQuantity = 0;

        //подсчет количества предметов в сумке, которые можно потерять
        for(Item item : inventory.playersItemsBag.itemsInTheBag)
            if(item.isDisposable)
                losableItemsQuantity += item.quantity;

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        //this loop not only controls amount of lost items, but also prevents infinite cycle if not enough items to lose
        while(lostItemsQuantity != itemsQuantityToLoseFromTheBag && lostItemsQuantity != losableItemsQuantity) {
            infiniteCycleDetector.iterate();

            int itemRandomizer = (int) (Math.random() * inventory.playersItemsBag.itemsInTheBag.size());
            Item item = inventory.playersItemsBag.itemsInTheBag.get(itemRandomizer);

            if(item.isDisposable) {
                if (languageEn)
                    eventConsequence.add("lose " + item.nameEN);
                else
                    eventConsequence.add("lose " + item.nameRU);

                inventory.playersItemsBag.removeItemFromTheBag(item, 1);
                lostItemsQuantity++;
            }
        }

        itemsQuantityToLoseFromTheBag = 0;

        return eventConsequence;
    }

    /**
     * Counts equipped items that are disposable and not cursed, then clears random slots until the
     * requested number is lost or none remain. Every equipped disposable item is cast to Artifact
     * here.
     */
    private ArrayList<String> clearEquippedItemsToLoseBuffer() {
        Inventory inventory = InconsolableTrial.instance.inventory;
        ArrayList<String> eventConsequence = new ArrayList<>();

        int lostItemsQuantity = 0;
        int losableItemsQuantity = 0;

        //подсчет количества надетых предметов, которые можно потерять
        for(ItemSlot itemSlot : inventory.itemSlotsOnHero)
            if(itemSlot.item != null && itemSlot.item.isDisposable) {
                Artifact artifact = (Artifact) itemSlot.item;

                if(!artifact.cursed)
                    losableItemsQuantity++;
            }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        //this loop not only controls amount of lost items, but also prevents infinite cycle if not enough items to lose
        while(lostItemsQuantity != equippedArtifactsQuantityToLose && lostItemsQuantity != losableItemsQuantity) {
            infiniteCycleDetector.iterate();

            // Draws one of slots 0 to 5, while the count above walks every slot in
            // itemSlotsOnHero.
            int randomizer = (int) (Math.random() * 6);
            Item item = inventory.itemSlotsOnHero[randomizer].item;

            if (item != null && item.isDisposable) {
                Artifact artifact = (Artifact) item;

                if(!artifact.cursed) {
                    if (languageEn)
                        eventConsequence.add("lose " + item.nameEN);
                    else
                        eventConsequence.add("lose " + item.nameRU);

                    // takeOff runs while the artifact is still in its slot; the slot is emptied
                    // afterwards.
                    artifact.takeOff();
                    inventory.itemSlotsOnHero[randomizer].item = null;
                    lostItemsQuantity++;
                }
            }
        }

        equippedArtifactsQuantityToLose = 0;

        return eventConsequence;
    }

    /**
     * Same draw-until-done loop as the random bag loss, but only disposable Artifact entries count
     * toward the limit and can be removed.
     */
    private ArrayList<String> clearArtifactsToLoseFromTheBagBuffer() {
        Inventory inventory = InconsolableTrial.instance.inventory;
        ArrayList<String> eventConsequence = new ArrayList<>();

        int losableItemsQuantity = 0;
        int lostItemsQuantity = 0;

        //подсчет количества предметов в сумке, которые можно потерять
        for(Item item : inventory.playersItemsBag.itemsInTheBag)
            if(item instanceof Artifact && item.isDisposable)
                losableItemsQuantity += item.quantity;

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        //this loop not only controls amount of lost items, but also prevents infinite cycle if not enough items to lose
        while(lostItemsQuantity != artifactsQuantityToLoseFromTheBag && lostItemsQuantity != losableItemsQuantity) {
            infiniteCycleDetector.iterate();

            int itemRandomizer = (int) (Math.random() * inventory.playersItemsBag.itemsInTheBag.size());
            Item item = inventory.playersItemsBag.itemsInTheBag.get(itemRandomizer);

            //это не пропустит непотеряемые артефакты, если они есть
            if(item instanceof Artifact && item.isDisposable) {
                if(languageEn)
                    eventConsequence.add("lose " + item.nameEN);
                else
                    eventConsequence.add("lose " + item.nameRU);

                inventory.playersItemsBag.removeItemFromTheBag(item, 1);
                lostItemsQuantity++;
            }
        }

        artifactsQuantityToLoseFromTheBag = 0;

        return eventConsequence;
    }

    /**
     * For each name, removes one unit of the first bag item whose simple class name matches. If
     * the bag has none, every equipped item with that name is taken off and its slot emptied. A
     * name found nowhere adds no message, and a name listed twice is processed twice.
     */
    private ArrayList<String> clearSpecificItemsToLoseBuffer() {
        Inventory inventory = InconsolableTrial.instance.inventory;
        ArrayList<String> eventConsequence = new ArrayList<>();

        //clearing of all necessary items
        for (String itemToLoseClassName : itemsToLoseClassNames) {
            //try to find item to lose in current items bag
            Item itemToLose = null;

            for (Item item : inventory.playersItemsBag.itemsInTheBag) {
                if (item.getClass().getSimpleName().equals(itemToLoseClassName)) {
                    itemToLose = item;
                    break;
                }
            }

            //if the item to lose was not found in players items bag, this cycle will find appropriate items worn by player
            if (itemToLose != null) {
                inventory.playersItemsBag.removeItemFromTheBag(itemToLose, 1);

                if(languageEn)
                    eventConsequence.add("lose " + itemToLose.nameEN);
                else
                    eventConsequence.add("lose " + itemToLose.nameRU);
            } else {
                //this cycle removes every equipped item with the needed class name
                for (ItemSlot itemSlot : inventory.itemSlotsOnHero) {
                    Item item = itemSlot.item;

                    // Matching equipped items are cast to Artifact, so only artifacts are expected
                    // in hero slots.
                    if (item != null && item.getClass().getSimpleName().equals(itemToLoseClassName)) {
                        Artifact artifact = (Artifact) item;
                        artifact.takeOff();
                        itemSlot.item = null;

                        if(languageEn)
                            eventConsequence.add("lose " + item.nameEN);
                        else
                            eventConsequence.add("lose " + item.nameRU);
                    }
                }
            }
        }

        itemsToLoseClassNames.clear();

        return eventConsequence;
    }

    /**
     * Returns the accumulated text without its final separator: "Rain. Wind. " becomes "Rain.
     * Wind". Returns null when nothing was added, and resets the buffer.
     */
    public String clearTextBuffer() {
        String text = textConsequences;

        if(text != null) {
            textConsequences = null;

            text = text.substring(0, text.length()-2);
        }

        return text;
    }

    /**
     * Appends the piece in the current language. Two English calls with "Rain" leave "Rain. Rain.
     * ".
     */
    public void addTextToTextBuffer(String textEN, String textRU) {
        if(languageEn) {
            if(textConsequences == null)
                textConsequences = textEN;
            else textConsequences += textEN;
        }
        else {
            if(textConsequences == null)
                textConsequences = textRU;
            else textConsequences += textRU;
        }

        // The separator is always appended, which is what lets clearTextBuffer drop exactly the
        // last two characters.
        textConsequences += ". ";
    }

    /**
     * Non-static inner class, so each instance holds its enclosing buffers object. One instance
     * describes one draw for clearItemsToAddInTheBagBuffer.
     */
    public class ItemsToAddInTheBag implements Serializable {
        public ArrayList<String> itemClassNames;
        /**
         * Number of distinct classes to draw from itemClassNames. minQuantity and maxQuantity give
         * the inclusive unit range for each drawn class.
         */
        public int classQuantity = 0;
        public int minQuantity = 0;
        public int maxQuantity = 0;

        public ItemsToAddInTheBag(ArrayList<String> itemClassNames, int classQuantity, int minQuantity, int maxQuantity) {
            this.itemClassNames = itemClassNames;
            this.classQuantity = classQuantity;
            this.minQuantity = minQuantity;
            this.maxQuantity = maxQuantity;
        }
    }
}
