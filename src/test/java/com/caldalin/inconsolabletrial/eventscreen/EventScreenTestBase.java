package com.caldalin.inconsolabletrial.eventscreen;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventGenerator;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.screens.EventScreen;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Shared steps of the event-screen tests: an event put on the EventScreen as the event map does
 * it, and the screen's options picked by tapping them.
 */
public abstract class EventScreenTestBase extends GameTest {
	static final int CONTROL_Y = 982, RESET_X = 708, UP_X = 834, DOWN_X = 960, FORWARD_X = 1086, SETTINGS_X = 1212;

	/**
	 * Puts the event of the given class on an unvisited neighbour of the party's cell, moves the
	 * party there and opens the EventScreen, as the event map does after a move.
	 */
	protected EventScreen showEvent(String eventClassName) {
		assertFalse("the last event was left first", ending());
		held(() -> {
			EventMap.EventMapPosition position = neighbour();
			position.event = EventGenerator.getEventByClassName(eventClassName);
			assertNotNull(eventClassName, position.event);
			game.parametersEventMap.changePartyEventMapPosition(position);
			game.parametersEventMap.setCurrentEventAfterChangePosition();
			openEventScreen();
		});
		return waitForScreen(EventScreen.class);
	}

	/** Opens the EventScreen on parametersEventMap.currentEvent, as EventMapScreen does. */
	protected void openEventScreen() {
		try {
			game.getCurrentScreen().dispose();
			game.setScreen(new EventScreen());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Shows parametersEventMap.currentEvent again, as the event map's Reuse button does. */
	protected void reopen() {
		held(this::openEventScreen);
		waitForScreen(EventScreen.class);
	}

	/** An unvisited, unblocked cell next to the party with a type of its own. */
	protected EventMap.EventMapPosition neighbour() {
		EventMap.EventMapPosition at = game.parametersEventMap.currentPartyPosition;
		EventMap.EventMapPosition[][] positions = game.parametersEventMap.currentEventMap.positions;
		for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}, {-1, -1}, {1, -1}, {-1, 1}}) {
			int x = at.mapPositionX + d[0], y = at.mapPositionY + d[1];
			if (x < 0 || y < 0 || x >= positions.length || y >= positions[x].length) continue;
			EventMap.EventMapPosition p = positions[x][y];
			if (p != null && !p.blocked && !p.visited && p.eventType != null) return p;
		}
		fail("no free cell next to the party");
		return null;
	}

	/** The options the screen shows now, in order. */
	protected List<Event.EventOption> options() {
		List<Event.EventOption> options = new ArrayList<>();
		for (Object view : EventScreenTestBase.<List<?>>field(screen(), "currentEventAvailableOptions")) {
			options.add(field(view, "eventOption"));
		}
		return options;
	}

	protected List<String> optionTexts() {
		List<String> texts = new ArrayList<>();
		for (Event.EventOption option : options()) texts.add(option.optionTextEN);
		return texts;
	}

	protected Event.EventOption activeOption() {
		return field(field(screen(), "activeOption"), "eventOption");
	}

	/** Picks the shown option whose English text starts with the given text: down arrow to it, then Forward. */
	protected void pick(String textEN) {
		List<String> texts = optionTexts();
		int index = -1;
		for (int i = 0; i < texts.size() && index < 0; i++) if (texts.get(i).startsWith(textEN)) index = i;
		if (index < 0) fail("no option \"" + textEN + "\" among " + texts);
		int active = options().indexOf(activeOption());
		for (int i = active; i < index; i++) device.tap(DOWN_X, CONTROL_Y);
		for (int i = active; i > index; i--) device.tap(UP_X, CONTROL_Y);
		device.tap(FORWARD_X, CONTROL_Y);
	}

	/** Leaves a consequences page, if one is shown, with Forward. */
	protected void finish() {
		if (ending()) device.tap(FORWARD_X, CONTROL_Y);
	}

	protected boolean ending() {
		return game.parametersScreens.eventEnding;
	}

	protected Event currentEvent() {
		return game.parametersEventMap.currentEvent;
	}
}
