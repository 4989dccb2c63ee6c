/*
 * Drives battles through screen taps after battleOnTheMap places the party in a battle, with or
 * without planning. Covers moving units in planning, attacks by tap and by the AI, actions that
 * reach a whole party, waiting, defending, passing, fleeing and auto battle. Most checks poll the
 * battle state with waitUntil.
 */
package com.caldalin.inconsolabletrial.battle;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.PartyScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleParameters;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.units.Id116Novice;
import com.caldalin.inconsolabletrial.unit.units.Id243Wolf;
import com.caldalin.inconsolabletrial.unit.units.Id31SpiritualShaman;
import com.caldalin.inconsolabletrial.unit.units.Id79Priest;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The battle: planning, the player's actions, the enemy's turn, auto battle. */
public class BattleJobsTest extends BattleTestBase {

	@Test
	public void planningMovesUnitsShowsThePartyAndBegins() {
		startNewGame();
		battleOnTheMap(true, new Id79Priest());
		assertTrue(battleScreenParameters().battlePlanning);
		Unit hero = player(1).unit;

		// Slot 1 must be empty afterwards, so the drag moves the hero rather than copying it.
		device.drag(441, 516, 251, 516);
		assertSame("the hero was dragged to the back line", hero, player(4).unit);
		assertNull(player(1).unit);

		// A visit to the party screen and back must leave the battle in planning.
		tap(even(3), CONTROL_Y);
		waitForScreen(PartyScreen.class);
		tap(1086, CONTROL_Y);
		waitForScreen(BattleScreen.class);
		assertTrue(battleScreenParameters().battlePlanning);

		tap(even(4), CONTROL_Y);
		assertTrue((Boolean) field(screen(), "battleStartConfirmation"));
		tap(even(5), CONTROL_Y);
		assertFalse(battleScreenParameters().battlePlanning);
		assertEquals(BattleParameters.BattleStatus.stillGoing, battle().battleStatus);
		// Starting the battle must keep the hero where it was dragged.
		assertSame(hero, player(4).unit);
	}

	@Test
	public void tappedEnemyIsAttackedAndTheEnemyAttacksOnItsOwn() {
		startNewGame();
		Unit wolf = new Id243Wolf();
		// With initiative 0 the wolf acts after the hero, so the hero's turn comes first.
		wolf.currentInitiative = 0;
		Unit hero = player(1).unit;
		battleOnTheMap(false, wolf);
		// Raised after the set-up so the wolf outlives the hero's attack and can strike back.
		wolf.currentHitPoints = 1000;
		assertFalse(battleScreenParameters().battlePlanning);

		assertSame(hero, waitForPlayersTurn().unit);
		tap(1476, 250);
		assertSame(enemy(0), battle().targetUnitPosition);
		assertTrue("the hero's attack", waitUntil(() -> player(1).battleVariables.attackOnePerformed));

		// The slower wolf, run by the AI, attacks before the hero's next turn.
		boolean[] wolfAttacked = {false};
		// The one-element array lets the lambda keep the flag once it has been seen across polls.
		// The wait ends only when the attack has been seen and the hero's turn has come back.
		assertTrue("the wolf's attack and the hero's next turn", waitUntil(() -> {
			wolfAttacked[0] |= enemy(0).battleVariables.attackOnePerformed;
			return wolfAttacked[0] && awaitsThePlayer();
		}));
		assertSame(hero, battle().activeUnitPosition.unit);
	}

	@Test
	public void supportAllAndAttackAllReachEveryone() {
		startNewGame();
		UnitParties.setPartyMember(game.unitParties.playerParty, 3, new Id31SpiritualShaman(), false);
		UnitParties.setPartyMember(game.unitParties.playerParty, 4, new Id116Novice(), false);
		battleOnTheMap(false, new Id79Priest(), new Id79Priest());

		assertTrue(waitForPlayersTurn().unit instanceof Id31SpiritualShaman);
		tap(345, 516);
		// The shaman's action must reach three of the player's units, as counted by reached.
		assertEquals(3, reached(game.unitParties.playerParty).size());

		// Passes at most three times until the novice's turn, so a missing novice fails the next
		// check instead of looping.
		for (int i = 0; i < 3 && !(waitForPlayersTurn().unit instanceof Id116Novice); i++) {
			tap(even(2), CONTROL_Y);
		}
		assertTrue(battle().activeUnitPosition.unit instanceof Id116Novice);
		tap(1572, 516);
		assertEquals(2, reached(game.unitParties.enemyParty).size());
	}

