package com.caldalin.inconsolabletrial.party;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.caldalin.device.Device;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.PartyScreen;
import com.caldalin.inconsolabletrial.screens.UnitPromotionScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.ArenaPlanningScreen;
import com.caldalin.inconsolabletrial.screens.hireScreen.ArenaHireScreen;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitCompareScreen;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitUtilities;
import com.caldalin.inconsolabletrial.unit.units.Id16Acolyte;
import com.caldalin.inconsolabletrial.unit.units.Id2NarvagTheShrewd;
import com.caldalin.inconsolabletrial.unit.units.Id4YoungWarrior;
import com.caldalin.inconsolabletrial.unit.units.Id5CommonSoldier;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class UnitScreensTest extends PartyGame {

	@Test
	public void unitDetailsShowStatusesAndEffects() {
		startGameOnMap();
		Unit hero = game.unitParties.getPlayersHero();  // Narvag: a poisoning first attack
		hero.addDamageIncreaseStatus(2, 0.25f);
		openPartyScreen();
		device.press(441, 516);
		UnitScreen details = waitForScreen(UnitScreen.class);

		device.tap(721, 176);  // the first status cell
		assertEquals(Unit.Status.damageIncrease, field(details, "clickedStatus"));
		assertFalse(((String) field(details, "statusDescription")).isEmpty());
		device.tap(1186, 527);  // the first attack's box
		assertEquals(Unit.Effect.attackOne, field(details, "clickedEffect"));
		assertFalse(((String) field(details, "effectDescription")).isEmpty());
		device.tap(500, 780);  // the description clears both
		assertNull(field(details, "clickedStatus"));
		assertNull(field(details, "clickedEffect"));

		device.tap(897, 982);  // a hero has no promotion tree
		assertSame(details, screen());
		device.tap(1023, 982);
		waitForScreen(PartyScreen.class);
	}

	@Test
	public void promotionTreePreviewsAUnitAndLeadsBack() {
		startGameOnMap();
		Unit warrior = new Id4YoungWarrior();
		UnitParties.setPartyMember(game.unitParties.reserveParty, 0, warrior, false);
		openPartyScreen();
		device.press(771, 782);
		waitForScreen(UnitScreen.class);

		device.tap(897, 982);
		UnitPromotionScreen tree = waitForScreen(UnitPromotionScreen.class);
		assertTrue(field(tree, "unit") instanceof Id4YoungWarrior);
		device.tap(743, 310);  // the Common soldier node
		assertTrue(field(tree, "unit") instanceof Id5CommonSoldier);

		device.tap(1600, 400);  // its portrait: the previewed unit's own screen
		UnitScreen preview = waitForScreen(UnitScreen.class);
		assertTrue(field(preview, "unit") instanceof Id5CommonSoldier);
		device.tap(1023, 982);  // back to the tree, not to the party
		waitForScreen(UnitPromotionScreen.class);
		device.tap(960, 982);
		UnitScreen initial = waitForScreen(UnitScreen.class);
		assertSame(warrior, field(initial, "unit"));
		device.tap(1023, 982);
		waitForScreen(PartyScreen.class);
	}

	@Test
	public void compareTwoArenaUnits() {
		waitForScreen(MainMenuScreen.class);
		device.tap(480, 425);   // Arena
		waitForScreen(ArenaPlanningScreen.class);
		device.tap(708, 982);   // Hire
		device.tap(345, 516);   // for the player's side
		waitForScreen(ArenaHireScreen.class);
		Unit mine = new Id4YoungWarrior();
		Unit theirs = new Id16Acolyte();
		UnitParties.setPartyMember(game.unitParties.playerParty, 1, mine, false);
		UnitParties.setPartyMember(game.unitParties.enemyParty, 1, theirs, false);
		device.tap(1212, 982);  // Forward
		waitForScreen(ArenaPlanningScreen.class);

		UnitPosition enemy = game.unitParties.enemyParty[1];
		device.tap(960, 982);   // Compare
		device.tap(441, 516);
		device.tap(enemy.x + enemy.sizeX / 2, enemy.y + enemy.sizeY / 2);
		UnitCompareScreen compare = waitForScreen(UnitCompareScreen.class);
		assertSame(mine, field(compare, "firstUnit"));
		assertSame(theirs, field(compare, "secondUnit"));
		device.tap(960, 982);
		waitForScreen(ArenaPlanningScreen.class);

		// With a hero in the team a pause saves the arena; Continue from the compare screen
		// opens the planning that its back leads to.
		UnitParties.setPartyMember(game.unitParties.playerParty, 0, new Id2NarvagTheShrewd(), false);
		device.tap(960, 982);
		device.tap(441, 516);
		device.tap(enemy.x + enemy.sizeX / 2, enemy.y + enemy.sizeY / 2);
		waitForScreen(UnitCompareScreen.class);
		device.stop();
		device = Device.start();
		game = device.game;
		waitForScreen(MainMenuScreen.class);
		device.tap(960, 335);   // Continue
		waitForScreen(ArenaPlanningScreen.class);
	}

	/**
	 * Opens every promotion tree from the screen of a unit in it, as the game does, and taps
	 * every node. The render thread is paused: this thread runs each frame (a tap, an update
	 * and a draw), so a unit or node that fails to build or draw is seen at once.
	 */
	@Test
	public void everyNodeOfEveryPromotionTreeBuilds() throws Exception {
		waitForScreen(MainMenuScreen.class);
		game.getRenderView().pause();
		try {
			Set<String> walked = new HashSet<>();
			for (String name : GameGlobalParameters.unitsClassNames) {
				Unit unit = UnitUtilities.createUnitFromClassName(name);
				if (walked.contains(name) || unit.promotionTiers <= 1) {
					continue;
				}
				show(new UnitScreen(unit, true, Screen.Types.PartyScreen));
				frame();
				tapInFrame(897, 982);
				UnitPromotionScreen tree = (UnitPromotionScreen) screen();
				List<String> nodes = new ArrayList<>();
				for (Object node : (Object[]) field(tree, "portraits")) {
					if (node == null) {
						continue;
					}
					String nodeName = field(node, "unitName");
					AndroidPixmap image = field(node, "image");
					tapInFrame((int) field(node, "x") + image.getWidth() / 2, (int) field(node, "y") + image.getHeight() / 2);
					Unit shown = field(tree, "unit");
					assertEquals(nodeName, shown.getClass().getSimpleName());

					ArrayList<Unit> promotions = new ArrayList<>();
					shown.fillPromotionParty(promotions, shown.permanentUnitImprovements);
					Set<String> offered = new HashSet<>();
					for (Unit promotion : promotions) offered.add(promotion.getClass().getSimpleName());
					Set<String> linked = new HashSet<>();
					for (Object child : (List<?>) field(node, "childrenUnits")) linked.add(field(child, "unitName"));
					assertEquals("promotions of " + nodeName, offered, linked);
					nodes.add(nodeName);
				}
				assertTrue(name + "'s tree " + nodes, nodes.contains(name));
				walked.addAll(nodes);
			}
		} finally {
			game.getRenderView().resume();
		}
	}

	/** A tap at (x, y) through the render view, then a frame. */
	private void tapInFrame(int x, int y) throws Exception {
		for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			game.getRenderView().dispatchTouchEvent(event);
			event.recycle();
		}
		frame();
	}

	/** One frame run on this thread, as the render thread would: update, then draw. */
	private void frame() throws Exception {
		screen().update(0.04f);
		screen().present(0.04f);
	}
}
