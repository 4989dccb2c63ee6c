/*
 * Drives the EventScreen of a started game by simulated taps, using the base class helpers that
 * put an event on a cell next to the party, open the screen and read its private fields by
 * reflection. Each test starts a new game, then checks the shown options, the highlighted option,
 * the pages of text, the consequences page that ends an event, and the screen the game goes to
 * next. Control-row taps use the base class constants. The fixed point (600, 440) hits the first
 * shown option, as the assertions after each such tap show.
 */
package com.caldalin.inconsolabletrial.eventscreen;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.events.ErrorOnNoEventFound;
import com.caldalin.inconsolabletrial.event.events.EventId1Capital;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.item.artifacts.ArtifactId15CloakOfProtection;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId2SinisterHelmet;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Reading an event and picking its options by the screen's taps; the fallback event. */
public class EventScreenTest extends EventScreenTestBase {

	@Test
	public void optionsAreHighlightedPickedResetAndLeftBySettings() {
		startNewGame();
		assertTrue(currentEvent() instanceof EventId1Capital);
		assertEquals(Arrays.asList("Go to the barracks", "Go to the east part of the city. There you will be able to buy artifacts and potions",
				"Speak with the leader of your nation", "Exit"), optionTexts());
		// A fresh capital highlights option 0 of its four.
		assertSame(options().get(0), activeOption());

		// Each arrow tap moves the highlight one row: two downs go from 0 to 2, and the up tap
		// below brings it back to 1.
		device.tap(DOWN_X, CONTROL_Y);
		device.tap(DOWN_X, CONTROL_Y);
		assertSame(options().get(2), activeOption());
		device.tap(UP_X, CONTROL_Y);
		assertSame(options().get(1), activeOption());

		// one tap on the highlighted first option picks it
		device.tap(UP_X, CONTROL_Y);
		// With option 0 highlighted, a single tap on its text chooses it. chosenEventOption
		// records the pick and the screen swaps in the barracks' one follow-up option.
		device.tap(600, 440);
		assertEquals("Go to the barracks", game.parametersScreens.chosenEventOption.optionTextEN);
		assertEquals(Collections.singletonList("Hire novice troops"), optionTexts());

		// Reset clears the chosen option and rebuilds the capital's four options.
		device.tap(RESET_X, CONTROL_Y);
		assertNull(game.parametersScreens.chosenEventOption);
		assertEquals(4, options().size());

		// waitForScreen blocks until the game's current screen is of the given class.
		device.tap(SETTINGS_X, CONTROL_Y);
		waitForScreen(MainMenuScreen.class);
	}

	@Test
	public void aLongTextIsReadPageByPageAndTheConsequencesPageEndsTheEvent() {
		startNewGame();
		// This event's main text is split into two pages, and while page 0 is shown the only
		// option is "Further".
		EventScreen screen = showEvent("EventId8DarkPresentimentQuest");
		List<?> pages = field(screen, "dividedEventMainTextEN");
		assertEquals(2, pages.size());
		assertEquals(Collections.singletonList("Further"), optionTexts());

		// Tapping "Further" advances the page index from 0 to 1, and the last page carries the
		// real choices.
		device.tap(600, 440);
		assertEquals(1, (int) field(screen, "currentDividedStringShowingIndex"));
		assertEquals(Arrays.asList("Try on the helmet", "Destroy the statue", "Ask your party members what they think about this"), optionTexts());

		pick("Try on the helmet");
		assertTrue(ending());
		// Once the ending is on, the divided text is replaced by a consequences page whose first
		// entry is its heading.
		assertEquals("Consequences", EventScreenTest.<List<String>>field(screen, "dividedEventMainTextEN").get(0).trim());
		boolean helmetOn = false;
		// The |= scan sets the flag if any hero slot holds the helmet.
		for (ItemSlot slot : game.inventory.itemSlotsOnHero) helmetOn |= slot.item instanceof QuestArtifactId2SinisterHelmet;
		assertTrue("the helmet is put on the hero", helmetOn);

		// The cell is captured before leaving. A tap on the consequences page returns to the map,
		// clears the ending flag and marks that cell visited.
		EventMap.EventMapPosition position = game.parametersEventMap.currentPartyPosition;
		device.tap(600, 600);
		waitForScreen(EventMapScreen.class);
		assertFalse(ending());
		assertTrue(position.visited);
	}

