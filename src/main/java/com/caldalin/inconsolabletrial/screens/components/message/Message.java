package com.caldalin.inconsolabletrial.screens.components.message;

import java.io.Serializable;

/**
 * Message is a class to store strings
 */

public class Message implements Serializable {

    /**
     * One text per language; show() picks one by GameSettings.languageEn.
     */
    public String textEN;
    public String textRU;

    public Message(String textEN, String textRU){
        super();
        this.textEN = textEN;
        this.textRU = textRU;
    }
}
