/*
 * Checks the costs, discounts and payments of Unit.PromotionCosts and the experience and level
 * rules of Unit, on units built directly rather than reached through screens. Each test writes
 * fame, title, reputation, gold, food or traits into the running game's ParametersParty through
 * the field set in @Before. Those values feed straight into the costs and caps that the units
 * compute. Only the last test places units in the player's party, to see gainingExperience queue a
 * class promotion.
 */
package com.caldalin.inconsolabletrial.party;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.GameVariants;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.units.Id128DarkAngel;
import com.caldalin.inconsolabletrial.unit.units.Id168VampireLord;
import com.caldalin.inconsolabletrial.unit.units.Id2NarvagTheShrewd;
import com.caldalin.inconsolabletrial.unit.units.Id429SpiderQueen;
import com.caldalin.inconsolabletrial.unit.units.Id4YoungWarrior;
import com.caldalin.inconsolabletrial.unit.units.Id5CommonSoldier;
import com.caldalin.inconsolabletrial.unit.units.Id81Elder;
import com.caldalin.inconsolabletrial.unit.units.Id86RuthlessGiant;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The costs of promotions and the experience rules they rest on, on units of the game. */
public class PromotionRulesTest extends GameTest {
	private ParametersParty party;

	/**
	 * Waiting for the main menu ensures the game and its parameters exist before
	 * game.parametersParty is cached below.
	 */
	@Before
	public void standardGame() {
		waitForScreen(MainMenuScreen.class);
		game.parametersGlobal.gameVariant = GameVariants.standardGame;
		party = game.parametersParty;
	}

	@Test
	public void costsFollowLevelSizeAndMultipliers() {
		Unit.PromotionCosts young = new Id4YoungWarrior().promotionCosts;     // level 1
		assertEquals(100, young.gold);
		assertEquals(0, young.food);
		assertEquals(0, young.reputation);
		Unit.PromotionCosts giant = new Id86RuthlessGiant().promotionCosts;   // level 4, size 2, gold x0.8, reputation x0.2
		assertEquals(480, giant.gold);
		assertEquals(60, giant.food);
		assertEquals(60, giant.reputation);
		assertEquals(-210, giant.reputationDiscountThreshold);
		Unit.PromotionCosts lord = new Id168VampireLord().promotionCosts;     // level 6, gold x1.2, reputation x0.2
		assertEquals(1200, lord.gold);
		assertEquals(0, lord.food);
		assertEquals(100, lord.reputation);
		assertEquals(350, lord.reputationDiscountThreshold);
	}

	@Test
	public void discountsAddUpWhenTheirConditionsHold() {
		Unit.PromotionCosts elder = new Id81Elder().promotionCosts;   // 600 gold; fame > 150: 20%, title: 40%, reputation < -210: -30%
		assertEquals(600, elder.actualGoldCost());
		party.currentFame = 150;
		assertEquals(600, elder.actualGoldCost());
		// Fame 150 earns nothing; at 151 the gold cost falls by 20%: 600 × 0.8 = 480.
		party.currentFame = 151;
		assertEquals(480, elder.actualGoldCost());
		// The title's 40% adds to the fame discount: 600 × (1 − 0.2 − 0.4) = 240.
		party.title = ParametersParty.Title.dieHardWarlord;
		assertEquals(240, elder.actualGoldCost());
		party.currentReputation = -210;
		assertEquals(240, elder.actualGoldCost());
		// Reputation below -210 adds 30% back: 600 × (1 − 0.6 + 0.3) = 420; at -210 itself the
		// cost stays 240.
		party.currentReputation = -211;
		assertEquals(420, elder.actualGoldCost());

		Unit.PromotionCosts lord = new Id168VampireLord().promotionCosts;   // reputation > 350 costs 20% more
		party.currentReputation = 350;
		assertEquals(1200, lord.actualGoldCost());
		// Only above 350 does the surcharge apply: 1200 × 1.2 = 1440.
		party.currentReputation = 351;
		assertEquals(1440, lord.actualGoldCost());
	}

	@Test
	public void reputationIsPaidOnlyForAClassPromotion() {
		Unit angel = new Id128DarkAngel();   // 600 gold, 60 reputation; reputation < -210: 20% off
		assertEquals(60, angel.promotionCosts.actualReputationCost());
		// 20% off both costs: 60 × 0.8 = 48 reputation and 600 × 0.8 = 480 gold.
		party.currentReputation = -211;
		assertEquals(48, angel.promotionCosts.actualReputationCost());
		assertEquals(480, angel.promotionCosts.actualGoldCost());
		// Past sub-level 1 the promotion charges no reputation.
		angel.subLevel = 2;
		assertEquals(0, angel.promotionCosts.actualReputationCost());
	}

	@Test
	public void payingTakesGoldFoodAndReputationOnlyWhenAffordable() {
		Unit.PromotionCosts giant = new Id86RuthlessGiant().promotionCosts;   // 480 gold, 60 food, 60 reputation
		// One gold short, though the food is enough: the payment fails and leaves the gold
		// untouched.
		party.currentGold = 479;
		party.currentFood = 100;
		assertFalse(giant.payPromotionCost());
		assertEquals(479, party.currentGold);
		party.currentGold = 500;
		party.currentFood = 59;
		assertFalse(giant.payPromotionCost());
		// With 500 gold and exactly 60 food the payment passes: 500 − 480 leaves 20 gold, no food
		// is left, and reputation drops by 60 from 0 to -60.
		party.currentFood = 60;
		assertTrue(giant.payPromotionCost());
		assertEquals(20, party.currentGold);
		assertEquals(0, party.currentFood, 0);
		assertEquals(-60, party.currentReputation);
	}

