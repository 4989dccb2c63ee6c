/*
 * Declares factories that load music tracks and sound effects by file name.
 */
package com.caldalin.framework;

public interface Audio {
    Music newMusic(String filename);

    Sound newSound(String filename);
}
