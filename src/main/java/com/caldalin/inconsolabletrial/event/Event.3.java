package com.caldalin.inconsolabletrial.event;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.exceptions.InadmissibleEffectedPartyException;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base for events. Some helpers change the game state at once (betrayal, position shuffling,
 * permanent changes), while the lose* helpers only add to counts and lists in consequencesBuffer.
 */
public abstract class Event implements Serializable {

    /**
     * Must be set before any helper runs; every helper except betrayal writes to it, and betrayal
     * does too once a unit moves.
     */
    public EventConsequencesBuffers consequencesBuffer;

    /**
     * randomizeUnitsPositions accepts only playersParty and enemiesParty and throws for the other
     * two values.
     */
    public enum EffectedParty{
        playersParty, reserveParty, enemiesParty, allPlayersParties
    }

    // Set to false when the player's party positions are randomized by the event
    public boolean battlePlanningAvailable = true;

    /**
     * Each value selects one field of the unit's permanentUnitImprovements; all five are clamped
     * to the same range.
     */
    public enum PermanentCharacteristicToChange{
        permanentDamageChange, permanentPhysicalDamageResistChange,
        permanentMagicResistChange, permanentInitiativeChange, permanentHitPointChange
    }

    /**
     * Moves a random number of living non-hero player units into free enemy slots. It stops early
     * when no remaining unit has a fitting slot, so fewer units than requested may betray. A
     * quantity of 0 moves nothing.
     */
    protected void betrayRandomUnits(int minBetrayUnitQuantity, int maxBetrayUnitQuantity){
        InconsolableTrial game = InconsolableTrial.instance;
        UnitParties unitParties = game.unitParties;
        // Indices below 6 are the main party and 6 and above are the reserve, as the slot clearing
        // below relies on; reserve units can betray too.
        UnitPosition [] playersUnitPositions = unitParties.getPlayersPositions();

        int betrayUnitQuantity = UtilityFunctions.intRandomBetween(minBetrayUnitQuantity, maxBetrayUnitQuantity);

        int betrayableBigUnitQuantity = 0;
        int betrayableSmallUnitQuantity = 0;

        int betrayedUnitBigQuantity = 0;
        int betrayedUnitSmallQuantity = 0;


        // Calculate betrayable units quantity
        for(UnitPosition unitPosition:playersUnitPositions){
            // Heroes and dead units never betray. Size 2 counts as big and any other size as
            // small.
            if(unitPosition.unit != null && !unitPosition.unit.dead && unitPosition.unit.unitType != Unit.UnitType.Hero){
                if(unitPosition.unit.size == 2){
                    betrayableBigUnitQuantity++;
                }else{
                    betrayableSmallUnitQuantity++;
                }
            }
        }

        // [0] - vacant slots for big units, [1] - vacant slots for small units
        Integer [] vacantSlots = new Integer[2];

        calculateEnemiesVacantUnitSlots(vacantSlots);

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        // Runs until the drawn quantity is reached, or until neither size has both a betrayable
        // unit left and a matching vacant enemy slot.
        while((betrayedUnitBigQuantity + betrayedUnitSmallQuantity != betrayUnitQuantity)
                && ((betrayableBigUnitQuantity - betrayedUnitBigQuantity != 0 && vacantSlots[0] != 0)
                || (betrayableSmallUnitQuantity - betrayedUnitSmallQuantity != 0 && vacantSlots[1] != 0))){
            // Random draws often hit empty, hero, dead or blocked positions, so a pass may change
            // nothing; the detector counts every pass.
            infiniteCycleDetector.iterate();

            // Randomize player unit position
            int playersUnitPositionRandomizer = (int)(Math.random()*playersUnitPositions.length);
            Unit effectedUnit = playersUnitPositions[playersUnitPositionRandomizer].unit;
            boolean playersUnitPositionChangeable = false;

            if(effectedUnit != null && !effectedUnit.dead && effectedUnit.unitType != Unit.UnitType.Hero){
                playersUnitPositionChangeable = true;
            }

            if(playersUnitPositionChangeable) {
                // Randomize enemy unit position
                int enemiesUnitPositionRandomizer = (int) (Math.random() * unitParties.enemyParty.length);
                int enemiesPairPosition;

                // Enemy slots i and i + 3 (i in 0..2) form a pair, for example 1 and 4.
                if(enemiesUnitPositionRandomizer < 3){
                    enemiesPairPosition = enemiesUnitPositionRandomizer + 3;
                }else{
                    enemiesPairPosition = enemiesUnitPositionRandomizer - 3;
                }

                if(effectedUnit.size == 1){
                    // A small unit needs its slot empty and a partner slot that is empty or holds
                    // a small unit. A big unit sits only in the front slot and leaves its partner
                    // null, so a null partner may still belong to a big unit in the front slot.
                    if(unitParties.enemyParty[enemiesUnitPositionRandomizer].unit == null
                            && ((unitParties.enemyParty[enemiesPairPosition].unit == null)
                            || (unitParties.enemyParty[enemiesPairPosition].unit != null
                            && unitParties.enemyParty[enemiesPairPosition].unit.size == 1))) {
                        addBetrayedUnitsConsequenceText(effectedUnit);

                        UnitParties.setPartyMember(unitParties.enemyParty, enemiesUnitPositionRandomizer, effectedUnit, false);

                        // Position index maps back to playerParty below 6 and to reserveParty
                        // otherwise.
                        if(playersUnitPositionRandomizer < 6){
                            UnitParties.setPartyMember(unitParties.playerParty, playersUnitPositionRandomizer, null, false);
                        }else{
                            UnitParties.setPartyMember(unitParties.reserveParty, playersUnitPositionRandomizer - 6, null, false);
                        }

                        betrayedUnitSmallQuantity++;

                        // Vacancies are recounted after every move, since one placement can use up
                        // both a small and a big slot.
                        calculateEnemiesVacantUnitSlots(vacantSlots);
                        continue;
                    }
                }

                // Big units are placed only at indices 0..2, and both slots of the pair must be
                // empty.
                if(effectedUnit.size == 2 && enemiesUnitPositionRandomizer < 3){
                    if(unitParties.enemyParty[enemiesUnitPositionRandomizer].unit == null
                            && unitParties.enemyParty[enemiesUnitPositionRandomizer + 3].unit == null) {

                        UnitParties.setPartyMember(unitParties.enemyParty, enemiesUnitPositionRandomizer, effectedUnit, false);

                        addBetrayedUnitsConsequenceText(effectedUnit);

                        if(playersUnitPositionRandomizer < 6){
                            UnitParties.setPartyMember(unitParties.playerParty, playersUnitPositionRandomizer, null, false);
                        }else{
                            UnitParties.setPartyMember(unitParties.reserveParty, playersUnitPositionRandomizer - 6, null, false);
                        }

                        betrayedUnitBigQuantity++;

                        calculateEnemiesVacantUnitSlots(vacantSlots);
                    }
                }
            }
        }
    }

