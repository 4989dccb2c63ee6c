/*
 * Drives RaceAndHeroChooseScreen with taps on the device, reaching it through the MenuSteps path
 * of New game, a save slot and the tutorial. One test goes straight to the capital through
 * startNewGame and checks the party, the difficulty, the bag, the quest bundle and the save files.
 * The others tap races, portraits and buttons themselves and read the screen's private fields to
 * see what each tap changed.
 */
package com.caldalin.inconsolabletrial.mainmenu;

import com.caldalin.inconsolabletrial.event.events.EventId1Capital;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId3ResurrectionPotion;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.RaceAndHeroChooseScreen;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.unit.Unit.Race;
import com.caldalin.inconsolabletrial.unit.units.Id183AarrinTheDeathBringer;
import com.caldalin.inconsolabletrial.unit.units.Id2NarvagTheShrewd;
import com.caldalin.inconsolabletrial.unit.units.Id94MeonTheWizard;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** RaceAndHeroChooseScreen. */
public class NewGameSetupTest extends MenuSteps {

	@Test
	public void raceHeroAndDifficultyStartTheGameInTheCapitalWithPotionsQuestsAndASave() {
		// Slot 4, the Orc race and hero index 1, the middle portrait, which the assertions below
		// show to be the burglar.
		startNewGame(4, Race.Orc, 1, ParametersGlobal.Difficulty.normal);

		assertTrue("a burglar hero stands in the front slot", game.unitParties.playerParty[1].unit instanceof Id2NarvagTheShrewd);
		assertSame(game.unitParties.playerParty[1].unit, game.unitParties.getPlayersHero());
		assertEquals(Artifact.ClassRequirement.Burglar, game.parametersArtifactInfluence.heroClass);
		assertEquals(ParametersGlobal.Difficulty.normal, game.parametersGlobal.difficulty);
		assertTrue(game.parametersEventMap.currentEvent instanceof EventId1Capital);
		assertSame(game.parametersEventMap.currentEvent, game.parametersEventMap.currentPartyPosition.event);
		assertTrue(game.parametersEventMap.currentPartyPosition.visited);
		// The starting bag holds three healing potions and one resurrection potion, counted over
		// all stacks of each type.
		assertEquals(3, quantityInBag(PotionId1HealingPotion.class));
		assertEquals(1, quantityInBag(PotionId3ResurrectionPotion.class));
		assertNotNull("a standard game gets a quest bundle", game.parametersParty.questBundle);
		assertEquals(ParametersGlobal.gameStates.events, game.parametersGlobal.gameState);
		// The slot's meta file begins with race and hero class, and save.dat lies in the same slot
		// folder.
		assertTrue("saved in the chosen slot", read("saves/4/meta.dat").startsWith("Orc Burglar "));
		assertTrue(slotFile(4, "save.dat").exists());
	}

	@Test
	public void easyIsTheFirstDifficultyAndAnArcherOrMageHeroStandsBehind() {
		openStandardRaceChoice(0);
		device.tap(ELF, 535);
		device.tap(RIGHT_HERO, 561);
		// Tapping the chosen portrait confirms as the confirm button does.
		device.tap(1100, 560);
		// The tap at y 490 picks the first row of the difficulty choice, which the next assertion
		// shows to be Easy.
		device.tap(960, 490);
		capital();
		assertEquals(ParametersGlobal.Difficulty.easy, game.parametersGlobal.difficulty);
		// The ranged hero lands in back slot 4, and front slot 1, where the burglar stands, stays
		// empty.
		assertTrue(game.unitParties.playerParty[4].unit instanceof Id183AarrinTheDeathBringer);
		assertNull(game.unitParties.playerParty[1].unit);
	}

	@Test
	public void longPressOnAPortraitShowsTheHeroBeforeChoosing() {
		RaceAndHeroChooseScreen choice = openStandardRaceChoice(0);
		device.tap(HUMAN, 535);
		// A long press opens the unit screen for that portrait instead of choosing it.
		device.press(RIGHT_HERO, 561);
		waitForScreen(UnitScreen.class);
		assertTrue(game.parametersScreens.unit instanceof Id94MeonTheWizard);
		assertFalse("inspecting chooses nothing", field(choice, "heroChosen"));
		assertNull(game.unitParties.getPlayersHero());
		// Back leaves the unit screen for a new RaceAndHeroChooseScreen, whose race choice starts
		// over.
		device.back();
		RaceAndHeroChooseScreen again = waitForScreen(RaceAndHeroChooseScreen.class);
		assertFalse(field(again, "raceChosen"));
	}

	@Test
	public void backCancelAndTheBackKeyStepBackThroughTheChoice() {
		RaceAndHeroChooseScreen choice = openStandardRaceChoice(0);
		device.tap(DWARF, 535);
		assertTrue(field(choice, "raceChosen"));
		// 960,982 is Back while a race is chosen; 897 and 1023 on the same row are Cancel and the
		// confirm that opens the difficulty choice.
		device.tap(960, 982);
		assertFalse("Back returns to the races", field(choice, "raceChosen"));

		device.tap(DWARF, 535);
		device.tap(LEFT_HERO, 561);
		assertTrue(field(choice, "heroChosen"));
		device.tap(897, 982);
		assertFalse("Cancel drops race and hero", field(choice, "raceChosen"));
		assertNull(field(choice, "chosenRace"));
		assertNull(field(choice, "chosenHero"));

		device.tap(UNDEAD, 535);
		device.tap(MIDDLE_HERO, 561);
		device.tap(1023, 982);
		Object chooser = field(choice, "difficultyChooser");
		assertTrue(field(chooser, "active"));
		// With the difficulty chooser open, the back key undoes the whole choice and not only the
		// chooser.
		device.back();
		assertFalse("the back key closes the difficulty choice", field(chooser, "active"));
		assertFalse(field(choice, "raceChosen"));
		assertNull(field(choice, "chosenHero"));
		assertNull("no game was started", game.unitParties.getPlayersHero());

		// With no race chosen, the same Back button leads to the main menu.
		device.tap(960, 982);
		waitForScreen(MainMenuScreen.class);
	}

	/**
	 * Zero when no stack of the type is in the bag.
	 */
	private int quantityInBag(Class<? extends Item> type) {
		int quantity = 0;
		for (Item item : game.inventory.playersItemsBag.itemsInTheBag) {
			if (type.isInstance(item)) quantity += item.quantity;
		}
		return quantity;
	}
}
