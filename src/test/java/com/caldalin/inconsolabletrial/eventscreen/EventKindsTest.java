/*
 * Opens one event of each kind in a new standard game and works through its options on the
 * EventScreen, checking the services, rewards, costs and battles each one sets up. The base
 * class's helpers (showEvent, pick, reopen, finish, held, options, optionTexts) drive the screen.
 * The private helpers here read the chosen option's ending text, the enemy party and the artifacts
 * in the bag. Tests that need a particular cell change the map inside held, move the party and
 * open the event screen there. Random outcomes are checked by range, or by matching the reward
 * against the ending text shown.
 */
package com.caldalin.inconsolabletrial.eventscreen;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventGenerator;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.eventTypes.EventBattle;
import com.caldalin.inconsolabletrial.event.eventTypes.EventMonster;
import com.caldalin.inconsolabletrial.event.eventTypes.EventRestSteal;
import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualBloody;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.quest.quests.QuestId1FoodObtaining;
import com.caldalin.inconsolabletrial.quest.quests.QuestId3MissiveDelivery;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.ItemShopScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.screens.hireScreen.HireScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.units.Id22Renounced;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** One representative event of each kind, its options picked on the EventScreen. */
public class EventKindsTest extends EventScreenTestBase {

	/**
	 * English ending text of the option last chosen on the screen.
	 */
	private String endingText() {
		return game.parametersScreens.chosenEventOption.endingOptionTextEN;
	}

	/**
	 * Skips empty slots of the enemy party, so the list holds only units that are placed.
	 */
	private List<Unit> enemies() {
		List<Unit> units = new ArrayList<>();
		for (UnitPosition position : game.unitParties.enemyParty) if (position.unit != null) units.add(position.unit);
		return units;
	}

	private void assertEnemiesOfRace(Unit.Race race) {
		// Non-empty first, so the loop below cannot pass with no enemies at all.
		assertFalse(enemies().isEmpty());
		for (Unit unit : enemies()) assertEquals(race, unit.race);
	}

	/**
	 * Counts bag entries that are artifacts, not their quantities.
	 */
	private int artifactsInBag() {
		int count = 0;
		for (Item item : game.inventory.playersItemsBag.itemsInTheBag) if (item instanceof Artifact) count++;
		return count;
	}

	@Test
	public void theCapitalHiresSellsPotionsAndGivesQuests() {
		startNewGame();
		Event capital = currentEvent();
		pick("Go to the barracks");
		pick("Hire novice troops");
		waitForScreen(HireScreen.class);
		assertTrue(capital.healingServicesAvailable && capital.multipleHireAvailable);
		// The capital offers exactly four novice hires, all orcs.
		assertEquals(4, capital.currentHireUnitsList.size());
		for (Unit unit : capital.currentHireUnitsList) assertEquals(Unit.Race.Orc, unit.race);

		reopen();
		pick("Go to the east part");
		pick("Buy potions");
		waitForScreen(ItemShopScreen.class);
		assertTrue(capital.buyFoodAvailable);
		assertEquals(3, capital.currentItemsForSale.itemsInTheBag.size());
		// The first of the three goods for sale is stocked nine deep.
		assertEquals(9, capital.currentItemsForSale.itemsInTheBag.get(0).quantity);

		// The quest bundle is set before reopening, so the leader offers the food quest.
		game.parametersParty.questBundle = Quest.Bundle.first;
		reopen();
		pick("Speak with the leader of your nation");
		pick("Take food obtaining quest");
		assertTrue(ending());
		Quest quest = game.parametersParty.getQuestByClassName(QuestId1FoodObtaining.class.getSimpleName());
		assertNotNull(quest);
		// The quest records the cell where it was taken, here the capital.
		assertSame(game.parametersEventMap.currentPartyPosition, quest.positionWhereQuestWasTaken);
		device.tap(FORWARD_X, CONTROL_Y);
		assertSame(capital, currentEvent());
		pick("Speak with the leader of your nation");
		// Once the food quest is taken, the leader no longer offers it.
		assertFalse(optionTexts().contains("Take food obtaining quest"));
	}

