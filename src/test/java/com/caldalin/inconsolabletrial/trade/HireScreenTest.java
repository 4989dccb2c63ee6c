/*
 * Drives the hire screen through its buttons and drags: hiring, selling, resurrection, healing,
 * training, expelling and leaving. Most tests reach the capital's novice barracks through two menu
 * choices. Others open a slave market or training grounds event first. Each test reads a
 * Confirmator from the screen by field name, waits for it to open, and checks its price or
 * quantity before it confirms. The checks after confirming cover gold, party slots and the event's
 * offer list. In the capital tests the gold starts at 600.
 */
package com.caldalin.inconsolabletrial.trade;

import com.caldalin.inconsolabletrial.event.events.EventId105EasternTraining;
import com.caldalin.inconsolabletrial.event.events.EventId116ProsperousSlaveMarketHire;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.components.confirmator.Confirmator;
import com.caldalin.inconsolabletrial.screens.components.confirmator.ConfirmatorExtended;
import com.caldalin.inconsolabletrial.screens.components.message.MessageGenerator;
import com.caldalin.inconsolabletrial.screens.hireScreen.HireScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.units.Id4YoungWarrior;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The hire screen. Slot 0 is the front top (441,250), the hero stands at (441,516),
 * the first hire offer at (1470,782).
 */
public class HireScreenTest extends TradeTestBase {

	/** A new Orc game with a young warrior in slot 0, then the capital's novice barracks. */
	private HireScreen capitalBarracks() {
		startNewGame();
		UnitParties.setPartyMember(game.unitParties.playerParty, 0, new Id4YoungWarrior(), false);
		// Two first-option choices in the capital lead to its novice barracks hire screen.
		choose(0);
		choose(0);
		return waitForScreen(HireScreen.class);
	}

	@Test
	public void hireAsksForGoldAndPlacesTheUnit() {
		startNewGame();
		choose(0);
		choose(0);
		HireScreen hire = waitForScreen(HireScreen.class);
		Confirmator dialog = field(hire, "hiringUnitConfirmator");
		Unit offered = game.unitParties.hireParty[0].unit;

		game.parametersParty.currentGold = 0;
		device.drag(1470, 782, 441, 250);
		assertTrue("dropping an offer on a free slot asks to buy it", waitUntil(dialog::isActive));
		int price = dialog.price;
		// The hire price is the unit's price times (coefficient + 1), truncated to an int.
		assertEquals((int) (offered.price * (game.parametersEventMap.currentEvent.priceCoefficient + 1)), price);
		device.tap(1023, 982);
		// Confirming with no gold is refused and the dialog stays open, so the cancel tap is what
		// closes it.
		device.tap(897, 982);
		assertTrue("cancelled", waitUntil(() -> !dialog.isActive()));
		assertNull("without the gold the purchase is refused", playerSlot(0).unit);
		assertEquals(0, game.parametersParty.currentGold);
		device.drag(1470, 782, 441, 516);
		// Slot (441,516) holds the hero, so the drop opens no dialog.
		assertFalse("an occupied slot takes no hire", dialog.isActive());

		// Exactly the price in gold is enough, leaving 0 after the hire.
		game.parametersParty.currentGold = price;
		device.drag(1470, 782, 441, 250);
		device.tap(1023, 982);
		assertTrue("hired", waitUntil(() -> playerSlot(0).unit != null));
		Unit hired = playerSlot(0).unit;
		assertSame(offered.getClass(), hired.getClass());
		// The hired unit is a new instance of the offered class; the offer itself stays on the
		// list.
		assertNotSame(offered, hired);
		assertEquals(Unit.Party.players, hired.party);
		assertEquals(Unit.UnitType.Hero, playerSlot(1).unit.unitType);
		assertEquals(0, game.parametersParty.currentGold);
		assertSame("the novice barracks hires without limit", offered, game.unitParties.hireParty[0].unit);

		List<Unit> offers = game.parametersEventMap.currentEvent.currentHireUnitsList;
		Unit shown = game.unitParties.hireParty[1].unit;
		device.tap(1628, 982);
		// Right arrow at (1628,982): the first slot then shows an offer from the list that was on
		// neither shown slot before.
		assertTrue("the right arrow shows the next page of offers", waitUntil(() -> {
			Unit next = game.unitParties.hireParty[0].unit;
			return next != offered && next != shown && offers.contains(next);
		}));
		device.tap(1503, 982);
		assertTrue("the left arrow goes back", waitUntil(() -> game.unitParties.hireParty[0].unit == offered));
	}

