package com.garriro.race2.config;

/**
 * Build switches of the paid features.
 */
public class FeatureToggle {
    /** Payments and their offers (daily award, gifts, VIP cards) are shown. */
    public static boolean paymentEnabled = true;
    /** Fee dialogs offer Alipay (request id + 100). */
    public static boolean alipayEnabled = false;
    /** The shop's first tab shows its check box. */
    public static boolean enabled = false;
}
