package com.caldalin.inconsolabletrial.rules;

import com.caldalin.device.Device;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.RaceAndHeroChooseScreen;
import com.caldalin.inconsolabletrial.screens.TutorialScreen;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/** Shared setup of the rule tests: a standard game started through the menus as a player would. */
final class NewGame {
	private NewGame() {
	}

	/**
	 * From the main menu (without Continue): New game, the given slot, past the tutorial, Orc, the
	 * first hero (a warrior), Easy. Ends on the capital's event screen.
	 */
	static void startAsOrc(Device device, InconsolableTrial game, int slot) {
		tapUntil(device, 960, 350, () -> game.getCurrentScreen() instanceof MainMenuScreen
				&& "newGameStandard".equals(String.valueOf(read(game.getCurrentScreen(), "screenState"))));
		tapUntil(device, 960, 335 + 90 * slot, () -> game.getCurrentScreen() instanceof TutorialScreen);
		tapUntil(device, 1149, 982, () -> game.getCurrentScreen() instanceof RaceAndHeroChooseScreen);
		tapUntil(device, 960, 535, () -> Boolean.TRUE.equals(read(game.getCurrentScreen(), "raceChosen")));
		tapUntil(device, 599, 561, () -> Boolean.TRUE.equals(read(game.getCurrentScreen(), "heroChosen")));
		tapUntil(device, 1023, 982, () -> Boolean.TRUE.equals(
				read(read(game.getCurrentScreen(), "difficultyChooser"), "active")));
		tapUntil(device, 960, 490, () -> game.getCurrentScreen() instanceof EventScreen);
	}

	/** Waits up to three seconds for the render thread to bring the game to a state. */
	static void waitUntil(Device device, BooleanSupplier reached) {
		for (int i = 0; i < 30 && !reached.getAsBoolean(); i++) {
			device.waitSeconds(0.1f);
		}
	}

	/** Taps, and taps again (a few times at most) if the game has not reacted within three seconds. */
	private static void tapUntil(Device device, int x, int y, BooleanSupplier reached) {
		for (int attempt = 0; attempt < 4; attempt++) {
			device.tap(x, y);
			for (int i = 0; i < 30; i++) {
				if (reached.getAsBoolean()) {
					return;
				}
				device.waitSeconds(0.1f);
			}
		}
		fail("the game did not react to a tap at " + x + "," + y);
	}

	private static Object read(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		return null;
	}
}
