package com.caldalin.inconsolabletrial;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.caldalin.device.Device;
import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.Difficulty;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.RaceAndHeroChooseScreen;
import com.caldalin.inconsolabletrial.screens.TutorialScreen;
import com.caldalin.inconsolabletrial.unit.Unit.Race;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Base of the tests that play the game: each test starts the app on the stand-in device, as a
 * user would, and leaves it at the end.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected Device device;
	protected InconsolableTrial game;

	@Before
	public void startGame() {
		System.setProperty("mailer.smtp.port", "1");
		device = Device.start();
		game = device.game;
	}

	@After
	public void leaveGame() {
		device.stop();
	}

	/**
	 * Runs the action while the render thread stands still, as the game changes state between
	 * frames: a screen built meanwhile would refresh what the shown screen still draws. The thread
	 * of an activity that the device has ended is not started again.
	 */
	public static <T> T betweenFrames(InconsolableTrial game, Callable<T> action) {
		game.getRenderView().pause();
		try {
			return action.call();
		} catch (Exception e) {
			throw new AssertionError(e);
		} finally {
			if (!game.isFinishing()) game.getRenderView().resume();
		}
	}

	/** A change of the game's state between frames, then a few frames. */
	protected void held(Runnable change) {
		betweenFrames(game, () -> {
			change.run();
			return null;
		});
		device.waitSeconds(0.2f);
	}

	protected Screen screen() {
		return game.getCurrentScreen();
	}

	/** Waits up to five seconds for the render thread to show a screen of the given class. */
	@SuppressWarnings("unchecked")
	protected <T extends Screen> T waitForScreen(Class<T> type) {
		if (!waitUntil(() -> type.isInstance(screen()), 5)) {
			fail("Expected " + type.getSimpleName() + " but the screen is " + screen().getClass().getSimpleName());
		}
		return (T) screen();
	}

	/** Waits up to thirty seconds for the render thread to bring the game to a state; tells whether it did. */
	protected boolean waitUntil(BooleanSupplier condition) {
		return waitUntil(condition, 30);
	}

	private boolean waitUntil(BooleanSupplier condition, float seconds) {
		for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
			device.waitSeconds(0.1f);
		}
		return condition.getAsBoolean();
	}

	/**
	 * A tap whose finger is down for no frame: on a loaded machine a frame can last longer than
	 * the game's long-click threshold (0.3 s), and Device.tap's 0.05 s press would then count as
	 * a long click. The pause after it lets frames pass, so the next tap is no double click.
	 */
	protected void tap(int x, int y) {
		View view = game.getRenderView();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 1920f, y * view.getHeight() / 1080f, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		device.waitSeconds(0.6f);
	}

	/** A new standard game on Easy in the first slot, as the Orc warrior (the left hero). */
	protected EventScreen startNewGame() {
		return startNewGame(0, Race.Orc, 0, Difficulty.easy);
	}

	/**
	 * A new game through the menus, from the main menu: New game (Survival, an endless game, where
	 * difficulty is null), the save slot, past the tutorial, the race, the hero (column 0-2 from
	 * the left), confirm, the difficulty. Waits for each step and taps again where a tap was lost
	 * under load. Ends on the capital's event screen.
	 */
	protected EventScreen startNewGame(int slot, Race race, int hero, Difficulty difficulty) {
		MainMenuScreen menu = waitForScreen(MainMenuScreen.class);
		boolean standard = difficulty != null;
		String slots = standard ? "newGameStandard" : "newGameEndlessMode";
		tapUntil(standard ? 960 : 1440, standard ? 350 : 425, () -> slots.equals(field(menu, "screenState").toString()));
		if (standard) {
			tapUntil(960, 335 + 90 * slot, () -> screen() instanceof TutorialScreen);
			tapUntil(1149, 982, () -> screen() instanceof RaceAndHeroChooseScreen);
		} else {
			tapUntil(960, 335 + 90 * slot, () -> screen() instanceof RaceAndHeroChooseScreen);
		}
		RaceAndHeroChooseScreen choice = (RaceAndHeroChooseScreen) screen();
		// The race icons from the left: Undead, Dwarf, Orc, Human, Elf.
		int raceX = 360 + 300 * Arrays.asList(Race.Undead, Race.Dwarf, Race.Orc, Race.Human, Race.Elf).indexOf(race);
		tapUntil(raceX, 535, () -> field(choice, "raceChosen"));
		tapUntil(599 + 361 * hero, 561, () -> field(choice, "heroChosen"));
		Object chooser = field(choice, "difficultyChooser");
		tapUntil(1023, 982, () -> standard ? (boolean) field(chooser, "active") : game.unitParties.getPlayersHero() != null);
		if (standard) {
			// A first tap on a difficulty other than the highlighted one only highlights it.
			Object options = field(chooser, "optionsChooserManager");
			int y = 490 + 45 * difficulty.ordinal();
			tapUntil(960, y, () -> (int) field(options, "activeChooserOptionIndex") == difficulty.ordinal());
			tapUntil(960, y, () -> !(boolean) field(chooser, "active"));
		}
		// The maps are built before the capital shows.
		waitUntil(() -> screen() instanceof EventScreen, 60);
		return waitForScreen(EventScreen.class);
	}

	/** Taps until the game shows that it took the tap; again (three times at most) where it was lost. */
	private void tapUntil(int x, int y, BooleanSupplier reacted) {
		for (int i = 0; i < 4 && !reacted.getAsBoolean(); i++) {
			tap(x, y);
			waitUntil(reacted, 3);
		}
		assertTrue("the game did not react to a tap at " + x + "," + y, reacted.getAsBoolean());
	}

	/** Reads a field the screens keep to themselves, such as the state of a menu. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("No field " + name + " in " + owner.getClass());
	}
}
