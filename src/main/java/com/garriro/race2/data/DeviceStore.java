/*
 * Keeps the player's identity, balances and progress in the device_store preferences file.
 * Balances such as diamonds and coins are strings in whatever encoding the caller applied; this
 * class stores them without reading them. String setters go through put, which turns null into "",
 * so these getters never return null and "" means unset. Every int, long and boolean has its own
 * default, and one instance is kept and rebuilt when isStale says so.
 */
package com.garriro.race2.data;

import android.content.Context;

/**
 * The player's device-side record (identity, encoded balances, indices and flags) in
 * SharedPreferences. Every setter writes through at once, as no caller commits.
 */
public class DeviceStore extends PrefsStore {
    private static DeviceStore instance;

    private DeviceStore(Context context) {
        super(context, "device_store");
        // The contains check guards the stamp, so later constructions, including rebuilds after
        // isStale, keep the first install time.
        if (!prefs.contains("installTime")) {
            prefs.edit().putLong("installTime", System.currentTimeMillis()).apply();
        }
    }

    public static synchronized DeviceStore getInstance(Context context) {
        if (isStale(instance, context)) {
            instance = new DeviceStore(context);
        }
        return instance;
    }

    /**
     * null is stored as "", so a getter cannot tell a null set apart from a key that was never
     * set.
     */
    private void put(String key, String value) {
        prefs.edit().putString(key, value == null ? "" : value).apply();
    }

    public String getUserId() {
        return prefs.getString("userId", "");
    }

    /**
     * Identity strings are stored verbatim; nothing here checks their format.
     */
    public void setUserId(String value) {
        put("userId", value);
    }

    public String getChannelId() {
        return prefs.getString("channelId", "");
    }

    public void setChannelId(String value) {
        put("channelId", value);
    }

    public String getUserToken() {
        return prefs.getString("userToken", "");
    }

    public void setUserToken(String value) {
        put("userToken", value);
    }

    public String getDailyTask() {
        return prefs.getString("dailyTask", "");
    }

    public void setDailyTask(String value) {
        put("dailyTask", value);
    }

    public String getWeeklyTask() {
        return prefs.getString("weeklyTask", "");
    }

    public void setWeeklyTask(String value) {
        put("weeklyTask", value);
    }

    public String getInviteCode() {
        return prefs.getString("inviteCode", "");
    }

    public void setInviteCode(String value) {
        put("inviteCode", value);
    }

    /**
     * Kept under the key selectedSkin. Renaming the key would orphan the values already saved
     * under it.
     */
    public String getAwardDate() {
        return prefs.getString("selectedSkin", "");
    }

    public void setAwardDate(String value) {
        put("selectedSkin", value);
    }

    public String getSessionToken() {
        return prefs.getString("sessionToken", "");
    }

    public void setSessionToken(String value) {
        put("sessionToken", value);
    }

    /**
     * Like the balances, these amounts are strings returned exactly as stored, so any decoding is
     * left to the caller.
     */
    public String getGiftAmount() {
        return prefs.getString("giftAmount", "");
    }

    public void setGiftAmount(String value) {
        put("giftAmount", value);
    }

    public String getUnlockFlags() {
        return prefs.getString("unlockFlags", "");
    }

    public void setUnlockFlags(String value) {
        put("unlockFlags", value);
    }

    public String getDiamonds() {
        return prefs.getString("diamonds", "");
    }

    public void setDiamonds(String value) {
        put("diamonds", value);
    }

    public String getCoins() {
        return prefs.getString("coins", "");
    }

    public void setCoins(String value) {
        put("coins", value);
    }

    public String getRockets() {
        return prefs.getString("rockets", "");
    }

    public void setRockets(String value) {
        put("rockets", value);
    }

    public String getSafes() {
        return prefs.getString("safes", "");
    }

    public void setSafes(String value) {
        put("safes", value);
    }

    public String getSpeeds() {
        return prefs.getString("speeds", "");
    }

    public void setSpeeds(String value) {
        put("speeds", value);
    }

    public String getGiftBoxes() {
        return prefs.getString("giftBoxes", "");
    }

    public void setGiftBoxes(String value) {
        put("giftBoxes", value);
    }

    public String getRebirthCount() {
        return prefs.getString("rebirthCount", "");
    }

    public void setRebirthCount(String value) {
        put("rebirthCount", value);
    }

    public String getLuckyTicket() {
        return prefs.getString("luckyTicket", "");
    }

    public void setLuckyTicket(String value) {
        put("luckyTicket", value);
    }

    public String getRepairAmount() {
        return prefs.getString("repairAmount", "");
    }

    public void setRepairAmount(String value) {
        put("repairAmount", value);
    }

    /**
     * Both indices default to 0.
     */
    public int getCarIndex() {
        return prefs.getInt("carIndex", 0);
    }

    /**
     * There is no range check: any int is stored, so callers must keep it a valid index.
     */
    public void setCarIndex(int value) {
        prefs.edit().putInt("carIndex", value).apply();
    }

    public int getRoadIndex() {
        return prefs.getInt("roadIndex", 0);
    }

    public void setRoadIndex(int value) {
        prefs.edit().putInt("roadIndex", value).apply();
    }

