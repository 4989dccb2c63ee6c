/*
 * Abstract base for portal events: initiatePortalParameters marks the type, applies the
 * change-position setup and registers two options. EnterPortal always takes the rough route in
 * standardEnterPortal, while SafeEnterPortal, whose availability comes from a Mage check on the
 * hero, moves the party unharmed on a 50% roll and otherwise falls back to the same rough route.
 * Both options share the standard ending texts, so a rough crossing reads the same whichever
 * option led to it.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.exceptions.InadmissibleEffectedPartyException;
import com.caldalin.inconsolabletrial.unit.Unit;

public abstract class EventPortal extends Event {

    private class EnterPortal extends EventOption {
        // Войти в портал
        @Override protected void initiateOptionParameters ()  {
            optionTextEN = "Enter the portal";
            optionTextRU = "Войти в портал";
        }

        @Override public void consequence() {
            endingOptionTextEN = standardEndingOptionTextEN;
            endingOptionTextRU = standardEndingOptionTextRU;
            standardEnterPortal();
        }
    }

    private class SafeEnterPortal extends EventOption {
        // Безопасно войти в портал - проверка маг
        @Override protected void initiateOptionParameters ()  {
            optionTextEN = "Try to protect the group from incidental effects of transition and enter the portal";
            optionTextRU = "Попробовать защитить группу от побочных эффектов перехода и пройти в портал";
            // Availability is fixed when the option parameters are initiated, from the result of
            // the Mage class check.
            available = heroClassEquals(Unit.UnitClass.Mage, true);
        }

        @Override public void consequence() {
            if (Math.random() < 0.5) {
                endingOptionTextEN = "You managed to pass the portal without negative consequences";
                endingOptionTextRU = "Вам удалось пройти портал без негативных последствий";
                // The successful path only moves the party, skipping the damage and the item-loss
                // roll.
                changePartyPositionOnTheEventMap();
            } else {
                endingOptionTextEN = standardEndingOptionTextEN;
                endingOptionTextRU = standardEndingOptionTextRU;
                standardEnterPortal();
            }
        }
    }

    private String standardEndingOptionTextEN = "You were heavily wrung during the transition";
    private String standardEndingOptionTextRU = "Вас крепко потрепало во время перехода";

    protected void initiatePortalParameters ()  {
        this.type = EventMap.EventType.portal;
        setStandardInitialPlaceImagePath();

        initiateChangePositionEventParameters();

        eventOptions.add(new EnterPortal());
        eventOptions.add(new SafeEnterPortal());
    }

    /**
     * Neither consequence method declares this exception, so it must be unchecked for these calls
     * to compile; a throw here ends the consequence before the party moves.
     */
    private void standardEnterPortal () throws InadmissibleEffectedPartyException {
        percentDamageRandomUnits(Event.EffectedParty.allPlayersParties, 1, 9, 0.05f, 0.15f);
        // Independent 10% roll, taken after the damage, to lose one item from the bag.
        if (Math.random() < 0.1) {
            loseRandomItemsFromTheBag(1);
        }
        // Movement comes last, so damage and item loss both apply before the party changes
        // position.
        changePartyPositionOnTheEventMap();
    }
}
