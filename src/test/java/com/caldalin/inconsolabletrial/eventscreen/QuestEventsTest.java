/*
 * Tests quest-bound events on the EventScreen: a food encounter, the sphinxes' six riddles, and
 * quest stages that tie an event to a map cell. Small private helpers move the party onto a cell
 * and open the screen there (visit), check whether any option starts with a text (offers), and
 * fetch a quest's current stage. Quest state is often set by hand, by adding a quest, changing
 * questBundle, setting currentStage or binding a stage to the party's cell. reopen() then shows
 * the event again so its options are built from the new state. Where an outcome is random, a test
 * either accepts both branches or retries a bounded number of times.
 */
package com.caldalin.inconsolabletrial.eventscreen;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId13LegendaryTreasuresQuest;
import com.caldalin.inconsolabletrial.event.events.EventId6FoodObtainingQuest;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId3CursedGoldBoots;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.Difficulty;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.quest.quests.QuestId12SwordOfJustice;
import com.caldalin.inconsolabletrial.quest.quests.QuestId10GoldObtaining;
import com.caldalin.inconsolabletrial.quest.quests.QuestId11Purity;
import com.caldalin.inconsolabletrial.quest.quests.QuestId1FoodObtaining;
import com.caldalin.inconsolabletrial.quest.quests.QuestId3MissiveDelivery;
import com.caldalin.inconsolabletrial.quest.quests.QuestId8TaxCollection;
import com.caldalin.inconsolabletrial.quest.quests.QuestId9LegendaryTreasures;
import com.caldalin.inconsolabletrial.question.Question;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.ItemShopScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.Unit.Race;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Food encounters, the six riddles, and quest stages bound to map cells. */
public class QuestEventsTest extends EventScreenTestBase {

	/** Moves the party onto a cell and opens what the event map would show there. */
	private void visit(EventMap.EventMapPosition position) {
		// The move and the choice of current event must come before the screen is built, because
		// the EventScreen is opened on parametersEventMap.currentEvent. visit does not check that
		// the cell is adjacent, so it can jump onto a cell of another map.
		held(() -> {
			game.parametersEventMap.changePartyEventMapPosition(position);
			game.parametersEventMap.setCurrentEventAfterChangePosition();
			openEventScreen();
		});
		waitForScreen(EventScreen.class);
	}

	private boolean offers(String textStart) {
		// Matching only the start lets callers name an option by its first words, for example
		// "Report that the residents refused".
		for (String text : optionTexts()) if (text.startsWith(textStart)) return true;
		return false;
	}

	private Quest.QuestStage stage(Quest quest) {
		// currentStage indexes stages directly; an index outside the list makes List.get throw
		// IndexOutOfBoundsException.
		return quest.stages.get(quest.currentStage);
	}

	@Test
	public void aFoodEncounterOffersItsOptionsAndSellsOrFights() {
		startNewGame();
		showEvent("EventId170FoodEncounterLevel0");
		assertEquals(Arrays.asList("Attack", "Try to buy some food", "Try to steal some food", "Demand to share the food", "Pass by"), optionTexts());
		List<?> views = field(screen(), "currentEventAvailableOptions");
		// The view's textEN adds the success chance to the option's bare optionTextEN.
		assertEquals("Try to steal some food (Chance of success: 25%)", field(views.get(2), "textEN"));

		Event encounter = currentEvent();
		pick("Try to buy some food");
		// Buying is random. A refusal ends the event with its ending text and is left with
		// finish(). Otherwise the item shop opens, which requires the encounter to allow buying
		// and to have food.
		if (ending()) {
			assertEquals("They refused to deal with you", game.parametersScreens.chosenEventOption.endingOptionTextEN);
			finish();
		} else {
			waitForScreen(ItemShopScreen.class);
			assertTrue(encounter.buyFoodAvailable && encounter.foodAmount > 0);
		}

		// showEvent asserts that no ending is pending, which is why the refused branch calls
		// finish() first.
		showEvent("EventId170FoodEncounterLevel0");
		pick("Attack");
		waitForScreen(BattleScreen.class);
		// Empty slots are skipped, and every filled enemy slot must belong to the encounter's
		// race.
		for (UnitPosition position : game.unitParties.enemyParty) if (position.unit != null) assertEquals(Unit.Race.GoblinsOgres, position.unit.race);
		// Once the fight starts, the event's consequences buffer already holds a positive food
		// amount.
		assertTrue(currentEvent().consequencesBuffer.eventFoodBuffer > 0);
	}

