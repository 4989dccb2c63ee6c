/*
 * Gives screens the audio, input, file and graphics services, and switches the active screen.
 */
package com.caldalin.framework;

public interface Game {

    Audio getAudio();

    Input getInput();

    FileIO getFileIO();

    Graphics getGraphics();

    void setScreen(Screen screen) throws Exception;

    Screen getCurrentScreen();

    Screen getStartScreen();
}
