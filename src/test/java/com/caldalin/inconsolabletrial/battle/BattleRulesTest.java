/*
 * Each test starts from the @Before state: a player attacker whose attacks never miss and whose
 * first attack cannot crit, and an enemy priest as the target. hit() measures the loss from one
 * attackOne, and each check compares it with a window built from the attacker's base damage d and
 * d + 5, scaled by the factor of the rule under test. Flags set inside a test stay set for its
 * later hits, so the order of steps within a test matters. The initiative test builds its own
 * parties and steps BattleParameters by hand, calling refresh() after each pass or wait.
 */
package com.caldalin.inconsolabletrial.battle;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.ArtificialIntelligence;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleParameters;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.units.Id1UfthangTheDestroyer;
import com.caldalin.inconsolabletrial.unit.units.Id2NarvagTheShrewd;
import com.caldalin.inconsolabletrial.unit.units.Id31SpiritualShaman;
import com.caldalin.inconsolabletrial.unit.units.Id79Priest;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The battle rules under the jobs: how an attack's damage meets resistances, blocks, barriers and
 * defence (UnitPosition.attackOne / attackTwo), and the initiative order of BattleParameters.
 * Damage gets a random bonus in [0, 5), so each check takes the whole range it allows.
 */
public class BattleRulesTest extends GameTest {
	/**
	 * JUnit rebuilds these three fields before every test, so one test's changes to resists,
	 * blocks or flags never reach another.
	 */
	private UnitPosition attacker;
	private Unit target;
	private UnitPosition targetPosition;

	/**
	 * Units are created only after the game has reached its main menu.
	 */
	@Before
	public void sureHits() {
		waitForScreen(MainMenuScreen.class);
		attacker = new UnitPosition(new Id1UfthangTheDestroyer(), Unit.Party.players, 1);
		// The unit's own party field is set apart from the position's party, so both say players.
		attacker.unit.party = Unit.Party.players;
		attacker.unit.attackOneNeverMisses = true;
		attacker.unit.attackTwoNeverMisses = true;
		// With no critical hit and no miss, a hit of the first attack can only land inside the [d,
		// d + 5] window.
		attacker.unit.attackOneCriticalHitChance = 0;
		target = new Id79Priest();
		target.party = Unit.Party.enemy;
		// The target sits in slot 0 of the enemy side.
		targetPosition = new UnitPosition(target, Unit.Party.enemy, 0);
	}

	/** Hit points the target lost to one first attack. */
	private int hit() {
		// Resetting to 10000 before every hit makes the loss exactly this hit's damage, whatever
		// earlier hits took.
		target.currentHitPoints = 10000;
		attacker.attackOne(targetPosition, 1f);
		return 10000 - target.currentHitPoints;
	}

	/**
	 * Both ends are inclusive, and a failure message names the value that fell outside.
	 */
	private static void assertBetween(String what, int low, int high, int actual) {
		assertTrue(what + ": " + actual + " not in [" + low + ", " + high + "]", actual >= low && actual <= high);
	}

	@Test
	public void resistOfTheAttacksSourceScalesTheDamage() {
		// d is read before any change, so every window below is built from the attacker's
		// unchanged damage.
		int d = attacker.unit.currentAttackOneDamage;
		assertBetween("no resist", d, d + 5, hit());

		target.currentPhysicalDamageResist = 0.5f;
		// With d = 20 the window is [10, 13], because Math.round(12.5f) is 13.
		assertBetween("half resist", Math.round(d * 0.5f), Math.round((d + 5) * 0.5f), hit());

		// 0.95 must act as 0.9, leaving a factor of 0.1: with d = 20 the window is [2, 3].
		target.currentPhysicalDamageResist = 0.95f;
		assertBetween("resist is capped at 0.9", Math.round(d * 0.1f), Math.round((d + 5) * 0.1f), hit());

		// A resist of -0.2 gives a factor of 1.2: with d = 20 the window is [24, 30].
		target.currentPhysicalDamageResist = -0.2f;
		assertBetween("a negative resist adds", Math.round(d * 1.2f), Math.round((d + 5) * 1.2f), hit());

		// The fire resist stays 0.9 for the rest of this test, and the full window shows that it
		// has no effect on this hit.
		target.currentPhysicalDamageResist = 0;
		target.currentFireResist = 0.9f;
		assertBetween("another source's resist", d, d + 5, hit());

		target.currentPhysicalDamageResist = 0.5f;
		// With the ignore flag the 0.5 resist set just above is skipped entirely, not halved.
		attacker.unit.attackOneResistIgnore = true;
		assertBetween("resist ignored", d, d + 5, hit());
	}

	@Test
	public void blocksStopOneHitOfTheirSource() {
		int d = attacker.unit.currentAttackOneDamage;
		target.currentPhysicalDamageBlock = true;
		// A block takes the whole hit, and the position's draw flag is raised for it.
		assertEquals(0, hit());
		assertTrue(targetPosition.battleDrawVariables.block);
		assertFalse("the block is used up", target.currentPhysicalDamageBlock);
		assertBetween("the next hit", d, d + 5, hit());

		// The physical block was used up by the first hit, so only the fire block is up here, and
		// the physical hit leaves it in place.
		target.currentFireBlock = true;
		assertBetween("a fire block against a physical hit", d, d + 5, hit());
		assertTrue(target.currentFireBlock);

		target.currentPhysicalDamageBlock = true;
		// An ignored block lets the full hit through and is not spent.
		attacker.unit.attackOneBlockIgnore = true;
		assertBetween("block ignored", d, d + 5, hit());
		assertTrue(target.currentPhysicalDamageBlock);
	}

