/*
 * Drives the item shop through drags and button taps in the capital's potion and artifact shops.
 * It checks buying, selling, buying food, wearing and selling an artifact, dropping items, and
 * paging both bags. The helpers read the player's bag and the current event's stock straight from
 * game state. count sums nothing: it returns the quantity of the first entry whose class matches
 * exactly, or 0. Each test reads a ConfirmatorExtended from the screen by field name, changes its
 * quantity with the plus buttons, confirms at (1023,982), and then waits on the bag, stock or gold
 * to change.
 */
package com.caldalin.inconsolabletrial.trade;

import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.item.ItemsBag;
import com.caldalin.inconsolabletrial.item.artifacts.ArtifactId15CloakOfProtection;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId2BigHealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId6PotionOfToughness;
import com.caldalin.inconsolabletrial.item.potions.PotionId7PotionOfResistance;
import com.caldalin.inconsolabletrial.item.potions.PotionId8PotionOfSpeed;
import com.caldalin.inconsolabletrial.item.potions.PotionId9PotionOfEternalPower;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.ItemShopScreen;
import com.caldalin.inconsolabletrial.screens.components.confirmator.ConfirmatorExtended;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The item shop. The player's bag starts with 3 healing potions (slot 0, (238,720))
 * and 1 resurrection potion (slot 1); the capital's potion shop holds 9 healing (slot 0,
 * (1442,720)), 3 big healing and 3 resurrection potions. The hero's armor slot is at (539,221).
 */
public class ItemShopScreenTest extends TradeTestBase {
	/**
	 * Screen coordinates of the first bag slot, the first shop slot, their shared row and the
	 * hero's armor slot.
	 */
	private static final int BAG_X = 238, SHOP_X = 1442, BAG_Y = 720, ARMOR_X = 539, ARMOR_Y = 221;

	/** The capital's shops: 0 traveler's artifacts, 1 potions (the high-quality shop is closed at level 1). */
	private ItemShopScreen capitalShop(int shop) {
		// The capital's second option opens the shop list, and the next choice picks the shop.
		choose(1);
		choose(shop);
		return waitForScreen(ItemShopScreen.class);
	}

	private static int count(ItemsBag bag, Class<? extends Item> type) {
		for (Item item : bag.itemsInTheBag) {
			if (item.getClass() == type) return item.quantity;
		}
		return 0;
	}

	private ItemsBag bag() {
		return game.inventory.playersItemsBag;
	}

	private ItemsBag stock() {
		return game.parametersEventMap.currentEvent.currentItemsForSale;
	}

	@Test
	public void buyingNeedsTheGoldAndMovesTheChosenQuantity() {
		startNewGame();
		ItemShopScreen shop = capitalShop(1);
		ConfirmatorExtended dialog = field(shop, "buyItemConfirmator");

		game.parametersParty.currentGold = 0;
		device.drag(SHOP_X, BAG_Y, BAG_X, BAG_Y);
		assertTrue("buying offered", waitUntil(dialog::isActive));
		// (1149,982) adds 1 to the quantity, from 1 to 2.
		device.tap(1149, 982);
		assertTrue("+1", waitUntil(() -> dialog.quantity == 2));
		int price = dialog.price;
		assertTrue("a potion costs more than its value", price >= 2 * 110);
		device.tap(1023, 982);
		// Confirming without gold is refused; the cancel tap at (897,982) then closes the dialog.
		device.tap(897, 982);
		assertTrue("cancelled", waitUntil(() -> !dialog.isActive()));
		assertEquals("without the gold the purchase is refused", 3, count(bag(), PotionId1HealingPotion.class));
		assertEquals(9, count(stock(), PotionId1HealingPotion.class));

		game.parametersParty.currentGold = 600;
		// The dialog reopens at quantity 1, so the +1 is needed again to buy 2.
		device.drag(SHOP_X, BAG_Y, BAG_X, BAG_Y);
		device.tap(1149, 982);
		device.tap(1023, 982);
		// 3 + 2 = 5 in the bag and 9 - 2 = 7 in stock.
		assertTrue("bought", waitUntil(() -> count(bag(), PotionId1HealingPotion.class) == 5));
		assertEquals(7, count(stock(), PotionId1HealingPotion.class));
		assertEquals(600 - price, game.parametersParty.currentGold);
	}