	@Test
	public void relocationToAnotherTownCostsGoldByDistance() {
		startNewGame();
		EventMap.EventMapPosition capital = game.parametersEventMap.currentPartyPosition;
		// A one-element array, because the lambda given to held can only write through an
		// effectively final reference.
		EventMap.EventMapPosition[] town = new EventMap.EventMapPosition[1];
		held(() -> {
			town[0] = neighbour();
			town[0].eventType = EventMap.EventType.town;
			town[0].event = EventGenerator.getEventByClassName("EventId78BeastMastersTown");
			town[0].visited = true;
			// 50 gold is below any price: a town one column over costs 75.
			game.parametersParty.currentGold = 50;
			openEventScreen();
		});
		// 75 gold per step of Manhattan distance, e.g. one column and one row away gives 75 × 2 =
		// 150.
		int cost = 75 * (Math.abs(town[0].mapPositionX - capital.mapPositionX) + Math.abs(town[0].mapPositionY - capital.mapPositionY));
		pick("Relocation to another city");
		assertEquals(Arrays.asList("Relocation to beastmasters shelter for " + cost + " gold"), optionTexts());
		pick("Relocation to beastmasters shelter");
		assertEquals("You don't have enough gold", endingText());
		// A refused relocation takes no gold and does not move the party.
		assertEquals(50, game.parametersParty.currentGold);
		assertSame(capital, game.parametersEventMap.currentPartyPosition);

		device.tap(FORWARD_X, CONTROL_Y);
		// 600 gold covers distances of up to 8 steps.
		game.parametersParty.currentGold = 600;
		pick("Relocation to another city");
		pick("Relocation to beastmasters shelter");
		// At distance 1 the party keeps 525.
		assertEquals(600 - cost, game.parametersParty.currentGold);
		assertSame(town[0], game.parametersEventMap.currentPartyPosition);
		assertSame(town[0].event, currentEvent());
		device.tap(FORWARD_X, CONTROL_Y);
		waitForScreen(EventMapScreen.class);
		// The town's event stays current after returning to the map.
		assertSame(town[0].event, currentEvent());
	}

	@Test
	public void aTownHiresItsOwnRaceAndCanBeAttacked() {
		startNewGame();
		showEvent("EventId78BeastMastersTown");
		Event town = currentEvent();
		pick("Heal or hire troops");
		waitForScreen(HireScreen.class);
		assertTrue(town.healingServicesAvailable);
		// A beast town offers two hires, both of its own race.
		assertEquals(2, town.currentHireUnitsList.size());
		for (Unit unit : town.currentHireUnitsList) assertEquals(Unit.Race.Beast, unit.race);

		reopen();
		pick("Attack!");
		pick("Yes! Slaughter them all!");
		finish();
		waitForScreen(BattleScreen.class);
		// Attacking makes the town no longer reusable.
		assertFalse(town.reusable);
		assertEnemiesOfRace(Unit.Race.Beast);
	}

	@Test
	public void anArtifactShopSellsArtifacts() {
		startNewGame();
		showEvent("EventId92OrcArtifactShop");
		Event shop = currentEvent();
		pick("Go to the artifacts shop");
		waitForScreen(ItemShopScreen.class);
		assertFalse(shop.currentItemsForSale.itemsInTheBag.isEmpty());
		for (Item item : shop.currentItemsForSale.itemsInTheBag) {
			assertTrue(item instanceof Artifact);
			// Every artifact for sale has a level requirement of at most 3.
			assertTrue(((Artifact) item).levelRequirement <= 3);
		}
	}

	@Test
	public void aPotionShopSellsPotionsOfItsLevelAndFood() {
		startNewGame();
		showEvent("EventId138OrcPotionShop");
		Event shop = currentEvent();
		pick("Buy potions");
		waitForScreen(ItemShopScreen.class);
		assertTrue(shop.buyFoodAvailable);
		assertFalse(shop.currentItemsForSale.itemsInTheBag.isEmpty());
		for (Item item : shop.currentItemsForSale.itemsInTheBag) {
			// The cast to Potion also fails the test if a shop item is not a potion.
			assertTrue(Arrays.asList(Potion.PotionClass.cure, Potion.PotionClass.temporalEffect, Potion.PotionClass.experience)
					.contains(((Potion) item).potionClass));
		}
	}

