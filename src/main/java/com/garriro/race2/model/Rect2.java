package com.garriro.race2.model;

/**
 * A rectangle on the 800x480 design canvas: size first, then position.
 */
public class Rect2 {
    public int width;
    public int height;
    public int x;
    public int y;

    public Rect2() {
    }

    public Rect2(int width, int height, int x, int y) {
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
        return "Rect2[" + width + "x" + height + " at " + x + "," + y + "]";
    }
}
