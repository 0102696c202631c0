package com.garriro.race2.config;

/**
 * Prop-offer dialog settings sent by the server (propsdia.n).
 */
public class DiaConfig {
    /** How many prop-offer dialogs the server allows. */
    public static int count = 0;
}