	@Test
	public void aSlaveMarketBuysAndSellsTroops() {
		startNewGame();
		showEvent("EventId116ProsperousSlaveMarketHire");
		Event market = currentEvent();
		// The release option is offered next to trading.
		assertTrue(optionTexts().contains("Try to release some slaves"));
		pick("Buy or sell troops");
		waitForScreen(HireScreen.class);
		assertTrue(market.sellUnitsAvailable);
		assertFalse(market.currentHireUnitsList.isEmpty());
	}

	@Test
	public void aTrainingBattleIsPaidAndFought() {
		startNewGame();
		showEvent("EventId107ChampionsTraining");
		pick("Request training battle");
		assertEquals(3, options().size());
		String harmless = optionTexts().get(0);
		// Strips every non-digit, so "Harmless enemies. Costs 400 gold" gives 400.
		int price = Integer.parseInt(harmless.replaceAll("\\D", ""));
		assertTrue(harmless, harmless.startsWith("Harmless enemies. Costs ") && price >= 360 && price <= 440);
		Event training = currentEvent();
		pick("Harmless");
		waitForScreen(BattleScreen.class);
		// the price is paid with the battle's consequences
		assertEquals(-price, training.consequencesBuffer.eventGoldBuffer);
		// The harmless battle sets up two or three enemies.
		assertTrue(enemies().size() >= 2 && enemies().size() <= 3);
	}

	@Test
	public void anInfirmaryHealsAndSellsHealingPotions() {
		startNewGame();
		showEvent("EventId125ElvenHealerInfirmary");
		Event infirmary = currentEvent();
		pick("Heal");
		waitForScreen(HireScreen.class);
		assertTrue(infirmary.healingServicesAvailable);

		reopen();
		pick("Buy potions and food");
		waitForScreen(ItemShopScreen.class);
		assertTrue(infirmary.buyFoodAvailable);
		assertEquals(3, infirmary.currentItemsForSale.itemsInTheBag.size());
		// The infirmary's first item for sale is a healing potion.
		assertTrue(infirmary.currentItemsForSale.itemsInTheBag.get(0) instanceof PotionId1HealingPotion);
	}

	@Test
	public void aBetWinsOrLosesItsStake() {
		startNewGame();
		game.parametersParty.currentGold = 200;
		showEvent("EventId145GnollCasinoGamble");
		// With only 200 gold, the first option is not a bet.
		assertFalse(optionTexts().get(0).startsWith("Bet"));

		game.parametersParty.currentGold = 1000;
		reopen();
		pick("Bet 250 gold");
		// Either way the stake is 250: 1000 becomes 1250 or 750.
		if (endingText().equals("Luck was on your side")) assertEquals(1250, game.parametersParty.currentGold);
		else assertEquals(750, game.parametersParty.currentGold);
	}

	@Test
	public void aGenerousOfferingCostsItsGoldAndNeverAngersTheSpirits() {
		startNewGame();
		game.parametersParty.currentGold = 5000;
		showEvent("EventId293RitualOfferingLevel3");
		int most = 0;
		// Keeps the largest amount among the "Donate N gold" options, e.g. 500 from options of 100
		// and 500.
		for (String text : optionTexts()) if (text.matches("Donate \\d+ gold")) most = Math.max(most, Integer.parseInt(text.replaceAll("\\D", "")));
		pick("Donate " + most + " gold");
		assertTrue(ending());
		assertEquals(5000 - most, game.parametersParty.currentGold);
		finish();
		waitForScreen(EventMapScreen.class);
	}

	@Test // with the offering of its level appeared, a ritual cell holds the bloody ritual
	public void aRitualCellHoldsABloodyRitualWhoseAttackFightsThePriest() {
		startNewGame();
		held(() -> {
			EventMap.EventMapPosition ritual = neighbour();
			// With no event on the cell, setCurrentEventAfterChangePosition picks one for this
			// ritual cell.
			ritual.event = null;
			ritual.eventType = EventMap.EventType.ritual;
			ritual.level = 3;
			ritual.setPixmapPaths(3);
			// Marks the level-3 offering as already appeared under the "ritual3" key.
			game.parametersGlobal.appearedEvents.put("ritual3", new ArrayList<>(Arrays.asList("EventId293RitualOfferingLevel3")));
			game.parametersEventMap.changePartyEventMapPosition(ritual);
			game.parametersEventMap.setCurrentEventAfterChangePosition();
			openEventScreen();
		});
		waitForScreen(EventScreen.class);
		assertTrue(currentEvent() instanceof EventRitualBloody);
		pick("Attack");
		finish();
		waitForScreen(BattleScreen.class);
		// The bloody ritual's attack fights a single Id22Renounced.
		assertEquals(1, enemies().size());
		assertTrue(enemies().get(0) instanceof Id22Renounced);
	}