    /**
     * Plain int counters that default to 0, unlike the string balances above.
     */
    public int getDailyDay() {
        return prefs.getInt("dailyDay", 0);
    }

    public void setDailyDay(int value) {
        prefs.edit().putInt("dailyDay", value).apply();
    }

    public int getDoubleCoinBonus() {
        return prefs.getInt("doubleCoinBonus", 0);
    }

    public void setDoubleCoinBonus(int value) {
        prefs.edit().putInt("doubleCoinBonus", value).apply();
    }

    public int getMagnetBonus() {
        return prefs.getInt("magnetBonus", 0);
    }

    public void setMagnetBonus(int value) {
        prefs.edit().putInt("magnetBonus", value).apply();
    }

    public int getTimeBonus() {
        return prefs.getInt("timeBonus", 0);
    }

    public void setTimeBonus(int value) {
        prefs.edit().putInt("timeBonus", value).apply();
    }

    public int getDailyCount() {
        return prefs.getInt("dailyCount", 0);
    }

    public void setDailyCount(int value) {
        prefs.edit().putInt("dailyCount", value).apply();
    }

    public int getWeeklyCount() {
        return prefs.getInt("weeklyCount", 0);
    }

    public void setWeeklyCount(int value) {
        prefs.edit().putInt("weeklyCount", value).apply();
    }

    /**
     * Stored under the key bonusLevel, so the same caution applies as for selectedSkin.
     */
    public int getBestRunCoins() {
        return prefs.getInt("bonusLevel", 0);
    }

    public void setBestRunCoins(int value) {
        prefs.edit().putInt("bonusLevel", value).apply();
    }

    public int getPlayCount() {
        return prefs.getInt("playCount", 0);
    }

    public void setPlayCount(int value) {
        prefs.edit().putInt("playCount", value).apply();
    }

    public int getBestScore() {
        return prefs.getInt("bestScore", 0);
    }

    /**
     * Overwrites unconditionally; nothing here compares the value with the old best.
     */
    public void setBestScore(int value) {
        prefs.edit().putInt("bestScore", value).apply();
    }

    /**
     * Timestamps are millisecond longs that default to 0 until first set.
     */
    public long getLastSaveTime() {
        return prefs.getLong("lastSaveTime", 0L);
    }

    public void setLastSaveTime(long value) {
        prefs.edit().putLong("lastSaveTime", value).apply();
    }

    public long getGoldRoadStartTime() {
        return prefs.getLong("goldRoadStartTime", 0L);
    }

    public void setGoldRoadStartTime(long value) {
        prefs.edit().putLong("goldRoadStartTime", value).apply();
    }

    /**
     * Starts false until a caller marks the reward ready.
     */
    public boolean isDailyRewardReady() {
        return prefs.getBoolean("dailyRewardReady", false);
    }

    public void setDailyRewardReady(boolean value) {
        prefs.edit().putBoolean("dailyRewardReady", value).apply();
    }

    /**
     * Defaults to true, so VIP counts as enabled until it is turned off.
     */
    public boolean isVipEnabled() {
        return prefs.getBoolean("vipEnabled", true);
    }

    public void setVipEnabled(boolean value) {
        prefs.edit().putBoolean("vipEnabled", value).apply();
    }

    /**
     * Also defaults to true, so a fresh install counts the newbie step as done, while tutorialDone
     * below starts false.
     */
    public boolean isNewbieDone() {
        return prefs.getBoolean("newbieDone", true);
    }

    public void setNewbieDone(boolean value) {
        prefs.edit().putBoolean("newbieDone", value).apply();
    }

    public boolean isTutorialDone() {
        return prefs.getBoolean("tutorialDone", false);
    }

    public void setTutorialDone(boolean value) {
        prefs.edit().putBoolean("tutorialDone", value).apply();
    }

    public boolean isShieldOn() {
        return prefs.getBoolean("shieldOn", false);
    }

    public void setShieldOn(boolean value) {
        prefs.edit().putBoolean("shieldOn", value).apply();
    }

    /**
     * The tyrant gift was bought.
     */
    public boolean hasMonthlyCard() {
        return prefs.getBoolean("monthlyCard", false);
    }

    public void setMonthlyCard(boolean value) {
        prefs.edit().putBoolean("monthlyCard", value).apply();
    }

    public boolean isAutoPlay() {
        return prefs.getBoolean("autoPlay", false);
    }

    public void setAutoPlay(boolean value) {
        prefs.edit().putBoolean("autoPlay", value).apply();
    }

    public String getPlayerId() {
        return prefs.getString("playerId", "");
    }

    public void setPlayerId(String value) {
        put("playerId", value);
    }

    /**
     * The encoded bonus points.
     */
    public String getBonusPoints() {
        return prefs.getString("bonusPoints", "");
    }

    public void setBonusPoints(String value) {
        put("bonusPoints", value);
    }

    /**
     * Date of the last accepted redeem code.
     */
    public void setExchangeDate(String date) {
        put("exchangeDate", date);
    }

    /**
     * The constructor writes this key before getInstance returns. The 0 default shows only if the
     * key is removed later.
     */
    public long getInstallTime() {
        return prefs.getLong("installTime", 0L);
    }

    public String getSignData() {
        return prefs.getString("signData", "");
    }
}
