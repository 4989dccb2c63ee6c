package com.caldalin.framework;

/**
 * An RGB colour, each component from 0 to 255; the alpha is given where it is drawn.
 */
public class Color {
    public int r;
    public int g;
    public int b;

    public Color(int r, int g, int b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
