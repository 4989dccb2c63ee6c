package com.caldalin.inconsolabletrial;

import com.caldalin.device.Device;
import com.caldalin.framework.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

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

	protected Screen screen() {
		return game.getCurrentScreen();
	}

	/** Waits up to five seconds for the render thread to show a screen of the given class. */
	@SuppressWarnings("unchecked")
	protected <T extends Screen> T waitForScreen(Class<T> type) {
		for (int i = 0; i < 50; i++) {
			if (type.isInstance(screen())) {
				return (T) screen();
			}
			device.waitSeconds(0.1f);
		}
		fail("Expected " + type.getSimpleName() + " but the screen is " + screen().getClass().getSimpleName());
		return null;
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
