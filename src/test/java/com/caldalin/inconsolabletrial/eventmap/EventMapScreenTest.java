/*
 * Drives a new standard game on the event map through simulated taps and checks the game state
 * each action leaves behind. Every test starts with onMap, which leaves the capital's event for
 * the map. From there a test either taps the map's buttons and cells, or changes game objects
 * inside betweenFrames and sets a fresh EventMapScreen so the new screen reads them. MapPlay's
 * helpers tap cells, wait out the walk and its messages, and poll until an expected screen is
 * current. The base class then fails any test after which the game closed itself.
 */
package com.caldalin.inconsolabletrial.eventmap;

import android.graphics.Bitmap;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventGenerator;
import com.caldalin.inconsolabletrial.event.EventMap.EventMapPosition;
import com.caldalin.inconsolabletrial.event.events.EventId211ArtifactEncounterLevel1FirstChain;
import com.caldalin.inconsolabletrial.event.events.EventId212ArtifactEncounterLevel1SecondChain;
import com.caldalin.inconsolabletrial.event.events.EventId2SpecialChooseRaceTitle;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.quest.quests.QuestId7Obscuration;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.GameEndScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.PartyScreen;
import com.caldalin.inconsolabletrial.screens.QuestListScreen;
import com.caldalin.inconsolabletrial.screens.components.confirmator.Confirmator;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;

import org.junit.Test;

import java.io.File;

import static com.caldalin.inconsolabletrial.eventmap.MapPlay.arriveAndReadMessages;
import static com.caldalin.inconsolabletrial.eventmap.MapPlay.tapCell;
import static com.caldalin.inconsolabletrial.eventmap.MapPlay.waitFor;
import static com.caldalin.inconsolabletrial.eventmap.MapPlay.walkableNeighbours;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** JOBS.md D, 19-31: what the player does on the event map of a new standard game. */
public class EventMapScreenTest extends MapTestBase {

	@Test
	public void moveToANeighbouringCell() {
		onMap();
		// Kept before the move so the test can check that it becomes previousPartyPosition.
		EventMapPosition capital = game.parametersEventMap.currentPartyPosition;
		// walkableNeighbours already asserts that the list is not empty, so get(0) has a cell to
		// return.
		EventMapPosition next = walkableNeighbours(game).get(0);
		Unit hero = game.unitParties.getPlayersHero();
		// Halving leaves room to see healing: with 21 hit points the hero starts at 10 (integer
		// division) and must end above 10.
		hero.currentHitPoints = hero.hitPoints / 2;
		float food = game.parametersParty.currentFood;

		tapCell(device, next);
		// The position changes on the tap itself, before the walk ends; the move number, food and
		// healing are only checked after arriving.
		assertSame(next, game.parametersEventMap.currentPartyPosition);
		assertSame(capital, game.parametersEventMap.previousPartyPosition);
		arriveAndReadMessages(device);

		// The first move of a new game takes the counter from 0 to 1.
		assertEquals(1, game.parametersEventMap.gameMoveNumber);
		assertTrue("the party ate", game.parametersParty.currentFood < food);
		assertTrue("the party healed on the way", hero.currentHitPoints > hero.hitPoints / 2);
		// Arriving on an unvisited cell opens the event generated for it, made at the cell's own
		// level.
		waitFor(device, EventScreen.class);
		assertNotNull(next.event);
		assertSame(next.event, game.parametersEventMap.currentEvent);
		assertEquals(next.level, next.event.level);
	}

	@Test
	public void revisitAReusablePlace() {
		onMap();
		EventMapPosition capital = game.parametersEventMap.currentPartyPosition;
		EventMapPosition next = walkableNeighbours(game).get(0);
		// The neighbour gets a quiet event, so the later steps back onto it open nothing by
		// themselves.
		MapPlay.standOn(device, next, quietEvent(next));

		tapCell(device, capital);
		arriveAndReadMessages(device);
		assertTrue(GameTest.<Confirmator>field(screen(), "eventReuseConfirmator").isActive());
		device.tap(897, 982); // not now
		// The first tap only closed the confirmator, so the map is still shown; the same spot is
		// then the map's own Reuse button.
		assertTrue(screen() instanceof EventMapScreen);
		device.tap(897, 982); // Reuse
		waitFor(device, EventScreen.class);
		assertSame(capital.event, game.parametersEventMap.currentEvent);

		// A second round trip is made so the food cost of a revisit can be measured on its own.
		MapPlay.exitEvent(device);
		tapCell(device, next);
		arriveAndReadMessages(device);
		// Read after arriving on the neighbour, so the difference covers only the step back to the
		// capital.
		float food = game.parametersParty.currentFood;
		tapCell(device, capital);
		arriveAndReadMessages(device);
		// With 100 food and a consumption of 4, the capital must leave 98; the 0.01 tolerance
		// absorbs float rounding.
		assertEquals("a known place costs half a ration", food - game.parametersParty.currentFoodConsumption / 2, game.parametersParty.currentFood, 0.01);
		device.tap(1023, 982); // Visit
		waitFor(device, EventScreen.class);
		assertSame(capital.event, game.parametersEventMap.currentEvent);
	}

