/*
 * Serializable holder for screen state, kept as public fields that other code reads and writes
 * directly. It holds the current and source screen types, event map messages, the units involved,
 * tracked map positions, a chosen event option, many boolean flags and one parameter object per
 * screen. The battle and arena hire parameter objects are created together with the holder, so a
 * fresh instance never has them null. The unit, screen type and event option fields start as null.
 */
package com.caldalin.inconsolabletrial.parameters;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.screenParameters.ArenaHireScreenParameters;
import com.caldalin.inconsolabletrial.parameters.screenParameters.BattleScreenParameters;
import com.caldalin.inconsolabletrial.screens.components.message.Message;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.io.Serializable;
import java.util.ArrayList;

public class ParametersScreens implements Serializable{
    public Screen.Types currentScreenType = null;
    public Screen.Types sourceScreen = null;
    public ArrayList<Message> eventMapMessages = new ArrayList<Message>();
    public boolean firstEventMapMaxLevelNotificationShown = false;
    public boolean secondEventMapMaxLevelNotificationShown = false;
    public Unit unit = null;
    public Unit initialUnit = null;
    public BattleScreenParameters battleScreenParameters = new BattleScreenParameters();
    public ArenaHireScreenParameters arenaHireScreenParameters = new ArenaHireScreenParameters();
    /**
     * This flag and eventEnding have no initializer, so they rely on Java's default of false.
     */
    public boolean changePartyEventMap;
    public Event.EventOption chosenEventOption;
    public ArrayList<EventMap.EventMapPosition> trackedEventMapPositions = new ArrayList<EventMap.EventMapPosition>();
    public boolean partyViewMode = false;
    public boolean levelViewMode = false;
    public boolean eventsOnRepeatVisitNeedToBeSet = false;
    public boolean eventsTownBadReputationVisitNeedToBeSet = false;
    public boolean eventEnding;
    public boolean goToPreviousPosition = false;
    public boolean alreadySaved = false;
    public boolean raceTitleNeedToBeSet = false;
}
