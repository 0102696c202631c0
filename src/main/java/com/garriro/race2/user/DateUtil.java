/*
 * Formats and parses date text with a SimpleDateFormat built on every call under Locale.US, so no
 * formatter object is shared between threads. Parsing is strict; parseDate turns a failure into 0,
 * and compareDates falls back to comparing the raw strings.
 */
package com.garriro.race2.user;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar dates as text ("yyyy-MM-dd" unless a pattern is given), in the device's time zone.
 * The daily resets compare these dates.
 */
public class DateUtil {
    private static final String DAY_FORMAT = "yyyy-MM-dd";

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return format(new Date(), DAY_FORMAT);
    }

    public static String format(Date date, String pattern) {
        // Locale.US keeps the digits and month names the same whatever the device language is.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Milliseconds of the date's start; text that is no date in the pattern gives 0. */
    public static long parseDate(String date, String pattern) {
        if (date == null || date.length() == 0) {
            return 0L;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Strict parsing rejects out-of-range fields: a day 32 fails instead of rolling into
            // the next month.
            format.setLenient(false);
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * -1, 0 or 1 as the first date lies before, on or after the second. Text that is no date in
     * the pattern is compared as text.
     */
    public static int compareDates(String first, String second, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return Integer.signum(format.parse(first).compareTo(format.parse(second)));
        } catch (ParseException | NullPointerException e) {
            // Reached when either value is null or not a date in the pattern; a null is compared
            // as empty text. Example: "x" against "y" gives -1.
            return Integer.signum(String.valueOf(first == null ? "" : first).compareTo(second == null ? "" : second));
        }
    }
}