	@Test
	public void theSphinxesAskAllSixRiddlesAndGiveTheSword() {
		startNewGame();
		// The quest is added by hand so the sphinx event offers the riddles at all.
		game.parametersParty.quests.add(new QuestId12SwordOfJustice());
		showEvent("EventId15SwordOfJusticeQuest");
		pick("Solve the riddles");
		Set<String> asked = new HashSet<>();
		// Each of the six rounds finds the asked question by matching the chosen option's main
		// text against the textEN of a fresh instance of every known question class. The last
		// match wins. Collecting class names in a set later proves that six different riddles were
		// asked.
		for (int i = 0; i < 6; i++) {
			String text = game.parametersScreens.chosenEventOption.mainTextEN;
			Question question = null;
			for (String name : GameGlobalParameters.questionsClassNames) {
				Question candidate = EventKindsTest.newQuestion(name);
				if (candidate.textEN.equals(text)) question = candidate;
			}
			assertNotNull(text, question);
			asked.add(question.getClass().getSimpleName());
			assertEquals(question.answersEN, optionTexts());
			// Answers are shown in answersEN order, so the right one is picked by its text at
			// rightAnswerIndex.
			pick(question.answersEN.get(question.rightAnswerIndex));
		}
		assertEquals(6, asked.size());
		assertTrue(ending());
		assertEquals("Get your reward", game.parametersScreens.chosenEventOption.endingOptionTextEN);
		assertTrue(game.parametersParty.getQuestByClassName(QuestId12SwordOfJustice.class.getSimpleName()).completed);
		boolean sword = false;
		// The sword is recognised by comparing each bag item's simple class name with the quest's
		// constant.
		for (Item item : game.inventory.playersItemsBag.itemsInTheBag) sword |= item.getClass().getSimpleName().equals(QuestId12SwordOfJustice.SWORD_OF_JUSTICE);
		assertTrue("the sword is in the bag", sword);

		// the event chains on to the approaching threats
		device.tap(FORWARD_X, CONTROL_Y);
		waitForScreen(EventScreen.class);
		// The screen class alone does not tell which event is shown, so the test waits until
		// currentEvent becomes the chained one.
		waitUntil(() -> currentEvent().getClass().getSimpleName().equals("EventId16ApproachingThreatsQuest"));
		assertEquals("EventId16ApproachingThreatsQuest", currentEvent().getClass().getSimpleName());
	}

	@Test
	public void theLegendaryTreasuresStageIsBoundToItsCaveBehindAPortal() {
		startNewGame();
		// With the second bundle, the capital's leader offers the legendary treasures quest.
		// reopen() rebuilds the capital's options from that.
		game.parametersParty.questBundle = Quest.Bundle.second;
		reopen();
		// The home map is kept because the stage's cell lies on a different map.
		EventMap nativeLands = game.parametersEventMap.currentEventMap;
		pick("Speak with the leader of your nation");
		pick("Take legendary treasures quest");
		device.tap(FORWARD_X, CONTROL_Y); // the capital opens again
		Quest quest = game.parametersParty.getQuestByClassName(QuestId9LegendaryTreasures.class.getSimpleName());
		assertNotNull(quest);
		Quest.QuestStage stage = stage(quest);
		assertEquals(EventId13LegendaryTreasuresQuest.class.getSimpleName(), stage.bindedEventClassName);
		assertNotNull(stage.questStageEventMapPosition);
		// The player is shown exactly one possible position, the stage's own cell.
		assertEquals(Arrays.asList(stage.questStageEventMapPosition), stage.possiblePositionsOfQuestToShowPlayer);
		assertEquals(EventMapGenerator.EventMapTypes.portal, stage.questStageEventMap.type);
		boolean behindAPortal = false;
		// Every cell of the home map is scanned, and the flag is set if any portal links to the
		// stage's map.
		for (EventMap.EventMapPosition[] column : nativeLands.positions)
			for (EventMap.EventMapPosition p : column) behindAPortal |= p.eventType == EventMap.EventType.portal && p.linkedEventMap == stage.questStageEventMap;
		assertTrue(behindAPortal);
		// The identity check proves that the stage position is the very object held in the portal
		// map's grid, so visiting it lands on that map's cell.
		assertTrue(stage.questStageEventMap.positions[stage.questStageEventMapPosition.mapPositionX][stage.questStageEventMapPosition.mapPositionY] == stage.questStageEventMapPosition);

		visit(stage.questStageEventMapPosition);
		assertTrue(currentEvent() instanceof EventId13LegendaryTreasuresQuest);
		assertTrue(optionTexts().contains("Tell lion the password specified on the map"));
	}

