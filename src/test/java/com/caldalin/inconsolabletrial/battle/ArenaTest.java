/*
 * Drives the arena through screen taps. openArena reaches the planning screen; hireOne builds one
 * team on the hire screen and comes back; fightInMode hires both teams, picks a control mode and
 * starts the battle. The hire screen shows the team being built in the player's slots, and the
 * tests check that each hired unit ends up in its own team. The control mode sets which side the
 * AI runs, which shows in which side waits for a tap.
 */
package com.caldalin.inconsolabletrial.battle;

import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.ArenaPlanningScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.ArtificialIntelligence;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleParameters;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.screens.components.optionChooser.OptionsChooserManager;
import com.caldalin.inconsolabletrial.screens.components.optionChooser.RandomPartyUnitChooser;
import com.caldalin.inconsolabletrial.screens.hireScreen.ArenaHireScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The arena's hire for both teams, levelling up, and the four control modes. */
public class ArenaTest extends BattleTestBase {
	/**
	 * X-positions of the two sides in the arena planning view. hireOne taps one of them at height
	 * 516 and checks that the hire buys for the matching party.
	 */
	private static final int PLAYER_SIDE = 345, ENEMY_SIDE = 1572;

	private void openArena() {
		waitForScreen(MainMenuScreen.class);
		tap(480, 425);
		assertTrue("the arena", waitUntil(() -> screen() instanceof ArenaPlanningScreen));
	}

	/** Hire, a side, the filter with its first options, and a drag of the first offer to the front middle. */
	private Unit hireOne(int side) {
		tap(708, CONTROL_Y);
		tap(side, 516);
		assertTrue("the arena hire", waitUntil(() -> screen() instanceof ArenaHireScreen));
		assertEquals(side == PLAYER_SIDE ? Unit.Party.players : Unit.Party.enemy,
				game.parametersScreens.arenaHireScreenParameters.buyerParty);
		assertNull("the team being built is shown empty", player(1).unit);
		tap(960, CONTROL_Y);
		Object chooser = field(screen(), "hireUnitChooser");
		// Taps at most six times while the chooser stays open, so a chooser that never closes
		// fails the offer check instead of looping forever.
		for (int i = 0; i < 6 && isActive(chooser); i++) tap(1149, CONTROL_Y);
		Unit offer = game.unitParties.hireParty[0].unit;
		assertNotNull("the filter filled the hire list", offer);
		device.drag(1470, 782, 441, 516);
		// The dragged offer lands in player slot 1 whichever team is being built, and the class
		// comparison shows it is the offered unit.
		Unit hired = player(1).unit;
		assertNotNull("the offer was hired", hired);
		assertSame(offer.getClass(), hired.getClass());
		tap(1212, CONTROL_Y);
		assertTrue("the arena", waitUntil(() -> screen() instanceof ArenaPlanningScreen));
		return hired;
	}