	@Test
	public void randomEncounterOnARevisit() {
		onMap();
		EventMapPosition next = walkableNeighbours(game).get(0);
		Event placeEvent = quietEvent(next);
		// A chance of 1 makes the repeat-visit encounter certain.
		placeEvent.eventsOnRepeatVisitChanceToHappen = 1;
		betweenFrames(game, () -> {
			next.event = placeEvent;
			// Marked visited so the tap counts as a revisit, not a first visit that would generate
			// a new event.
			next.visited = true;
			return null;
		});

		tapCell(device, next);
		// The messages are read here, because arriveAndReadMessages taps them away.
		device.waitSeconds(1.3f);
		assertTrue(MapPlay.messages(game).contains("Encounter"));
		arriveAndReadMessages(device);
		waitFor(device, EventScreen.class);
		assertNotSame(placeEvent, game.parametersEventMap.currentEvent);
		assertSame("the place keeps its own event", placeEvent, next.event);
		assertTrue(game.parametersEventMap.repeatVisitEventIsNow);
	}

	@Test
	public void restInACamp() {
		onMap();
		Unit hero = game.unitParties.getPlayersHero();
		hero.currentHitPoints = hero.hitPoints / 2;
		float food = game.parametersParty.currentFood;

		device.tap(1023, 982); // Rest
		device.tap(1023, 982); // Set up a camp
		// Read through reflection straight after the second tap; the 3.5 second wait lets the camp
		// fire finish.
		assertTrue(GameTest.<Boolean>field(screen(), "campFireDisplaying"));
		device.waitSeconds(3.5f);

		assertFalse(GameTest.<Boolean>field(screen(), "campFireDisplaying"));
		assertTrue("the capital is a safe place to rest", hero.currentHitPoints > hero.hitPoints / 2);
		assertTrue(game.parametersParty.currentFood < food);
		assertTrue(screen() instanceof EventMapScreen);
	}

	@Test
	public void inspectACell() {
		onMap();
		EventMapPosition next = walkableNeighbours(game).get(0);
		// A press, not a tap, on the cell at the same +49 offset that tapCell uses.
		device.press(next.x + 49, next.y + 49);
		assertSame(next, field(screen(), "describedEventMapPosition"));
		device.tap(1700, 60);
		// The spot that readMessages taps also closes the description.
		assertEquals(null, field(screen(), "describedEventMapPosition"));
		// Inspecting a cell does not count as a move.
		assertEquals(0, game.parametersEventMap.gameMoveNumber);
	}

	@Test
	public void changeTheMapView() {
		onMap();
		EventMapPosition next = walkableNeighbours(game).get(0);
		// Screenshot taken before any toggle, so one pixel inside the cell can be compared
		// afterwards.
		Bitmap plain = device.screen();

		device.tap(771, 982); // levels of nearby unvisited cells
		assertTrue(game.parametersScreens.levelViewMode);
		assertNotEquals("the level is drawn on the cell", plain.getPixel(next.x + 20, next.y + 20), device.screen().getPixel(next.x + 20, next.y + 20));
		device.tap(646, 982); // whole party
		assertTrue(game.parametersScreens.partyViewMode);
		// Tapping each button a second time turns its mode off again.
		device.tap(646, 982);
		device.tap(771, 982);
		assertFalse(game.parametersScreens.partyViewMode || game.parametersScreens.levelViewMode);
	}

	@Test
	public void saveOnASafePlaceOncePerMove() {
		onMap();
		File save = new File(GameSaverLoader.getFullSavePath(game.parametersGlobal.saveSlot));
		// Deleting the save made by the new game means exists() below can only pass if this save
		// wrote a new file.
		assertTrue(save.delete());

		device.tap(1401, 982); // Save
		device.tap(1023, 982); // confirm
		assertTrue(save.exists());
		assertTrue(MapPlay.messages(game).contains("Game saved"));
		MapPlay.readMessages(device);
		device.tap(1401, 982);
		// A second tap on the same move opens no confirmator.
		assertFalse("saved already on this move", GameTest.<Confirmator>field(screen(), "saveGameConfirmator").isActive());
	}

