/*
 * Checks the three cure potions and the cursed quest boots. A helper applies a potion to a unit in
 * check-then-use order. The boots are worn through touches on the item shop screen, reached from a
 * new game by two event choices. While the boots are cursed, they lower the hero's initiative and
 * hit points and cannot be dropped or taken off. Once the curse is lifted, initiative rises above
 * its start and taking the boots off restores both stats.
 */
package com.caldalin.inconsolabletrial.trade;

import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.item.artifacts.QuestArtifactId3CursedGoldBoots;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId2BigHealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId3ResurrectionPotion;
import com.caldalin.inconsolabletrial.screens.ItemShopScreen;
import com.caldalin.inconsolabletrial.screens.components.confirmator.Confirmator;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlItemBlinkingButton;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.units.Id14HeadOfTheTribe;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The three cure potions and the cursed quest boots. */
public class PotionsAndCurseTest extends TradeTestBase {

	/** What PartyScreen does when a potion is dropped on a unit. */
	private static boolean drink(Potion potion, Unit unit) {
		// The check guards the use, so a refused potion is never used and drink returns false.
		if (!potion.potionCanBeUsedOnUnitCheck(unit)) return false;
		potion.usePotion(unit);
		return true;
	}

	@Test
	public void curePotionsHealTheWoundedAndRaiseTheDead() {
		Unit unit = new Id14HeadOfTheTribe();
		int max = unit.hitPoints;
		// Starts 300 below maximum. The big potion's 250 leaves a 50 gap, which the healing potion
		// more than covers.
		unit.currentHitPoints = max - 300;

		assertFalse("resurrection is for the dead", drink(new PotionId3ResurrectionPotion(), unit));
		assertTrue(drink(new PotionId2BigHealingPotion(), unit));
		// max - 300 + 250: the big potion heals 250.
		assertEquals(max - 50, unit.currentHitPoints);
		assertTrue(drink(new PotionId1HealingPotion(), unit));
		assertEquals("healing stops at the maximum", max, unit.currentHitPoints);
		assertFalse("nothing to heal", drink(new PotionId1HealingPotion(), unit));
		unit.currentHitPoints = max - 150;
		assertTrue(drink(new PotionId1HealingPotion(), unit));
		assertEquals(max - 50, unit.currentHitPoints);

		unit.die();
		assertFalse(drink(new PotionId1HealingPotion(), unit));
		assertFalse(drink(new PotionId2BigHealingPotion(), unit));
		assertTrue(unit.dead);
		assertTrue(drink(new PotionId3ResurrectionPotion(), unit));
		assertFalse(unit.dead);
		// 1 + 50: resurrection revives with one hit point and then heals 50.
		assertEquals("revived with 1 hit point, then healed by 50", 51, unit.currentHitPoints);
	}

	@Test
	public void cursedBootsStayOnUntilTheCurseIsRemoved() {
		startNewGame();
		Unit hero = hero();
		hero.level = 3;
		int initiative = hero.currentInitiative;
		int hitPoints = hero.hitPoints;
		game.inventory.playersItemsBag.addItemInTheBag(new QuestArtifactId3CursedGoldBoots(), 1);
		// From the first event screen: one step down, then Forward; then Forward on the first
		// option, which leads to the item shop.
		choose(1);
		choose(0);
		waitForScreen(ItemShopScreen.class);
		ItemSlot boots = game.inventory.itemSlotsOnHero[2];

		device.drag(484, 720, 173, 467);
		assertTrue("put on", waitUntil(() -> boots.item instanceof QuestArtifactId3CursedGoldBoots));
		QuestArtifactId3CursedGoldBoots worn = (QuestArtifactId3CursedGoldBoots) boots.item;
		assertTrue(worn.cursed);
		assertTrue(hero.currentInitiative < initiative);
		assertTrue(hero.hitPoints < hitPoints);

		device.drag(173, 467, 238, 720);
		device.tap(960, 982);
		device.tap(173, 467);
		device.tap(238, 720);
		Confirmator drop = field(screen(), "disposeItemConfirmator");
		ControlItemBlinkingButton dropButton = field(screen(), "controlButtonDisposeItem");
		// The drop dialog targeting the healing potion shows that the dialog passed over the
		// cursed boots.
		assertTrue("the drop dialog opens for the next item", waitUntil(drop::isActive));
		assertTrue("cursed boots can't be dropped", dropButton.targetItemSlot.item instanceof PotionId1HealingPotion);
		assertSame("nor taken off", worn, boots.item);
		device.tap(897, 982);

		// Lifting the curse raises initiative above its pre-equip value and gives back the hit
		// points while the boots are still worn.
		worn.removeTheCurse(true);
		assertFalse(worn.cursed);
		assertTrue(hero.currentInitiative > initiative);
		assertEquals(hitPoints, hero.hitPoints);
		device.drag(173, 467, 238, 720);
		assertTrue("lifted, the curse lets the boots come off", waitUntil(() -> boots.item == null));
		// With the boots off, both stats return exactly to their starting values.
		assertEquals(initiative, hero.currentInitiative);
		assertEquals(hitPoints, hero.hitPoints);
	}
}