	/**
	 * The chooser comes typed as Object, so isActive is called reflectively. getMethod finds only
	 * public methods, and any lookup or call failure becomes an AssertionError that fails the
	 * test.
	 */
	private static boolean isActive(Object chooser) {
		try {
			Method isActive = chooser.getClass().getMethod("isActive");
			return (Boolean) isActive.invoke(chooser);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void hireEachTeam() {
		openArena();
		Unit mine = hireOne(PLAYER_SIDE);
		assertSame(mine, player(1).unit);
		Unit theirs = hireOne(ENEMY_SIDE);
		assertSame(theirs, enemy(1).unit);
		assertEquals(Unit.Party.enemy, theirs.party);
		// Building the enemy team set the player's unit aside; it must be back in slot 1 with its
		// party unchanged.
		assertSame("the player's team came back from the buffer", mine, player(1).unit);
		assertEquals(Unit.Party.players, mine.party);
	}

	/** In the open chooser: the down arrow to the option of the given value, then the right arrow. */
	private void choose(OptionsChooserManager chooser, Object value) {
		List<OptionsChooserManager.ChooserOption> options = field(chooser, "chooserOptions");
		int index = -1;
		// The loop keeps the last matching index; a value that is not offered leaves -1 and fails
		// the next check.
		for (int i = 0; i < options.size(); i++) if (value.equals(options.get(i).value)) index = i;
		assertTrue(value + " is offered", index >= 0);
		// Each down tap moves one option, so index taps reach the value. For index 2 that is two
		// taps, and then the right tap picks it.
		for (int i = 0; i < index; i++) tap(even(5), CONTROL_Y);
		tap(even(6), CONTROL_Y);
	}

	@Test // a random team with a hero, from the race's highest level, where no maximum is left to ask
	public void aRandomTeamWithAHeroAtTheRacesHighestLevel() {
		openArena();
		tap(708, CONTROL_Y);
		tap(PLAYER_SIDE, 516);
		assertTrue("the arena hire", waitUntil(() -> screen() instanceof ArenaHireScreen));
		RandomPartyUnitChooser random = field(screen(), "randomPartyUnitChooser");
		tap(1086, CONTROL_Y);
		choose(random.randomOptionsChooserManager, Unit.Race.Orc);
		choose(random.randomOptionsChooserManager, true);
		// The hero must come out at level 6, the last value picked.
		choose(random.randomOptionsChooserManager, 2);
		choose(random.randomOptionsChooserManager, 6);
		assertTrue("the team is made", waitUntil(() -> !random.isActive()));
		Unit hero = null;
		for (UnitPosition position : game.unitParties.playerParty)
			if (position.unit != null && position.unit.unitType == Unit.UnitType.Hero) hero = position.unit;
		assertNotNull(hero);
		assertEquals(6, hero.level);
	}

	@Test
	public void levelUpAUnit() {
		openArena();
		Unit unit = hireOne(PLAYER_SIDE);
		// Heroes rise in level and other units in subLevel; the taps below must raise the matching
		// one by 2.
		int level = unit.unitType == Unit.UnitType.Hero ? unit.level : unit.subLevel;
		tap(834, CONTROL_Y);
		tap(441, 516);
		tap(1149, CONTROL_Y);
		tap(even(5), CONTROL_Y);
		assertEquals(level + 2, unit.unitType == Unit.UnitType.Hero ? unit.level : unit.subLevel);
	}

	/** Begin, confirm, and the control mode at the given place in the chooser. */
	private BattleParameters fightInMode(int mode, ArtificialIntelligence.PartyToProcess expected) {
		openArena();
		hireOne(PLAYER_SIDE);
		hireOne(ENEMY_SIDE);
		tap(1086, CONTROL_Y);
		tap(even(5), CONTROL_Y);
		// mode is the count of extra down taps. The tests expect 0 to put the AI on the enemy, 1
		// on the player, 2 on neither side and 3 on both.
		for (int i = 0; i < mode; i++) tap(even(5), CONTROL_Y);
		tap(1149, CONTROL_Y);
		assertTrue("the arena battle", waitUntil(() -> screen() instanceof BattleScreen));
		assertEquals(expected, battleScreenParameters().partyToProcess);
		return battle();
	}

	/** Waits until the battle waits for a tap and returns the side of the unit that waits. */
	private Unit.Party waitingSide() {
		assertTrue("a unit waiting for a tap", waitUntil(this::awaitsATap));
		return battle().activeUnitPosition.party;
	}

	@Test
	public void standardAndEnemyControlModes() {
		fightInMode(0, ArtificialIntelligence.PartyToProcess.enemy);
		assertEquals(Unit.Party.players, waitingSide());
		tap(even(6), CONTROL_Y);
		tap(even(5), CONTROL_Y);
		assertTrue(battle().battleStatus != BattleParameters.BattleStatus.stillGoing);
		// The battle is over. This tap leads to the main menu, whose game variant must be back at
		// initialMainMenu before the second arena opens.
		tap(960, CONTROL_Y);
		waitForScreen(MainMenuScreen.class);
		assertEquals(ParametersGlobal.GameVariants.initialMainMenu, game.parametersGlobal.gameVariant);

		fightInMode(1, ArtificialIntelligence.PartyToProcess.player);
		assertEquals(Unit.Party.enemy, waitingSide());
	}

	@Test
	public void fullAndNoControlModes() {
		fightInMode(2, ArtificialIntelligence.PartyToProcess.none);
		Unit.Party first = waitingSide();
		tap(even(2), CONTROL_Y);
		// The next waiting unit must be from the other side, so with no AI both sides wait for
		// taps.
		assertTrue("the other side's turn", waitUntil(() -> battle().activeUnitPosition != null
				&& battle().activeUnitPosition.party != first));
		assertEquals("no side is run by the AI", first == Unit.Party.players ? Unit.Party.enemy : Unit.Party.players, waitingSide());
		tap(even(7), CONTROL_Y);
		waitForScreen(MainMenuScreen.class);

		BattleParameters battle = fightInMode(3, ArtificialIntelligence.PartyToProcess.both);
		// No taps follow, so the AI alone must get past turn 1 or end the battle.
		assertTrue("both sides acting on their own", waitUntil(() -> battle.battleTurnNumber > 1
				|| battle.battleStatus != BattleParameters.BattleStatus.stillGoing));
	}
}
