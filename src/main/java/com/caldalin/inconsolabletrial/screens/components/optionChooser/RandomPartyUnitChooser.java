/*
 * Runs a step-by-step wizard that builds a random party: unit race, whether a hero is wanted,
 * number of places, minimum level and maximum level, then fills the supplied party array. Five
 * boolean flags mark which step the wrapped OptionsChooserManager is showing, and isActive reports
 * whether any step is open. processClick stores the picked value and moves to the next step. The
 * manager's back handler clears the previous step's value and returns to that step. The hero and
 * level steps are skipped when they offer one option or none, and the last step calls
 * randomizeParty, which fills both lines, may add a hero, and closes the wizard.
 */
package com.caldalin.inconsolabletrial.screens.components.optionChooser;

import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.components.optionChooser.OptionsChooserManager.ChooserOption;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitUtilities;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class RandomPartyUnitChooser {

    /**
     * Each flag below means its step's options are on screen. The public chosen values beside them
     * are null until that step is answered, so null also means "no restriction" in the unit
     * filters.
     */
    private boolean unitRaceFilter = false;
    public Unit.Race chosenUnitRace;

    private boolean heroNeededFilter = false;
    public Boolean chosenHeroNeeded;

    private boolean quantityFilter = false;
    public Integer chosenQuantity;

    private boolean minUnitLevelFilter = false;
    public Integer chosenUnitMinLevel;

    private boolean maxUnitLevelFilter = false;
    public Integer chosenUnitMaxLevel;

    /**
     * Party slots written in place. Positions 0-2 form the first line and 3-5 the second, as
     * randomizeParty's hero pairing shows.
     */
    private UnitPosition[] unitParty;

    public OptionsChooserManager randomOptionsChooserManager;

    public RandomPartyUnitChooser(UnitPosition[] unitParty, AndroidGraphics androidGraphics,
                                  AndroidInput androidInput, AndroidAudio androidAudio) {
        this.unitParty = unitParty;
        // The anonymous subclass lets the back action see this chooser's flags and rewind one
        // step, clearing the value chosen at the step being returned to.
        randomOptionsChooserManager = new OptionsChooserManager(androidGraphics, androidInput, androidAudio) {
            @Override
            public void onBackPressed() {
                // Backing out of the first step only clears its flag, so isActive becomes false
                // and the chosen values are left as they are.
                if (unitRaceFilter) {
                    unitRaceFilter = false;
                } else if (heroNeededFilter) {
                    heroNeededFilter = false;
                    chosenUnitRace = null;
                    setFilterRaceState();
                } else if (quantityFilter) {
                    quantityFilter = false;
                    chosenHeroNeeded = null;
                    setFilterHeroNeededState(false);
                } else if (minUnitLevelFilter) {
                    minUnitLevelFilter = false;
                    chosenQuantity = null;
                    setFilterQuantityState();
                } else if (maxUnitLevelFilter) {
                    maxUnitLevelFilter = false;
                    chosenUnitMinLevel = null;
                    setFilterMinLevelState(false);
                } else {
                    throw new RuntimeException();
                }
            }
        };
    }

    /**
     * The manager returns null for touches that do not pick an option, and such touches change
     * nothing here. A picked option's value is cast to the type of the open step, so options must
     * come from that step's own builder.
     */
    public void processClick(Input.TouchEvent event) {
        ChooserOption chooserOption = randomOptionsChooserManager.processClick(event);
        if (chooserOption != null) {
            if (unitRaceFilter) {
                unitRaceFilter = false;
                chosenUnitRace = (Unit.Race)chooserOption.value;
                setFilterHeroNeededState(true);
            } else if (heroNeededFilter) {
                heroNeededFilter = false;
                chosenHeroNeeded = (Boolean) chooserOption.value;
                setFilterQuantityState();
            } else if (quantityFilter) {
                quantityFilter = false;
                chosenQuantity = (Integer)chooserOption.value;
                setFilterMinLevelState(true);
            } else if (minUnitLevelFilter) {
                minUnitLevelFilter = false;
                chosenUnitMinLevel = (Integer)chooserOption.value;
                setFilterMaxLevelState();
            } else if (maxUnitLevelFilter) {
                maxUnitLevelFilter = false;
                chosenUnitMaxLevel = (Integer)chooserOption.value;
                randomizeParty();
            } else {
                throw new RuntimeException();
            }
        }
    }

    public boolean isActive() {
        return unitRaceFilter || heroNeededFilter || quantityFilter || minUnitLevelFilter || maxUnitLevelFilter;
    }

    /**
     * Quantity and minimum level are the values randomizeParty unboxes without a null check, on
     * the hero path for the minimum level.
     */
    public boolean isSuitable() {
        return chosenQuantity != null && chosenUnitMinLevel != null;
    }

    /**
     * Only closes the wizard. The chosen values stay available to isSuitable and to callers.
     */
    private void deactivate() {
        unitRaceFilter = false;
        heroNeededFilter = false;
        quantityFilter = false;
        minUnitLevelFilter = false;
        maxUnitLevelFilter = false;
    }

    /**
     * Called when the wizard restarts at race selection, so choices from an earlier run cannot
     * leak into the new filters.
     */
    private void drop() {
        chosenUnitRace = null;
        chosenHeroNeeded = null;
        chosenQuantity = null;
        chosenUnitMinLevel = null;
        chosenUnitMaxLevel = null;
    }

    // Procedurally generates units with hero, creates a suitable party
    public void randomizeParty() {
        // Requires chosenQuantity to be set, because it is unboxed in the loop below.
        minUnitLevelFilter = false;

        // A null race array lets every race through. Levels limit regular units to the chosen
        // range, and a null maximum leaves the upper end open.
        ArrayList<String> firstLineUnitsClasses = UnitUtilities.getUnitsFilteredClasses(
                (chosenUnitRace == null ? null : new Unit.Race[]{chosenUnitRace}),
                chosenUnitMinLevel, chosenUnitMaxLevel,
                Unit.PreferredLine.first, Unit.UnitType.RegularUnit, false);
        ArrayList<String> secondLineUnitsClasses = UnitUtilities.getUnitsFilteredClasses(
                (chosenUnitRace == null ? null : new Unit.Race[]{chosenUnitRace}),
                chosenUnitMinLevel, chosenUnitMaxLevel,
                Unit.PreferredLine.second, Unit.UnitType.RegularUnit, false);

        // If neither line has a matching class, nothing is generated and deactivate is not
        // reached. The party keeps its previous contents.
        if (!secondLineUnitsClasses.isEmpty() || !firstLineUnitsClasses.isEmpty()) {
            // When only one line has matching units, that list fills both lines, so the requested
            // quantity can still be met.
            if (secondLineUnitsClasses.isEmpty()) {
                secondLineUnitsClasses = firstLineUnitsClasses;
            } else if (firstLineUnitsClasses.isEmpty()) {
                firstLineUnitsClasses = secondLineUnitsClasses;
            }

            // Number of units is equal to desired quantity
            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
            int firstLineQuantity;
            int secondLineQuantity;
            // Draws random line counts until they add up to the chosen quantity. For quantity 1
            // the first line may be 0, giving 0+1 or 1+0. For 2 or more, at least one unit always
            // stands in the first line, so for example 4 can become 1+3, 2+2 or 3+1.
            do {
                infiniteCycleDetector.iterate();
                firstLineQuantity = UtilityFunctions.intRandomBetween(chosenQuantity == 1 ? 0 : 1, 3);
                secondLineQuantity = UtilityFunctions.intRandomBetween(0, 3);
            } while (firstLineQuantity + secondLineQuantity != chosenQuantity);
            UnitParties.setPartyWithUnits(unitParty, firstLineUnitsClasses, secondLineUnitsClasses,
                    firstLineQuantity, secondLineQuantity, false);

            // chosenHeroNeeded is null when the hero step was skipped, and that case is treated as
            // no hero.
            if (chosenHeroNeeded != null && chosenHeroNeeded) {
                // Collects occupied slots to pick the hero's spot. It also sums unit sizes, so a
                // size-2 unit adds 2.
                ArrayList<Integer> positions = new ArrayList<>();
                int partySize = 0;
                for (UnitPosition unitPosition : unitParty) {
                    if (unitPosition.unit != null) {
                        positions.add(unitPosition.position);
                        partySize += unitPosition.unit.size;
                    }
                }

                // The hero takes a random occupied slot. Its pair is the slot in the same column
                // of the other line: position 1 pairs with 4, and position 5 pairs with 2.
                int heroPosition = positions.get(UtilityFunctions.intRandomBetween(0, positions.size() - 1));
                int heroPositionPair;
                if (heroPosition < 3) {
                    heroPositionPair = heroPosition + 3;
                } else {
                    heroPositionPair = heroPosition - 3;
                }

                // A size-2 unit on the hero's slot or its pair means placing the hero takes up
                // space that unit used.
                boolean heroReplacesBigUnit;
                if (unitParty[heroPosition].unit.size == 2 ||
                        unitParty[heroPositionPair].unit != null && unitParty[heroPositionPair].unit.size == 2) {
                    heroReplacesBigUnit = true;
                } else {
                    heroReplacesBigUnit = false;
                }

                // Example: with quantity 4, sizes summing to 4, and the hero placed on a big
                // unit's slot, a filler unit is sought for the paired slot so the party keeps its
                // size.
                boolean additionalUnitRequired;
                if (heroReplacesBigUnit && partySize <= chosenQuantity) {
                    additionalUnitRequired = true;
                } else {
                    additionalUnitRequired = false;
                }

                // Heroes are filtered only by race and by the line of the hero slot. Levels are
                // not passed here, because the level comes from promotions below.
                ArrayList<String> heroClasses = UnitUtilities.getUnitsFilteredClasses(
                        (chosenUnitRace == null ? null : new Unit.Race[]{chosenUnitRace}),
                        null, null, heroPosition < 3 ? Unit.PreferredLine.first : Unit.PreferredLine.second,
                        Unit.UnitType.Hero, false);

                ArrayList<Unit> possibleHeroes = UnitUtilities.createUnitsFromClassNames(heroClasses);
                Unit hero = possibleHeroes.get(UtilityFunctions.intRandomBetween(0, possibleHeroes.size() - 1));
                UnitParties.setPartyMember(unitParty, heroPosition, hero, false);
                // Promotions equal the drawn level minus one. Drawing 3 from a range of 2..4 gives
                // two heroLevelPromotion calls. Without a chosen maximum, the minimum level is
                // used.
                int heroLevel = UtilityFunctions.intRandomBetween(chosenUnitMinLevel,
                        chosenUnitMaxLevel == null ? chosenUnitMinLevel : chosenUnitMaxLevel) - 1;
                for (int i = 0; i < heroLevel; i++) {
                    hero.heroLevelPromotion();
                }

                // The filler must be a size-1 regular unit whose preferred line matches the pair
                // slot. If no such unit exists, the pair slot is left as placeMember left it.
                if (additionalUnitRequired) {
                    ArrayList<String> unitsClasses = UnitUtilities.getUnitsFilteredClasses(
                            (chosenUnitRace == null ? null : new Unit.Race[]{chosenUnitRace}),
                            chosenUnitMinLevel, chosenUnitMaxLevel, null,
                            Unit.UnitType.RegularUnit, false);

                    ArrayList<Unit> possibleUnits = UnitUtilities.createUnitsFromClassNames(unitsClasses);
                    ArrayList<Unit> filteredUnits = new ArrayList<>();
                    for (Unit unit : possibleUnits) {
                        if (unit.size != 2 && unit.preferredLine == (heroPositionPair < 3 ? Unit.PreferredLine.first : Unit.PreferredLine.second)) {
                            filteredUnits.add(unit);
                        }
                    }
                    if (!filteredUnits.isEmpty()) {
                        Unit heroPairUnit = filteredUnits.get(UtilityFunctions.intRandomBetween(0, filteredUnits.size() - 1));
                        UnitParties.setPartyMember(unitParty, heroPositionPair, heroPairUnit, false);
                    }
                }
            }

            // Small images are loaded only after every placement, so the hero and filler units are
            // covered too.
            for (UnitPosition unitPosition : unitParty) {
                if (unitPosition.unit != null) {
                    unitPosition.unit.loadSmallImages();
                }
            }

            deactivate();
        }
    }


    /**
     * Lists every Race value with an English and a Russian label and the race itself as the value.
     * The options are sorted using ChooserOption's own ordering.
     */
    private ArrayList<ChooserOption> getUnitRacesFilterOptions() {
        ArrayList<ChooserOption> chooserOptions = new ArrayList<>();
        for (Unit.Race race : Unit.Race.values()) {
            chooserOptions.add(randomOptionsChooserManager.createChooserOption(UtilityFunctions.unitRaceToString(race, true),
                    UtilityFunctions.unitRaceToString(race, false), race));
        }
        Collections.sort(chooserOptions);
        return chooserOptions;
    }

    /**
     * Returns an empty list for races without heroes. setFilterHeroNeededState treats that as a
     * reason to skip the step.
     */
    private ArrayList<ChooserOption> getHeroNeededFilterOptions() {
        ArrayList<ChooserOption> chooserOptions = new ArrayList<>();
        if (raceCanHaveHero(chosenUnitRace)) {
            chooserOptions.add(randomOptionsChooserManager.createChooserOption("Yes", "Да", true));
            chooserOptions.add(randomOptionsChooserManager.createChooserOption("No", "Нет", false));
        }
        return chooserOptions;
    }

    /**
     * A null race means any race is allowed, so a hero is possible.
     */
    public boolean raceCanHaveHero(Unit.Race race) {
        return race == null || race == Unit.Race.Undead || race == Unit.Race.Dwarf ||
                race == Unit.Race.Orc || race == Unit.Race.Human || race == Unit.Race.Elf;
    }

    /**
     * Offers quantities 1 to 6, matching the six party slots.
     */
    private ArrayList<ChooserOption> getQuantityFilterOptions() {
        ArrayList<ChooserOption> chooserOptions = new ArrayList<>();
        for (int i = 1; i < 7; i++) {
            chooserOptions.add(randomOptionsChooserManager.createChooserOption(Integer.toString(i), Integer.toString(i), i));
        }
        return chooserOptions;
    }

    /**
     * Levels come from a HashSet with no fixed order, so they are sorted before being shown. Only
     * the race is used as a filter here.
     */
    private ArrayList<ChooserOption> getUnitMinLevelFilterOptions() {
        ArrayList<ChooserOption> chooserOptions = new ArrayList<>();
        HashSet<Integer> availableLevels = UnitUtilities.getUnitsAvailableLevels(
                (chosenUnitRace == null ? null : new Unit.Race[]{chosenUnitRace}),
                null, null, null, null, false);
        for (Integer integer : availableLevels) {
            chooserOptions.add(randomOptionsChooserManager.createChooserOption(Integer.toString(integer),
                    Integer.toString(integer), integer));
        }
        Collections.sort(chooserOptions);
        return chooserOptions;
    }

    /**
     * Same as the minimum-level options, except the chosen minimum is also passed to the level
     * lookup.
     */
    private ArrayList<ChooserOption> getUnitMaxLevelFilterOptions() {
        ArrayList<ChooserOption> chooserOptions = new ArrayList<>();
        HashSet<Integer> availableLevels = UnitUtilities.getUnitsAvailableLevels(
                (chosenUnitRace == null ? null : new Unit.Race[]{chosenUnitRace}),
                chosenUnitMinLevel, null, null, null, false);
        for (Integer integer : availableLevels) {
            chooserOptions.add(randomOptionsChooserManager.createChooserOption(Integer.toString(integer),
                    Integer.toString(integer), integer));
        }
        Collections.sort(chooserOptions);
        return chooserOptions;
    }

    /**
     * The wizard's entry point. It clears every earlier choice before showing the race options.
     */
    public void setFilterRaceState() {
        drop();
        unitRaceFilter = true;
        randomOptionsChooserManager.setChooserOptions(getUnitRacesFilterOptions(),
                GameSettings.languageEn ? "Choose units race" : "Выберите расу юнитов", true);
    }

    /**
     * The forward argument decides where to go when the step is skipped: ahead to quantity while
     * advancing, or back to race while rewinding.
     */
    private void setFilterHeroNeededState(boolean forward) {
        ArrayList<ChooserOption> heroNeededOptions = getHeroNeededFilterOptions();
        if (heroNeededOptions.size() > 1) {
            heroNeededFilter = true;
            randomOptionsChooserManager.setChooserOptions(heroNeededOptions,
                    GameSettings.languageEn ? "Hero needed?" : "Вместе с героем?", false);
        } else {
            if (forward) {
                setFilterQuantityState();
            } else {
                setFilterRaceState();
            }
        }
    }

    private void setFilterQuantityState() {
        quantityFilter = true;
        randomOptionsChooserManager.setChooserOptions(getQuantityFilterOptions(),
                GameSettings.languageEn ? "Places count in party" : "Количество мест в отряде", false);
    }

    /**
     * The forward argument works the same way as in the hero step. A skipped step moves to max
     * level while advancing, or back to quantity while rewinding.
     */
    private void setFilterMinLevelState(boolean forward) {
        ArrayList<ChooserOption> unitMinLevelChooserOptions = getUnitMinLevelFilterOptions();
        // A single available level is not worth asking about. The step is skipped in the direction
        // of travel, and going forward the minimum level is set to that single level.
        if (unitMinLevelChooserOptions.size() > 1) {
            minUnitLevelFilter = true;
            randomOptionsChooserManager.setChooserOptions(unitMinLevelChooserOptions,
                    GameSettings.languageEn ? "Units minimal level" : "Наименьший уровень юнитов", false);
        } else {
            if (forward) {
                if (unitMinLevelChooserOptions.size() == 1) {
                    chosenUnitMinLevel = (Integer) unitMinLevelChooserOptions.get(0).value;
                }
                setFilterMaxLevelState();
            } else {
                setFilterQuantityState();
            }
        }
    }

    /**
     * With at most one maximum to offer, the party is generated at once. chosenUnitMaxLevel then
     * stays null, so the hero level falls back to the minimum.
     */
    private void setFilterMaxLevelState() {
        ArrayList<ChooserOption> unitMaxLevelChooserOptions = getUnitMaxLevelFilterOptions();
        if (unitMaxLevelChooserOptions.size() > 1) {
            maxUnitLevelFilter = true;
            randomOptionsChooserManager.setChooserOptions(unitMaxLevelChooserOptions,
                    GameSettings.languageEn ? "Units maximum level" : "Наивысший уровень юнитов", false);
        } else {
            randomizeParty();
        }
    }
}