	@Test
	public void aReusableEventRestartsAfterAnEndingAndExitLeavesIt() {
		startNewGame();
		showEvent("EventId92OrcArtifactShop");
		List<String> before = optionTexts();
		assertTrue(before.contains("Ask congeners to donate you some food"));

		pick("Ask congeners to donate you some food");
		assertTrue(ending());
		// Forward on the ending of a reusable event reopens the same event rather than the map.
		device.tap(FORWARD_X, CONTROL_Y);
		// the shop opens again at its own text, without the once-only donation
		assertTrue(screen() instanceof EventScreen);
		assertFalse(ending());
		assertNull(game.parametersScreens.chosenEventOption);
		assertFalse(optionTexts().contains("Ask congeners to donate you some food"));
		// Exactly one option fewer, so only the donation was dropped.
		assertEquals(before.size() - 1, options().size());

		pick("Exit");
		waitForScreen(EventMapScreen.class);
	}

	@Test
	public void aCellWithoutAnyEventOfItsKindShowsTheFallbackEvent() {
		startNewGame();
		held(() -> {
			EventMap.EventMapPosition position = neighbour();
			// With no event, the rest type and icon level 99, the cell gets the fallback event
			// when setCurrentEventAfterChangePosition runs.
			position.event = null;
			position.eventType = EventMap.EventType.rest;
			position.iconLevel = 99;
			game.parametersEventMap.changePartyEventMapPosition(position);
			game.parametersEventMap.setCurrentEventAfterChangePosition();
			openEventScreen();
		});
		waitForScreen(EventScreen.class);
		assertTrue(currentEvent() instanceof ErrorOnNoEventFound);
		assertEquals("No event found error", currentEvent().nameEN);
		assertEquals(Collections.singletonList("Exit"), optionTexts());
		device.tap(600, 440);
		waitForScreen(EventMapScreen.class);
	}

	@Test
	public void theArrowsScrollALongListOfOptions() {
		startNewGame();
		// Plenty of gold and food, plus a cloak in the bag, is the setup under which this offering
		// shows the nine options the next assertion expects.
		game.parametersParty.currentGold = 5000;
		game.parametersParty.currentFood = 5000;
		game.inventory.playersItemsBag.addItemInTheBag(new ArtifactId15CloakOfProtection(), 1);
		showEvent("EventId293RitualOfferingLevel3");
		assertEquals(9, options().size());
		List<?> views = field(screen(), "currentEventAvailableOptions");
		// Nine views give last = 8.
		int last = views.size() - 1;
		assertTrue(field(views.get(0), "isVisible"));
		// Option views carry a private isVisible flag. The ninth is hidden at first, so the list
		// is taller than the screen.
		assertFalse("a long list does not fit at once", field(views.get(last), "isVisible"));
		// Eight down taps move the highlight from 0 to 8. The list scrolls so the last view shows
		// and the first hides, and eight up taps undo it.
		for (int i = 0; i < last; i++) device.tap(DOWN_X, CONTROL_Y);
		assertSame(options().get(last), activeOption());
		assertTrue(field(views.get(last), "isVisible"));
		assertFalse(field(views.get(0), "isVisible"));
		for (int i = 0; i < last; i++) device.tap(UP_X, CONTROL_Y);
		assertSame(options().get(0), activeOption());
		assertTrue(field(views.get(0), "isVisible"));
	}

	@Test
	public void aBattleLeftByRetreatStartsAgainAtOnce() {
		startNewGame();
		showEvent("EventId170FoodEncounterLevel0");
		pick("Attack");
		waitForScreen(BattleScreen.class);
		// Six slots, indexed by UnitPosition.position.
		Unit[] stored = new Unit[6];
		held(() -> {
			// what the battle screen keeps of the enemies when the party steps back
			for (UnitPosition position : game.unitParties.enemyParty) stored[position.position] = position.unit;
			// A clone gives the event its own array, kept apart from the one used in the
			// assertions.
			currentEvent().enemiesStoredParty = stored.clone();
			// Emptying the live enemy party means any units back in it after reopening can only
			// come from enemiesStoredParty.
			for (int i = 0; i < 6; i++) UnitParties.setPartyMember(game.unitParties.enemyParty, i, null, false);
			openEventScreen();
		});
		// An event with stored enemies opens straight into battle, and each slot must get back the
		// very same Unit object.
		waitForScreen(BattleScreen.class);
		for (UnitPosition position : game.unitParties.enemyParty) assertSame(stored[position.position], position.unit);
	}
}
