/*
 * Holds the saved state of the event maps: all maps, the current map, position and event, and the
 * move counters. A position change goes through changePartyEventMapPosition and then
 * setCurrentEventAfterChangePosition, which picks the event shown at the new position. On a first
 * visit an event is generated and kept on the position. On a revisit, one-shot flags in the game's
 * screen parameters choose a special event; otherwise the stored event is used. The other methods
 * scan every cell of every map for lookups, refreshes and healing, and in endless games rebuild
 * the maps on a move schedule.
 */
package com.caldalin.inconsolabletrial.parameters;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventGenerator;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId3SpecialNegativeReputationEncounter;
import com.caldalin.inconsolabletrial.event.events.EventId4SpecialNegativeReputationTown;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.util.ArrayList;

public class ParametersEventMap implements Serializable {

    public int gameMoveNumber = 0;
    /**
     * Starts at 1, not 0, so the divisor in the appearance chance is never zero; each appearance
     * raises it and lowers later chances.
     */
    private int specialNegativeReputationEncounterAppeared = 1;
    /**
     * The first rebuild move is drawn between 30 and 40; the constants are compile-time constants,
     * so declaring them below this field still works.
     */
    public int nextMoveNumberToReconstructEventMap = UtilityFunctions.intRandomBetween(MIN_MAP_RECONSTRUCTION_INTERVAL, MAX_MAP_RECONSTRUCTION_INTERVAL);
    public int lastMoveNumberOEventMapReconstruction = 0;
    public int numberOfPerformedReconstructions = 0;

    private static final int MIN_MAP_RECONSTRUCTION_INTERVAL = 30;
    private static final int MAX_MAP_RECONSTRUCTION_INTERVAL = 40;

    public boolean repeatVisitEventIsNow;

    public ArrayList<EventMap> eventMaps = new ArrayList<EventMap>();
    public EventMap currentEventMap = null;
    public Event currentEvent = null;

    public EventMap.EventMapPosition previousPartyPosition = null;
    public EventMap.EventMapPosition currentPartyPosition = null;

    /**
     * Call this before setCurrentEventAfterChangePosition, which reads currentPartyPosition; the
     * old position is kept as previousPartyPosition.
     */
    public void changePartyEventMapPosition(EventMap.EventMapPosition eventMapPosition) {
        previousPartyPosition = currentPartyPosition;
        currentPartyPosition = eventMapPosition;
    }

    public void setCurrentEventAfterChangePosition() {
        InconsolableTrial game = InconsolableTrial.instance;

        // A visited position gets a special event only while one of the screen flags is set; each
        // flag is cleared at once, so it takes effect for a single arrival.
        if (currentPartyPosition.visited) {
            if (game.parametersScreens.eventsOnRepeatVisitNeedToBeSet) {
                game.parametersScreens.eventsOnRepeatVisitNeedToBeSet = false;
                
                game.parametersScreens.eventMapMessages.add(new com.caldalin.inconsolabletrial.screens.components.message.Message(
                    "Encounter",
                    "Неожиданная встреча"));

                // With reputation -60 and no earlier appearance the chance is 60 / 60 * 0.2 / (1 *
                // 2) = 0.1; after one appearance the divisor is 4, giving 0.05.
                float baseChanceOfSpecialNegativeReputationEncounterAppear = 0.2f;
                if (game.parametersParty.currentReputation < 0
                        && Math.random() < game.parametersParty.currentReputation * -1 / 60 * baseChanceOfSpecialNegativeReputationEncounterAppear / (specialNegativeReputationEncounterAppeared * 2)) {
                    specialNegativeReputationEncounterAppeared++;
                    currentEvent = new EventId3SpecialNegativeReputationEncounter();
                } else {

                    // Picks one class name at random, index 0 to size - 1. This event goes into
                    // currentEvent only, so the position keeps its original event.
                    if (currentPartyPosition.event.possibleEventsOnRepeatVisit != null && !currentPartyPosition.event.possibleEventsOnRepeatVisit.isEmpty()) {
                        int r = UtilityFunctions.intRandomBetween(0, currentPartyPosition.event.possibleEventsOnRepeatVisit.size() - 1);
                        currentEvent = EventGenerator.getEventByClassName(currentPartyPosition.event.possibleEventsOnRepeatVisit.get(r));
                    } else {
                        // With no listed repeat-visit events, a generic one is generated and
                        // repeatVisitEventIsNow records that case.
                        currentEvent = EventGenerator.randomizeEvent(EventGenerator.RandomizerType.repeatVisit, game.parametersEventMap.currentPartyPosition);
                        game.parametersEventMap.repeatVisitEventIsNow = true;
                    }
                }
            } else if (game.parametersScreens.eventsTownBadReputationVisitNeedToBeSet) {
                game.parametersScreens.eventsTownBadReputationVisitNeedToBeSet = false;

                game.parametersScreens.eventMapMessages.add(new com.caldalin.inconsolabletrial.screens.components.message.Message(
                    "Citizens gathered the militia to put an end to your atrocities",
                    "Жители города собрали ополчение чтобы положить конец вашим злодеяниям"));

                currentEvent = new EventId4SpecialNegativeReputationTown();
            } else {
                // No flag is pending, so the event stored on the position is shown again.
                currentEvent = currentPartyPosition.event;
            }
        } else {
            // get new event on the map position
            if (currentPartyPosition.event == null) {
                // The event is generated only once and kept on the position, so later visits take
                // the visited branch and reuse it.
                currentPartyPosition.event = EventGenerator.randomizeEvent(EventGenerator.RandomizerType.firstVisit, game.parametersEventMap.currentPartyPosition);
            }
            
            currentEvent = currentPartyPosition.event;
        }
    }