	@Test
	public void sellingPaysTheUnitsPriceButNeverSellsTheHero() throws Exception {
		startNewGame();
		Unit warrior = new Id4YoungWarrior();
		UnitParties.setPartyMember(game.unitParties.playerParty, 0, warrior, false);
		openEvent(new EventId116ProsperousSlaveMarketHire());
		choose(0);
		HireScreen hire = waitForScreen(HireScreen.class);
		Confirmator dialog = field(hire, "sellingUnitConfirmator");
		MessageGenerator messages = field(hire, "messageGenerator");
		List<Unit> offers = game.parametersEventMap.currentEvent.currentHireUnitsList;

		game.parametersParty.currentGold = 100000;
		Unit offered = game.unitParties.hireParty[0].unit;
		// Hires into slot 2, since slot 0 holds the warrior and slot 1 the hero.
		device.drag(1470, 782, 441, 782);
		device.tap(1023, 982);
		assertTrue("hired", waitUntil(() -> playerSlot(2).unit != null));
		assertFalse("a slave market sells each offer once", offers.contains(offered));
		int gold = game.parametersParty.currentGold;

		device.drag(441, 516, 1470, 782);
		// Dragging the hero onto the offers opens only a message; the tap at the centre dismisses
		// it.
		assertTrue("You can't sell your hero", waitUntil(messages::messagesPresent));
		assertFalse(dialog.isActive());
		device.tap(960, 540);

		device.drag(441, 250, 1470, 782);
		assertTrue("dropping a unit on the offers asks to sell it", waitUntil(dialog::isActive));
		int price = dialog.price;
		// The sell price is the unit's price divided by (2 * coefficient + 1), truncated to an
		// int.
		assertEquals((int) (warrior.price * (1f / (game.parametersEventMap.currentEvent.priceCoefficient * 2 + 1))), price);
		device.tap(1023, 982);
		assertTrue("sold", waitUntil(() -> playerSlot(0).unit == null));
		assertEquals(gold + price, game.parametersParty.currentGold);
		// At the slave market the sold warrior itself joins the offer list.
		assertTrue("a slave market offers the sold unit again", offers.contains(warrior));
		assertEquals(Unit.UnitType.Hero, playerSlot(1).unit.unitType);
	}

	@Test
	public void resurrectionCostsGoldAndRevivesTheDeadUnit() {
		HireScreen hire = capitalBarracks();
		Unit warrior = playerSlot(0).unit;
		warrior.die();
		device.tap(960, 540);
		Confirmator dialog = field(hire, "resurrectUnitConfirmator");

		// Button (708,982) arms resurrection; a tap on a unit then opens the dialog, and only a
		// dead unit does so.
		device.tap(708, 982);
		device.tap(441, 516);
		assertFalse("the living hero is not offered", dialog.isActive());
		device.tap(441, 250);
		assertTrue("resurrection offered", waitUntil(dialog::isActive));
		// A new young warrior is level 1 at sub-level 1, so 50.
		assertEquals("level 1, sublevel 1", 50, dialog.price);
		device.tap(1023, 982);
		assertTrue("resurrected", waitUntil(() -> !warrior.dead));
		assertTrue(warrior.currentHitPoints > 0);
		assertEquals(600 - 50, game.parametersParty.currentGold);
	}

	@Test
	public void healingRestoresTheChosenQuantityOfHitPoints() {
		HireScreen hire = capitalBarracks();
		Unit warrior = playerSlot(0).unit;
		warrior.currentHitPoints = warrior.hitPoints - 20;
		device.tap(960, 540);
		ConfirmatorExtended dialog = field(hire, "healUnitConfirmator");

		device.tap(834, 982);
		device.tap(441, 250);
		assertTrue("healing offered", waitUntil(dialog::isActive));
		assertEquals("all missing hit points are offered", 20, dialog.quantity);
		// The left arrow at (771,982) lowers the quantity by 5: 20 becomes 15.
		device.tap(771, 982);
		assertTrue("the left arrow takes 5 off", waitUntil(() -> dialog.quantity == 15));
		assertEquals("one gold a point at level 1", 15, dialog.price);
		device.tap(1023, 982);
		// Healing 15 of 20 leaves 5 missing.
		assertTrue("healed", waitUntil(() -> warrior.currentHitPoints == warrior.hitPoints - 5));
		assertEquals(600 - 15, game.parametersParty.currentGold);
	}

	@Test
	public void trainingAtTrainingGroundsBringsAUnitOnePointShortOfItsLevel() throws Exception {
		startNewGame();
		openEvent(new EventId105EasternTraining());
		choose(0);
		HireScreen hire = waitForScreen(HireScreen.class);
		ConfirmatorExtended dialog = field(hire, "trainUnitConfirmator");
		Unit hero = hero();
		int gap = hero.nextLevelExperience - hero.currentExperience;
		game.parametersParty.currentGold = 10000;

		device.tap(960, 982);
		device.tap(441, 516);
		assertTrue("training offered", waitUntil(dialog::isActive));
		// Training is offered up to one point short of the next level, so the gap less one.
		assertEquals(gap - 1, dialog.quantity);
		int price = dialog.price;
		device.tap(1023, 982);
		assertTrue("trained", waitUntil(() -> hero.currentExperience == hero.nextLevelExperience - 1));
		assertEquals(10000 - price, game.parametersParty.currentGold);
		// The trained points count as party experience gained.
		assertEquals(gap - 1, game.parametersParty.experienceGained);
	}

	@Test
	public void expelRemovesAUnitButNotTheHero() {
		HireScreen hire = capitalBarracks();
		Confirmator dialog = field(hire, "disposeUnitConfirmator");

		// Button (1086,982) arms expelling; the hero is not offered and nothing is paid.
		device.tap(1086, 982);
		device.tap(441, 516);
		assertFalse(dialog.isActive());
		device.tap(441, 250);
		assertTrue("expel offered", waitUntil(dialog::isActive));
		device.tap(1023, 982);
		assertTrue("expelled", waitUntil(() -> playerSlot(0).unit == null));
		assertNotNull(playerSlot(1).unit);
		assertEquals(600, game.parametersParty.currentGold);
	}

	@Test
	public void forwardLeavesToTheCapital() {
		capitalBarracks();
		// The forward button at (1212,982) returns to the event screen.
		device.tap(1212, 982);
		waitForScreen(EventScreen.class);
	}
}