	@Test
	public void theHuntOfTheFoodQuestPromotesItToTheReturnToTheCapital() {
		startNewGame(0, Race.Human, 1, Difficulty.easy); // the Human archer
		game.parametersParty.questBundle = Quest.Bundle.first;
		reopen();
		EventMap.EventMapPosition capital = game.parametersEventMap.currentPartyPosition;
		pick("Speak with the leader of your nation");
		pick("Take food obtaining quest");
		device.tap(FORWARD_X, CONTROL_Y); // the capital opens again
		Quest quest = game.parametersParty.getQuestByClassName(QuestId1FoodObtaining.class.getSimpleName());
		EventMap.EventMapPosition huntingGround = stage(quest).questStageEventMapPosition;
		// Three candidate cells are shown to the player, and the true one has no event until the
		// party arrives, when setCurrentEventAfterChangePosition binds the hunt to it.
		assertEquals(3, stage(quest).possiblePositionsOfQuestToShowPlayer.size());
		assertNull(huntingGround.event);

		visit(huntingGround);
		assertTrue(currentEvent() instanceof EventId6FoodObtainingQuest);
		assertEquals(Arrays.asList("Attack", "Arrange an ambush", "Arrange the traps and wait for the prey"), optionTexts());
		// the traps catch the prey without a fight 7 times in 10; a fight is left and the hunt shown anew
		for (int i = 0; i < 12 && quest.currentStage == 0; i++) {
			if (i > 0) held(() -> {
				game.parametersEventMap.currentEvent = huntingGround.event = new EventId6FoodObtainingQuest();
				openEventScreen();
			});
			float food = game.parametersParty.currentFood;
			pick("Arrange the traps");
			// An event whose end screen is the battle marks a fight. Any other ending must be the
			// trap success with more food than before.
			if (currentEvent().eventEndScreen != com.caldalin.framework.Screen.Types.BattleScreen) {
				assertEquals("Your traps caught plenty of prey", game.parametersScreens.chosenEventOption.endingOptionTextEN);
				assertTrue(game.parametersParty.currentFood > food);
			}
			// Leaving the consequences page clears the ending so the next pick starts from a fresh
			// event.
			finish();
		}
		assertEquals(1, quest.currentStage);
		// The next stage is bound to the same capital cell object the party started on.
		assertSame(capital, stage(quest).questStageEventMapPosition);
	}

	@Test // the capital's tax hand-ins follow the gold the party holds
	public void theTaxesAreHandedInWholeOrInPartByTheGoldHeld() {
		startNewGame();
		game.parametersParty.questBundle = Quest.Bundle.second;
		reopen();
		pick("Speak with the leader of your nation");
		pick("Take tax collection quest");
		device.tap(FORWARD_X, CONTROL_Y);
		QuestId8TaxCollection quest = (QuestId8TaxCollection) game.parametersParty.getQuestByClassName(QuestId8TaxCollection.class.getSimpleName());
		// The stage is set directly instead of visiting the settlement.
		quest.currentStage = 1; // collected in the settlement, back in the capital
		String payAll = "Pay the taxes", payPart = "Report that you have squandered", refused = "Report that the residents refused";

		// With gold 100 above goldNeeded and no food, paying in full and reporting a refusal are
		// offered, but the partial report is not.
		game.parametersParty.currentGold = quest.goldNeeded + 100;
		game.parametersParty.currentFood = 0;
		reopen();
		pick("Speak with the leader of your nation");
		assertTrue(optionTexts().toString(), optionTexts().contains(payAll) && offers(refused) && !offers(payPart));

		// Reset clears the chosen leader option before the capital is shown again.
		device.tap(RESET_X, CONTROL_Y);
		// With gold 100 short and ample food, full payment disappears and the partial report
		// appears.
		game.parametersParty.currentGold = quest.goldNeeded - 100;
		game.parametersParty.currentFood = 5000;
		reopen();
		pick("Speak with the leader of your nation");
		assertTrue(optionTexts().toString(), !optionTexts().contains(payAll) && offers(refused) && offers(payPart));
		// The partial report takes all gold held (here goldNeeded - 100) and completes the quest.
		pick(payPart);
		assertEquals(0, game.parametersParty.currentGold);
		assertTrue(quest.completed);
	}

