/*
 * Drives the quest list screen with taps at fixed screen points and checks its private selection
 * fields, which are read through field(). Each test first gives the party some quests, either by
 * taking offers in the capital or by adding quest objects straight to game.parametersParty.quests.
 * It then opens the list from the map with openQuestList and compares the showing fields with the
 * party's own quest objects by identity. What is set on a quest before the list opens, such as its
 * current stage or its completed flag, decides what the list shows on opening.
 */
package com.caldalin.inconsolabletrial.party;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.Difficulty;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.quest.quests.QuestId1FoodObtaining;
import com.caldalin.inconsolabletrial.quest.quests.QuestId2ReturnOfTheRelic;
import com.caldalin.inconsolabletrial.quest.quests.QuestId3MissiveDelivery;
import com.caldalin.inconsolabletrial.quest.quests.QuestId4DarkPresentiment;
import com.caldalin.inconsolabletrial.quest.quests.QuestId5TheHermit;
import com.caldalin.inconsolabletrial.quest.quests.QuestId6PotionOfDivinePower;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.QuestListScreen;
import com.caldalin.inconsolabletrial.unit.Unit.Race;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class QuestListTest extends PartyGame {

	/**
	 * The button at this point of the map opens the list; waitForScreen hands back the list once
	 * it is the current screen, so the fields read afterwards belong to it.
	 */
	private QuestListScreen openQuestList() {
		device.tap(1149, 982);
		return waitForScreen(QuestListScreen.class);
	}

	/**
	 * The index of the stage shown for the selected quest; the test expects it to stay between 0
	 * and the quest's currentStage.
	 */
	private static int stage(QuestListScreen list) {
		return field(list, "showingQuestStage");
	}

	@Test
	public void browseQuestRowsStagesAndTheCompletedList() {
		startNewGame(0, Race.Orc, 1, Difficulty.easy);
		// Two offers are taken so the list has two rows to move between.
		takeFirstQuestOffered();
		takeFirstQuestOffered();
		leaveCapital(551);
		List<Quest> quests = game.parametersParty.quests;
		assertEquals(2, quests.size());
		Quest first = quests.get(0);
		Quest second = quests.get(1);
		// Stage stepping needs at least two stages: with currentStage set to 1 there is an earlier
		// stage 0 to step back to.
		assertTrue(first.stages.size() > 1);
		first.currentStage = 1;

		// On opening, the list selects the first quest and shows its current stage, so the stage
		// starts at 1 here.
		QuestListScreen list = openQuestList();
		assertSame(first, field(list, "showingQuest"));
		assertEquals(1, stage(list));
		device.tap(1304, 982);  // the stage before
		assertEquals(0, stage(list));
		device.tap(1304, 982);  // there is none before the first
		assertEquals(0, stage(list));
		// Stepping forward stops at currentStage: from 0 one tap reaches 1, and the next leaves it
		// at 1.
		device.tap(1429, 982);
		assertEquals(1, stage(list));
		device.tap(1429, 982);  // nor any after the current one
		assertEquals(1, stage(list));

		device.tap(552, 475);   // the second row
		assertSame(second, field(list, "showingQuest"));
		// Up from the second row selects the first one again.
		device.tap(484, 982);   // up
		assertSame(first, field(list, "showingQuest"));
		device.tap(1086, 982);  // back
		waitForScreen(EventMapScreen.class);

		// Once completed, the second quest leaves the open list and shows only after switching to
		// the completed list, which then selects it.
		second.completed = true;
		list = openQuestList();
		assertEquals(Collections.singletonList(first), field(list, "showingQuests"));
		device.tap(834, 982);   // the completed quests
		assertEquals(Collections.singletonList(second), field(list, "showingQuests"));
		assertSame(second, field(list, "showingQuest"));
	}

	@Test
	public void aLongListScrollsWithTheSelection() {
		startGameOnMap();
		List<Quest> quests = game.parametersParty.quests;
		// Six more quests give more rows than the list shows at once, so moving the selection must
		// scroll it.
		Collections.addAll(quests, new QuestId1FoodObtaining(), new QuestId2ReturnOfTheRelic(),
				new QuestId3MissiveDelivery(), new QuestId4DarkPresentiment(), new QuestId5TheHermit(),
				new QuestId6PotionOfDivinePower());
		QuestListScreen list = openQuestList();
		// Five taps down from the first row select the sixth quest, index 5, and the offset
		// becomes 2: the top row shown is quest 2, as the tap on the first shown row confirms.
		for (int i = 0; i < 5; i++) {
			device.tap(609, 982);   // down
		}
		assertSame(quests.get(5), field(list, "showingQuest"));
		assertEquals(2, (int) field(list, "showingQuestsOffset"));
		device.tap(609, 982);       // nothing below the last
		assertSame(quests.get(5), field(list, "showingQuest"));
		device.tap(552, 385);       // the first row shown
		assertSame(quests.get(2), field(list, "showingQuest"));
		// Going up from the top shown row scrolls the window with it, so offset and selection both
		// drop by one.
		device.tap(484, 982);       // up past the top row
		assertSame(quests.get(1), field(list, "showingQuest"));
		assertEquals(1, (int) field(list, "showingQuestsOffset"));
	}

	@Test
	public void showAQuestOnTheMap() {
		startNewGame(0, Race.Orc, 1, Difficulty.easy);
		takeFirstQuestOffered();
		leaveCapital();
		List<EventMap.EventMapPosition> places =
				game.parametersParty.quests.get(0).stages.get(0).possiblePositionsOfQuestToShowPlayer;
		assertFalse(places.isEmpty());
		openQuestList();

		// This button closes the list and marks on the map every possible position of the selected
		// quest's current stage, through the trackedEventMapPositions list that the map screen
		// shares.
		device.tap(960, 982);
		waitForScreen(EventMapScreen.class);
		List<EventMap.EventMapPosition> tracked = game.parametersScreens.trackedEventMapPositions;
		assertTrue(tracked.containsAll(places));
		device.tap(960, 500);   // any tap on the map puts the marks away
		assertTrue(tracked.isEmpty());
	}
}