	@Test
	public void subLevelPromotionsRaiseStatsUpToTheMapsCap() {
		Unit warrior = new Id4YoungWarrior();   // level 1: 130 hit points, 25 damage, 100 experience
		warrior.currentExperience = 50;
		// The promotion spends all 50 experience and raises the threshold from 100 to 120, hit
		// points from 130 to 150 and damage from 25 to 29.
		warrior.subLevelPromotion(false);
		assertEquals(2, warrior.subLevel);
		assertEquals(0, warrior.currentExperience);
		assertEquals(120, warrior.nextLevelExperience);
		assertEquals(150, warrior.hitPoints);
		assertEquals(29, warrior.baseAttackOneDamage);

		// The first map holds level 1 units at sub-level 8.
		while (warrior.subLevel < 8) {
			assertTrue(warrior.canGainExperience());
			warrior.subLevelPromotion(false);
		}
		assertFalse(warrior.canGainExperience());
		// A promotion at the cap changes nothing; seven promotions of 20 hit points each give 130
		// + 7 × 20 = 270.
		warrior.subLevelPromotion(false);
		assertEquals(8, warrior.subLevel);
		assertEquals(270, warrior.hitPoints);
		assertFalse(new Id81Elder().canGainExperience());   // level 4 and up: no more on the first map
		Unit soldier = new Id5CommonSoldier();   // level 2: held at sub-level 4 on the first map, 11 on the second
		soldier.subLevel = 3;
		assertFalse(soldier.maxLevelAchieved());
		soldier.subLevel = 4;
		assertTrue(soldier.maxLevelAchieved());
		// Reaching the second map lifts the cap of a level 2 unit from sub-level 4 to sub-level
		// 11.
		party.traits.add(ParametersParty.Trait.secondMapReached);
		assertFalse(soldier.maxLevelAchieved());
		soldier.subLevel = 11;
		assertTrue(soldier.maxLevelAchieved());
		// The same trait frees the warrior held at sub-level 8, but a dead unit gains no
		// experience.
		assertTrue(warrior.canGainExperience());
		warrior.die();
		assertFalse(warrior.canGainExperience());

		// Past its level's threshold (5 at level 8) a sub-level needs no more experience than the last.
		game.parametersGlobal.gameVariant = GameVariants.arena;
		Unit queen = new Id429SpiderQueen();
		while (queen.subLevel < 5) {
			queen.subLevelPromotion(false);
		}
		// From sub-level 5 on, the threshold, above 9999, is repeated rather than raised.
		int experience = queen.nextLevelExperience;
		assertTrue(experience > 9999);
		queen.subLevelPromotion(false);
		assertEquals(6, queen.subLevel);
		assertEquals(experience, queen.nextLevelExperience);
	}

	@Test
	public void heroLevelsSetExperienceAndLeadership() {
		party.traits.add(ParametersParty.Trait.secondMapReached);
		Unit hero = new Id2NarvagTheShrewd();
		int hitPoints = hero.hitPoints;
		// The thresholds after reaching levels 2 to 6, in that order.
		int[] experience = {500, 1000, 1600, 2400, 2880};
		for (int level = 2; level <= 6; level++) {
			hero.heroLevelPromotion();
			assertEquals(level, hero.level);
			assertEquals(experience[level - 2], hero.nextLevelExperience);
			// Level 3 raises the party limit to 5 and the reserve to 2, and asks for a race title
			// to be set.
			if (level == 3) {
				assertEquals(5, party.playersPartySizeLimit);
				assertEquals(2, party.reservePartySizeLimit);
				assertTrue(game.parametersScreens.raceTitleNeedToBeSet);
			}
		}
		// 45 hit points for each of the five levels gained.
		assertEquals(hitPoints + 5 * 45, hero.hitPoints);
		assertEquals(6, party.playersPartySizeLimit);
		assertEquals(3, party.reservePartySizeLimit);
		assertEquals(2, game.parametersScreens.eventMapMessages.size());
	}

	@Test
	public void experiencePromotesOnlyPastTheThreshold() {
		Unit warrior = new Id4YoungWarrior();
		Unit hero = new Id2NarvagTheShrewd();
		UnitParties.setPartyMember(game.unitParties.playerParty, 0, warrior, false);
		UnitParties.setPartyMember(game.unitParties.playerParty, 1, hero, false);
		UnitPosition warriorPosition = game.unitParties.playerParty[0];
		UnitPosition heroPosition = game.unitParties.playerParty[1];

		// Reaching exactly the threshold of 100 promotes nothing; only going past it does.
		warriorPosition.gainingExperience(100);
		assertEquals(100, warrior.currentExperience);
		assertTrue(game.parametersScreens.battleScreenParameters.promotingUnits.isEmpty());
		warriorPosition.gainingExperience(20);   // a class promotion waits for the player's choice
		// At 120 the warrior is held at 99, one short of its threshold; its sub-level stays 1 and
		// its position is queued in promotingUnits.
		assertEquals(99, warrior.currentExperience);
		assertEquals(1, warrior.subLevel);
		assertTrue(game.parametersScreens.battleScreenParameters.promotingUnits.contains(warriorPosition));

		heroPosition.gainingExperience(101);     // a hero levels up at once
		assertEquals(2, hero.level);
		assertEquals(0, hero.currentExperience);
	}
}