    private void addBetrayedUnitsConsequenceText(Unit unit){
        consequencesBuffer.addTextToTextBuffer(unit.nameEN + " betrayed you", unit.nameRU + " предал вас");
    }

    /**
     * Writes both counts into vacantSlots in place: [0] big, [1] small.
     */
    private void calculateEnemiesVacantUnitSlots(Integer [] vacantSlots){
        UnitParties unitParties = InconsolableTrial.instance.unitParties;
        int bigUnitsVacantSlots = vacantSlots[0] = 0;
        int smallUnitsVacantSlots = vacantSlots[1] = 0;

        for(UnitPosition unitPosition: unitParties.enemyParty){
            if(unitPosition.unit == null){
                smallUnitsVacantSlots++;
            }else if(unitPosition.unit.size == 2){
                // A big unit's partner slot is null but unusable, so each big unit cancels one
                // empty slot. Example: big at 0, small at 1, rest empty gives 4 nulls - 1 = 3
                // small slots (2, 4, 5) and 1 big slot (pair 2/5).
                smallUnitsVacantSlots--;
            }
        }

        // A big unit needs both positions of a pair (i and i + 3) to be free
        if(unitParties.enemyParty[0].unit == null && unitParties.enemyParty[3].unit == null){
            bigUnitsVacantSlots++;
        }

        if(unitParties.enemyParty[1].unit == null && unitParties.enemyParty[4].unit == null){
            bigUnitsVacantSlots++;
        }

        if(unitParties.enemyParty[2].unit == null && unitParties.enemyParty[5].unit == null){
            bigUnitsVacantSlots++;
        }

        vacantSlots[0] = bigUnitsVacantSlots;
        vacantSlots[1] = smallUnitsVacantSlots;
    }

