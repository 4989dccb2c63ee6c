/*
 * Runs a step-by-step filter that narrows the hire list by unit type, then race, then preferred
 * line, then level. The four boolean flags mark which step's options are on screen, and the
 * chosen* fields hold the picks made so far. setFilterUnitTypeState starts a run. Each pick in
 * processClick stores its value and opens the next step, whose options come only from units
 * matching the earlier picks. The preferred line and level steps are skipped when they would offer
 * one option or none. Back goes one step back and clears the previous pick. The run ends in
 * fillHireList, which rebuilds unitsForHire.hireUnitsList and resets all state.
 */
package com.caldalin.inconsolabletrial.screens.components.optionChooser;

import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.hireScreen.UnitsForHire;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitUtilities;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * HireUnitChooser is a class for units list filtering.
 * It also includes OptionsChooserManager to simplify Android UI creation.
 */

public class HireUnitChooser {
    /**
     * Receives the result: fillHireList clears and refills its hireUnitsList, then asks it to
     * refresh its parameters.
     */
    private UnitsForHire unitsForHire;
    /**
     * Anonymous subclass so that the back button walks the filter steps backwards instead of only
     * closing the chooser.
     */
    public OptionsChooserManager hireOptionsChooserManager;

    /**
     * The flag that is true marks the step whose options are shown; isActive reports true while
     * any of them is set.
     */
    private boolean unitTypeFilter = false;
    private boolean unitRaceFilter = false;
    private boolean unitPreferredLineFilter = false;
    private boolean unitLevelFilter = false;

    /**
     * Each stays null until its step is picked, and drop resets all four to null at the start and
     * end of a run.
     */
    private Unit.UnitType chosenUnitType;
    private Unit.Race chosenUnitRace;
    private Unit.PreferredLine chosenUnitPreferredLine;
    private Integer chosenUnitLevel;

    public HireUnitChooser(final UnitsForHire unitsForHire, AndroidGraphics graphics, AndroidInput input, AndroidAudio audio) {
        this.unitsForHire = unitsForHire;

        hireOptionsChooserManager = new OptionsChooserManager(graphics, input, audio) {
            @Override
            public void onBackPressed() {
                // Back from the type step only clears its flag, so isActive turns false and the
                // chooser closes.
                if (unitTypeFilter) {
                    unitTypeFilter = false;
                } else if (unitRaceFilter){
                    unitRaceFilter = false;
                    chosenUnitType = null;
                    // setFilterUnitTypeState calls drop, so every earlier pick is discarded, not
                    // just the type.
                    setFilterUnitTypeState();
                } else if (unitPreferredLineFilter){
                    unitPreferredLineFilter = false;
                    chosenUnitRace = null;
                    setFilterRaceState();
                } else if (unitLevelFilter){
                    unitLevelFilter = false;
                    chosenUnitPreferredLine = null;
                    // Passing false means that if the line step has one option or none it is
                    // skipped backwards to the race step, not forwards to level.
                    setFilterPreferredLineState(false);
                } else {
                    // Back with no step active is treated as an invalid state.
                    throw new RuntimeException();
                }
            }
        };
    }

    //we can use OptionsChooserManager data for more precise interactions
    public void processClick(Input.TouchEvent event) {

        // A null result means the touch picked no option, so the step and all picks stay
        // unchanged.
        OptionsChooserManager.ChooserOption option = hireOptionsChooserManager.processClick(event);

        if (option != null) {
            //unitType
            if (unitTypeFilter) {
                unitTypeFilter = false;
                // The cast holds because this step's options were built with UnitType values in
                // getUnitTypesFilterOptions; the same pairing applies to each branch below.
                chosenUnitType = (Unit.UnitType) option.value;
                setFilterRaceState();
            }
            else if (unitRaceFilter){
                unitRaceFilter = false;
                chosenUnitRace = (Unit.Race) option.value;
                // Passing true means a line step with one option or none is skipped forward to the
                // level step.
                setFilterPreferredLineState(true);
            }
            else if (unitPreferredLineFilter){
                unitPreferredLineFilter = false;
                chosenUnitPreferredLine = (Unit.PreferredLine) option.value;
                setFilterLevelState();
            }
            else if (unitLevelFilter){
                unitLevelFilter = false;
                // Level is the last step, so picking it builds the list at once.
                chosenUnitLevel = (Integer) option.value;
                fillHireList();
            } else {
                // A pick arriving while no step flag is set is treated as an invalid state.
                throw new RuntimeException();
            }

        }
    }

    public boolean isActive (){
        return unitTypeFilter || unitRaceFilter || unitPreferredLineFilter || unitLevelFilter;
    }

    public void deactivate(){
        unitTypeFilter = false;
        unitRaceFilter = false;
        unitPreferredLineFilter = false;
        unitLevelFilter = false;
    }

    private void drop (){
        chosenUnitType = null;
        chosenUnitRace = null;
        chosenUnitPreferredLine = null;
        chosenUnitLevel = null;
    }

    private void fillHireList(){
        // The chosen level is passed as both level bounds, so only that one level is asked for; a
        // race pick is wrapped in a one-element array.
        ArrayList<String> filteredClasses = UnitUtilities.
                getUnitsFilteredClasses(chosenUnitRace == null ? null : new Unit.Race[] {chosenUnitRace},
                        chosenUnitLevel, chosenUnitLevel, chosenUnitPreferredLine, chosenUnitType, false);
        unitsForHire.hireUnitsList.clear();
        unitsForHire.hireUnitsList.addAll(UnitUtilities.createUnitsFromClassNames(filteredClasses));
        unitsForHire.refreshHireListParameters();
        // Clearing flags and picks here makes the next run start fresh and closes the chooser.
        deactivate();
        drop ();
    }

