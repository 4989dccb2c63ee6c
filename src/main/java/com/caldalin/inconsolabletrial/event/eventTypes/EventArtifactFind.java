/*
 * Base for artifact-find events. initiateArtifactFindParameters marks the event artifact-type and
 * unsafe, then adds a PathBy option. A fight against the race passed to initiateBattleConsequences
 * rolls the same 16% artifact and 4% potion bonus, adds standardGain, and marks the event
 * non-reusable.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;

public abstract class EventArtifactFind extends Event {

    protected void initiateArtifactFindParameters() {
        this.type = EventMap.EventType.artifact;
        initialPlaceImagePath = "events/EventArtifactFind.jpg";
        initiateUnSafeEventParameters();
        eventOptions.add(new PathBy());
    }

    /**
     * Unlike the encounter events, the race is passed in on each call rather than stored in a
     * field.
     */
    protected void initiateBattleConsequences(Unit.Race race) {
        setPartyWithUnits(new Unit.Race[]{race});
        if (Math.random() < 0.2) {
            if (Math.random() < 0.8) gainArtifacts(null, null, null);
            else gainPotions(null, false);
        }
        standardGain();
        eventEndScreen = Screen.Types.BattleScreen;
        reusable = false;
    }

    protected void standardGain() {
        gainArtifacts(null, null, null);
    }
}