    /**
     * Matches by identity, not equals, and returns the first matching position across all maps, or
     * null if the event is on no position.
     */
    public EventMap.EventMapPosition searchEventsEventMapPosition(Event event) {
        for (EventMap eventMap : eventMaps) {
            for (int x = 0; x < EventMap.WIDTH; x++) {
                for (int y = 0; y < EventMap.HEIGHT; y++) {
                    if (eventMap.positions[x][y] != null
                            && eventMap.positions[x][y].event != null
                            && eventMap.positions[x][y].event == event) {
                        return eventMap.positions[x][y];
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same identity scan as searchEventsEventMapPosition, but returns the map that holds the
     * event.
     */
    public EventMap searchEventsEventMap(Event event) {
        for (EventMap eventMap : eventMaps) {
            for (int x = 0; x < EventMap.WIDTH; x++) {
                for (int y = 0; y < EventMap.HEIGHT; y++) {
                    if (eventMap.positions[x][y] != null
                            && eventMap.positions[x][y].event != null
                            && eventMap.positions[x][y].event == event) {
                        return eventMap;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Compares each cell with the given position by identity; returns null if no map holds it.
     */
    public EventMap searchPositionEventMap(EventMap.EventMapPosition eventMapPosition) {
        for (EventMap eventMap : eventMaps) {
            for (int x = 0; x < EventMap.WIDTH; x++) {
                for (int y = 0; y < EventMap.HEIGHT; y++) {
                    if (eventMap.positions[x][y] == eventMapPosition) {
                        return eventMap;
                    }
                }
            }
        }
        return null;
    }

    public void setNearBlockedEventPositionsVisible() {
        // Only neighbours of the party on the current map are checked, and only blocked cells not
        // yet discovered are changed.
        ArrayList<EventMap.EventMapPosition> nearPositions = currentPartyPosition.getNearPositions(InconsolableTrial.instance.parametersEventMap.currentEventMap);
        boolean messageAdded = false;
        for (EventMap.EventMapPosition eventMapPosition : nearPositions) {
            if (eventMapPosition.blocked && !eventMapPosition.blockDiscovered) {
                // At most one message is added per call, however many blocked cells are found.
                if (!messageAdded) {
                    messageAdded = true;
                    InconsolableTrial.instance.parametersScreens.eventMapMessages.add(new com.caldalin.inconsolabletrial.screens.components.message.Message(
                        "You have discovered a blocked path",
                        "Вы обнаружили заблокированный путь"));
                }
                // blockDiscovered stops the cell from being handled again; the pixmap is then
                // reloaded from the current screen's graphics so the cell's new state is drawn.
                eventMapPosition.visited = true; // make it visible on the map
                eventMapPosition.blockDiscovered = true;
                eventMapPosition.loadPixmap(InconsolableTrial.instance.getCurrentScreen().getGraphics());
            }
        }
    }

    public void setStocksNeedRefresh() {
        for (EventMap eventMap : eventMaps) {
            for (int x = 0; x < EventMap.WIDTH; x++) {
                for (int y = 0; y < EventMap.HEIGHT; y++) {
                    if (eventMap.positions[x][y].event != null) {
                        // Each event is passed its own option list to flag for refresh; every
                        // position, with or without an event, is also marked to gain food.
                        eventMap.positions[x][y].event.setEventsOptionNeedsRefresh(eventMap.positions[x][y].event.eventOptions);
                    }
                    eventMap.positions[x][y].gainFoodIfNeeded = true;
                }
            }
        }
    }

    public void healAllStoredEnemiesParties() {
        for (EventMap eventMap : eventMaps) {
            for (int x = 0; x < EventMap.WIDTH; x++) {
                for (int y = 0; y < EventMap.HEIGHT; y++) {
                    if (eventMap.positions[x][y].event != null && eventMap.positions[x][y].event.enemiesStoredParty != null) {
                        for (Unit unit : eventMap.positions[x][y].event.enemiesStoredParty) {
                            if (unit != null) {
                                // Every non-null unit in each stored enemy party is passed 0.1f to
                                // recoverHitPoints.
                                unit.recoverHitPoints(0.1f);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires a non-null currentEvent. Reusable events are also flagged for refresh so they can
     * be offered again.
     */
    public void freeEventConsequenceBuffer() {
        currentEvent.consequencesBuffer = null;
        if (currentEvent.reusable) {
            currentEvent.eventNeedsRefresh = true;
        }
    }
    
    public void reconstructEventMapIfNeeded() {
        InconsolableTrial game = InconsolableTrial.instance;

        // Rebuilds only in endless games. The interval is added to the scheduled move, not the
        // current one: scheduled at 35, the next lands between 65 and 75.
        if (game.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.endlessGame && gameMoveNumber >= nextMoveNumberToReconstructEventMap) {
            this.lastMoveNumberOEventMapReconstruction = gameMoveNumber;
            this.nextMoveNumberToReconstructEventMap += UtilityFunctions.intRandomBetween(MIN_MAP_RECONSTRUCTION_INTERVAL, MAX_MAP_RECONSTRUCTION_INTERVAL); // next reconstruction 30 - 40 moves later
            
            EventMapGenerator eventMapGenerator = new EventMapGenerator();
            eventMapGenerator.reconstructEventMapsForEndlessGame(game.parametersEventMap, game.unitParties);
        }
    }
}
