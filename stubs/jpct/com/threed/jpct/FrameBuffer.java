// Stand-in for jPCT-AE's com.threed.jpct.FrameBuffer (the real engine is not served by any registry).
// Keeps its size and counts what is asked of it; nothing is drawn.
package com.threed.jpct;

import javax.microedition.khronos.opengles.GL10;

public class FrameBuffer {
    private int width;
    private int height;
    private boolean disposed;
    private int displayCount;
    private int blitCount;

    public FrameBuffer(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void dispose() {
        disposed = true;
    }

    public void clear() {
        blitCount = 0;
    }

    public void clear(RGBColor col) {
        clear();
    }

    public void blit(Texture src, int srcX, int srcY, int destX, int destY, int sourceWidth, int sourceHeight,
            int destWidth, int destHeight, int transValue, boolean additive) {
        blitCount++;
    }

    public void display() {
        displayCount++;
    }

}
