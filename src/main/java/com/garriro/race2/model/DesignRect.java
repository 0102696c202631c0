/*
 * A mutable rectangle whose public fields may be set directly; the no-arg constructor leaves all
 * four at 0. toString prints, e.g., DesignRect[100x40 at 20,300].
 */
package com.garriro.race2.model;

/**
 * A rectangle on the 800x480 design canvas: size first, then position.
 */
public class DesignRect {
    public int width;
    public int height;
    public int x;
    public int y;

    public DesignRect() {
    }

    public DesignRect(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "DesignRect[" + width + "x" + height + " at " + x + "," + y + "]";
    }
}
