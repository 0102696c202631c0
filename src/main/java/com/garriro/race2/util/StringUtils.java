/*
 * Static helpers whose only shared state is one Random. Both public formatNumber overloads go
 * through a BigDecimal, so the private overload formats exact decimal values with US symbols.
 * formatGold is formatAmount with the ten-thousand unit read from the app's resources.
 */
package com.garriro.race2.util;

import android.content.Context;

import com.xdsw.threeDs7sc.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

/**
 * Text helpers: null-safe checks and the number formats shown by the game.
 */
public class StringUtils {
    /**
     * The Random is unseeded, so randomInt gives a different sequence on each run.
     */
    private static final Random random = new Random();

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static CharSequence defaultIfEmpty(CharSequence text, CharSequence defaultText) {
        return isEmpty(text) ? defaultText : text;
    }

    /** Trimmed text; null gives "". */
    public static String clean(String text) {
        return text == null ? "" : text.trim();
    }

    /** A random number from min to max, both included. */
    public static int randomInt(int min, int max) {
        if (max <= min) {
            return min;
        }
        // Widening to long keeps max - min + 1 from overflowing; for example, min 0 and max
        // Integer.MAX_VALUE span 2^31 values. nextDouble stays below 1, so the result never passes
        // max.
        return (int) (min + (long) (random.nextDouble() * ((long) max - min + 1L)));
    }

    /**
     * The number in the text with grouped thousands and the given count of decimals, e.g.
     * ("1234567", 0) gives "1,234,567". Text that is no number comes back as it is.
     */
    public static String formatNumber(String number, int decimals) {
        try {
            // A null number becomes "" through clean, which also throws NumberFormatException
            // here, so null comes back as null.
            return formatNumber(new BigDecimal(clean(number)), decimals);
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatNumber(float number, int decimals) {
        // Float.toString gives the short decimal text of the float, so 0.1f formats as 0.1 and not
        // as its exact binary value.
        return formatNumber(new BigDecimal(Float.toString(number)), decimals);
    }

    private static String formatNumber(BigDecimal number, int decimals) {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        // US symbols fix the grouping sign to ',' and the decimal point to '.' whatever the device
        // locale; DecimalFormat rounds half-even by default.
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(number);
    }

    /**
     * Amounts of ten thousand and more are shown in units of ten thousand with the given unit
     * ("W" or "万"), e.g. (15000, "W") gives "1.5W" and (50000, "W") gives "5W". Smaller amounts,
     * or an empty unit, give the plain number.
     */
    public static String formatAmount(long amount, String unit) {
        if (isEmpty(unit) || Math.abs(amount) < 10000L) {
            return String.valueOf(amount);
        }
        // Dividing by 10000 always terminates for a long, so divide needs no rounding mode.
        BigDecimal wan = BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(10000L));
        // Keeps at most two decimals, cut rather than rounded, then drops trailing zeros. For
        // example, 12345 gives 1.2345, cut to 1.23, and 50000 gives 5.
        wan = wan.setScale(Math.min(2, Math.max(0, wan.scale())), java.math.RoundingMode.DOWN).stripTrailingZeros();
        return wan.toPlainString() + unit;
    }

    /** A coin amount with the localized ten-thousand unit. */
    public static String formatGold(long amount, Context context) {
        return formatAmount(amount, context.getString(R.string.unit_wan));
    }

    /** A price in fen shown in yuan: 200 gives "2", 250 gives "2.50". */
    public static String formatPrice(int fen) {
        // Amounts that are not whole yuan take the two-decimal branch, negatives included; for
        // example, -250 gives "-2.50".
        if (fen % 100 == 0) {
            return String.valueOf(fen / 100);
        }
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }

    /** A race time in milliseconds as "mm:ss.cc". */
    public static String formatTime(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long minutes = millis / 60000L;
        long seconds = (millis / 1000L) % 60L;
        // For example, 83456 ms gives 1 minute, 23 seconds and 45 centiseconds, "01:23.45".
        // Minutes past 99 simply take more digits.
        long centis = (millis / 10L) % 100L;
        return String.format(Locale.US, "%02d:%02d.%02d", minutes, seconds, centis);
    }
}