    /**
     * Only adds to the count in the buffer; no artifact is removed here.
     */
    protected void loseRandomEquippedArtifacts(int loseArtifactsQuantity){
        consequencesBuffer.equippedArtifactsQuantityToLose += loseArtifactsQuantity;
    }

    protected void loseRandomItemsFromTheBag(int loseItemsQuantity){
        consequencesBuffer.itemsQuantityToLoseFromTheBag += loseItemsQuantity;
    }

    protected void loseRandomArtifactsFromTheBag(int loseArtifactsQuantity){
        consequencesBuffer.artifactsQuantityToLoseFromTheBag += loseArtifactsQuantity;
    }

    /**
     * Splits the loss 50/50 between bag and equipped artifacts when both kinds exist. When neither
     * exists, nothing is queued.
     */
    protected void loseRandomArtifactsFromTheBagOrEquippedArtifact(int loseItemsQuantity){
        EventOption eventOption = getBaseEventOption();

        boolean playerHaveAnyNonQuestArtifactInTheBag = eventOption.playerHaveDisposableArtifactInTheBag(false);
        boolean playerHaveAnyEquippedNonQuestArtifact = eventOption.playerHaveAnyEquippedDisposableArtifact(false);

        if(playerHaveAnyNonQuestArtifactInTheBag && playerHaveAnyEquippedNonQuestArtifact){
            if(Math.random() < 0.5){
                loseRandomArtifactsFromTheBag(loseItemsQuantity);
            }else{
                loseRandomEquippedArtifacts(loseItemsQuantity);
            }
        }else if(playerHaveAnyNonQuestArtifactInTheBag){
            loseRandomArtifactsFromTheBag(loseItemsQuantity);
        }else if(playerHaveAnyEquippedNonQuestArtifact){
            loseRandomEquippedArtifacts(loseItemsQuantity);
        }
    }

    /**
     * Class names are appended as given, so duplicates stay in the list.
     */
    protected void loseSpecificItems(ArrayList<String> itemsClassNames){
        consequencesBuffer.itemsToLoseClassNames.addAll(itemsClassNames);
    }