	/** The units of the party an action reaches, seen while the action's block lasts. */
	private Set<Unit> reached(UnitPosition[] party) {
		// Waits for the action's block to begin, then polls every 0.05 s while it lasts. It adds
		// each unit whose draw flags show a buff, damage, miss, evasion, block or critical miss,
		// and the set counts each unit once.
		Set<Unit> reached = new HashSet<>();
		assertTrue("the action", waitUntil(() -> battle().screenBlockedActions));
		while (battle().screenBlockedActions) {
			for (UnitPosition position : party) {
				UnitPosition.BattleDrawVariables draw = position.battleDrawVariables;
				if (position.unit != null && (draw.buffing || draw.tackingDamage || draw.miss || draw.evasion
						|| draw.block || draw.criticalMiss)) {
					reached.add(position.unit);
				}
			}
			device.waitSeconds(0.05f);
		}
		return reached;
	}

	@Test
	public void passWaitDefendAndFleeThenThePartyStepsBack() {
		startNewGame();
		Unit hero = player(1).unit;
		Unit priest = new Id79Priest();
		// The position before the battle; after the flight the party must return here.
		EventMap.EventMapPosition capital = game.parametersEventMap.currentPartyPosition;
		battleOnTheMap(false, priest);
		EventMap.EventMapPosition place = game.parametersEventMap.currentPartyPosition;

		UnitPosition heroPosition = waitForPlayersTurn();
		tap(even(3), CONTROL_Y);
		assertTrue("waiting", waitUntil(() -> hero.waiting));
		int turn = battle().battleTurnNumber;

		waitForPlayersTurn();
		assertEquals("the waiting hero comes again in the same turn", turn, battle().battleTurnNumber);
		tap(even(3), CONTROL_Y);
		// The screen is not blocked after the second wait tap, so that tap did nothing, and the
		// defend tap follows.
		assertFalse("a second wait is refused", battle().screenBlockedControlActions);
		tap(even(4), CONTROL_Y);
		assertTrue("defending", waitUntil(() -> hero.defending));

		waitForPlayersTurn();
		assertFalse(hero.defending);
		tap(even(2), CONTROL_Y);
		// Either the pass is recorded, or the turn count has moved past the turn after the wait.
		assertTrue("passing", waitUntil(() -> heroPosition.battleVariables.attackOnePerformed || battle().battleTurnNumber > turn + 1));

		waitForPlayersTurn();
		tap(even(5), CONTROL_Y);
		assertTrue((Boolean) field(screen(), "fleeConfirmation"));
		tap(even(5), CONTROL_Y);
		assertTrue("the flight", waitUntil(() -> battle().battleStatus == BattleParameters.BattleStatus.defeat));
		assertTrue(hero.fled);

		// After a defeat the party steps back, and the enemies wait at the place.
		tap(960, CONTROL_Y);
		assertTrue("the step back", waitUntil(() -> screen() instanceof EventMapScreen
				&& game.parametersEventMap.currentPartyPosition == capital));
		assertFalse(place.visited);
		// The place that was fled from stays unvisited and keeps the same priest as its stored
		// enemy.
		assertSame(priest, place.event.enemiesStoredParty[0]);
	}

	@Test
	public void autoBattleInBattleEndsIt() {
		startNewGame();
		battleOnTheMap(false, new Id243Wolf());
		waitForPlayersTurn();
		tap(even(6), CONTROL_Y);
		assertTrue((Boolean) field(screen(), "autoBattleConfirmation"));
		tap(even(5), CONTROL_Y);
		// Checked at once after the confirming tap, with no wait for the status.
		assertTrue(battle().battleStatus == BattleParameters.BattleStatus.victory
				|| battle().battleStatus == BattleParameters.BattleStatus.defeat);
	}
}