    private ArrayList<OptionsChooserManager.ChooserOption> getUnitTypesFilterOptions(){
        ArrayList<OptionsChooserManager.ChooserOption> options = new ArrayList<>();

        // Offers every UnitType value, unlike the later steps, which offer only values present in
        // the filtered units.
        for (Unit.UnitType type: Unit.UnitType.values()){
            options.add(hireOptionsChooserManager.createChooserOption(UtilityFunctions.unitUnitTypeToString(type, true),
                    UtilityFunctions.unitUnitTypeToString(type, false), type));
        }

        // Sorted by ChooserOption's own ordering.
        Collections.sort(options);

        return options;
    }

    private ArrayList<OptionsChooserManager.ChooserOption> getUnitRacesFilterOptions(){
        ArrayList<OptionsChooserManager.ChooserOption> options = new ArrayList<>();

        //we will filter units by the chosen type and we will set options
        ArrayList<String> filteredClasses = UnitUtilities.
                getUnitsFilteredClasses(null, null,
                        null, null, chosenUnitType, false);

        ArrayList<Unit> filteredUnits = UnitUtilities.createUnitsFromClassNames(filteredClasses);

        // The HashSet keeps each race once however many units share it; its iteration order is
        // unspecified, which is why the options are sorted afterwards.
        HashSet<Unit.Race> races = new HashSet<>();

        for (Unit unit: filteredUnits){
            races.add(unit.race);
        }

        for (Unit.Race race: races){
            options.add(hireOptionsChooserManager.createChooserOption(UtilityFunctions.unitRaceToString(race, true),
                    UtilityFunctions.unitRaceToString(race, false), race));
        }

        Collections.sort(options);

        return options;
    }

    private ArrayList<OptionsChooserManager.ChooserOption> getUnitPreferredLineFilterOptions (){
        ArrayList<OptionsChooserManager.ChooserOption> options = new ArrayList<>();

        //we will filter units by the chosen race and type and we will set options
        ArrayList<String> filteredClasses = UnitUtilities.getUnitsFilteredClasses(chosenUnitRace == null ? null : new Unit.Race[] {chosenUnitRace},
                        null, null, null, chosenUnitType, false);

        ArrayList<Unit> filteredUnits = UnitUtilities.createUnitsFromClassNames(filteredClasses);

        HashSet<Unit.PreferredLine> preferredLines = new HashSet<>();

        for (Unit unit: filteredUnits){
            preferredLines.add(unit.preferredLine);
        }

        for (Unit.PreferredLine line: preferredLines) {
            options.add(hireOptionsChooserManager.createChooserOption(UtilityFunctions.unitPreferredLineToString(line, true),
                    UtilityFunctions.unitPreferredLineToString(line, false), line));
        }

        Collections.sort(options);

        return options;
    }

    private ArrayList<OptionsChooserManager.ChooserOption> getUnitLevelFilterOptions (){
        ArrayList<OptionsChooserManager.ChooserOption> options = new ArrayList<>();

        //we will filter units by the chosen race, preferred line and type and we will set options
        ArrayList<String> filteredClasses = UnitUtilities.getUnitsFilteredClasses(chosenUnitRace == null ? null : new Unit.Race[] {chosenUnitRace},
                null, null, chosenUnitPreferredLine, chosenUnitType, false);

        ArrayList<Unit> filteredUnits = UnitUtilities.createUnitsFromClassNames(filteredClasses);

        // For example, matching units of levels 1, 3 and 3 give two options, labelled "1" and "3"
        // in both label arguments.
        HashSet<Integer> levels = new HashSet<>();

        for (Unit unit: filteredUnits){
            levels.add(unit.level);
        }

        for (Integer i: levels){
            options.add(hireOptionsChooserManager.createChooserOption("" + i, "" + i, i));
        }

        Collections.sort(options);

        return options;
    }

    public void setFilterUnitTypeState() {
        // drop runs before the step opens, so picks left from an unfinished earlier run do not
        // leak into this one.
        drop();
        unitTypeFilter = true;
        hireOptionsChooserManager.setChooserOptions(getUnitTypesFilterOptions(),
                GameSettings.languageEn ? "Choose units type" : "Выберите тип юнитов", true);
    }

    private void setFilterRaceState(){
        unitRaceFilter = true;
        hireOptionsChooserManager.setChooserOptions(getUnitRacesFilterOptions(),
                GameSettings.languageEn ? "Choose units race" : "Выберите расу юнитов", true);
    }

    private void setFilterPreferredLineState(boolean turnRight){
        ArrayList<OptionsChooserManager.ChooserOption> options = getUnitPreferredLineFilterOptions();
        // One option or none gives nothing to choose, so the step is skipped in the direction
        // given by turnRight.
        if (options.size() > 1) {
            unitPreferredLineFilter = true;
            hireOptionsChooserManager.setChooserOptions(options,
                    GameSettings.languageEn ? "Choose units preferred line" : "Предпочитаемая линия юнитов", true);
        } else {
            if (turnRight) {
                setFilterLevelState();
            } else {
                setFilterRaceState();
            }
        }
    }

    private void setFilterLevelState(){
        ArrayList<OptionsChooserManager.ChooserOption> options = getUnitLevelFilterOptions();
        // When one level or none remains, the list is built right away; chosenUnitLevel is then
        // still null from drop.
        if (options.size() > 1) {
            unitLevelFilter = true;
            hireOptionsChooserManager.setChooserOptions(options,
                    GameSettings.languageEn ? "Choose units level" : "Выберите уровень юнитов", true);
        } else {
            fillHireList();
        }
    }

}