	@Test
	public void sellingPaysLessThanTheValue() {
		startNewGame();
		ItemShopScreen shop = capitalShop(1);
		ConfirmatorExtended dialog = field(shop, "sellItemConfirmator");

		device.drag(BAG_X, BAG_Y, SHOP_X, BAG_Y);
		assertTrue("selling offered", waitUntil(dialog::isActive));
		int price = dialog.price;
		assertTrue(price > 0 && price < 100);
		device.tap(1023, 982);
		assertTrue("sold", waitUntil(() -> count(bag(), PotionId1HealingPotion.class) == 2));
		// The sold potion returns to the shop's stock: 9 + 1 = 10.
		assertEquals(10, count(stock(), PotionId1HealingPotion.class));
		assertEquals(600 + price, game.parametersParty.currentGold);
	}

	@Test
	public void foodIsBoughtFromTheShopsStock() {
		startNewGame();
		ItemShopScreen shop = capitalShop(1);
		ConfirmatorExtended dialog = field(shop, "buyFoodConfirmator");
		int stockFood = game.parametersEventMap.currentEvent.foodAmount;
		float food = game.parametersParty.currentFood;

		// (834,982) opens the food dialog at quantity 1; (1275,982) adds 10, making 11.
		device.tap(834, 982);
		assertTrue("food offered", waitUntil(dialog::isActive));
		device.tap(1275, 982);
		assertTrue("+10", waitUntil(() -> dialog.quantity == 11));
		// 11 food for 110 gold, 10 a unit.
		assertEquals(110, dialog.price);
		device.tap(1023, 982);
		assertTrue("bought", waitUntil(() -> game.parametersParty.currentGold == 600 - 110));
		assertEquals(food + 11, game.parametersParty.currentFood, 0.001);
		assertEquals(stockFood - 11, game.parametersEventMap.currentEvent.foodAmount);
	}

	@Test
	public void anArtifactIsPutOnTakenOffBoughtAndSoldFromTheHero() {
		startNewGame();
		hero().level = 2;
		bag().addItemInTheBag(new ArtifactId15CloakOfProtection(), 1);
		float resist = hero().currentPhysicalDamageResist;
		capitalShop(0);
		// Hero item slot 3 is the armor slot the drags below use.
		ItemSlot armor = game.inventory.itemSlotsOnHero[3];

		// BAG_X + 246 is the bag slot that holds the added cloak.
		device.drag(BAG_X + 246, BAG_Y, ARMOR_X, ARMOR_Y);
		assertTrue("put on", waitUntil(() -> armor.item instanceof ArtifactId15CloakOfProtection));
		assertEquals(0, count(bag(), ArtifactId15CloakOfProtection.class));
		// Wearing the cloak adds 0.1 to the hero's physical damage resist.
		assertEquals(resist + 0.1f, hero().currentPhysicalDamageResist, 0.001f);

		device.drag(ARMOR_X, ARMOR_Y, BAG_X, BAG_Y);
		assertTrue("taken off", waitUntil(() -> armor.item == null));
		assertEquals(1, count(bag(), ArtifactId15CloakOfProtection.class));
		assertEquals(resist, hero().currentPhysicalDamageResist, 0.001f);

		game.parametersParty.currentGold = 5000;
		// The artifact shop's first item is a cloak, and buying it onto the armor slot puts it
		// into the bag, not onto the hero.
		device.drag(SHOP_X, BAG_Y, ARMOR_X, ARMOR_Y);
		device.tap(1023, 982);
		assertTrue("an artifact bought onto its hero slot goes to the bag",
				waitUntil(() -> count(bag(), ArtifactId15CloakOfProtection.class) == 2));

		device.drag(BAG_X + 246, BAG_Y, ARMOR_X, ARMOR_Y);
		assertTrue("put on", waitUntil(() -> armor.item != null));
		int gold = game.parametersParty.currentGold;
		ConfirmatorExtended sale = field(screen(), "sellItemConfirmator");
		// Drags the worn cloak straight from the armor slot onto the shop to sell it.
		device.drag(ARMOR_X, ARMOR_Y, SHOP_X, BAG_Y);
		assertTrue("selling offered", waitUntil(sale::isActive));
		int price = sale.price;
		device.tap(1023, 982);
		assertTrue("a worn artifact can be sold", waitUntil(() -> armor.item == null));
		// Selling the worn cloak removes its resist bonus and leaves the bag's other cloak in
		// place.
		assertEquals(resist, hero().currentPhysicalDamageResist, 0.001f);
		assertEquals(1, count(bag(), ArtifactId15CloakOfProtection.class));
		assertEquals(gold + price, game.parametersParty.currentGold);
	}

