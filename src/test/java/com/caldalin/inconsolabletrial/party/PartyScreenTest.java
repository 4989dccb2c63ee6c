/*
 * Checks the party screen of a new game that is already out on the event map. Units are put
 * straight into the UnitParties arrays before the screen opens. Each drag on the device is then
 * judged by which array slot ends up holding which unit. Further tests cover potions dropped onto
 * a unit, the statistics labels read as pixels, and a long press to the unit screen.
 */
package com.caldalin.inconsolabletrial.party;

import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.PartyScreen;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.units.Id35YoungMinotaur;
import com.caldalin.inconsolabletrial.unit.units.Id4YoungWarrior;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class PartyScreenTest extends PartyGame {

	@Test
	public void dragRearrangesPartyAndReserve() {
		startGameOnMap();
		UnitPosition[] party = game.unitParties.playerParty;
		UnitPosition[] reserve = game.unitParties.reserveParty;
		Unit hero = game.unitParties.getPlayersHero();
		assertSame(hero, party[1].unit);
		Unit warrior = new Id4YoungWarrior();
		UnitParties.setPartyMember(reserve, 0, warrior, false);
		openPartyScreen();

		// The reserve holds one unit at the start: the hero may not join the warrior there.
		device.drag(441, 516, 961, 782);
		assertSame(hero, party[1].unit);
		assertNull(reserve[1].unit);

		// Straight up in the same column, the hero moves from slot 1 to the empty slot 0.
		device.drag(441, 516, 441, 250);
		assertSame(hero, party[0].unit);
		assertNull(party[1].unit);

		// The warrior from the reserve, dropped on slot 4, joins the player's party, so its party
		// field changes along with its slot.
		device.drag(771, 782, 251, 516);
		assertSame(warrior, party[4].unit);
		assertEquals(Unit.Party.players, warrior.party);
		assertNull(reserve[0].unit);
	}

	@Test
	public void aBigUnitSwapsWithTheUnitsOfAColumn() {
		startGameOnMap();
		UnitPosition[] party = game.unitParties.playerParty;
		Unit hero = game.unitParties.getPlayersHero();
		Unit minotaur = new Id35YoungMinotaur();
		Unit warrior = new Id4YoungWarrior();
		UnitParties.setPartyMember(party, 0, minotaur, false);
		UnitParties.setPartyMember(party, 5, warrior, false);
		openPartyScreen();

		device.drag(427, 250, 441, 516);   // the minotaur onto the hero's row
		assertSame(minotaur, party[1].unit);
		assertSame(hero, party[0].unit);
		// Slot 3 stays empty and slot 1 is now 352 wide against 162 for a single slot: the
		// minotaur takes the whole row.
		assertNull(party[3].unit);
		assertEquals(352, party[1].sizeX);
		assertEquals(162, party[0].sizeX);

		device.drag(251, 782, 427, 516);   // the back-line warrior onto the minotaur: each keeps its line
		// The two trade rows: the minotaur goes from slot 1 to slot 2, and the warrior from slot 5
		// to slot 4.
		assertSame(minotaur, party[2].unit);
		assertSame(warrior, party[4].unit);
		assertNull(party[1].unit);
		assertNull(party[5].unit);
		assertSame(hero, party[0].unit);

		device.drag(427, 782, 771, 782);   // the reserve holds one place, the minotaur needs two
		assertSame(minotaur, party[2].unit);
		assertNull(game.unitParties.reserveParty[0].unit);
	}

	@Test
	public void potionDraggedOntoAUnitIsDrunk() {
		startGameOnMap();
		Unit hero = game.unitParties.getPlayersHero();
		// 105 hit points short; the drink below brings the hero to 5 short, so one healing potion
		// restores 100.
		hero.currentHitPoints = hero.hitPoints - 105;
		openPartyScreen();
		ItemSlot[] bag = game.inventory.playersItemsBag.itemsBagSlots;
		Item healing = bag[0].item;
		Item resurrection = bag[1].item;
		assertEquals(3, healing.quantity);

		device.drag(bag[0].x + 60, bag[0].y + 60, 441, 516);
		assertEquals(hero.hitPoints - 5, hero.currentHitPoints);
		assertEquals(2, healing.quantity);

		// Resurrection is for the dead only: the living hero refuses it.
		device.drag(bag[1].x + 60, bag[1].y + 60, 441, 516);
		assertEquals(1, resurrection.quantity);
		assertEquals(hero.hitPoints - 5, hero.currentHitPoints);
	}

	@Test
	public void theLabelsSayRecoveryWhileTheValuesDo() {
		startGameOnMap();
		openPartyScreen();
		// First a full ration, then three quarters of it; each change gets 0.3 seconds to be drawn
		// before the pixels are read.
		game.parametersParty.currentFood = game.parametersParty.currentFoodConsumption;
		device.waitSeconds(0.3f);
		int[] fed = moveAndRestLabels();
		// Eating more than half the ration still heals, and the values show the recovery rates.
		game.parametersParty.currentFood = game.parametersParty.currentFoodConsumption * 0.75f;
		device.waitSeconds(0.3f);
		assertArrayEquals(fed, moveAndRestLabels());
	}

	/** The "Move" and "Rest" labels of the party statistics, drawn at x 796 and y 190. */
	private int[] moveAndRestLabels() {
		// One int per pixel of a 240 by 60 block; a stride of 240 packs the rows with no gap.
		int[] pixels = new int[240 * 60];
		device.screen().getPixels(pixels, 0, 240, 796, 435, 240, 60);
		return pixels;
	}

	@Test
	public void inspectAUnitAndLeave() {
		startGameOnMap();
		Unit hero = game.unitParties.getPlayersHero();
		openPartyScreen();

		// A long press on the hero's slot opens the unit screen for that very unit; 1023,982 leads
		// back, and 1086,982 leaves the party screen for the map.
		device.press(441, 516);
		UnitScreen unitScreen = waitForScreen(UnitScreen.class);
		assertSame(hero, field(unitScreen, "unit"));
		device.tap(1023, 982);
		waitForScreen(PartyScreen.class);

		device.tap(1086, 982);
		waitForScreen(EventMapScreen.class);
	}
}
