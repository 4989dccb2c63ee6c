/*
 * Checks the English and Russian text fields of every event and of its nested options, then that
 * the language setting changes what the event screen draws. The first test gathers every fault
 * into a list and fails once with them all joined, so one run reports every bad event. The second
 * switches the language through the main menu and compares a crop of the screen with the one taken
 * in English. It puts languageEn back in finally, because the setting is static and would
 * otherwise carry into later tests.
 */
package com.caldalin.inconsolabletrial.rules;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventGenerator;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;

import android.graphics.Bitmap;

import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Texts come in English and Russian pairs, and the language setting picks which one is drawn. */
public class LanguageRulesTest extends GameTest {

	private static boolean cyrillic(String text) {
		// One Cyrillic code point anywhere is enough for a text to count as Russian.
		return text.codePoints().anyMatch(c -> Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CYRILLIC);
	}

	/**
	 * Both null means the text is absent and passes; only one null is a fault. English text with
	 * Cyrillic letters is a fault, and Russian text without them passes only when it equals the
	 * English: EN "Orc" with RU "Orc" passes, EN "Orc" with RU "Ork" fails.
	 */
	private static void checkPair(String where, String en, String ru, List<String> faults) {
		if (en == null && ru == null) {
			return;
		}
		if (en == null || ru == null) {
			faults.add(where + ": EN=" + en + " RU=" + ru);
		} else if (cyrillic(en) || (!cyrillic(ru) && !ru.equals(en))) {
			faults.add(where + ": EN=" + en + " RU=" + ru);
		}
	}

	private static void checkOptions(String where, List<Event.EventOption> options, List<String> faults) {
		for (Event.EventOption option : options) {
			String name = where + "/" + option.getClass().getSimpleName();
			checkPair(name + " option", option.optionTextEN, option.optionTextRU, faults);
			checkPair(name + " main", option.mainTextEN, option.mainTextRU, faults);
			checkPair(name + " ending", option.endingOptionTextEN, option.endingOptionTextRU, faults);
			// Nested options are walked with the path growing at each level, as in
			// "Event/OptionA/OptionB option".
			checkOptions(name, option.eventOptions, faults);
		}
	}

	@Test
	public void everyEventHasItsTextsInBothLanguages() {
		startNewGame();
		List<String> faults = new ArrayList<>();
		for (String className : GameGlobalParameters.eventsClassNames) {
			Event event;
			try {
				event = EventGenerator.getEventByClassName(className);
				// An event whose creation or option setup throws is recorded as a fault and
				// skipped, so the loop goes on with the rest.
				event.initiateEventOptionsParameters(event.eventOptions);
			} catch (Exception e) {
				faults.add(className + " throws " + e);
				continue;
			}
			checkPair(className + " name", event.nameEN, event.nameRU, faults);
			checkPair(className + " text", event.eventMainTextEN, event.eventMainTextRU, faults);
			checkOptions(className, event.eventOptions, faults);
		}
		assertEquals(String.join("\n", faults), 0, faults.size());
		// An empty class list would pass the check above with no faults, so the list must also
		// hold more than 100 events.
		assertTrue(GameGlobalParameters.eventsClassNames.length > 100);
	}

	@Test
	public void theEventScreenDrawsItsOptionsInTheChosenLanguage() {
		startNewGame();
		waitForScreen(EventScreen.class);
		device.waitSeconds(0.3f);
		Bitmap english = optionsArea();
		try {
			// The language is changed in the main menu's settings; Continue draws the event anew.
			EventScreen screen = switchLanguage();
			assertFalse(GameSettings.languageEn);
			for (Object option : (List<?>) field(screen, "currentEventAvailableOptions")) {
				String ru = field(option, "textRU");
				assertTrue(ru, cyrillic(ru));
				assertFalse(ru, ru.contains("Quest"));
			}
			// sameAs compares pixels, so the crop differs once the options are drawn in Russian.
			assertFalse("the options are drawn in Russian", optionsArea().sameAs(english));
			switchLanguage();
			assertTrue(GameSettings.languageEn);
			assertTrue("and again in English", optionsArea().sameAs(english));
		} finally {
			GameSettings.languageEn = true;
		}
	}

	private EventScreen switchLanguage() {
		// Each call toggles the language, so the first call gives Russian and the second gives
		// English again; Continue then draws the event anew.
		device.back();
		waitForScreen(MainMenuScreen.class);
		GameSettings.changeLanguage();
		device.tap(960, 335);
		EventScreen screen = waitForScreen(EventScreen.class);
		device.waitSeconds(0.3f);
		return screen;
	}

	/** The event screen's second to fourth options (the first one, active, blinks). */
	private Bitmap optionsArea() {
		// A 900 by 180 crop from (140, 455); the blinking first option is left out so two shots of
		// the same text match.
		return Bitmap.createBitmap(device.screen(), 140, 455, 900, 180);
	}
}
