// Stand-in for jPCT-AE's com.threed.jpct.Texture (the real engine is not served by any registry).
// Keeps the texture's size and settings; no pixels are uploaded anywhere.
package com.threed.jpct;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class Texture implements java.io.Serializable {
    private final int width;
    private final int height;
    private boolean clamping;
    private boolean alpha;

    public Texture(int width, int height, RGBColor col) {
        this.width = width;
        this.height = height;
    }

    public Texture(int width, int height) {
        this(width, height, RGBColor.BLACK);
    }

    /** Reads an image stream; an image the platform can't decode becomes a 16 x 16 texture. */
    public Texture(InputStream is, boolean useAlpha) {
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeStream(is);
        } catch (RuntimeException e) {
            bmp = null;
        }
        this.width = bmp != null && bmp.getWidth() > 0 ? bmp.getWidth() : 16;
        this.height = bmp != null && bmp.getHeight() > 0 ? bmp.getHeight() : 16;
        this.alpha = useAlpha;
    }

    public Texture(Bitmap bmp, boolean useAlpha) {
        this.width = bmp.getWidth();
        this.height = bmp.getHeight();
        this.alpha = useAlpha;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setClamping(boolean clamping) {
        this.clamping = clamping;
    }

}
