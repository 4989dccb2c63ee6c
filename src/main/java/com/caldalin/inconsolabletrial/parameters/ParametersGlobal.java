/*
 * Holds the saved global settings: save slot, game variant, game state, difficulty, and records of
 * events and questions that have appeared. The variant starts as initialMainMenu, while state and
 * difficulty start as null.
 */
package com.caldalin.inconsolabletrial.parameters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ParametersGlobal implements Serializable {

    public int saveSlot;
    public GameVariants gameVariant = GameVariants.initialMainMenu;
    public HashMap<String, ArrayList<String>> appearedEvents = new HashMap<String, ArrayList<String>>();
    public ArrayList<String> appearedQuestions = new ArrayList<String>();

    public enum gameStates {
        menu, events, battle, victory, defeat
    }

    public enum GameVariants {
        initialMainMenu, standardGame, endlessGame, arena
    }

    public gameStates gameState = null;

    public enum Difficulty {
        easy, normal
    }
    public Difficulty difficulty = null;
}