	@Test // the spider's den: poison is bought with the gold and food offered, and only with gold to pay
	public void poisonIsBoughtWithTheGoldAndFoodOffered() {
		startNewGame();
		game.parametersParty.currentReputation = -5; // they trade nine times in ten
		game.parametersParty.currentGold = 0;
		game.parametersParty.currentFood = 3000;
		showEvent("EventId10PotionOfDivinePowerQuestFirstStage");
		// With no gold at all, the buy option is not offered even though food is held.
		assertFalse("no gold to offer", offers("Try to buy poison"));
		boolean bought = false;
		// Each try restores 3000 gold and food. At the commented 9 in 10, six failures in a row
		// have a chance of 0.1^6, one in a million.
		for (int i = 0; i < 6 && !bought; i++) {
			game.parametersParty.currentGold = 3000;
			game.parametersParty.currentFood = 3000;
			showEvent("EventId10PotionOfDivinePowerQuestFirstStage");
			pick("Try to buy poison");
			bought = "You managed to buy poison".equals(game.parametersScreens.chosenEventOption.endingOptionTextEN);
			// Starting from 3000 of each, a sale must have taken at least 1500 gold and 150 food.
			if (bought) assertTrue(game.parametersParty.currentGold <= 1500 && game.parametersParty.currentFood <= 2850);
			finish();
		}
		assertTrue(bought);
	}

	@Test // the passerby in the gold quest's town tells how to lift the boots' curse for the gold he asks
	public void thePasserbyIsPaidForHisWordOnTheCursedBoots() {
		startNewGame();
		game.parametersParty.questBundle = Quest.Bundle.second;
		// The bundle, the trait, the cursed boots in the bag and a completed gold quest are the
		// state under which the town offers the passerby's Purity option.
		game.parametersParty.traits.add(ParametersParty.Trait.secondMapReached);
		game.inventory.playersItemsBag.addItemInTheBag(new QuestArtifactId3CursedGoldBoots(), 1);
		Quest gold = new QuestId10GoldObtaining();
		gold.completed = true;
		game.parametersParty.quests.add(gold);
		game.parametersParty.currentGold = 1000;
		showEvent("EventId78BeastMastersTown");
		// The gold quest's stage is bound to the town's cell after the party stands on it, and
		// reopen() rebuilds the options so the town sees that binding.
		stage(gold).questStageEventMapPosition = game.parametersEventMap.currentPartyPosition;
		reopen();
		pick("Purity");
		// Paying takes exactly 500 of the 1000 gold and adds the Purity quest.
		pick("Give 500 gold");
		assertEquals(500, game.parametersParty.currentGold);
		assertNotNull(game.parametersParty.getQuestByClassName(QuestId11Purity.class.getSimpleName()));
	}

	@Test // the gold handed in completes the gold quest alone, not the missive delivery beside it
	public void theGoldHandedInCompletesTheGoldQuestAlone() {
		startNewGame();
		// Both quests are active at once so the test can show that only one is completed.
		Quest missive = new QuestId3MissiveDelivery(), gold = new QuestId10GoldObtaining();
		game.parametersParty.quests.add(missive);
		game.parametersParty.quests.add(gold);
		// One more than NEEDED_GOLD is enough to hand in.
		game.parametersParty.currentGold = QuestId10GoldObtaining.NEEDED_GOLD + 1;
		showEvent("EventId78BeastMastersTown");
		stage(gold).questStageEventMapPosition = game.parametersEventMap.currentPartyPosition;
		reopen();
		pick("Gold obtaining");
		pick("Give the gold");
		assertTrue(gold.completed);
		assertFalse(missive.completed);
	}
}
