/*
 * Plays a short sound effect at a given volume, and releases it.
 */
package com.caldalin.framework;

public interface Sound {
    void play(float volume);

    void dispose();
}