	@Test
	public void mainMenuAndContinue() {
		onMap();
		EventMapPosition position = game.parametersEventMap.currentPartyPosition;
		device.tap(1527, 982);
		waitForScreen(MainMenuScreen.class);
		device.tap(960, 335); // Continue
		waitFor(device, EventMapScreen.class);
		assertSame(position, game.parametersEventMap.currentPartyPosition);

		// The back key also leads to the main menu, and Continue returns from it as well.
		device.back();
		waitForScreen(MainMenuScreen.class);
		device.tap(960, 335);
		waitFor(device, EventMapScreen.class);
	}

	@Test
	public void partyScreenFromButtonAndPortrait() {
		onMap();
		device.tap(1275, 982);
		waitFor(device, PartyScreen.class);
		device.tap(1086, 982); // Back
		waitFor(device, EventMapScreen.class);
		// Tapping the portrait opens the party screen just as the button does.
		device.tap(258, 321);
		waitFor(device, PartyScreen.class);
	}

	@Test
	public void questListOnceYouHaveQuests() {
		onMap();
		device.tap(1149, 982);
		// With no quests, the quest-list button leaves the map shown.
		assertTrue("no quests, no list", screen() instanceof EventMapScreen);

		device.tap(897, 982); // Reuse: back into the capital
		waitFor(device, EventScreen.class);
		MapPlay.pickOption(device, "Quests");
		device.tap(1086, 982); // take the first quest offered
		device.tap(1086, 982); // past the consequences
		assertEquals(1, game.parametersParty.quests.size());
		MapPlay.exitEvent(device);
		device.tap(1149, 982);
		waitFor(device, QuestListScreen.class);
	}

	@Test
	public void chooseARaceTitleAtHeroLevelThree() {
		onMap();
		Unit hero = game.unitParties.getPlayersHero();
		betweenFrames(game, () -> {
			// Two promotions, then a rebuilt screen, so the map reads the raised level and opens
			// the race-title event.
			hero.heroLevelPromotion();
			hero.heroLevelPromotion();
			game.getCurrentScreen().dispose();
			game.setScreen(new EventMapScreen());
			return null;
		});
		waitFor(device, EventScreen.class);
		assertTrue(game.parametersEventMap.currentEvent instanceof EventId2SpecialChooseRaceTitle);

		device.tap(1086, 982); // the fighter's title
		device.tap(1086, 982);
		waitFor(device, EventMapScreen.class);
		assertEquals(ParametersParty.Title.tribalChieftain, game.parametersParty.title);
		assertFalse(game.parametersScreens.raceTitleNeedToBeSet);
	}

	@Test
	public void followAChainedEvent() {
		onMap();
		EventMapPosition next = walkableNeighbours(game).get(0);
		Event first = new EventId211ArtifactEncounterLevel1FirstChain();
		// The chain link is given by the simple class name of the next event.
		first.nextEventInChainClassName = EventId212ArtifactEncounterLevel1SecondChain.class.getSimpleName();
		MapPlay.standOn(device, next, first);

		// Standing on the cell leads straight to the second event of the chain, without any tap.
		waitFor(device, EventScreen.class);
		assertTrue(game.parametersEventMap.currentEvent instanceof EventId212ArtifactEncounterLevel1SecondChain);
		assertSame(first, next.event); // a special-type link is not stored on the place
	}

	@Test
	public void defeatWhenAllAreDead() {
		onMap();
		betweenFrames(game, () -> {
			Unit hero = game.unitParties.getPlayersHero();
			hero.currentHitPoints = 0;
			// Both zero hit points and the dead flag are set before the screen is rebuilt.
			hero.dead = true;
			game.getCurrentScreen().dispose();
			game.setScreen(new EventMapScreen());
			return null;
		});
		waitFor(device, GameEndScreen.class);
		assertEquals(ParametersGlobal.gameStates.defeat, game.parametersGlobal.gameState);
	}

	@Test
	public void victoryWhenTheLastQuestIsDone() {
		onMap();
		betweenFrames(game, () -> {
			QuestId7Obscuration last = new QuestId7Obscuration();
			// A completed last quest in the party's list is what the rebuilt map turns into
			// victory.
			last.completed = true;
			game.parametersParty.quests.add(last);
			game.getCurrentScreen().dispose();
			game.setScreen(new EventMapScreen());
			return null;
		});
		waitFor(device, GameEndScreen.class);
		assertEquals(ParametersGlobal.gameStates.victory, game.parametersGlobal.gameState);
	}

	/** The cell's first-visit event, made so that coming back to it starts nothing by itself. */
	private Event quietEvent(EventMapPosition cell) {
		// The event the cell would get on a first visit.
		Event event = EventGenerator.randomizeEvent(EventGenerator.RandomizerType.firstVisit, cell);
		// No repeat chance and not reusable, so a revisit starts neither an encounter nor the
		// reuse confirmator.
		event.eventsOnRepeatVisitChanceToHappen = 0;
		event.reusable = false;
		return event;
	}
}
