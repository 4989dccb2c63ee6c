/*
 * Checks the unit class names listed in GameGlobalParameters against the unit source files and
 * builds each unit from its name. The first test reads the units source folder by a relative path,
 * so it needs the project root as working directory. The second checks that every promotion a unit
 * offers is one level higher and holds the very same improvements object as its parent.
 */
package com.caldalin.inconsolabletrial.party;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitUtilities;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class UnitClassesTest extends GameTest {

	@Test
	public void startUpListsAndBuildsEveryUnit() {
		waitForScreen(MainMenuScreen.class);
		Set<String> sources = new TreeSet<>();
		// Each file name less ".java" is a class name, so a unit class left out of
		// unitsClassNames, or a listed name with no file, makes the two sets differ.
		for (String file : new File("src/main/java/com/caldalin/inconsolabletrial/unit/units").list()) {
			sources.add(file.replace(".java", ""));
		}
		Set<String> listed = new TreeSet<>(Arrays.asList(GameGlobalParameters.unitsClassNames));
		// The TreeSet drops repeats, so a name listed twice leaves the set smaller than the array.
		assertEquals("each unit is listed once", GameGlobalParameters.unitsClassNames.length, listed.size());
		assertEquals(sources, listed);
		assertTrue(listed.containsAll(Arrays.asList("Id2NarvagTheShrewd", "Id399NagaBowMaster")));

		for (String name : listed) {
			Unit unit = UnitUtilities.createUnitFromClassName(name);
			assertNotNull(name, unit);
			// For each race the bounds hold an inclusive minimum at index 0 and maximum at index
			// 1.
			int[] levelBounds = GameGlobalParameters.unitRaceLevelBounds.get(unit.race);
			assertTrue(name, levelBounds[0] <= unit.level && unit.level <= levelBounds[1]);
		}
	}

	@Test
	public void promotionsAreOneLevelUpAndKeepTheImprovements() {
		waitForScreen(MainMenuScreen.class);
		for (String name : GameGlobalParameters.unitsClassNames) {
			Unit parent = UnitUtilities.createUnitFromClassName(name);
			ArrayList<Unit> children = new ArrayList<>();
			parent.fillPromotionParty(children, parent.permanentUnitImprovements);
			for (Unit child : children) {
				String link = name + " -> " + child.getClass().getSimpleName();
				assertEquals(link, parent.level + 1, child.level);
				// assertSame requires the same object, not an equal copy.
				assertSame(link, parent.permanentUnitImprovements, child.permanentUnitImprovements);
			}
		}
	}
}
