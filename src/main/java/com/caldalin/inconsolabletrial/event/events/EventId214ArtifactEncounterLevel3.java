/*
 * Sets up the level-3 artifact encounter with id 214, a cultist caravan pulling a cart. It offers
 * three top-level choices, attack, sneak and hide, with no sub-options and no PathBy option, then
 * sets the Cultist race for the encounter.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId214ArtifactEncounterLevel3 extends EventArtifactEncounter {
    @Override
    protected void initiateEventParameters(){
        id = 214;
        level = 3;
        nameEN = "Caravan of cultists";
        nameRU = "Караван культистов";
        eventMainTextEN = "A group of cultists approaches you. They are driving something in a small cart";
        eventMainTextRU = "По дороге к вам приближается группа сектантов. Они везут что-то в небольшой повозке";
        eventOptions.add(new Attack());
        eventOptions.add(new Sneak());
        eventOptions.add(new Hide());
        initiateArtifactEncounterParameters(Unit.Race.Cultist);
    }
}
