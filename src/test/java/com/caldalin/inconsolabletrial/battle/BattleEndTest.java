/*
 * Ends battles on the map and from an event by an auto battle from planning, then checks the
 * outcome. A victory pays experience and offers promotions; the choice goes round the eligible
 * units, can be skipped and costs gold. A defeat with the hero dead leads to the game-end screen,
 * and a battle left for the menu resumes unchanged.
 */
package com.caldalin.inconsolabletrial.battle;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.events.EventId170FoodEncounterLevel0;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.GameEndScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleParameters;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.units.Id243Wolf;
import com.caldalin.inconsolabletrial.unit.units.Id4YoungWarrior;
import com.caldalin.inconsolabletrial.unit.units.Id5CommonSoldier;
import com.caldalin.inconsolabletrial.unit.units.Id79Priest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Victory with a promotion, defeat, and leaving a battle for the menu. */
public class BattleEndTest extends BattleTestBase {

	/**
	 * Both taps confirm an auto battle from planning; the wait ends only once the status is
	 * neither planning nor stillGoing.
	 */
	private void autoBattleFromPlanning() {
		tap(even(5), CONTROL_Y);
		tap(even(5), CONTROL_Y);
		assertTrue("the battle's end", waitUntil(() -> battle().battleStatus != BattleParameters.BattleStatus.stillGoing
				&& battle().battleStatus != BattleParameters.BattleStatus.planning));
	}

	@Test
	public void victoryGivesExperienceAndAPromotionChoice() {
		startNewGame();
		Unit warrior = new Id4YoungWarrior();
		// One point short of the next level, so any experience from the battle makes the warrior
		// eligible for promotion.
		warrior.currentExperience = warrior.nextLevelExperience - 1;
		UnitParties.setPartyMember(game.unitParties.playerParty, 0, warrior, false);
		Unit hero = player(1).unit;
		int gold = game.parametersParty.currentGold;
		// true starts the battle in planning, as the planning checks in BattleJobsTest show. The
		// party stands on the battle's place, which is read next.
		battleOnTheMap(true, new Id243Wolf());
		EventMap.EventMapPosition place = game.parametersEventMap.currentPartyPosition;

		autoBattleFromPlanning();
		assertEquals(BattleParameters.BattleStatus.victory, battle().battleStatus);
		assertTrue("the hero gained experience", hero.currentExperience > 0);
		assertTrue(battleScreenParameters().levelPromotionChoose);
		assertSame(player(0), battle().activeUnitPosition);
		assertEquals("the promotion and a sub-level", 2, battleScreenParameters().promotionUnitsOptions.size());

		tap(825, 503);
		// The tap picks an option. The confirming tap must then put this Id5CommonSoldier in the
		// warrior's slot 0, with zero experience, and take its gold price.
		Unit soldier = battleScreenParameters().chosenPromotionUnitOption;
		assertTrue(soldier instanceof Id5CommonSoldier);
		tap(even(5), CONTROL_Y);
		assertSame(soldier, player(0).unit);
		assertEquals(0, soldier.currentExperience);
		assertFalse(battleScreenParameters().levelPromotionChoose);
		assertTrue("the promotion is paid", game.parametersParty.currentGold < gold);

		tap(960, CONTROL_Y);
		waitForScreen(EventMapScreen.class);
		assertTrue(place.visited);
		// A won place keeps no stored enemies, and the enemy slots are cleared.
		assertNull(place.event.enemiesStoredParty);
		assertNull(enemy(0).unit);
	}

