/*
 * Checks the gold prices of units, of the hire screen's resurrection, healing, training, hiring
 * and selling, and of the item shop's buying and selling. Each test sets up a new game's party,
 * gold and current event by hand, opens a real screen and drives it with taps and drags on the
 * device. It then reads the price a Confirmator dialog shows and checks the gold and units after
 * confirming. The helpers opened and confirm keep each step in order: a price is read only once
 * its dialog is active, and each confirm waits for its dialog to close before the next gesture.
 */
package com.caldalin.inconsolabletrial.rules;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.item.ItemsBag;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.screens.ItemShopScreen;
import com.caldalin.inconsolabletrial.screens.hireScreen.HireScreen;
import com.caldalin.inconsolabletrial.screens.components.confirmator.Confirmator;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.units.Id10Chosen;
import com.caldalin.inconsolabletrial.unit.units.Id39StoneThrower;
import com.caldalin.inconsolabletrial.unit.units.Id4YoungWarrior;
import com.caldalin.inconsolabletrial.unit.units.Id5CommonSoldier;
import com.caldalin.inconsolabletrial.unit.units.Id6Soldier;
import com.caldalin.inconsolabletrial.unit.units.Id8SkilledFighter;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Unit prices and the prices of the hire screen's services, as the screen computes them. */
public class PriceRulesTest extends GameTest {

	@Test
	public void unitPricesGrowWithLevelAndSize() {
		assertEquals(100, new Id4YoungWarrior().price);
		assertEquals(500, new Id5CommonSoldier().price);
		assertEquals(900, new Id6Soldier().price);
		assertEquals(2300, new Id10Chosen().price);
		// A level 4 unit costs 1500; one taking two slots costs half as much again.
		assertEquals(1500, new Id8SkilledFighter().price);
		assertEquals(2250, new Id39StoneThrower().price);
	}

	@Test
	public void hireScreenServicesAndTradeArePricedByLevel() throws Exception {
		startNewGame();
		Unit chosen = new Id10Chosen();
		Unit young = new Id4YoungWarrior();
		Unit skilled = new Id8SkilledFighter();
		Unit soldier = new Id5CommonSoldier();
		// The chosen dies in slot 0, the young warrior in slot 2 and the skilled fighter stands
		// hurt in slot 3. The soldier goes to reserve slot 0, so each service below has exactly
		// one target of its own.
		UnitParties.setPartyMember(game.unitParties.playerParty, 0, chosen, false);
		UnitParties.setPartyMember(game.unitParties.playerParty, 2, young, false);
		UnitParties.setPartyMember(game.unitParties.playerParty, 3, skilled, false);
		UnitParties.setPartyMember(game.unitParties.reserveParty, 0, soldier, false);
		chosen.die();
		young.die();
		young.subLevel = 3;
		skilled.subLevel = 3;
		// Ten hit points missing, so the heal below costs 10 times the capped per-point rate.
		skilled.currentHitPoints = skilled.hitPoints - 10;
		soldier.subLevel = 3;
		// Zero experience makes the whole span to the next level trainable.
		soldier.currentExperience = 0;
		game.parametersParty.playersPartySizeLimit = 6;
		game.parametersParty.reservePartySizeLimit = 3;
		game.parametersParty.currentGold = 5000;

		Event capital = game.parametersEventMap.currentEvent;
		capital.currentPlaceImagePath = "events/EventId1OrcCapitalHireFirstTier.jpg";
		capital.currentHireUnitsList = new ArrayList<>();
		capital.currentHireUnitsList.add(new Id4YoungWarrior());
		// A coefficient of 0.5 gives hiring a markup of 1.5 and selling a factor of 1 / (2 * 0.5 +
		// 1) = 0.5.
		capital.priceCoefficient = 0.5f;
		capital.healingServicesAvailable = true;
		capital.trainingServicesAvailable = true;
		capital.sellUnitsAvailable = true;
		held(() -> game.setScreen(new HireScreen(game.unitParties)));
		HireScreen screen = waitForScreen(HireScreen.class);
		device.waitSeconds(0.3f);

		// Resurrection: 50 a sub-level from level 1, 200 a level above it, never over 800.
		device.tap(708, 982);
		// The young warrior is level 1 at sub-level 3, so 3 * 50 = 150.
		device.tap(441, 782);
		Confirmator resurrect = field(screen, "resurrectUnitConfirmator");
		assertEquals(150, opened(resurrect));
		// Cancels the dialog, and the wait keeps the next tap from reaching the old dialog.
		device.tap(897, 982);
		waitUntil(() -> !resurrect.isActive());
		device.tap(708, 982);
		device.tap(441, 250);
		// The chosen's price hits the 800 cap.
		assertEquals(800, opened(resurrect));
		confirm(resurrect);
		assertFalse(chosen.dead);
		assertEquals(1, chosen.currentHitPoints);
		// 5000 - 800 = 4200, so the cancelled offer of 150 was never charged.
		assertEquals(4200, game.parametersParty.currentGold);

		// Healing: each missing hit point costs level + sub-level - 1, at most 5.
		device.tap(834, 982);
		device.tap(251, 250);
		Confirmator heal = field(screen, "healUnitConfirmator");
		// Level 4 at sub-level 3 gives 4 + 3 - 1 = 6 a point, capped to 5, and 10 points cost 50.
		assertEquals(50, opened(heal));
		confirm(heal);
		assertEquals(skilled.hitPoints, skilled.currentHitPoints);
		assertEquals(4150, game.parametersParty.currentGold);

		// Training: up to one point short of the next level, each costing level + sub-level - 1,
		// at most 3.
		device.tap(960, 982);
		device.tap(771, 782);
		Confirmator train = field(screen, "trainUnitConfirmator");
		int points = soldier.nextLevelExperience - 1;
		// The soldier's per-point rate reaches the cap of 3, so the cost is the number of points
		// times 3.
		assertEquals(points * 3, opened(train));
		confirm(train);
		assertEquals(points, soldier.currentExperience);
		assertEquals(4150 - points * 3, game.parametersParty.currentGold);

		// Trade: hiring costs the price times (coefficient + 1), selling pays 1 / (2 * coefficient + 1).
		int gold = game.parametersParty.currentGold;
		// The first hire offer is a young warrior priced 100, so 100 * 1.5 = 150.
		device.drag(1470, 782, 961, 782);
		Confirmator hire = field(screen, "hiringUnitConfirmator");
		assertEquals(150, opened(hire));
		confirm(hire);
		assertEquals(gold - 150, game.parametersParty.currentGold);
		// Drags the reserve soldier, priced 500, onto the offers: 500 * 0.5 = 250.
		device.drag(771, 782, 1470, 782);
		Confirmator sell = field(screen, "sellingUnitConfirmator");
		assertEquals(250, opened(sell));
		confirm(sell);
		assertEquals(gold - 150 + 250, game.parametersParty.currentGold);
		// The sold unit leaves its reserve slot empty.
		assertTrue(game.unitParties.reserveParty[0].unit == null);
	}