    /**
     * Empties all six slots of the chosen party and places the same units back at random. The
     * reserve is never touched. An inadmissible party throws before any slot changes.
     */
    protected void randomizeUnitsPositions(EffectedParty effectedParty) throws InadmissibleEffectedPartyException {
        InconsolableTrial game = InconsolableTrial.instance;
        UnitParties unitParties = game.unitParties;

        Boolean [] setPositions = new Boolean[6]; // True for set, false for not set

        ArrayList<Unit> bigUnits = new ArrayList<>();
        ArrayList<Unit> smallUnits = new ArrayList<>();

        setPositions[0] = false;
        setPositions[1] = false;
        setPositions[2] = false;
        setPositions[3] = false;
        setPositions[4] = false;
        setPositions[5] = false;

        UnitPosition [] unitPositions = getEffectedParty(effectedParty);

        if(effectedParty == EffectedParty.playersParty){
            consequencesBuffer.addTextToTextBuffer("You were caught at a strategic disadvantage", "Вас застали врасплох");
        }else if (effectedParty == EffectedParty.enemiesParty){
            consequencesBuffer.addTextToTextBuffer("You caught enemy at a strategic disadvantage", "Вы застали врага врасплох");
        }else{
            throw new InadmissibleEffectedPartyException();
        }

        // Every occupied slot is cleared. Only units of size 1 or 2 are collected for placement
        // again.
        for(int i=0; i < 6; i++){
            if(unitPositions[i].unit != null){
                if(unitPositions[i].unit.size == 1){
                    smallUnits.add(unitPositions[i].unit);
                }else if(unitPositions[i].unit.size == 2){
                    bigUnits.add(unitPositions[i].unit);
                }

                if(effectedParty == EffectedParty.playersParty){
                    UnitParties.setPartyMember(unitParties.playerParty, i, null, false);
                }else{
                    UnitParties.setPartyMember(unitParties.enemyParty, i, null, false);
                }
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        // Big units go first so each can still find a whole free pair; small units placed first
        // could leave no pair free.
        while(bigUnits.size() != 0){
            infiniteCycleDetector.iterate();
            // A big unit is stored only at index 0..2. Marking i + 3 as set keeps small units out
            // of its partner slot.
            int positionRandomizer = (int)(Math.random()*3);

            if(!setPositions[positionRandomizer]){
                if(effectedParty == EffectedParty.playersParty){
                    UnitParties.setPartyMember(unitParties.playerParty, positionRandomizer, bigUnits.get(0), false);
                }else{
                    UnitParties.setPartyMember(unitParties.enemyParty, positionRandomizer, bigUnits.get(0), false);
                }
                bigUnits.remove(0);
                setPositions[positionRandomizer] = true;
                setPositions[positionRandomizer + 3] = true;
            }
        }

        infiniteCycleDetector = new InfiniteCycleDetector();

        while(smallUnits.size() != 0){
            infiniteCycleDetector.iterate();
            // Any slot not taken by a big unit or an earlier small unit can receive a small unit.
            int positionRandomizer = (int)(Math.random()*6);

            if(!setPositions[positionRandomizer]){
                if(effectedParty == EffectedParty.playersParty){
                    UnitParties.setPartyMember(unitParties.playerParty, positionRandomizer, smallUnits.get(0), false);
                }else{
                    UnitParties.setPartyMember(unitParties.enemyParty, positionRandomizer, smallUnits.get(0), false);
                }
                smallUnits.remove(0);
                setPositions[positionRandomizer] = true;
            }
        }

        // Only a shuffled player party blocks battle planning; shuffling the enemy leaves it as
        // is.
        if(effectedParty == EffectedParty.playersParty){
            battlePlanningAvailable = false;
        }
    }


    /**
     * Adds the change to the unit's permanent modifier, clamped between -0.9 and 0.5.
     * Input only the change, not the resulting value.
     */
    protected void permanentUnitsCharacteristicChange(float minPercent, float maxPercent, int minUnitQuantity,
                                                      int maxUnitQuantity,
                                                      PermanentCharacteristicToChange permanentCharacteristicToChange){
        InconsolableTrial game = InconsolableTrial.instance;
        UnitPosition [] playersUnitPositions = game.unitParties.getPlayersPositions();

        // One percent is drawn for the whole call, so every affected unit gets the same change.
        float percent = UtilityFunctions.floatRandomBetween(minPercent, maxPercent);
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        int totalUnitQuantity = 0;
        int effectedUnitQuantity = 0;

        for(UnitPosition unitPosition:playersUnitPositions){
            if(unitPosition.unit != null){
                totalUnitQuantity++;
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        // Stops at the drawn quantity, or once every occupied position (dead units included,
        // reserve included) has been hit. With 0 units, or a drawn quantity of 0, nothing changes.
        while(effectedUnitQuantity != unitQuantity && effectedUnitQuantity != totalUnitQuantity){
            // Cycle breaks when all effected units found
            infiniteCycleDetector.iterate();

            int unitPositionRandomizer = (int)(Math.random()*playersUnitPositions.length);

            boolean positionAlreadySet = false;

            for(Integer integer:effectedPositions){
                if(integer == unitPositionRandomizer){
                    positionAlreadySet = true;
                }
            }

            Unit effectedUnit = playersUnitPositions[unitPositionRandomizer].unit;

            // This condition do not provoke position effect change if position is already effected
            if((!positionAlreadySet)){
                //  This condition do not provoke effect if there is no unit in effected position
                if(effectedUnit != null){
                    // Set chanced permanent values to units
                    if(permanentCharacteristicToChange == PermanentCharacteristicToChange.permanentDamageChange){
                       // Sums outside -0.9..0.5 are set to the bound instead of adding. Example:
                       // 0.4 + 0.2 = 0.6 is stored as 0.5.
                       if(effectedUnit.permanentUnitImprovements.permanentDamageChange + percent < -0.9f){
                           effectedUnit.permanentUnitImprovements.permanentDamageChange = -0.9f;
                       }else if(effectedUnit.permanentUnitImprovements.permanentDamageChange + percent > 0.5f){
                           effectedUnit.permanentUnitImprovements.permanentDamageChange = 0.5f;
                       }else{
                           effectedUnit.permanentUnitImprovements.permanentDamageChange += percent;
                       }

                       // The text reports the requested percent, not the amount actually applied
                       // after clamping.
                       addPermanentParameterChangeToEventTextBuffer("damage", "повреждений", effectedUnit,
                               percent, effectedUnit.permanentUnitImprovements.permanentDamageChange);

                    }else if(permanentCharacteristicToChange == PermanentCharacteristicToChange
                            .permanentPhysicalDamageResistChange){
                        if(effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange + percent < -0.9f){
                            effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange = -0.9f;
                        }else if(effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange + percent > 0.5f){
                            effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange = 0.5f;
                        }else{
                            effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange += percent;
                        }

                        addPermanentParameterChangeToEventTextBuffer("physical damage resist", "сопротивления физическому урону",
                                effectedUnit, percent, effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange);

                    }else if(permanentCharacteristicToChange == PermanentCharacteristicToChange.permanentMagicResistChange){
                        if(effectedUnit.permanentUnitImprovements.permanentMagicResistChange + percent < -0.9f){
                            effectedUnit.permanentUnitImprovements.permanentMagicResistChange = -0.9f;
                        }else if(effectedUnit.permanentUnitImprovements.permanentMagicResistChange + percent > 0.5f){
                            effectedUnit.permanentUnitImprovements.permanentMagicResistChange = 0.5f;
                        }else{
                            effectedUnit.permanentUnitImprovements.permanentMagicResistChange += percent;
                        }

                        addPermanentParameterChangeToEventTextBuffer("magic damage resist", "сопротивления магическому урону",
                                effectedUnit, percent, effectedUnit.permanentUnitImprovements.permanentMagicResistChange);

                    }else if(permanentCharacteristicToChange == PermanentCharacteristicToChange.permanentInitiativeChange){
                        if(effectedUnit.permanentUnitImprovements.permanentInitiativeChange + percent < -0.9f){
                            effectedUnit.permanentUnitImprovements.permanentInitiativeChange = -0.9f;
                        }else if(effectedUnit.permanentUnitImprovements.permanentInitiativeChange + percent > 0.5f){
                            effectedUnit.permanentUnitImprovements.permanentInitiativeChange = 0.5f;
                        }else{
                            effectedUnit.permanentUnitImprovements.permanentInitiativeChange += percent;
                        }

                        addPermanentParameterChangeToEventTextBuffer("initiative", "инициативы", effectedUnit,
                                percent, effectedUnit.permanentUnitImprovements.permanentInitiativeChange);

                    }else if(permanentCharacteristicToChange == PermanentCharacteristicToChange
                            .permanentHitPointChange){
                        if(effectedUnit.permanentUnitImprovements.permanentHitPointChange + percent < -0.9f){
                            effectedUnit.permanentUnitImprovements.permanentHitPointChange = -0.9f;
                        }else if(effectedUnit.permanentUnitImprovements.permanentHitPointChange + percent > 0.5f){
                            effectedUnit.permanentUnitImprovements.permanentHitPointChange = 0.5f;
                        }else{
                            effectedUnit.permanentUnitImprovements.permanentHitPointChange += percent;
                        }

                        addPermanentParameterChangeToEventTextBuffer("hit points", "здоровья", effectedUnit,
                                percent, effectedUnit.permanentUnitImprovements.permanentHitPointChange);
                    }

                    // Refresh effected units values
                    effectedUnit.refreshPermanentImprovementsImpact();
                    effectedUnit.refreshPartyArtifactEffects();
                    effectedUnit.refreshTemporalImprovementsImpact();

                    // Refresh effects of the artifacts equipped on the hero
                    for(ItemSlot itemSlot: game.inventory.itemSlotsOnHero){
                        if(itemSlot.item != null){
                            // Every non-null item in a hero slot must be an Artifact, or this cast
                            // throws. The artifacts are refreshed once per affected unit.
                            Artifact artifact = (Artifact) itemSlot.item;
                            artifact.refreshEffectsChangeableByPermanentBottlesEffects();
                        }
                    }

                    // Recording the position stops a later draw of the same index from applying
                    // the change twice.
                    effectedPositions.add(unitPositionRandomizer);
                    effectedUnitQuantity++;
                }
            }
        }
    }

    private void addPermanentParameterChangeToEventTextBuffer(String textEN, String textRU, Unit effectedUnit,
                                                              float percent, float effectedParameter){
        String sign;

        // "+" is added only when the resulting value is positive; the change amount gets no added
        // sign.
        if(effectedParameter > 0){
            sign = "+";
        }else{
            sign = "";
        }

        consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " permanent " + textEN + " modifier changed for " +
                        UtilityFunctions.getPercentParameterString(percent) + " and now equals " +  sign +
                        UtilityFunctions.getPercentParameterString(effectedParameter),
                "У " + effectedUnit.nameRU + " постояный модификатор " + textRU + " изменился на " +
                        UtilityFunctions.getPercentParameterString(percent) + " и теперь равно " +  sign +
                        " " + UtilityFunctions.getPercentParameterString(effectedParameter) );
    }
}
