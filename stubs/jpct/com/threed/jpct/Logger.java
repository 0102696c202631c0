// Stand-in for jPCT-AE's com.threed.jpct.Logger (the real engine is not served by any registry).
// Messages go to System.out when the log level allows them.
package com.threed.jpct;

public final class Logger {

    private static int level = 2;

    private Logger() {
    }

    public static void setLogLevel(int lvl) {
        level = lvl;
    }

    public static void log(String msg) {
        if (level >= 2) {
            System.out.println("[jPCT stand-in] " + msg);
        }
    }
}