	@Test
	public void shopPricesFollowFameAndReputation() throws Exception {
		startNewGame();
		Event capital = game.parametersEventMap.currentEvent;
		capital.currentPlaceImagePath = "events/EventId1OrcCapitalPotionsShop.jpg";
		capital.currentItemsForSale = new ItemsBag();
		capital.currentItemsForSale.addItemInTheBag(new PotionId1HealingPotion(), 9);
		capital.priceCoefficient = 0.5f;

		// Without fame the reputation is not looked at: the markup is the coefficient + 1.
		game.parametersParty.currentFame = 0;
		game.parametersParty.currentReputation = 1800;
		// Fame 0 ignores reputation 1800 and gives 0.5 + 1.
		assertEquals(1.5f, buyCoefficient(), 0.0001f);
		// With fame, a good name lowers the markup, though never under 1.1 ...
		game.parametersParty.currentFame = 10;
		assertEquals(1.1f, buyCoefficient(), 0.0001f);
		// ... and a bad one raises it.
		game.parametersParty.currentReputation = -1800;
		float markup = buyCoefficient();
		// Only a range is checked for the markup at reputation -1800 with fame 10.
		assertTrue("markup " + markup, markup >= 2.5f && markup <= 3.0f);

		// The shop opened by the last buyCoefficient call is still on screen and keeps the -1800
		// markup.
		ItemShopScreen shop = (ItemShopScreen) screen();
		device.drag(1440, 720, 300, 780);
		Confirmator buy = field(shop, "buyItemConfirmator");
		// The potion's buy price is 100 times the markup, rounded.
		assertEquals(Math.round(100 * markup), opened(buy));
		device.tap(897, 982);
		waitUntil(() -> !buy.isActive());
		// Drags the bag's first potion onto the shop to sell it at 100 / markup, rounded.
		device.drag(238, 720, 1500, 780);
		Confirmator sell = field(shop, "sellItemConfirmator");
		assertEquals(Math.round(100 / markup), opened(sell));
		int gold = game.parametersParty.currentGold;
		confirm(sell);
		assertEquals(gold + sell.price, game.parametersParty.currentGold);
		// Three starting potions less the one sold leaves 2, so the cancelled buy added nothing.
		assertEquals(2, game.inventory.getPlayersItemByClassNameFromTheBag("PotionId1HealingPotion").quantity);
	}

	/** Opens the shop as the event does and reads the markup it settled on. */
	private float buyCoefficient() throws Exception {
		// Each call builds a new shop, so the markup reflects the fame and reputation set just
		// before.
		held(() -> game.setScreen(new ItemShopScreen()));
		device.waitSeconds(0.3f);
		float buy = field(screen(), "buyCoefficient");
		float sell = field(screen(), "sellCoefficient");
		// Selling always pays the reciprocal of the buying markup.
		assertEquals(1 / buy, sell, 0.0001f);
		return buy;
	}

	/** The price a dialog shows once the render thread has opened it. */
	private int opened(Confirmator dialog) {
		// Until the dialog is active its price field may still hold an older value.
		waitUntil(dialog::isActive);
		return dialog.price;
	}

	/**
	 * Taps the dialog's confirm button and waits for the dialog to close, so the caller sees the
	 * gold and units after the action.
	 */
	private void confirm(Confirmator dialog) {
		device.tap(1023, 982);
		waitUntil(() -> !dialog.isActive());
	}
}