	@Test
	public void barrierAndDefenceTakeTheirShare() {
		int d = attacker.unit.currentAttackOneDamage;
		// The barrier is subtracted before anything else: with d = 30 the loss lies in [10, 15]
		// and the barrier ends at 0.
		target.currentBarrier = 20;
		assertBetween("through a barrier of 20", d - 20, d + 5 - 20, hit());
		assertEquals(0, target.currentBarrier);

		// A barrier larger than the hit takes all of it: with d = 30 the barrier is left in [65,
		// 70].
		target.currentBarrier = 100;
		assertEquals("a barrier larger than the hit", 0, hit());
		assertBetween("what is left of the barrier", 100 - d - 5, 100 - d, target.currentBarrier);

		// The barrier is cleared first so the halving is measured on its own, with the same
		// rounding as the half resist.
		target.currentBarrier = 0;
		target.defending = true;
		assertBetween("defending halves", Math.round(d * 0.5f), Math.round((d + 5) * 0.5f), hit());
	}

	@Test
	public void secondAttackFollowsItsOwnResistIgnore() {
		// This test uses a unit of its own for the second attack, so it sets that attack's
		// never-miss and zero crit chance itself.
		UnitPosition rogue = new UnitPosition(new Id2NarvagTheShrewd(), Unit.Party.players, 1);
		rogue.unit.party = Unit.Party.players;
		rogue.unit.attackTwoNeverMisses = true;
		rogue.unit.attackTwoCriticalHitChance = 0;
		int d = rogue.unit.currentAttackTwoDamage;
		// A 0.9 resist leaves a factor of 0.1, so a hit that is not ignored shows as about a tenth
		// of d.
		target.currentPhysicalDamageResist = 0.9f;

		rogue.unit.attackOneResistIgnore = true;
		target.currentHitPoints = 10000;
		rogue.attackTwo(targetPosition, 1f);
		assertBetween("the first attack's ignore is not the second's", Math.round(d * 0.1f), Math.round((d + 5) * 0.1f),
				10000 - target.currentHitPoints);

		// The first attack's ignore is cleared so only the second attack's own flag can explain
		// the full window.
		rogue.unit.attackOneResistIgnore = false;
		rogue.unit.attackTwoResistIgnore = true;
		target.currentHitPoints = 10000;
		rogue.attackTwo(targetPosition, 1f);
		assertBetween("resist ignored by the second attack", d, d + 5, 10000 - target.currentHitPoints);
	}

	@Test
	public void higherInitiativeActsFirstAndWaitersComeLastFromTheSlowest() {
		// Fresh parties hold only the three units placed below: players in slots 1 and 4, enemies
		// in slot 0.
		UnitPosition[] players = UnitParties.createPlayersParty();
		UnitPosition[] enemies = UnitParties.createEnemyParty();
		Unit shaman = new Id31SpiritualShaman();
		Unit warrior = new Id1UfthangTheDestroyer();
		Unit priest = new Id79Priest();
		UnitParties.setPartyMember(players, 1, shaman, false);
		UnitParties.setPartyMember(players, 4, warrior, false);
		UnitParties.setPartyMember(enemies, 0, priest, false);
		BattleParameters battle = new BattleParameters(0, players, enemies, ArtificialIntelligence.PartyToProcess.enemy);

		// The first refresh opens turn 1 and picks the fastest unit. As the test name says, the
		// asserted order is by initiative: shaman, warrior, priest.
		battle.refresh();
		assertEquals(1, battle.battleTurnNumber);
		assertSame(shaman, battle.activeUnitPosition.unit);
		passAndRefresh(battle);
		assertSame(warrior, battle.activeUnitPosition.unit);
		passAndRefresh(battle);
		assertSame(priest, battle.activeUnitPosition.unit);
		passAndRefresh(battle);
		// Once all three have passed, turn 2 opens, again with the fastest unit.
		assertEquals("a new turn", 2, battle.battleTurnNumber);
		assertSame(shaman, battle.activeUnitPosition.unit);

		// A waiting unit drops out of the turn's order until every non-waiting unit has acted.
		battle.activeUnitPosition.waiting();
		battle.refresh();
		assertSame(warrior, battle.activeUnitPosition.unit);
		battle.activeUnitPosition.waiting();
		battle.refresh();
		assertSame(priest, battle.activeUnitPosition.unit);
		passAndRefresh(battle);
		// The waiters come back slowest first: the warrior, who waited after the shaman, acts
		// before the shaman.
		assertSame("the slower waiter first", warrior, battle.activeUnitPosition.unit);
		passAndRefresh(battle);
		assertSame(shaman, battle.activeUnitPosition.unit);
		// The waiters' returns belong to the same turn; no new turn starts.
		assertEquals(2, battle.battleTurnNumber);
	}

	/**
	 * passing() ends the active unit's action and refresh() moves control to the next unit.
	 */
	private static void passAndRefresh(BattleParameters battle) {
		battle.activeUnitPosition.passing();
		battle.refresh();
	}
}
