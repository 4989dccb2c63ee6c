/*
 * Builds a settlement event whose menu mixes fixed services (hire and healing, artifact and potion
 * shops, travel) with a chain of quest handoffs and a hostile attack, all tied to one race. A
 * concrete subclass calls initiateTownParameters with that race, which fills eventOptions in a
 * fixed order; group options get their children added right after them. Each option decides in
 * initiateOptionParameters whether it is shown, from quest, item, gold and trait checks. Each
 * consequence then changes gold, reputation, items or quest state and picks the next screen. The
 * race field and the purity flag are the state the options share.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.quest.quests.QuestId10GoldObtaining;
import com.caldalin.inconsolabletrial.quest.quests.QuestId11Purity;
import com.caldalin.inconsolabletrial.quest.quests.QuestId12SwordOfJustice;
import com.caldalin.inconsolabletrial.quest.quests.QuestId13ApproachingThreats;
import com.caldalin.inconsolabletrial.quest.quests.QuestId14SpiderQueen;
import com.caldalin.inconsolabletrial.quest.quests.QuestId15DragonInvasion;
import com.caldalin.inconsolabletrial.quest.quests.QuestId3MissiveDelivery;
import com.caldalin.inconsolabletrial.quest.quests.QuestId4DarkPresentiment;
import com.caldalin.inconsolabletrial.quest.quests.QuestId5TheHermit;
import com.caldalin.inconsolabletrial.quest.quests.QuestId6PotionOfDivinePower;
import com.caldalin.inconsolabletrial.quest.quests.QuestId7Obscuration;
import com.caldalin.inconsolabletrial.quest.quests.QuestId8TaxCollection;
import com.caldalin.inconsolabletrial.quest.quests.QuestId9LegendaryTreasures;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.units.Id427MysteriousGuard;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class EventTown extends Event {

    ///GENERAL DATA///
    private static final int CURSED_BOOTS_INFORMATION_COST = 500;
    /**
     * Race of the settlement, used for both the hire party and every enemy party the town fields;
     * it stays unset until initiateTownParameters runs.
     */
    public Unit.Race race;
    /**
     * Set by either purity child option once the player has dealt with the passerby, after which
     * the purity group stops being offered at this town even though the quest was never completed.
     */
    private boolean purityQuestWasTriedToBeTaken = false;


    ///METHODS///
    protected void initiateTownParameters(Unit.Race townRace){
        // Race and type are assigned before any option is created, since the option constructors
        // and later consequences read race through the enclosing instance.
        race = townRace;
        type = EventMap.EventType.town;
        setStandardInitialPlaceImagePath();
        initiateSafeEventParameters();
        // The order of the adds below is the order of the menu; the quest options sit between the
        // fixed services and Attack.
        eventOptions.add(new HealOrHireTroops());
        eventOptions.add(new BuyArtifacts());
        eventOptions.add(new BuyPotions());
        eventOptions.add(new TownTravel());
        eventOptions.add(new GiveQuestId3MissiveDelivery());
        eventOptions.add(new GetQuestId4DarkPresentiment());
        eventOptions.add(new GiveQuestId4DarkPresentiment());
        eventOptions.add(new GetQuestId5TheHermit());
        eventOptions.add(new GiveQuestId5TheHermitGetQuestId7Obscuration());
        eventOptions.add(new GetQuestId6PotionOfDivinePower());
        eventOptions.add(new GiveQuestId6PotionOfDivinePower());
        eventOptions.add(new GiveQuestId7Obscuration());
        eventOptions.add(new ResolveQuestId8TaxCollectionGroup());
        // get(size - 1) is the group just added, so each child must be added right after its
        // parent and before the next top-level add, or it would land under the wrong group.
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new ResolveQuestId8TaxCollection1());
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new ResolveQuestId8TaxCollection2());
        eventOptions.add(new GiveQuestId10GoldObtainingGroup());
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new GiveQuestId10GoldObtaining1());
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new GiveQuestId10GoldObtaining2());
        eventOptions.add(new GetQuestId11PurityGroup());
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new GetQuestId11Purity1());
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new GetQuestId11Purity2());
        eventOptions.add(new GetQuestId12SwordOfJustice());
        eventOptions.add(new GiveQuestId13ApproachingThreats());
        // Attack is added after all quest options because its own availability uses
        // isQuestsOptionsBeforeThisOption, which depends on where it sits in the list.
        eventOptions.add(new GiveQuestDragonInvasionOrSpiderQueen());//Attention! This should be the last quest-linked option.
        eventOptions.add(new Attack());
        // The confirmation is Attack's only child, so the attack's effects run only after this
        // second choice.
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new AttackConfirmation());
    }
    /**
     * Fills the enemy party with units of the town race and, when asked, raises them with random
     * sub-levels bounded by the hero's level; for a level 4 hero the bounds passed are 4 and 6.
     */
    private void setTownEnemiesParty(boolean addSubLevels){
        // The hero is read once before the party is replaced, so the level bounds come from the
        // player's current hero.
        Unit hero = InconsolableTrial.instance.unitParties.getPlayersHero();
        setPartyWithUnits(new Unit.Race[] {race});
        if (addSubLevels){
            addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty, 6, 6, hero.level, hero.level+2);
        }
    }


    ///OPTIONS///
    private class Attack extends EventOption{
        /**
         * Attack itself has no consequence; it only shows a prompt and leads to
         * AttackConfirmation. It is hidden while any quest is located at the player's current
         * position or any quest option earlier in the list is shown.
         */
        @Override protected void initiateOptionParameters(){
            optionTextEN = "Attack!";
            optionTextRU = "Напасть!";
            mainTextEN = "Do you really want to attack a peaceful settlement?";
            mainTextRU = "Вы действительно хотите напасть на мирное селение?";
            available = noQuestsOnCurrentPlayersPosition() && !isQuestsOptionsBeforeThisOption();
            eventRestartAvailable = true;
        }}
    private class AttackConfirmation extends EventOption{
        @Override protected void initiateOptionParameters(){
            optionTextEN = "Yes! Slaughter them all!";
            optionTextRU = "Да! Перебить их всех!";
        }
        /**
         * Turns the visit hostile: the event switches to the unsafe parameters, is marked
         * non-reusable, sets up a levelled town party and the loot with 1.5 multipliers, changes
         * reputation by 2, and then opens the battle screen.
         */
        @Override public void consequence(){
            initiateUnSafeEventParameters();
            reusable = false;
            setTownEnemiesParty(true);
            gainGold(1.5f, null);
            gainFood(1.5f, null);
            gainPotions(new Potion.PotionClass[]{Potion.PotionClass.cure, Potion.PotionClass.experience, Potion.PotionClass.temporalEffect}, false);
            gainArtifacts(null ,null, 4);
            changeReputation(2, false, false);
            eventEndScreen = Screen.Types.BattleScreen;
        }}
    private class HealOrHireTroops extends EventOption{
        @Override protected void initiateOptionParameters(){
            optionTextEN = "Heal or hire troops";
            optionTextRU = "Лечиться или нанять войска";
        }
        @Override public void consequence(){
            // The active hire slot 0 is selected on every visit, but the hire party is rebuilt
            // only while optionNeedsRefresh is set; clearing it makes later visits reuse the same
            // recruits.
            setActiveHirePartyAndInitialParameters(0);
            int minLevel, maxLevel;
            if (optionNeedsRefresh){
                optionNeedsRefresh = false;
                // Event level sets the recruit level range: level 4 gives 1 to 3, level 5 or 6
                // gives 2 to 4, and level 7 or more gives 3 to 5.
                if (level < 5){
                    minLevel = 1;
                    maxLevel = 3;
                } else if (level < 7){
                    minLevel = 2;
                    maxLevel = 4;
                } else {
                    minLevel = 3;
                    maxLevel = 5;
                }
                setHireParty(new Unit.Race[] {race}, minLevel, maxLevel, 2, 2);
            }
            // Healing is switched on for every visit, not only when the hire party is rebuilt.
            healingServicesAvailable = true;
            eventEndScreen = Screen.Types.HireScreen;
        }}
    private class BuyArtifacts extends EventOption{
        @Override protected void initiateOptionParameters(){
            optionTextEN = "Go to the artifacts shop";
            optionTextRU = "Пройти в магазин артефактов";
        }
        @Override public void consequence(){
            int minLevel, maxLevel;
            // Slot 0 holds the artifact stock and slot 1 the potion stock, so the two shops keep
            // separate inventories.
            setActiveItemsForSale(0);
            if (optionNeedsRefresh) {
                optionNeedsRefresh = false;
                // Artifact levels follow the same event level bands as hiring but one level lower
                // at the top: level 4 gives 1 to 2, level 6 gives 2 to 3, and level 7 or more
                // gives 3 to 4.
                if (level < 5){
                    minLevel = 1;
                    maxLevel = 2;
                } else if (level < 7){
                    minLevel = 2;
                    maxLevel = 3;
                } else {
                    minLevel = 3;
                    maxLevel = 4;
                }
                setArtifactsToSell(null, null, minLevel, maxLevel);
            }
            eventEndScreen = Screen.Types.ItemShopScreen;
        }}
    private class BuyPotions extends EventOption{
        @Override protected void initiateOptionParameters(){
            optionTextEN = "Go to the potions shop";
            optionTextRU = "Пройти в магазин зелий";
        }
        @Override public void consequence(){
            setActiveItemsForSale(1);
            if (optionNeedsRefresh) {
                optionNeedsRefresh = false;
                Potion.PotionClass[] potionClasses;
                // Potion classes grow with event level: below 5 only cure and temporal effect, at
                // 5 or 6 experience is added, and permanent effect appears only from 7 up.
                if (level < 5){
                    potionClasses = new Potion.PotionClass[] {Potion.PotionClass.cure, Potion.PotionClass.temporalEffect};
                } else if (level < 7){
                    potionClasses = new Potion.PotionClass[] {Potion.PotionClass.cure, Potion.PotionClass.experience, Potion.PotionClass.temporalEffect};
                } else {
                    potionClasses = new Potion.PotionClass[] {Potion.PotionClass.cure, Potion.PotionClass.experience, Potion.PotionClass.temporalEffect, Potion.PotionClass.permanentEffect};
                }
                setPotionsToSell(potionClasses, false);
                // Food shop settings are rebuilt together with the potion stock, while
                // buyFoodAvailable below is set on every visit.
                setFoodShopParameters(null);
            }
            buyFoodAvailable = true;
            eventEndScreen = Screen.Types.ItemShopScreen;
        }}
    private class GiveQuestId3MissiveDelivery extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Give the missive";
            optionTextRU = "Передать официальное послание";
            // Shown only while the missive quest is still open, the player carries the missive
            // artifact, and this town is the quest's destination.
            available = !completedQuestPresenceCheck(QuestId3MissiveDelivery.class.getSimpleName()) && playerHaveSpecificArtifact(QuestId3MissiveDelivery.MISSIVE_ARTIFACT_NAME, true) && questInThisPosition(QuestId3MissiveDelivery.class.getSimpleName(), true);
        }
        @Override public void consequence() {
            endingOptionTextEN = "Thank you for your work. Our healers will heal your wounds if there is any";
            endingOptionTextRU = "Спасибо за проделанный труд. Наши лекари исцелят ваши раны если таковые имеются";
            fullHealRandomUnits(9, 9);
            gainFame(1);
            gainRandomBonus(1);
            // The missive is removed from the bag before the quest is marked complete, so the
            // delivery reward and the item loss happen in the same step.
            loseSpecificItems(new ArrayList<>(Arrays.asList(QuestId3MissiveDelivery.MISSIVE_ARTIFACT_NAME)));
            completeQuest(QuestId3MissiveDelivery.class.getSimpleName());}}
    private class GetQuestId4DarkPresentiment extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Speak with the prophet";
            optionTextRU = "Поговорить с пророком";
            // Quest 4 is offered only after quest 3 has been completed, which links the prophet
            // chain to the missive delivery.
            available = questCanGetCheck(QuestId4DarkPresentiment.class.getSimpleName(), true) && completedQuestPresenceCheck(QuestId3MissiveDelivery.class.getSimpleName());
        }
        @Override public void consequence() {
            endingOptionTextEN = "The prophet told you about his dark presentiment. He had horrible visions ... " +
                    "He asks you to inspect an abandoned temple in the neighboring lands, perhaps the answers are hidden there";
            endingOptionTextRU = "Пророк поведал вам о своих темных предчувствиях. У него были ужасные видения... Он просит вас обследовать заброшенный храм в соседних землях, возможно там вы найдете разгадку";
            addQuest(QuestId4DarkPresentiment.class.getSimpleName());}}
    private class GiveQuestId4DarkPresentiment extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Tell the prophet about what happened to you in an abandoned temple";
            optionTextRU = "Рассказать пророку о том, что с вами произошло в заброшенном храме";
            // Reporting back needs quest 4 to be at stage 1, still open, and taken in this same
            // town, so another town's prophet cannot close it.
            available = !completedQuestPresenceCheck(QuestId4DarkPresentiment.class.getSimpleName()) && questInSpecificStagePresenceCheck(QuestId4DarkPresentiment.class.getSimpleName(),1) && questInThisPositionWasTakenCheck(QuestId4DarkPresentiment.class.getSimpleName());
        }
        @Override public void consequence() {
            endingOptionTextEN = "The Prophet listened carefully to your story. You find it difficult to read his thoughts through the inscrutable face";
            endingOptionTextRU = "Пророк внимательно выслушал вашу историю. Вам сложно прочитать его мысли через непроницаемое выражение лица";
            // Rewards here are half-size, with 0.5 multipliers for experience and fame, compared
            // with the full-size fame reward for the missive.
            gainExperience(0.5f, null);
            gainFame(0.5f);
            completeQuest(QuestId4DarkPresentiment.class.getSimpleName());}}
    private class GetQuestId5TheHermit extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Speak with the prophet";
            optionTextRU = "Поговорить с пророком";
            // Uses the same prophet text as quest 4 but is gated on quest 4 being completed, so at
            // most one of the two prophet options is shown at a time.
            available = questCanGetCheck(QuestId5TheHermit.class.getSimpleName(), true) && completedQuestPresenceCheck(QuestId4DarkPresentiment.class.getSimpleName());
        }
        @Override public void consequence() {
            endingOptionTextEN = "The Prophet told you that his conjectures were confirmed. The great evil is gaining power in the lands nearby. " +
                    "It must be stopped! But the passage there is blocked by a magic barrier. " +
                    "You have to find an old friend of the prophet, named Riin, who knows how to overcome this obstacle";
            endingOptionTextRU = "Пророк поведал вам о том, что его догадки подтвердились. Великое зло набирает мощь в землях неподалеку. Его необходимо остановить! Но проход туда заграживает магический барьер. Вам необходимо найти старинного друга пророка, по имени Риин, который знает как преодолеть эту преграду";
            addQuest(QuestId5TheHermit.class.getSimpleName());}}
    private class GiveQuestId5TheHermitGetQuestId7Obscuration extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Speak with the chieftain";
            optionTextRU = "Поговорить с вождем";
            // Shown when quest 7 can be taken and quest 5 points to this town; the single choice
            // both closes quest 5 and opens quest 7.
            available = questCanGetCheck(QuestId7Obscuration.class.getSimpleName(), true) && questInThisPosition(QuestId5TheHermit.class.getSimpleName(), true);
        }
        @Override public void consequence() {
            endingOptionTextEN = "The chieftain told you about the ancient gods who want to devour the world. You must to stop them";
            endingOptionTextRU = "Вождь рассказал вам про древних богов, которые хотят поглотить мир. Вам необходимо остановить их";
            // Quest 5 is completed before quest 7 is added, handing the chain from the hermit to
            // the obscuration quest in one choice.
            completeQuest(QuestId5TheHermit.class.getSimpleName());
            addQuest(QuestId7Obscuration.class.getSimpleName());}}
    private class GetQuestId6PotionOfDivinePower extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Speak with the shaman";
            optionTextRU = "Поговорить с шаманом";
            // The shaman offers quest 6 only while quest 7 is present.
            available = questCanGetCheck(QuestId6PotionOfDivinePower.class.getSimpleName(), true) && questPresenceCheck(QuestId7Obscuration.class.getSimpleName());
        }
        @Override public void consequence() {
            endingOptionTextEN = "A great threat thickened over our lands! I know an ancient recipe for a potion that multiplies the power of a drinker. " +
                    "Bring me the necessary ingredients and I will weld it for you";
            endingOptionTextRU = "Великие угроза сгустилась над нашими землями! Я знаю один древний рецепт зелья, которое преумножает мощь выпившего его. Принесите мне необходимые ингредиенты и я сварю его для вас";
            addQuest(QuestId6PotionOfDivinePower.class.getSimpleName());}}
    private class GiveQuestId6PotionOfDivinePower extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Speak with the shaman";
            optionTextRU = "Поговорить с шаманом";
            // Brewing requires quest 6 to be at stage 2, still open, and taken in this town.
            available = questInSpecificStagePresenceCheck(QuestId6PotionOfDivinePower.class.getSimpleName(), 2) && !completedQuestPresenceCheck(QuestId6PotionOfDivinePower.class.getSimpleName()) && questInThisPositionWasTakenCheck(QuestId6PotionOfDivinePower.class.getSimpleName());
        }
        @Override public void consequence() {
            endingOptionTextEN = "The shaman has brewed the potion for you. You gave a potion to drink to each party member. Your power significantly increased";
            endingOptionTextRU = "Шаман сварил для вас зелье которое вы разделив на весь отряд выпили. Вы ощутили значительный прибавок сил";
            // Walks every player party position; empty slots hold a null unit and are skipped.
            for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.getPlayersPositions()){
                Unit unit = unitPosition.unit;
                if (unit != null){
                    // The promotion count comes from intRandomBetween(3, 4) and is drawn
                    // separately for each unit, so units in the same party can gain different
                    // amounts.
                    int iterations = UtilityFunctions.intRandomBetween(3, 4);
                    for (int i = 0; i < iterations; i++) {
                        // Heroes go through hero level promotion while all other units get
                        // sub-level promotions.
                        if (unit.unitType == Unit.UnitType.Hero){unit.heroLevelPromotion();}
                        else {unit.subLevelPromotion(false);}
                    }
                }
            }
            completeQuest(QuestId6PotionOfDivinePower.class.getSimpleName());}}
    private class GiveQuestId7Obscuration extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Attack!";
            optionTextRU = "Напасть!";
            // Shown while quest 7 points to this town and is not yet completed.
            available = questInThisPosition(QuestId7Obscuration.class.getSimpleName(), true) && !completedQuestPresenceCheck(QuestId7Obscuration.class.getSimpleName());
        }
        @Override public void consequence() {
            endingOptionTextEN = "A mysterious guard will fight on the side of the defenders of the settlement, we must destroy it";
            endingOptionTextRU = "На стороне защитников поселения будет биться загадочный страж, его то нам и нужно уничтожить";
            setTownEnemiesParty(true);
            // The mysterious guard is placed into slot 1 of the enemy party after
            // setTownEnemiesParty has built it, so the guard joins the levelled town defenders.
            UnitParties.setPartyMember(InconsolableTrial.instance.unitParties.enemyParty, 1,  new Id427MysteriousGuard(), true);
            // The quest is completed when this option is chosen, before the battle screen opens,
            // not after the fight.
            completeQuest(QuestId7Obscuration.class.getSimpleName());
            eventEndScreen = Screen.Types.BattleScreen;}}
    private class ResolveQuestId8TaxCollectionGroup extends EventOption{
        @Override protected void initiateOptionParameters(){
            // Group option with no availability of its own; its two children decide whether tax
            // collection can happen.
            feature.put(Feature.quest, null);
            optionTextEN = "Tax collection";
            optionTextRU = "Сбор налогов";
            mainTextEN = "You come to the leader of the settlement";
            mainTextRU = "Вы проходите к лидеру поселения";
            eventRestartAvailable = true;
        }}
    private class ResolveQuestId8TaxCollection1 extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            optionTextEN = "Ask to pay the taxes";
            optionTextRU = "Попросить заплатить налоги";
            // Both tax children share this gate, so they appear or vanish together while quest 8
            // points here and is open.
            available = questInThisPosition(QuestId8TaxCollection.class.getSimpleName(), true) && !completedQuestPresenceCheck(QuestId8TaxCollection.class.getSimpleName());
        }
        @Override public void consequence() {
            QuestId8TaxCollection taxCollection = (QuestId8TaxCollection) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId8TaxCollection.class.getSimpleName());
            // Half the time the full goldNeeded is paid; otherwise goldNeeded is scaled by a
            // random factor from floatRandomBetween(0.3f, 0.7f) and truncated, so with 400 needed
            // and a factor of 0.55 the party receives 220.
            if (Math.random() < 0.5){
                endingOptionTextEN = "Residents fully pay the taxes";
                endingOptionTextRU = "Жители полностью уплачивают налоги";
                changePartyGoldAmount(taxCollection.goldNeeded);
            }
            else {
                endingOptionTextEN = "You are given only half of the required amount referring to an unsuccessful harvest";
                endingOptionTextRU = "Вам выдают лишь половину необходимой суммы ссылаясь на неудачный урожай";
                changePartyGoldAmount((int) (taxCollection.goldNeeded*UtilityFunctions.floatRandomBetween(0.3f, 0.7f)));
            }
            // The quest only advances a stage here; it is not completed by this option.
            questNextStagePromotion(QuestId8TaxCollection.class.getSimpleName());}}
    private class ResolveQuestId8TaxCollection2 extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            optionTextEN = "Offer residents to pay tax for them";
            optionTextRU = "Предложить жителям выплатить налог за них";
            available = questInThisPosition(QuestId8TaxCollection.class.getSimpleName(), true) && !completedQuestPresenceCheck(QuestId8TaxCollection.class.getSimpleName());
        }
        @Override public void consequence() {
            QuestId8TaxCollection taxCollection = (QuestId8TaxCollection) InconsolableTrial.instance.parametersParty.getQuestByClassName(QuestId8TaxCollection.class.getSimpleName());
            // Nine times in ten the residents accept and no gold is added; otherwise they pay the
            // full goldNeeded anyway.
            if (Math.random() < 0.9f){
                endingOptionTextEN = "Residents gladly agree";
                endingOptionTextRU = "Жители с радостью соглашаются";
            }
            else {
                endingOptionTextEN = "Residents refuse your generous offer and pay you a tax";
                endingOptionTextRU = "Жители отказываются от вашего щедрого предложения и выплачивают вам налог";
                changePartyGoldAmount(taxCollection.goldNeeded);
            }
            // The reputation change is applied in both outcomes, with the same arguments.
            changeReputation(1.5f, true, false);
            questNextStagePromotion(QuestId8TaxCollection.class.getSimpleName());}}
    private class GiveQuestId10GoldObtainingGroup extends EventOption{
        @Override protected void initiateOptionParameters(){
            feature.put(Feature.quest, null);
            optionTextEN = "Gold obtaining";
            optionTextRU = "Добыча золота";
            mainTextEN = "You come to the leader of the settlement";
            mainTextRU = "Вы проходите к лидеру поселения";
            eventRestartAvailable = true;
        }}
    private class GiveQuestId10GoldObtaining1 extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            optionTextEN = "Give the gold";
            optionTextRU = "Отдать золото";
            // Needs at least NEEDED_GOLD in hand, the same amount subtracted in the consequence,
            // so the party's gold cannot go below zero through this option.
            available = !completedQuestPresenceCheck(QuestId10GoldObtaining.class.getSimpleName()) && goldOver(QuestId10GoldObtaining.NEEDED_GOLD, true) && questInThisPosition(QuestId10GoldObtaining.class.getSimpleName(), true);
        }
        @Override public void consequence() {
            endingOptionTextEN = "Thank you for your support. Take as a reward this powerful artifact";
            endingOptionTextRU = "Спасибо за оказанную поддержку. Возьмите в качестве награды этот могущественный артефакт";
            gainFame(1f);
            changeReputation(1, true, false);
            changePartyGoldAmount(-QuestId10GoldObtaining.NEEDED_GOLD);
            // The reward is drawn from artifacts of these six equipment sub types at levels 4 to
            // 5, and the filtered list is handed to addItemsInTheBag.
            Item.SubType[] subTypeArray = new Item.SubType[] {Item.SubType.Helm, Item.SubType.RightHand, Item.SubType.Boots, Item.SubType.Armor, Item.SubType.LeftHand, Item.SubType.Ring};
            ArrayList<String> artifacts = filterArtifacts(null ,subTypeArray, 4, 5);
            addItemsInTheBag(artifacts, 1, 1, 1);
            completeQuest(QuestId10GoldObtaining.class.getSimpleName());}}
    private class GiveQuestId10GoldObtaining2 extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            optionTextEN = "Say that you did not manage to get the required amount of gold";
            optionTextRU = "Сообщить, что вам не удалось добыть необходимое количество золота";
            // Unlike the gold handover, this has no gold check, so it is always offered as a way
            // to close quest 10 while it points here.
            available = !completedQuestPresenceCheck(QuestId10GoldObtaining.class.getSimpleName()) && questInThisPosition(QuestId10GoldObtaining.class.getSimpleName(), true);
        }
        @Override public void consequence() {
            endingOptionTextEN = "It's very sad, well, we will manage ourselves";
            endingOptionTextRU = "Это очень печально, ну что ж придется справляться самими";
            // Fame matches the gold handover, while the reputation change uses 0.5 and a false
            // second argument instead of 1 and true.
            gainFame(1);
            changeReputation(0.5f, false, false);
            completeQuest(QuestId10GoldObtaining.class.getSimpleName());}}
    private class GetQuestId11PurityGroup extends EventOption{
        @Override protected void initiateOptionParameters(){
            feature.put(Feature.quest, null);
            optionTextEN = "Purity";
            optionTextRU = "Очищение";
            mainTextEN = "You stumble upon a passerby who claims to know how to remove a curse from your boots. For the information he asks for " + CURSED_BOOTS_INFORMATION_COST +" gold";
            mainTextRU = "Вы натыкаетесь на прохожего который утверждает, что знает как снять проклятие с ваших ботинок. За информацию он просит " + CURSED_BOOTS_INFORMATION_COST +" золота";
            eventRestartAvailable = true;
            // Needs all of: the flag still unset, quest 11 obtainable, the cursed artifact named
            // by quest 9 in the player's possession, and the second-map trait; it also calls
            // questInThisPosition for the gold quest with a false argument.
            available = !purityQuestWasTriedToBeTaken && questCanGetCheck(QuestId11Purity.class.getSimpleName(), true) && questInThisPosition(QuestId10GoldObtaining.class.getSimpleName(), false) && playerHaveSpecificArtifact(QuestId9LegendaryTreasures.CURSED_TREASURE_ARTIFACT_CLASS_NAME, true) && traitPresenceCheck(ParametersParty.Trait.secondMapReached);
        }}
    private class GetQuestId11Purity1 extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            optionTextEN = "Give " + CURSED_BOOTS_INFORMATION_COST + " gold";
            optionTextRU = "Дать " + CURSED_BOOTS_INFORMATION_COST + " золота";
            // This child is shown only when the party holds at least the 500 gold the passerby
            // asks for.
            available = goldOver(CURSED_BOOTS_INFORMATION_COST, true);
        }
        @Override public void consequence() {
            // The flag is set first so that, whatever follows, the purity group is not offered
            // again here.
            purityQuestWasTriedToBeTaken = true;
            changePartyGoldAmount(-CURSED_BOOTS_INFORMATION_COST);
            endingOptionTextEN = "A passerby tells you about a magical source that has cleansing properties. " +
                    "It is able to treat illnesses and remove curses. " +
                    "Probably if bathe in it with the boots, then the curse will disappear";
            endingOptionTextRU = "Прохожий рассказывает вам о магическом источнике который обладает очищающими свойствами. " +
                    "Он способен лечить болезни и снимать проклятия. " +
                    "Вероятно если искупаться в нем вместе с ботинками то проклятие исчезнет";
            addQuest(QuestId11Purity.class.getSimpleName());}}
    /**
     * Sets no availability, so the beating choice stays open even when the party cannot pay.
     */
    private class GetQuestId11Purity2 extends EventOption {
        @Override protected void initiateOptionParameters(){
            questOption = true;
            optionTextEN = "Beat the passerby for extortion";
            optionTextRU = "Избить прохожего за вымогательство";
        }
        @Override public void consequence() {
            purityQuestWasTriedToBeTaken = true;
            // Three times in four the beating yields the quest and a reputation change; otherwise
            // guards attack, with the same reputation change in both branches.
            if (Math.random() < 0.75f){
                endingOptionTextEN = "A good walloping unleashed his tongue. " +
                        "A passerby tells you about a magical source that has cleansing properties. " +
                        "It is able to treat illnesses and remove curses. " +
                        "Probably if bathe in it with the boots, then the curse will disappear";
                endingOptionTextRU = "Хорошая взбучка развязала ему язык. " +
                        "Прохожий рассказывает вам о магическом источнике который обладает очищающими свойствами. " +
                        "Он способен лечить болезни и снимать проклятия. " +
                        "Вероятно если искупаться в нем вместе с ботинками то проклятие исчезнет";
                addQuest(QuestId11Purity.class.getSimpleName());
                changeReputation(1, false, false);
            }
            else {
                endingOptionTextEN = "The guards noticed how you beat a passerby. " +
                        "You will have to take battle with them";
                endingOptionTextRU = "Стражники заметили как вы избиваете прохожего. " +
                        "Придется принять бой с ними";
                changeReputation(1, false, false);
                // The guards are the town race without extra sub-levels, and the loot uses a 1
                // multiplier and a single artifact, smaller than a full attack.
                setTownEnemiesParty(false);
                gainGold(1, null);
                gainArtifacts(null, null, 1);
                eventEndScreen = Screen.Types.BattleScreen;
            }
        }}
    private class GetQuestId12SwordOfJustice extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Speak with the elder";
            optionTextRU = "Поговорить со старейшиной";
            // The elder offers quest 12 only after quest 10 has been completed in any town.
            available = questCanGetCheck(QuestId12SwordOfJustice.class.getSimpleName(), true) && completedQuestPresenceCheck(QuestId10GoldObtaining.class.getSimpleName());
        }
        @Override public void consequence() {
            endingOptionTextEN = "The elder tells you that a big war is coming. The world has become very restless. He asks you to go to the forge nearby and find out from Febur the smith about the sword of justice. This sword should play a considerable role in the coming battles";
            endingOptionTextRU = "Старейшина рассказывает вам о том, что грядет большая война. В мире стало очень неспокойно. Он просит вас направиться в кузницу неподалеку и разузнать у кузнеца Фебура о мече правосудия. Этот меч должен сыграть немалую роль в грядущих битвах";
            addQuest(QuestId12SwordOfJustice.class.getSimpleName());}}
    private class GiveQuestId13ApproachingThreats extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Speak with the chieftain";
            optionTextRU = "Поговорить с вождем";
            // Needs both follow-up quests 14 and 15 to be obtainable and quest 13 to point here,
            // because the consequence adds both at once.
            available = questCanGetCheck(QuestId14SpiderQueen.class.getSimpleName(), true) && questCanGetCheck(QuestId15DragonInvasion.class.getSimpleName(), true) && questInThisPosition(QuestId13ApproachingThreats.class.getSimpleName(), true);
        }
        @Override public void consequence() {
            endingOptionTextEN = "Troubled times have come. Spiders breed and press us. You have to find their queen and kill her. " +
                    "Also there are rumors that the dragons are full of hatred for our peoples and they are preparing to bring it down on us";
            endingOptionTextRU = "Неспокойные времена наступили. Пауки плодятся и теснят нас. Нужно найти их королеву и убить ее. " +
                    "Также ходят слухи, что драконы переполнены ненавистью к нашим народам и они готовятся обрушить ее на нас";
            // Quest 13 is closed before both threat quests are opened in the same step.
            completeQuest(QuestId13ApproachingThreats.class.getSimpleName());
            addQuest(QuestId14SpiderQueen.class.getSimpleName());
            addQuest(QuestId15DragonInvasion.class.getSimpleName());}}
    private class GiveQuestDragonInvasionOrSpiderQueen extends EventOption{
        @Override protected void initiateOptionParameters(){
            questOption = true;
            feature.put(Feature.quest, null);
            optionTextEN = "Attack the city";
            optionTextRU = "Напасть на город";
            // Shown while either the spider queen or the dragon invasion quest is at stage 1.
            available = questInSpecificStagePresenceCheck(QuestId14SpiderQueen.class.getSimpleName(), 1) || questInSpecificStagePresenceCheck(QuestId15DragonInvasion.class.getSimpleName(), 1);
        }
        @Override public void consequence() {
            initiateUnSafeEventParameters();
            reusable = false;
            // The town party is built with 6 units and every unit gets sub-levels fixed at 15,
            // regardless of the hero's level.
            setPartyWithUnits(new Unit.Race[]{race}, 6);
            addRandomSubLevelsToParty(InconsolableTrial.instance.unitParties.enemyParty, 6, 6, 15, 15);
            gainGold(1.5f, null);
            gainFood(1.5f, null);
            gainPotions(new Potion.PotionClass[]{Potion.PotionClass.cure, Potion.PotionClass.experience, Potion.PotionClass.temporalEffect}, false);
            gainArtifacts(null ,null, 4);
            // Same loot as the plain attack, but the reputation change passes true as its third
            // argument where the plain attack passes false.
            changeReputation(2, false, true);
            // When both quests are at stage 1, only the spider queen quest is completed here and
            // the dragon invasion stays open.
            if (questInSpecificStagePresenceCheck(QuestId14SpiderQueen.class.getSimpleName(), 1)) {
                completeQuest(QuestId14SpiderQueen.class.getSimpleName());
            }
            else {completeQuest(QuestId15DragonInvasion.class.getSimpleName());}
            eventEndScreen = Screen.Types.BattleScreen;
        }}
}
