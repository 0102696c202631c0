// Stand-in for jPCT-AE's com.threed.jpct.Logger (the real engine is not served by any registry).
// Messages go to System.out when the log level allows them.
package com.threed.jpct;

public final class Logger {
    public static final int LL_ONLY_ERRORS = 0;
    public static final int LL_ERRORS_AND_WARNINGS = 1;
    public static final int LL_VERBOSE = 2;
    public static final int LL_DEBUG = 3;

    private static int level = LL_VERBOSE;

    private Logger() {
    }

    public static void setLogLevel(int lvl) {
        level = lvl;
    }

    public static int getLogLevel() {
        return level;
    }

    public static void log(String msg) {
        if (level >= LL_VERBOSE) {
            System.out.println("[jPCT stand-in] " + msg);
        }
    }
}
