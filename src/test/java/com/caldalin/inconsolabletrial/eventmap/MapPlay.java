package com.caldalin.inconsolabletrial.eventmap;

import com.caldalin.device.Device;
import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMap.EventMapPosition;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.components.message.Message;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Shared steps of the event-map tests: the map screen and its cells. */
final class MapPlay {
	private MapPlay() {
	}

	/** On an event screen: moves the highlight down to the option of the given class, then Forward. */
	static void pickOption(Device device, String optionClass) {
		for (int i = 0; i < 12 && !activeOption(device).getClass().getSimpleName().equals(optionClass); i++) device.tap(960, 982);
		device.tap(1086, 982);
	}

	static Event.EventOption activeOption(Device device) {
		Object view = MapTestBase.read(device.game.getCurrentScreen(), "activeOption");
		return MapTestBase.read(view, "eventOption");
	}

	/** On an event's first page: Exit, back to the map. */
	static EventMapScreen exitEvent(Device device) {
		pickOption(device, "ExitOption");
		return waitFor(device, EventMapScreen.class);
	}

	/** Puts the party on a cell that it has visited and whose event is the given one, and shows the map. */
	static EventMapScreen standOn(Device device, EventMapPosition cell, Event event) {
		InconsolableTrial game = device.game;
		GameTest.betweenFrames(game, () -> {
			game.parametersEventMap.changePartyEventMapPosition(cell);
			cell.visited = true;
			cell.event = event;
			game.parametersEventMap.currentEvent = event;
			game.getCurrentScreen().dispose();
			game.setScreen(new EventMapScreen());
			return null;
		});
		return waitFor(device, EventMapScreen.class);
	}

	/** The typed, unblocked cells next to the party, which the map lets it walk to. */
	static ArrayList<EventMapPosition> walkableNeighbours(InconsolableTrial game) {
		ArrayList<EventMapPosition> cells = new ArrayList<>();
		EventMap map = game.parametersEventMap.currentEventMap;
		for (EventMapPosition cell : game.parametersEventMap.currentPartyPosition.getNearPositions(map)) {
			if (cell.partyCanMoveToThisPosition) cells.add(cell);
		}
		assertTrue("the party can walk somewhere", !cells.isEmpty());
		return cells;
	}

	static void tapCell(Device device, EventMapPosition cell) {
		device.tap(cell.x + 49, cell.y + 49);
	}

	/** Lets the party walk (about a second) and taps away the messages shown on arrival. */
	static void arriveAndReadMessages(Device device) {
		device.waitSeconds(1.3f);
		readMessages(device);
	}

	static void readMessages(Device device) {
		for (int i = 0; i < 10 && !device.game.parametersScreens.eventMapMessages.isEmpty(); i++) device.tap(1700, 60);
	}

	/** The English texts of the messages the map shows or will show. */
	static List<String> messages(InconsolableTrial game) {
		List<String> texts = new ArrayList<>();
		for (Message message : new ArrayList<>(game.parametersScreens.eventMapMessages)) texts.add(message.textEN);
		return texts;
	}

	static <T> T waitFor(Device device, Class<T> type) {
		for (int i = 0; i < 60; i++) {
			assertFalse("the game did not crash", device.game.isFinishing());
			if (type.isInstance(device.game.getCurrentScreen())) return type.cast(device.game.getCurrentScreen());
			device.waitSeconds(0.1f);
		}
		fail("Expected " + type.getSimpleName() + " but the screen is " + device.game.getCurrentScreen().getClass().getSimpleName());
		return null;
	}
}
