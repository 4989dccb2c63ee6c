package com.caldalin.inconsolabletrial.rules;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.screens.PartyScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.units.Id39StoneThrower;
import com.caldalin.inconsolabletrial.unit.units.Id4YoungWarrior;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Moving units on the party screen: two-slot units, the party and reserve limits. */
public class PartyRulesTest extends GameTest {

	private UnitPosition[] party() {
		return game.unitParties.playerParty;
	}

	private UnitPosition[] reserve() {
		return game.unitParties.reserveParty;
	}

	private void openPartyScreen() throws Exception {
		held(() -> game.setScreen(new PartyScreen(Screen.Types.EventScreen, game.unitParties)));
		waitForScreen(PartyScreen.class);
		device.waitSeconds(0.3f);
	}

	@Test
	public void aTwoSlotUnitTakesItsWholeColumnAndTwoPlacesOfALimit() throws Exception {
		startNewGame();
		Unit hero = party()[1].unit;
		Unit giant = new Id39StoneThrower();
		Unit warrior = new Id4YoungWarrior();
		UnitParties.setPartyMember(party(), 0, giant, false);
		UnitParties.setPartyMember(party(), 5, warrior, false);
		openPartyScreen();
		// Hero 1 + giant 2 + warrior 1 fill the party's four places; the reserve has one.

		// The giant needs two places, so the one-place reserve refuses it.
		device.drag(346, 250, 771, 782);
		assertSame(giant, party()[0].unit);
		assertNull(reserve()[0].unit);

		// Moved to the third row, the giant takes the whole row: the warrior standing behind
		// goes back to the row the giant left, still in the back line.
		device.drag(346, 250, 441, 782);
		waitUntil(() -> party()[2].unit == giant);
		assertSame(giant, party()[2].unit);
		assertEquals(352, party()[2].sizeX);
		assertNull(party()[5].unit);
		assertNull(party()[0].unit);
		assertSame(warrior, party()[3].unit);
		assertSame(hero, party()[1].unit);

		// A small unit fits the reserve, and comes back to an empty place.
		device.drag(251, 250, 771, 782);
		waitUntil(() -> reserve()[0].unit == warrior);
		assertSame(warrior, reserve()[0].unit);
		assertNull(party()[3].unit);
		game.parametersParty.refreshPartyParameters();
		assertEquals(3, game.parametersParty.playersPartySize);
		assertEquals(1, game.parametersParty.reservePartySize);
		device.drag(771, 782, 441, 250);
		waitUntil(() -> party()[0].unit == warrior);
		assertSame(warrior, party()[0].unit);
		assertNull(reserve()[0].unit);
	}

	@Test
	public void thePartyIsNeverLeftEmptyNorOverItsLimit() throws Exception {
		startNewGame();
		Unit hero = party()[1].unit;
		game.parametersParty.reservePartySizeLimit = 3;
		openPartyScreen();

		// The hero alone can't go to the reserve: the party would be empty.
		device.drag(441, 516, 961, 782);
		assertSame(hero, party()[1].unit);
		assertNull(reserve()[1].unit);

		// A giant from the reserve takes a whole row: the unit standing there goes to the reserve.
		// Hero and three warriors fill the party's four places; with the giant it would be five.
		Unit giant = new Id39StoneThrower();
		UnitParties.setPartyMember(reserve(), 0, giant, false);
		for (int slot : new int[]{0, 2, 3}) {
			UnitParties.setPartyMember(party(), slot, new Id4YoungWarrior(), false);
		}
		Unit warrior = party()[2].unit;
		openPartyScreen();
		device.drag(771, 782, 251, 782);
		assertSame(giant, reserve()[0].unit);
		assertSame(warrior, party()[2].unit);

		game.parametersParty.playersPartySizeLimit = 5;
		device.drag(771, 782, 251, 782);
		waitUntil(() -> party()[2].unit == giant);
		assertSame(giant, party()[2].unit);
		assertEquals(352, party()[2].sizeX);
		assertNull(party()[5].unit);
		assertSame(warrior, reserve()[1].unit);
		assertSame(hero, party()[1].unit);
	}

	@Test
	public void theHerosLevelsThreeAndFiveWidenTheLimits() {
		startNewGame();
		Unit hero = party()[1].unit;
		assertEquals(4, game.parametersParty.playersPartySizeLimit);
		assertEquals(1, game.parametersParty.reservePartySizeLimit);
		hero.heroLevelPromotion();
		assertEquals(2, hero.level);
		assertEquals(4, game.parametersParty.playersPartySizeLimit);
		hero.heroLevelPromotion();
		assertEquals(5, game.parametersParty.playersPartySizeLimit);
		assertEquals(2, game.parametersParty.reservePartySizeLimit);
		hero.heroLevelPromotion();
		hero.heroLevelPromotion();
		assertEquals("level 4 is the most on the first map", 4, hero.level);
		game.parametersParty.traits.add(ParametersParty.Trait.secondMapReached);
		hero.heroLevelPromotion();
		assertEquals(5, hero.level);
		assertEquals(6, game.parametersParty.playersPartySizeLimit);
		assertEquals(3, game.parametersParty.reservePartySizeLimit);
	}
}