	@Test // a new map's skirmish, monster and battle cells hold events of their kind
	public void aSkirmishCellOfANewMapMeetsEnemiesWhoseAttackIsFought() {
		startNewGame();
		List<EventMap.EventMapPosition> skirmishes = new ArrayList<>();
		// Collects every skirmish, monster or battle cell on the whole new map.
		for (EventMap.EventMapPosition[] column : game.parametersEventMap.currentEventMap.positions) {
			for (EventMap.EventMapPosition cell : column) {
				if (cell.eventType == EventMap.EventType.skirmish || cell.eventType == EventMap.EventType.monster
						|| cell.eventType == EventMap.EventType.battle) skirmishes.add(cell);
			}
		}
		assertFalse("the new map holds skirmish cells", skirmishes.isEmpty());
		held(() -> {
			game.parametersEventMap.changePartyEventMapPosition(skirmishes.get(0));
			game.parametersEventMap.setCurrentEventAfterChangePosition();
			openEventScreen();
		});
		waitForScreen(EventScreen.class);
		Event enemiesEvent = currentEvent();
		assertTrue(enemiesEvent.getClass().getSimpleName(), enemiesEvent instanceof EventMonster || enemiesEvent instanceof EventBattle);
		pick("Attack");
		finish();
		waitForScreen(BattleScreen.class);
		// The event's race is read through reflection, and every enemy must share it.
		assertEnemiesOfRace(field(enemiesEvent, "race"));
	}

	@Test // the sphinxes' riddles
	public void aWrongAnswerToARiddleStartsABattle() {
		startNewGame();
		showEvent("EventId198WealthEncounterLevel8");
		assertEquals(Arrays.asList("Solve the riddles", "Attack", "Pass by"), optionTexts());
		pick("Solve the riddles");
		assertEquals(4, options().size());
		String question = game.parametersScreens.chosenEventOption.mainTextEN;
		String wrong = null;
		// Builds each listed question to find the one shown; the wrong answer is the next index
		// round the list, e.g. right answer 3 of 4 gives index 0.
		for (String name : com.caldalin.inconsolabletrial.parameters.GameGlobalParameters.questionsClassNames) {
			com.caldalin.inconsolabletrial.question.Question q = newQuestion(name);
			if (q.textEN.equals(question)) wrong = q.answersEN.get((q.rightAnswerIndex + 1) % q.answersEN.size());
		}
		assertNotNull("the question shown is one of the questions", wrong);
		pick(wrong);
		assertEquals("Wrong answer. Now you will die", endingText());
		finish();
		waitForScreen(BattleScreen.class);
		assertEnemiesOfRace(Unit.Race.Sphinx);
	}

