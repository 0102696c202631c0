/*
 * Persists one VIP card in the "month_card" preferences file through one shared instance. The card
 * type is set first, then startPeriod stamps today and copies the discount for that type from the
 * game config, so setCardType must come before startPeriod. getEndDate works out the last day from
 * the start date and the stored day count. Claimed days are kept as one string of dates, each
 * followed by ';'. reset and clearFlags clear two separate key groups: the card data and the
 * purchase flags.
 */
package com.garriro.race2.data;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The held VIP card (week card = monthCard15, month card = monthCard30): its type, gift id,
 * period, discount, the dates its daily gift was claimed, and the purchase flags. Kept in
 * SharedPreferences, written through at once.
 */
public class MonthCardStore extends PrefsStore {
    /**
     * Shared store, rebuilt when the Application context changes (see isStale).
     */
    private static MonthCardStore instance;

    private MonthCardStore(Context context) {
        super(context, "month_card");
    }

    /**
     * Synchronized, so two threads calling at once cannot both build a store.
     */
    public static synchronized MonthCardStore getInstance(Context context) {
        if (isStale(instance, context)) {
            instance = new MonthCardStore(context);
        }
        return instance;
    }

    /**
     * Uses the device's default time zone and the same form as startDate and the claim list, so
     * string comparisons between them line up.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Null when no card is held.
     */
    public MonthCardType getCardType() {
        String type = prefs.getString("cardType", "");
        // A stored name that matches no MonthCardType constant makes valueOf throw
        // IllegalArgumentException.
        return "".equals(type) ? null : MonthCardType.valueOf(type);
    }

    public void setCardType(MonthCardType type) {
        prefs.edit().putString("cardType", type == null ? "" : type.name()).apply();
    }

    /**
     * The gift id of the held card; "" when none.
     */
    public String getGiftId() {
        return prefs.getString("giftId", "");
    }

    public void setGiftId(String id) {
        // Null is written as "", so this setter never stores null.
        prefs.edit().putString("giftId", id == null ? "" : id).apply();
    }

    /**
     * Sets the card's length in days, counted from its start date.
     */
    public void setDays(int days) {
        prefs.edit().putInt("days", days).apply();
    }

    /**
     * Starts the card period today and keeps the discount configured for the card type.
     */
    public void startPeriod() {
        MonthCardType type = getCardType();
        // The card type must already be set; with none, the discount stays 1.0.
        float discount = 1.0F;
        if (type == MonthCardType.monthCard15) {
            // The value is stored as a float now, so later config changes do not alter a running
            // card.
            discount = GameState.getGameConfig().getWeekCard().getDiscount();
        } else if (type == MonthCardType.monthCard30) {
            discount = GameState.getGameConfig().getMonthCard().getDiscount();
        }
        prefs.edit().putString("startDate", today()).putFloat("discount", discount).apply();
    }

    /**
     * yyyy-MM-dd, or "" when no period was started.
     */
    public String getStartDate() {
        return prefs.getString("startDate", "");
    }

    /**
     * The last day of the period (start + days - 1), or "" when no period was started.
     */
    public String getEndDate() {
        String start = getStartDate();
        if ("".equals(start)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(start));
            // Adds days - 1 so that a period of n days includes its start day: a 30-day card ends
            // 29 days after the start, and Calendar.add carries across month and year ends. A
            // missing or zero count is raised to 1, which makes the end the start itself.
            calendar.add(Calendar.DAY_OF_MONTH, Math.max(prefs.getInt("days", 0), 1) - 1);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            // An unparsable start date is treated like no period.
            return "";
        }
    }

    /**
     * The discount of the held card, kept when its period started.
     */
    public float getDiscount() {
        return prefs.getFloat("discount", 1.0F);
    }

    /**
     * The days the card's daily gift was claimed, each followed by ';'.
     */
    public String getClaimedDates() {
        return prefs.getString("claimedDates", "");
    }

    public void markClaimed() {
        // Appends without checking, so a second call on the same day stores the date twice;
        // isGiftClaimed still answers the same.
        prefs.edit().putString("claimedDates", getClaimedDates() + today() + ";").apply();
    }

    public boolean isGiftClaimed() {
        // This is a substring search. Every entry has the fixed yyyy-MM-dd length and ends with
        // ';', so a match can only be a whole entry.
        return getClaimedDates().indexOf(today()) != -1;
    }

    /**
     * Clears the card: type, gift, period, discount and claim dates.
     */
    public void reset() {
        prefs.edit().remove("cardType").remove("giftId").remove("days").remove("startDate").remove("discount")
                .remove("claimedDates").apply();
    }

    /**
     * Clears the purchase flags.
     */
    public void clearFlags() {
        prefs.edit().remove("boosted").remove("paidCar").remove("promptShown").remove("purchasable").apply();
    }

    public void setBoosted(boolean boosted) {
        prefs.edit().putBoolean("boosted", boosted).apply();
    }

    public void setPaidCar(boolean paidCar) {
        prefs.edit().putBoolean("paidCar", paidCar).apply();
    }

    public void setPromptShown(boolean shown) {
        prefs.edit().putBoolean("promptShown", shown).apply();
    }

    /**
     * The VIP prompt is still to be shown.
     */
    public boolean isPromoOpen() {
        return !prefs.getBoolean("promptShown", false);
    }

    public void setPurchasable(boolean purchasable) {
        prefs.edit().putBoolean("purchasable", purchasable).apply();
    }

    /**
     * A card may be bought: no card period is running.
     */
    public boolean isReady() {
        // Defaults to true, so a fresh install counts as purchasable until setPurchasable(false)
        // is called.
        return prefs.getBoolean("purchasable", true);
    }

    /**
     * Every setter writes through; this forces the values to disk.
     */
    public void save() {
        prefs.edit().commit();
    }
}