	@Test
	public void dropRemovesTheChosenQuantity() {
		startNewGame();
		ItemShopScreen shop = capitalShop(1);
		ConfirmatorExtended dialog = field(shop, "disposeItemConfirmator");

		// (960,982) arms dropping; the tap on the bag slot opens the dialog.
		device.tap(960, 982);
		device.tap(BAG_X, BAG_Y);
		assertTrue("drop offered", waitUntil(dialog::isActive));
		device.tap(1149, 982);
		assertTrue("+1", waitUntil(() -> dialog.quantity == 2));
		device.tap(1023, 982);
		// Dropping 2 of the 3 potions leaves 1 and pays nothing.
		assertTrue("dropped", waitUntil(() -> count(bag(), PotionId1HealingPotion.class) == 1));
		assertEquals(600, game.parametersParty.currentGold);
	}

	@Test
	public void bothBagsPageAndForwardLeavesToTheCapital() {
		startNewGame();
		capitalShop(1);
		// Leaves to the capital, so the bag and stock are changed while no shop screen is open.
		device.tap(1086, 982);
		waitForScreen(EventScreen.class);
		for (Item potion : new Item[]{new PotionId2BigHealingPotion(), new PotionId6PotionOfToughness(),
				new PotionId7PotionOfResistance(), new PotionId8PotionOfSpeed(), new PotionId9PotionOfEternalPower()}) {
			// With the two starting potions this gives the bag 7 entries, so the seventh, eternal
			// power, opens a second page alone.
			bag().addItemInTheBag(potion, 1);
		}
		for (Item potion : new Item[]{new PotionId6PotionOfToughness(), new PotionId7PotionOfResistance(),
				new PotionId8PotionOfSpeed(), new PotionId9PotionOfEternalPower()}) {
			// The stock's 3 potion kinds plus 4 gives 7 entries, so eternal power again starts the
			// second page.
			stock().addItemInTheBag(potion, 1);
		}
		ItemsBag stock = stock();
		capitalShop(1);
		// Reopening the shop keeps the same stock object, so the added potions are still there.
		assertSame("the shop keeps its stock between visits", stock, stock());

		device.tap(428, 982);
		// The bag's slot array shows the current page: eternal power first, then empty.
		assertTrue("the bag's second page", waitUntil(() -> bag().itemsBagSlots[0].item instanceof PotionId9PotionOfEternalPower));
		assertNull(bag().itemsBagSlots[1].item);
		device.tap(303, 982);
		assertTrue("the bag's first page", waitUntil(() -> bag().itemsBagSlots[0].item instanceof PotionId1HealingPotion));

		// The shop's right and left arrows at (1632,982) and (1507,982) page its stock the same
		// way.
		device.tap(1632, 982);
		assertTrue("the shop's second page", waitUntil(() -> stock.itemsBagSlots[0].item instanceof PotionId9PotionOfEternalPower));
		device.tap(1507, 982);
		assertTrue("the shop's first page", waitUntil(() -> stock.itemsBagSlots[0].item instanceof PotionId1HealingPotion));

		device.tap(1086, 982);
		waitForScreen(EventScreen.class);
	}
}
