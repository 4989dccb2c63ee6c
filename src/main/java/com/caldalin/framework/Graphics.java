/*
 * Declares the drawing surface: loading images in a chosen pixel format, clearing, drawing pixels,
 * lines and rectangles, copying images whole or in part, and drawing text styled by an Android
 * Paint.
 */
package com.caldalin.framework;

import android.graphics.Paint;

public interface Graphics {
    enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }

    enum PixmapFlip {
        PIXMAP_FLIP_HORIZONTAL, PIXMAP_FLIP_VERTICAL
    }

    Pixmap newPixmap(String filename, PixmapFormat format);

    void clear(int color);

    void drawPixel(int x, int y, int color);

    void drawLine(int x, int y, int x2, int y2, int color);

    void drawRect(int x, int y, int width, int height, int color);

    /**
     * Takes a source rectangle within the image as well as the target position x, y.
     */
    void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
                    int srcWidth, int srcHeight);



    void drawPixmap(Pixmap Pixmap, int x, int y);


    void drawText(String input, float xCoord, float yCoord, Paint paint);

    int getWidth();

    int getHeight();
}
