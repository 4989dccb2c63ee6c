/*
 * Serializable state for hiring units: the buying party, the units on offer (list starts empty)
 * and buffer positions (array stays null until assigned).
 */
package com.caldalin.inconsolabletrial.parameters.screenParameters;

import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import java.io.Serializable;
import java.util.ArrayList;

public class ArenaHireScreenParameters implements Serializable {
    public Unit.Party buyerParty;
    public ArrayList<Unit> unitsForHire = new ArrayList<Unit>();
    public UnitPosition[] bufferPositions;
}
