/*
 * An abstract altar event that sets the event's type, image and two-language texts, rolls two gold
 * prices and two food prices from the event level, and registers eleven options. The offering
 * options each roll one of three weighted outcome tables and then take their payment. The table
 * depends on what was given: the larger price, an artifact or a party member uses the full-price
 * table; the smaller price or blood uses the half-price table; giving everything below the small
 * price uses the least-price table. The outcome helpers write the option's ending text and apply
 * effects through inherited Event methods. The battle path also sets eventEndScreen so the event
 * ends on the battle screen.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

public abstract class EventRitualOffering extends Event {
    /**
     * Prices rolled once per event in initiateRitualOfferingParameters; the min values come from
     * the range for factor 0.2 and the max values from the range for factor 0.4 at the event
     * level.
     */
    private int minGold, maxGold, minFood, maxFood;

    /**
     * Must run before the options are created, because the four prices are assigned here ahead of
     * the eventOptions.add calls and the options' texts and availability checks read them.
     */
    protected void initiateRitualOfferingParameters() {
        type = EventMap.EventType.ritual;
        initialPlaceImagePath = "events/EventRitualOffering.jpg";

        initiateUnSafeEventParameters();

        nameEN = "Spiritual offering";
        nameRU = "Духовное подношение";
        eventMainTextEN = "You see the altar on which you can make an offering";
        eventMainTextRU = "Вы видите алтарь на котором можно сделать подношение";

        // Each get…ChangeAmount call returns a two-element range, and intRandomBetween picks one
        // value between amount[0] and amount[1]; the same array variable is reused for all four
        // rolls.
        int[] amount = getStandardGoldChangeAmount(0.2f, level);
        minGold = UtilityFunctions.intRandomBetween(amount[0], amount[1]);
        amount = getStandardGoldChangeAmount(0.4f, level);
        maxGold = UtilityFunctions.intRandomBetween(amount[0], amount[1]);

        amount = getStandardFoodChangeAmount(0.2f, level, false);
        minFood = UtilityFunctions.intRandomBetween(amount[0], amount[1]);
        amount = getStandardFoodChangeAmount(0.4f, level, false);
        maxFood = UtilityFunctions.intRandomBetween(amount[0], amount[1]);

        // Options are stored in the order they are added here.
        eventOptions.add(new OfferSomeGold());
        eventOptions.add(new OfferMuchGold());
        eventOptions.add(new OfferLeastButAllGold());
        eventOptions.add(new OfferSomeFood());
        eventOptions.add(new OfferMuchFood());
        eventOptions.add(new OfferLeastButAllFood());
        eventOptions.add(new OfferArtifact());
        eventOptions.add(new OfferBlood());
        eventOptions.add(new OfferLife());
        eventOptions.add(new DesecrateTheAltar());
        eventOptions.add(new PathBy());

    }

    /**
     * Sets only the ending text; no stats, items or screen change.
     */
    private void noConsequences(EventOption option) {
        /*
        * The spirits do nothing
        * */
        option.endingOptionTextEN = "Your donations did not cause any effect";
        option.endingOptionTextRU = "Ваши пожертвования не вызвали никакого эффекта";

    }

    /**
     * The only consequence helper here that leads to a fight; it is reachable from the half-price
     * and least-price tables but not from the full-price one.
     */
    private void battleConsequences(EventOption option) {
        /*
         * The spirits call a guardian punish squad
         * */
        option.endingOptionTextEN = "Your donations caused the wrath of the spirits and they summoned a retributive squad to punish you";
        option.endingOptionTextRU = "Ваши пожертвования вызвали гнев духов и они призвали карательный отряд чтобы наказать вас";

        initiateBattleConsequences();
    }

    private void successfulPermanentRitualConsequences(EventOption option) {
        /*
         * The spirits give a basic permanent characteristic bonus
         * */
        option.endingOptionTextEN = "The spirits accepted your donation. You feel powerful";
        option.endingOptionTextRU = "Духи приняли ваше пожертвование. Вы чувствуете себя могущественней";

        // The failed version below uses the negative bounds -0.15 and -0.10, written lowest first
        // like these.
        permanentUnitsCharacteristicChange(0.1F, 0.15F, 2, 3, getRandomPermanentCharacteristicToChange());
    }

    private void failedPermanentRitualConsequences(EventOption option) {
        /*
         * The spirits give a basic permanent characteristic penalty
         * */
        option.endingOptionTextEN = "Spirits are dissatisfied with your donation. You feel that your power is weakened";
        option.endingOptionTextRU = "Духи недовольны вашим пожертвованием. Вы чувствуете что ваши силы ослабли";

        permanentUnitsCharacteristicChange(-0.15F, -0.10F, 2, 3, getRandomPermanentCharacteristicToChange());
    }

    private void successfulTemporalRitualConsequences(EventOption option) {
        /*
         * The spirits give a basic temporal characteristic bonus
         * */
        option.endingOptionTextEN = "The spirits accepted your donation. You feel a surge of power";
        option.endingOptionTextRU = "Духи приняли ваше пожертвование. Вы чувствуете прилив сил";

        // Shares every numeric argument with the failed temporal version and differs only in
        // drawing a positive rather than a negative status.
        addCharacteristicChangeStatusesToUnits(EffectedParty.playersParty, 2, 3, 2, 3, 0.2F, 0.3F, getRandomPositiveStatusToAdd());
    }

    private void failedTemporalRitualConsequences(EventOption option) {
        /*
         * The spirits give a basic temporal characteristic penalty
         * */
        option.endingOptionTextEN = "Spirits are dissatisfied with your donation. You feel that your power is temporally weakened";
        option.endingOptionTextRU = "Духи недовольны вашим пожертвованием. Вы чувствуете что ваши силы временно ослабли";

        addCharacteristicChangeStatusesToUnits(EffectedParty.playersParty, 2, 3, 2, 3, 0.2F, 0.3F, getRandomNegativeStatusToAdd());
    }

    private void gainCharacteristicChangePotions(EventOption option) {
        /*
         * The spirits give characteristic change potions
         * */
        option.endingOptionTextEN = "The spirits accepted your donation. They give you magical elixirs";
        option.endingOptionTextRU = "Духи приняли ваше пожертвование. Они даруют вам волшебные эликсиры";
        gainPotions(new Potion.PotionClass[]{Potion.PotionClass.permanentEffect, Potion.PotionClass.temporalEffect}, true);
    }

    private void gainHeroClassArtifact(EventOption option){
        /*
        * The spirits give artifact
        * */
        option.endingOptionTextEN = "The spirits accepted your donation. They give you a powerful artifact";
        option.endingOptionTextRU = "Духи приняли ваше пожертвование. Они даруют вам могущественный артефакт";
        // The artifact is limited to the class requirement of the current hero class read from
        // parametersArtifactInfluence.
        gainArtifacts(new Artifact.ClassRequirement[]{InconsolableTrial.instance.parametersArtifactInfluence.heroClass}, null, 1);

    }

    /**
     * Math.random is in [0,1), so the bands give: nothing 10%, permanent penalty 5%, temporal
     * penalty 5%, permanent bonus 35%, temporal bonus 15%, potions 15%, artifact 15%. Example: a
     * roll of 0.6 passes 0.55 but not 0.7, so the temporal bonus is applied.
     */
    private void fullPriceConsequences(EventOption option){
        double chance = Math.random();
        if(chance < 0.1d){
            noConsequences(option);
        }
        else if(chance < 0.15d){
            failedPermanentRitualConsequences(option);
        }
        else if(chance < 0.2d){
            failedTemporalRitualConsequences(option);
        }
        else if(chance < 0.55d){
            successfulPermanentRitualConsequences(option);
        }
        else if(chance < 0.7d){
            successfulTemporalRitualConsequences(option);
        }
        else if(chance < 0.85d){
            gainCharacteristicChangePotions(option);
        }
        else{
            gainHeroClassArtifact(option);
        }
    }

    /**
     * Bands are 10% each for nothing, battle, permanent penalty and temporal penalty, then 15%
     * each for permanent bonus, temporal bonus, potions and artifact, summing to 100%.
     */
    private void halfPriceConsequences(EventOption option){
        double chance = Math.random();
        if(chance < 0.1d){
            noConsequences(option);
        }
        else if(chance < 0.2d){
            battleConsequences(option);
        }
        else if(chance < 0.3d){
            failedPermanentRitualConsequences(option);
        }
        else if(chance < 0.4d){
            failedTemporalRitualConsequences(option);
        }
        else if(chance < 0.55d){
            successfulPermanentRitualConsequences(option);
        }
        else if(chance < 0.7d){
            successfulTemporalRitualConsequences(option);
        }
        else if(chance < 0.85d){
            gainCharacteristicChangePotions(option);
        }
        else{
            gainHeroClassArtifact(option);
        }
    }

    /**
     * Worst odds: nothing 20%, battle 20%, permanent penalty 10%, temporal penalty 30%, then 5%
     * each for the four good outcomes. Example: 0.45 falls in the 0.4 to 0.5 band and gives the
     * permanent penalty.
     */
    private void leastPriceConsequences(EventOption option){
        double chance = Math.random();
        if(chance < 0.2d){
            noConsequences(option);
        }
        else if(chance < 0.4d){
            battleConsequences(option);
        }
        else if(chance < 0.5d){
            failedPermanentRitualConsequences(option);
        }
        else if(chance < 0.8d){
            failedTemporalRitualConsequences(option);
        }
        else if(chance < 0.85d){
            successfulPermanentRitualConsequences(option);
        }
        else if(chance < 0.9d){
            successfulTemporalRitualConsequences(option);
        }
        else if(chance < 0.95d){
            gainCharacteristicChangePotions(option);
        }
        else{
            gainHeroClassArtifact(option);
        }
    }

    /**
     * The loot roll is nested: 20% chance of any loot, of which 80% is artifacts, so overall 16%
     * artifacts, 4% potions and 80% nothing extra.
     */
    private void initiateBattleConsequences(){
        setPartyWithUnits(null);
        if(Math.random() < 0.2d) {
            if (Math.random() < 0.8) {
                gainArtifacts(null, null, null);
            } else {
                gainPotions(null, false);
            }
        }
        // Set last, after the enemy party and loot are arranged, so the event ends by opening the
        // battle screen.
        eventEndScreen = Screen.Types.BattleScreen;
    }

    private class OfferLife extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Sacrifice a member of your party";
            optionTextRU = "Принести в жертву члена своей группы";
        }

        @Override
        public void consequence() {
            // The outcome is rolled and applied first, then reputation changes and exactly one
            // unit of the player's party is slain (both bounds are 1).
            fullPriceConsequences(this);
            changeReputation(1.0f, false, false);
            slayRandomUnits(EffectedParty.playersParty, 1, 1);
        }
    }

    private class OfferBlood extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Pour the altar with your blood";
            optionTextRU = "Залить алтарь своей кровью";
        }

        @Override
        public void consequence() {
            // Half-price odds despite the cost; the blood price is percentage damage of 0.2 to 0.3
            // to units of the player's party, with counts between 2 and 4.
            halfPriceConsequences(this);
            changeReputation(0.5f, false, false);
            percentDamageRandomUnits(EffectedParty.playersParty, 2, 4, 0.2f, 0.3f);
        }
    }

    private class OfferArtifact extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Donate an artifact";
            optionTextRU = "Пожертвовать артефакт";
            // Offered only when the player holds at least one non-quest artifact, so the loss in
            // consequence has something to take.
            available = playerHaveAnyNonQuestArtifact(true);
        }

        @Override
        public void consequence() {
            fullPriceConsequences(this);
            loseRandomArtifactsFromTheBagOrEquippedArtifact(1);
        }
    }

    private class OfferLeastButAllFood extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            // The amount shown is the food held when the option is set up; consequence reads
            // currentFood again, so it removes whatever is held at that moment.
            optionTextEN = "Donate all food ("+ InconsolableTrial.instance.parametersParty.currentFood +" units)";
            optionTextRU = "Пожертвовать всю еду ("+ InconsolableTrial.instance.parametersParty.currentFood +" единиц)";
            // Offered only when the party has some food but is under the small price, so it
            // replaces the fixed-price food options in that case.
            available = foodUnder(minFood, false) && foodOver(0, false);
        }

        @Override
        public void consequence() {
            leastPriceConsequences(this);
            // Negating the current amount brings party food to zero.
            changePartyFoodAmount(-InconsolableTrial.instance.parametersParty.currentFood);
        }
    }

    private class OfferMuchFood extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            // Paying the larger price uses the full-price table.
            optionTextEN = "Donate "+ maxFood +" food";
            optionTextRU = "Пожертвовать "+ maxFood +" еды";
            // Passing maxFood-1 lets the check pass with exactly maxFood when foodOver compares
            // strictly; e.g. price 12 and 12 food checks 12 over 11.
            available = foodOver(maxFood-1, false);
        }

        @Override
        public void consequence() {
            fullPriceConsequences(this);
            changePartyFoodAmount(-maxFood);
        }
    }

    private class OfferSomeFood extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Donate "+ minFood +" food";
            optionTextRU = "Пожертвовать "+ minFood +" еды";
            available = foodOver(minFood-1, false);
        }

        @Override
        public void consequence() {
            // The smaller food price only earns the half-price table, so it can end in a battle.
            halfPriceConsequences(this);
            changePartyFoodAmount(-minFood);
        }
    }

    private class OfferLeastButAllGold extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Donate all gold ("+ InconsolableTrial.instance.parametersParty.currentGold +" units)";
            optionTextRU = "Пожертвовать все золото ("+ InconsolableTrial.instance.parametersParty.currentGold +" единиц)";
            // Gold counterpart of the all-food option: shown only when gold is above zero but
            // under minGold.
            available = goldUnder(minGold, false) && goldOver(0, false);
        }

        @Override
        public void consequence() {
            leastPriceConsequences(this);
            // Takes all gold held at the time of choosing, which may differ from the figure in the
            // option text.
            changePartyGoldAmount(-InconsolableTrial.instance.parametersParty.currentGold);
        }
    }

    private class OfferMuchGold extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Donate "+ maxGold +" gold";
            optionTextRU = "Пожертвовать "+ maxGold +" золота";
            // Same minus-one rule as the food prices: holding exactly maxGold is enough.
            available = goldOver(maxGold-1, false);
        }

        @Override
        public void consequence() {
            fullPriceConsequences(this);
            changePartyGoldAmount(-maxGold);
        }
    }

    private class OfferSomeGold extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Donate "+ minGold +" gold";
            optionTextRU = "Пожертвовать "+ minGold +" золота";
            available = goldOver(minGold-1, false);
        }

        @Override
        public void consequence() {
            // Half-price table for the smaller gold price, paid after the outcome is applied.
            halfPriceConsequences(this);
            changePartyGoldAmount(-minGold);
        }
    }

    private class DesecrateTheAltar extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Desecrate the altar";
            optionTextRU = "Осквернить алтарь";
        }

        @Override
        public void consequence() {
            // Reputation changes on every branch, before the roll; no payment is taken.
            changeReputation(0.5f, false, false);
            // Bands: 30% nothing, 40% battle, 20% permanent curse, 10% temporary curse.
            double chance = Math.random();
            if(chance < 0.3d){
                endingOptionTextEN = "Your actions did not attract the attention of the spirits";
                endingOptionTextRU = "Ваши действия не привлекли внимания духов";
            }
            else if(chance < 0.7d){
                endingOptionTextEN = "The spirits are furious! They called a retributive squad to punish you";
                endingOptionTextRU = "Духи в ярости! Они призвали карательный отряд чтобы наказать вас";

                initiateBattleConsequences();
            }
            else if(chance < 0.9d){
                endingOptionTextEN = "The spirits are furious! They send an eternal curse upon you";
                endingOptionTextRU = "Духи в ярости! Они посылают на вас вечное проклятие";
                // Harsher than the failed ritual penalty: bounds -0.2 to -0.25 and counts fixed at
                // 9.
                permanentUnitsCharacteristicChange(-0.2f, -0.25f, 9, 9, getRandomPermanentCharacteristicToChange());
            }
            else{
                endingOptionTextEN = "The spirits are furious! They send a curse upon you";
                endingOptionTextRU = "Духи в ярости! Они посылают на вас проклятие";
                // Fixed counts 9 and 10 with a 0.4 to 0.6 magnitude, larger than the 0.2 to 0.3
                // used by the failed temporal ritual.
                addCharacteristicChangeStatusesToUnits(EffectedParty.playersParty, 9, 9, 10, 10, 0.4f, 0.6f, getRandomNegativeStatusToAdd());
            }
        }
    }

}
