// Stand-in for jPCT-AE's com.threed.jpct.Config (the real engine is not served by any registry).
package com.threed.jpct;

public final class Config {
    public static boolean useVBO = true;

    private Config() {
    }
}
