/*
 * Serializable battle state held between screen updates: the place names and image, a turn
 * counter, which party is processed, boolean phase flags, the alive units of each side, and the
 * data for choosing level-up promotions.
 */
package com.caldalin.inconsolabletrial.parameters.screenParameters;

import com.caldalin.inconsolabletrial.screens.battleScreen.ArtificialIntelligence;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import java.io.Serializable;
import java.util.ArrayList;

public class BattleScreenParameters implements Serializable{
    public String battlePlaceNameRU;
    public String battlePlaceNameEN;
    public String placeImagePath;
    /**
     * Starts from 0 on a fresh instance.
     */
    public int battleTurnNumber = 0;
    /**
     * A fresh battle starts with the enemy party as the one to process.
     */
    public ArtificialIntelligence.PartyToProcess partyToProcess = ArtificialIntelligence.PartyToProcess.enemy;
    public boolean battlePlanning = false;
    public boolean playerExperienceGained = false;
    public boolean enemiesExperienceGained = false;
    public ArrayList<Unit> playersAliveUnitsInBattle = new ArrayList<Unit>();
    public ArrayList<Unit> enemiesAliveUnitsInBattle = new ArrayList<Unit>();
    public boolean levelPromotionChoose = false;
    public boolean levelPromotionConfirmation = false;
    public boolean partyParametersViewMode = false;
    public boolean showingEventConsequences = false;
    public ArrayList<UnitPosition> promotingUnits = new ArrayList<UnitPosition>(); //units with level up
    /**
     * promotingUnit and chosenPromotionUnitOption start null, while the list fields start empty.
     */
    public UnitPosition promotingUnit;
    public ArrayList<Unit> promotionUnitsOptions = new ArrayList<Unit>(); //variants to choose from
    public Unit chosenPromotionUnitOption;
    public ArrayList<String> eventConsequences = new ArrayList<String>();
    public boolean playersUnitMissedLastAction = false;
    public boolean enemyUnitMissedLastAction = false;
}
