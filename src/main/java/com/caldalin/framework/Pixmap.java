/*
 * Describes a loaded image by its pixel format and size, and releases it.
 */
package com.caldalin.framework;

public interface Pixmap {
    Graphics.PixmapFormat getFormat();

    int getWidth();

    int getHeight();

    void dispose();
}