	@Test
	public void promotionChoiceGoesRoundTheUnitsAndOneMaySkipIt() {
		startNewGame();
		Unit first = new Id4YoungWarrior();
		Unit second = new Id4YoungWarrior();
		// Both warriors sit one point short of a level, so both are up for promotion.
		for (Unit warrior : new Unit[] {first, second}) warrior.currentExperience = warrior.nextLevelExperience - 1;
		UnitParties.setPartyMember(game.unitParties.playerParty, 0, first, false);
		UnitParties.setPartyMember(game.unitParties.playerParty, 2, second, false);
		battleOnTheMap(true, new Id243Wolf());

		autoBattleFromPlanning();
		assertEquals(2, battleScreenParameters().promotingUnits.size());
		// The choice starts at slot 2 here; the left and right taps move between the two units and
		// wrap round.
		assertSame(player(2), battle().activeUnitPosition);
		tap(410, CONTROL_Y);
		assertSame("right wraps round to the first", player(0), battle().activeUnitPosition);
		tap(285, CONTROL_Y);
		assertSame(player(2), battle().activeUnitPosition);

		tap(1086, CONTROL_Y);
		// Skipping first asks for confirmation. Confirming leaves the unit as it was and moves the
		// choice to the remaining one.
		assertTrue(battleScreenParameters().levelPromotionConfirmation);
		tap(even(5), CONTROL_Y);
		assertSame("no promotion this time", second, player(2).unit);
		assertSame(player(0), battle().activeUnitPosition);

		tap(825, 503);
		tap(even(5), CONTROL_Y);
		assertTrue(player(0).unit instanceof Id5CommonSoldier);
		assertFalse(battleScreenParameters().levelPromotionChoose);
	}

	@Test
	public void anEventsAttackLeadsToABattleWhoseVictoryShowsTheConsequences() {
		startNewGame();
		// Food is read before the event so the gain after the victory can be measured.
		float food = game.parametersParty.currentFood;
		stepOnto(new EventId170FoodEncounterLevel0());
		waitForScreen(EventScreen.class);
		tap(600, 440);
		tap(600, 600);
		assertTrue("the battle", waitUntil(() -> screen() instanceof BattleScreen));
		assertTrue(battleScreenParameters().battlePlanning);
		for (UnitPosition position : game.unitParties.enemyParty) {
			// Lowered to one hit point so the auto battle is won, as asserted next.
			if (position.unit != null) position.unit.currentHitPoints = 1;
		}

		autoBattleFromPlanning();
		assertEquals(BattleParameters.BattleStatus.victory, battle().battleStatus);
		assertTrue(battleScreenParameters().showingEventConsequences);
		assertFalse(battleScreenParameters().eventConsequences.isEmpty());
		assertTrue("the food is gained after the victory", game.parametersParty.currentFood > food);
		tap(960, CONTROL_Y);
		waitForScreen(EventMapScreen.class);
	}

	@Test
	public void defeatWithEveryoneDeadEndsTheGame() {
		startNewGame();
		Unit hero = player(1).unit;
		hero.currentHitPoints = 1;
		Unit[] wolves = {new Id243Wolf(), new Id243Wolf(), new Id243Wolf()};
		// Three wolves against a hero left at one hit point; the test expects a defeat with the
		// hero dead.
		battleOnTheMap(true, wolves);
		EventMap.EventMapPosition place = game.parametersEventMap.currentPartyPosition;

		autoBattleFromPlanning();
		assertEquals(BattleParameters.BattleStatus.defeat, battle().battleStatus);
		assertTrue(hero.dead);
		for (Unit wolf : wolves) {
			assertTrue("the enemies gained experience", wolf.dead || wolf.currentExperience > 0);
		}
		// The defeat sets goToPreviousPosition, yet with everyone dead the next tap leads to the
		// game-end screen. The place keeps the very same wolf instances as its stored enemies.
		assertTrue(game.parametersScreens.goToPreviousPosition);

		tap(960, CONTROL_Y);
		waitForScreen(GameEndScreen.class);
		assertSame(wolves[0], place.event.enemiesStoredParty[0]);
	}

	@Test
	public void aBattleLeftForTheMenuContinues() {
		startNewGame();
		Unit priest = new Id79Priest();
		// false skips planning, so the battle is under way at once.
		battleOnTheMap(false, priest);
		waitForPlayersTurn();
		int turn = battle().battleTurnNumber;

		tap(even(7), CONTROL_Y);
		waitForScreen(MainMenuScreen.class);
		// From the main menu, this tap must reopen the same battle: same enemy instance, same turn
		// and no planning.
		tap(960, 335);
		waitForScreen(BattleScreen.class);
		assertSame(priest, enemy(0).unit);
		assertEquals(BattleParameters.BattleStatus.stillGoing, battle().battleStatus);
		assertEquals(turn, battle().battleTurnNumber);
		assertFalse(battleScreenParameters().battlePlanning);
	}
}