	static com.caldalin.inconsolabletrial.question.Question newQuestion(String className) {
		try {
			// The class is loaded by name from the questions package, and any failure becomes an
			// AssertionError so the test fails with the cause.
			return (com.caldalin.inconsolabletrial.question.Question) Class.forName("com.caldalin.inconsolabletrial.question.questions." + className).newInstance();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void aHarvestGivesFood() {
		startNewGame();
		showEvent("EventId161FoodHarvestLevel1");
		float food = game.parametersParty.currentFood;
		pick("Collect all");
		// level 1 on Easy: 12..21 x 4 x 1.5
		float gained = game.parametersParty.currentFood - food;
		// 12 × 4 × 1.5 = 72 and 21 × 4 × 1.5 = 126, the bounds of a level-1 harvest on Easy.
		assertTrue("gained " + gained, gained >= 72 && gained <= 126);
	}

	@Test
	public void aWealthFindGivesGoldWhenItSaysSo() {
		startNewGame();
		showEvent("EventId180WealthFindLevel0");
		int gold = game.parametersParty.currentGold;
		pick("Explore the house");
		assertEquals(2, options().size());
		// Takes the first of the two answers offered.
		pick(optionTexts().get(0));
		List<String> withGold = Arrays.asList("You found some values", "When the chest opened, a trap was triggered", "The chest opened without any trouble");
		// Gold must rise exactly when the ending is one of the three texts that give gold.
		assertEquals(endingText(), withGold.contains(endingText()), game.parametersParty.currentGold > gold);
	}

	@Test
	public void anArtifactFindPutsAnArtifactInTheBag() {
		startNewGame();
		showEvent("EventId200ArtifactFindLevel0");
		assertEquals(0, artifactsInBag());
		pick("Inspect the grave");
		// An artifact must be in the bag exactly when the ending is not "You did not find anything
		// valuable".
		assertEquals(endingText(), !endingText().equals("You did not find anything valuable"), artifactsInBag() > 0);
	}

	@Test
	public void aCruiseNeedsItsQuestAndTakesThePartyToTheSecondMap() {
		startNewGame();
		EventMap initial = game.parametersEventMap.currentEventMap;
		EventMap.EventMapPosition[] port = new EventMap.EventMapPosition[1];
		for (EventMap.EventMapPosition[] column : initial.positions)
			for (EventMap.EventMapPosition p : column) if (p.eventType == EventMap.EventType.travel) port[0] = p;
		assertNotNull("the native lands have a port", port[0]);
		held(() -> {
			game.parametersEventMap.changePartyEventMapPosition(port[0]);
			game.parametersEventMap.setCurrentEventAfterChangePosition();
			openEventScreen();
		});
		waitForScreen(EventScreen.class);
		assertEquals("EventId61CruiseTravel", currentEvent().getClass().getSimpleName());
		// Without the needed quest, the cruise offers only Exit.
		assertEquals(Arrays.asList("Exit"), optionTexts());

		game.parametersParty.questBundle = Quest.Bundle.first;
		game.parametersParty.quests.add(new QuestId3MissiveDelivery());
		// Flagged for refresh, so reopening rebuilds the options now that the quest is held.
		currentEvent().eventNeedsRefresh = true;
		reopen();
		pick("Begin journey");
		assertEquals("You have arrived in a new lands", endingText());
		device.tap(FORWARD_X, CONTROL_Y);
		waitForScreen(EventMapScreen.class);
		assertSame(port[0].linkedEventMap, game.parametersEventMap.currentEventMap);
		// The party stands on the cell of the linked map at the linked position's coordinates.
		assertSame(port[0].linkedEventMap.positions[port[0].linkedEventMapPosition.mapPositionX][port[0].linkedEventMapPosition.mapPositionY],
				game.parametersEventMap.currentPartyPosition);
		assertTrue(game.parametersParty.traits.contains(ParametersParty.Trait.secondMapReached));
	}

	@Test
	public void aRestInterruptedByThievesCostsSomething() {
		startNewGame();
		Event[] event = new Event[1];
		held(() -> {
			EventMap.EventMapPosition position = neighbour();
			game.parametersEventMap.changePartyEventMapPosition(position);
			// each rest event of a level is drawn once before any repeats, so two draws give the theft
			for (int i = 0; i < 2 && !(event[0] instanceof EventRestSteal); i++) {
				event[0] = EventGenerator.randomizeEvent(EventGenerator.RandomizerType.rest, position);
			}
			game.parametersEventMap.currentEvent = event[0];
			openEventScreen();
		});
		waitForScreen(EventScreen.class);
		assertTrue(event[0].getClass().getSimpleName(), event[0] instanceof EventRestSteal);
		int gold = game.parametersParty.currentGold, items = game.inventory.playersItemsBag.itemsInTheBag.size();
		float food = game.parametersParty.currentFood;
		// Picks whichever of the two options this theft offers.
		pick(optionTexts().contains("Further") ? "Further" : "Do not interfere");
		assertEquals("You were robbed!", endingText());
		// Quantity of the first bag item, or 0 when the bag is empty.
		int healing = game.inventory.playersItemsBag.itemsInTheBag.isEmpty() ? 0 : game.inventory.playersItemsBag.itemsInTheBag.get(0).quantity;
		// Any one loss satisfies the check: less gold, less food, fewer bag entries, or fewer than
		// three of the first item.
		assertTrue(game.parametersParty.currentGold < gold || game.parametersParty.currentFood < food
				|| game.inventory.playersItemsBag.itemsInTheBag.size() < items || healing < 3);
	}
}
