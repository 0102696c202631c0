// Stand-in for jPCT-AE's com.threed.jpct.RGBColor (the real engine is not served by any registry).
package com.threed.jpct;

public class RGBColor implements java.io.Serializable {
    public static final RGBColor BLACK = new RGBColor(0, 0, 0);
    public static final RGBColor WHITE = new RGBColor(255, 255, 255);

    private final int red, green, blue, alpha;

    public RGBColor(int r, int g, int b) {
        this(r, g, b, 255);
    }

    public RGBColor(int r, int g, int b, int a) {
        this.red = r;
        this.green = g;
        this.blue = b;
        this.alpha = a;
    }

}
