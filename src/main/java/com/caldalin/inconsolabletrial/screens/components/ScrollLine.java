/*
 * Draws a vertical grey line from startY to endY at column x, with a filled arrowhead at each end,
 * and hit-tests touches against those two arrowheads. The draw call stores the active flag it
 * receives, so isUpClick and isDownClick answer true only while the most recent draw was active.
 * Callers should therefore call draw each frame before they test touches.
 */
package com.caldalin.inconsolabletrial.screens.components;

import com.caldalin.framework.Color;
import com.caldalin.framework.Colors;
import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;

public class ScrollLine {

    private int arrowsOffsetX;
    private int arrowsOffsetY;
    private int opacity;
    private Color color;
    private int width;
    private int clickOffset;
    private int x;
    private int startY;
    private int endY;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private boolean active;


    public ScrollLine(AndroidGraphics graphics, AndroidInput input, int x, int startY, int endY) {
        // Arrowhead half-width and height in pixels; the click tests reuse these values to size
        // their hit boxes.
        arrowsOffsetX = 8;
        arrowsOffsetY = 30;
        opacity = 255;
        color = Colors.GREY;
        width = 3;
        // Extra margin in pixels added on every side of each arrowhead's hit box.
        clickOffset = 10;
        active = false;
        this.graphics = graphics;
        this.input = input;
        this.x = x;
        this.startY = startY;
        this.endY = endY;
    }

    public void draw(boolean active) {
        this.active = active;
        if(active) {
            graphics.drawLine(x, startY, x, endY, opacity, color, width);
            // With arrowsOffsetX 8, i runs 0..15, so each end gets 16 lines from the tip to points
            // x-8..x+7, 30 px away, which fills a triangle.
            for(int i = 0; i < arrowsOffsetX * 2; i++) {
                graphics.drawLine(x, startY, x - arrowsOffsetX + i, startY + arrowsOffsetY, opacity, color, width);
                graphics.drawLine(x, endY, x - arrowsOffsetX + i, endY - arrowsOffsetY, opacity, color, width);
            }
        }
    }

    public boolean isUpClick(Input.TouchEvent event) {
        // The box starts at (x-18, startY-40) and is 36 wide and 80 tall, so it is centred on the
        // top tip and covers the arrowhead plus the 10 px margin.
        return active &&
                input.inBounds(event, x - clickOffset - arrowsOffsetX, startY - clickOffset - arrowsOffsetY,
                        (clickOffset + arrowsOffsetX)*2, (clickOffset + arrowsOffsetY)*2);
    }

    public boolean isDownClick(Input.TouchEvent event) {
        // Same box as the up test, centred on the bottom tip at endY.
        return active &&
                input.inBounds(event, x - clickOffset - arrowsOffsetX, endY - clickOffset - arrowsOffsetY,
                        (clickOffset + arrowsOffsetX)*2, (clickOffset + arrowsOffsetY)*2);
    }
}
