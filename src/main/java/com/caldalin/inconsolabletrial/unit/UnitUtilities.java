/*
 * Finds unit classes matching filters. It instantiates every name in
 * GameGlobalParameters.unitsClassNames through its public no-argument constructor in the units
 * package, then reads the instance's fields. The overloads narrow the general filter, and
 * getUnitsAvailableLevels reduces its result to the set of distinct levels. The event-level filter
 * clamps a requested level to each race's bounds. createUnitFromClassName is the shared reflective
 * factory. Every listed class is instantiated on each call, so the cost grows with the class list.
 */
package com.caldalin.inconsolabletrial.unit;

import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;

public class UnitUtilities {

    /**
     * Event filter with explicit level bounds: it keeps only regular units, never the Unique race,
     * and any size.
     */
    public static ArrayList<String> getUnitsFilteredClassesForEvents(Unit.Race[] races, Integer minLevel,
                                                                     Integer maxLevel, Unit.PreferredLine preferredLine) {
        return getUnitsFilteredClasses(races,  minLevel,  maxLevel,  preferredLine,
                Unit.UnitType.RegularUnit, true, null);
    }

    public static ArrayList<String> getUnitsFilteredClasses(Unit.Race[] races, Integer minLevel,
                                                            Integer maxLevel, Unit.PreferredLine preferredLine,
                                                            Unit.UnitType unitType, boolean excludeUnique) {
        return getUnitsFilteredClasses(races,  minLevel,  maxLevel,  preferredLine,
                unitType, excludeUnique, null);
    }

    /**
     * A null filter argument disables that filter. The returned names keep the order of
     * unitsClassNames.
     */
    public static ArrayList<String> getUnitsFilteredClasses(Unit.Race[] races, Integer minLevel,
                                                            Integer maxLevel, Unit.PreferredLine preferredLine,
                                                            Unit.UnitType unitType, boolean excludeUnique, Integer unitSize) {
        ArrayList<String> filteredUnits = new ArrayList<>();
        Class<?> cls;
        Class[] paramTypes;
        Constructor<?> constructor;
        for (String unitClassName: GameGlobalParameters.unitsClassNames) {
            try {
                cls = Class.forName("com.caldalin.inconsolabletrial.unit.units." +
                        unitClassName);
                paramTypes = new Class[]{};
                constructor = cls.getConstructor(paramTypes);
                Unit unit = (Unit)constructor.newInstance();
                // A non-null race array keeps only units whose race it contains, so an empty array
                // excludes every unit.
                if (races != null) {
                    boolean raceContinueTrigger = true;
                    for (Unit.Race race: races) {
                        if (unit.race == race) {
                            raceContinueTrigger = false;
                        }
                    }
                    if (raceContinueTrigger) {
                        continue;
                    }
                }
                if ((unitType == null || unit.unitType == unitType) &&
                        (unitSize == null || unit.size == unitSize) &&
                        (minLevel == null || unit.level >= minLevel) &&
                        (maxLevel == null || unit.level <= maxLevel) &&
                        (!excludeUnique || unit.race != Unit.Race.Unique) &&
                        (preferredLine == null || unit.preferredLine == preferredLine)) {
                    filteredUnits.add(unitClassName);
                }
            } catch (Exception e) {
                // Any exception, including a class that is not a Unit subtype, is printed here and
                // that class is left out while the scan continues.
                e.printStackTrace();
            }
        }
        return filteredUnits;
    }

    public static HashSet<Integer> getUnitsAvailableLevels(Unit.Race[] races, Integer minLevel,
                                                           Integer maxLevel, Unit.PreferredLine preferredLine,
                                                           Unit.UnitType unitType, boolean excludeUnique) {
        // Each matching class is instantiated a second time to read its level. The HashSet drops
        // duplicates, so units at levels 2, 2 and 3 give {2, 3}.
        ArrayList<String> filteredUnitClasses = getUnitsFilteredClasses(
                races, minLevel, maxLevel, preferredLine, unitType, excludeUnique);
        HashSet<Integer> availableLevels = new HashSet<>();
        for (Unit unit: createUnitsFromClassNames(filteredUnitClasses)) {
            availableLevels.add(unit.level);
        }
        return availableLevels;
    }

    /**
     * Accepts units at the requested level or one below it, after clamping that level into the
     * unit race's bounds from unitRaceLevelBounds, where index 0 is the lower bound and index 1
     * the upper.
     */
    public static ArrayList<String> getUnitsFilteredClassesForEvents(Unit.Race[] races,
                                         int eventLevel, Unit.PreferredLine preferredLine) {
        ArrayList<String> filteredUnits = new ArrayList<String>();
        for (String unitClassName: GameGlobalParameters.unitsClassNames) {
            try {
                Unit unit = createUnitFromClassName(unitClassName);
                if (races != null) {
                    boolean raceContinueTrigger = true;
                    for (Unit.Race race: races) {
                        if (unit.race == race) {
                            raceContinueTrigger = false;
                        }
                    }
                    if (raceContinueTrigger) {
                        continue;
                    }
                }
                int minRaceLevel = GameGlobalParameters.unitRaceLevelBounds.get(unit.race)[0];
                int maxRaceLevel = GameGlobalParameters.unitRaceLevelBounds.get(unit.race)[1];
                int legalLevel;
                // With race bounds 1 to 5, an event level of 7 clamps to 5 and accepts levels 5
                // and 4. An event level of 0 clamps to 1 and accepts levels 1 and 0.
                if (eventLevel >= maxRaceLevel) {
                    legalLevel = maxRaceLevel;
                } else if (eventLevel <= minRaceLevel) {
                    legalLevel = minRaceLevel;
                } else {
                    legalLevel = eventLevel;
                }
                // The level match is combined with fixed rules: regular units only and never the
                // Unique race.
                if (unit.unitType == Unit.UnitType.RegularUnit &&
                        (unit.level == legalLevel ||
                                unit.level == legalLevel - 1) &&
                        unit.race != Unit.Race.Unique &&
                        (preferredLine == null || unit.preferredLine == preferredLine)) {
                    filteredUnits.add(unitClassName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filteredUnits;
    }

    /**
     * The order follows classNames. An entry whose constructor fails becomes null in the list,
     * while an unknown class name throws.
     */
    public static ArrayList<Unit> createUnitsFromClassNames(ArrayList<String> classNames) {
        ArrayList<Unit> units = new ArrayList<>();
        for (String className: classNames) {
            units.add(createUnitFromClassName(className));
        }
        return units;
    }

    /**
     * If the class or its no-argument constructor cannot be found, the error is printed and a
     * RuntimeException follows. A failure inside the constructor itself is printed and yields
     * null, so callers can receive null.
     */
    public static Unit createUnitFromClassName(String className) {
        Class<?> cls;
        Class[] paramTypes;
        Constructor<?> constructor;
        try {
            cls = Class.forName("com.caldalin.inconsolabletrial.unit.units." +
                    className);
            paramTypes = new Class[]{};
            constructor = cls.getConstructor(paramTypes);
            Unit unit;
            try {
                unit = (Unit)constructor.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                unit = null;
            }
            return unit;
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RuntimeException("Failed to create unit from it's class name");
    }
}
