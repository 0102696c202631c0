/*
 * Stores mission progress in the missions preferences file. Counters and flags are ints and
 * booleans that default to 0 and false, and each mission is a JSON string under mission<id>.
 * saveMission writes the JSON and stamps today's date as lastPlayDate in one edit; loadMission
 * reads it back and uses that date to reopen daily rewards on a new day. Dates are yyyy-MM-dd in
 * the device's time zone, and one instance is kept and rebuilt when isStale says so.
 */
package com.garriro.race2.data;

import android.content.Context;

import com.garriro.race2.config.ItemType;
import com.garriro.race2.model.Mission;
import com.garriro.race2.model.MissionCondition;
import com.garriro.race2.model.MissionPeriod;

import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.json.JSONObject;

/**
 * Mission counters, flags and the mission list in SharedPreferences, written through at once.
 */
public class MissionStore extends PrefsStore {
    private static MissionStore instance;

    private MissionStore(Context context) {
        super(context, "missions");
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale, so stored dates still compare
     * equal after a locale change. A new formatter per call avoids sharing SimpleDateFormat, which
     * is not thread-safe.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static synchronized MissionStore getInstance(Context context) {
        if (isStale(instance, context)) {
            instance = new MissionStore(context);
        }
        return instance;
    }

    /**
     * The date (yyyy-MM-dd) missions were last saved, or "" when none are saved.
     */
    public String getLastPlayDate() {
        return prefs.getString("lastPlayDate", "");
    }

    /**
     * Loads a saved mission; throws when it is missing or unreadable. A daily mission's reward
     * counts as taken only on the day it was saved, so daily missions reopen on a new day.
     */
    public Mission loadMission(int id) throws JSONException {
        // A missing key gives the default text, which JSONObject cannot parse, so it throws
        // JSONException.
        JSONObject o = new JSONObject(prefs.getString("mission" + id, ""));
        // valueOf throws IllegalArgumentException, not JSONException, for a name that matches no
        // constant. The same holds for condition and rewardType.
        MissionPeriod period = MissionPeriod.valueOf(o.getString("period"));
        // Example: a Day mission saved as taken loads as taken while lastPlayDate equals today.
        // Read on a later day, it loads untaken. A mission of any other period keeps its saved
        // flag.
        boolean taken = o.getBoolean("taken") && (period != MissionPeriod.Day || today().equals(getLastPlayDate()));
        // The arguments follow the saved keys in order: id, type, icon, title, period, condition,
        // target, reward, rewardType, taken.
        return new Mission(o.getInt("id"), o.getInt("type"), o.getString("icon"), o.getString("title"), period,
                MissionCondition.valueOf(o.getString("condition")), o.getInt("target"), o.getInt("reward"),
                ItemType.valueOf(o.getString("rewardType")), taken);
    }

    /**
     * Saves one mission, and today as the last play date.
     */
    public void saveMission(Mission m) {
        // Enum fields are saved by name(), so renaming a MissionPeriod, MissionCondition or
        // ItemType constant makes old records fail to load.
        JSONObject o = new JSONObject();
        try {
            o.put("id", m.getId());
            o.put("type", m.getType());
            o.put("icon", m.getIcon());
            o.put("title", m.getTitle());
            o.put("period", m.getPeriod().name());
            o.put("condition", m.getCondition().name());
            o.put("target", m.getTarget());
            o.put("reward", m.getRewardCount());
            o.put("rewardType", m.getRewardType().name());
            o.put("taken", m.isAwardTaken());
        } catch (JSONException e) {
            // put declares a checked JSONException, which is rethrown unchecked so callers need no
            // try.
            throw new IllegalStateException(e);
        }
        // The mission and the date go in one edit and are applied together. lastPlayDate is one
        // value for all missions, so any saveMission today makes every saved Day mission's taken
        // flag count as today's.
        prefs.edit().putString("mission" + m.getId(), o.toString()).putString("lastPlayDate", today()).apply();
    }

    /**
     * Runs after the default missions are loaded: saves them (and so today's date).
     */
    public void saveDefaultMissions() {
        // Delegates to MissionManager.saveMissions; nothing is written here directly.
        MissionManager.saveMissions();
    }

    /**
     * Counters have only get and set, so raising one means the caller reads it, adds and writes it
     * back; there is no atomic increment.
     */
    public int getCoinCount() {
        return prefs.getInt("coinCount", 0);
    }

    public void setCoinCount(int value) {
        prefs.edit().putInt("coinCount", value).apply();
    }

    public int getChestCount() {
        return prefs.getInt("chestCount", 0);
    }

    public void setChestCount(int value) {
        prefs.edit().putInt("chestCount", value).apply();
    }

    public int getSpeedCount() {
        return prefs.getInt("speedCount", 0);
    }

    public void setSpeedCount(int value) {
        prefs.edit().putInt("speedCount", value).apply();
    }

    /**
     * These rocketCount and safeCount keys live in missions, separate from Constants' keys of the
     * same names in settings.
     */
    public int getRocketCount() {
        return prefs.getInt("rocketCount", 0);
    }

    public void setRocketCount(int value) {
        prefs.edit().putInt("rocketCount", value).apply();
    }

    public int getRandomCount() {
        return prefs.getInt("randomCount", 0);
    }

    public void setRandomCount(int value) {
        prefs.edit().putInt("randomCount", value).apply();
    }

    public int getSafeCount() {
        return prefs.getInt("safeCount", 0);
    }

    public void setSafeCount(int value) {
        prefs.edit().putInt("safeCount", value).apply();
    }

    public int getUsePropsTimes() {
        return prefs.getInt("usePropsTimes", 0);
    }

    public void setUsePropsTimes(int value) {
        prefs.edit().putInt("usePropsTimes", value).apply();
    }

    public int getContinueWinCount() {
        return prefs.getInt("continueWinCount", 0);
    }

    public void setContinueWinCount(int value) {
        prefs.edit().putInt("continueWinCount", value).apply();
    }

    public int getFinishRaceCount() {
        return prefs.getInt("finishRaceCount", 0);
    }

    public void setFinishRaceCount(int value) {
        prefs.edit().putInt("finishRaceCount", value).apply();
    }

    public int getOvertakeCount() {
        return prefs.getInt("overtakeCount", 0);
    }

    public void setOvertakeCount(int value) {
        prefs.edit().putInt("overtakeCount", value).apply();
    }

    public int getUseRocketTimes() {
        return prefs.getInt("useRocketTimes", 0);
    }

    public void setUseRocketTimes(int value) {
        prefs.edit().putInt("useRocketTimes", value).apply();
    }

    public int getFinishRaceNoCrashCount() {
        return prefs.getInt("finishRaceNoCrashCount", 0);
    }

    public void setFinishRaceNoCrashCount(int value) {
        prefs.edit().putInt("finishRaceNoCrashCount", value).apply();
    }

    public int getWinCount() {
        return prefs.getInt("winCount", 0);
    }

    public void setWinCount(int value) {
        prefs.edit().putInt("winCount", value).apply();
    }

    public int getBuyPropsCount() {
        return prefs.getInt("buyPropsCount", 0);
    }

    public void setBuyPropsCount(int value) {
        prefs.edit().putInt("buyPropsCount", value).apply();
    }

    public int getUnLockDriverCount() {
        return prefs.getInt("unLockDriverCount", 0);
    }

    public void setUnLockDriverCount(int value) {
        prefs.edit().putInt("unLockDriverCount", value).apply();
    }

    public int getHaveCarCount() {
        return prefs.getInt("haveCarCount", 0);
    }

    public void setHaveCarCount(int value) {
        prefs.edit().putInt("haveCarCount", value).apply();
    }

    /**
     * Nothing here resets this flag by date; it stays as set until a caller changes it.
     */
    public boolean isFirstChampionToday() {
        return prefs.getBoolean("firstChampionToday", false);
    }

    public void setFirstChampionToday(boolean value) {
        prefs.edit().putBoolean("firstChampionToday", value).apply();
    }

    /**
     * The level flags are named Won but stored under award<n>Claimed keys, so renaming either side
     * would orphan saved flags. Only levels 1, 2, 3, 5, 7, 10, 15, 20 and 25 have a flag.
     */
    public boolean isLevel1Won() {
        return prefs.getBoolean("award1Claimed", false);
    }

    public void setLevel1Won(boolean value) {
        prefs.edit().putBoolean("award1Claimed", value).apply();
    }

    public boolean isLevel2Won() {
        return prefs.getBoolean("award2Claimed", false);
    }

    public void setLevel2Won(boolean value) {
        prefs.edit().putBoolean("award2Claimed", value).apply();
    }

    public boolean isLevel3Won() {
        return prefs.getBoolean("award3Claimed", false);
    }

    public void setLevel3Won(boolean value) {
        prefs.edit().putBoolean("award3Claimed", value).apply();
    }

    public boolean isLevel5Won() {
        return prefs.getBoolean("award5Claimed", false);
    }

    public void setLevel5Won(boolean value) {
        prefs.edit().putBoolean("award5Claimed", value).apply();
    }

    public boolean isLevel7Won() {
        return prefs.getBoolean("award7Claimed", false);
    }

    public void setLevel7Won(boolean value) {
        prefs.edit().putBoolean("award7Claimed", value).apply();
    }

    public boolean isLevel10Won() {
        return prefs.getBoolean("award10Claimed", false);
    }

    public void setLevel10Won(boolean value) {
        prefs.edit().putBoolean("award10Claimed", value).apply();
    }

    public boolean isLevel15Won() {
        return prefs.getBoolean("award15Claimed", false);
    }

    public void setLevel15Won(boolean value) {
        prefs.edit().putBoolean("award15Claimed", value).apply();
    }

    public boolean isLevel20Won() {
        return prefs.getBoolean("award20Claimed", false);
    }

    public void setLevel20Won(boolean value) {
        prefs.edit().putBoolean("award20Claimed", value).apply();
    }

    public boolean isLevel25Won() {
        return prefs.getBoolean("award25Claimed", false);
    }

    public void setLevel25Won(boolean value) {
        prefs.edit().putBoolean("award25Claimed", value).apply();
    }

    /**
     * One-time flags that stay false until set and are never reset by date here.
     */
    public boolean isFirstUpGradeDone() {
        return prefs.getBoolean("firstUpGradeDone", false);
    }

    public void setFirstUpGradeDone(boolean value) {
        prefs.edit().putBoolean("firstUpGradeDone", value).apply();
    }

    public boolean isFirstUpGCarDone() {
        return prefs.getBoolean("firstUpGCarDone", false);
    }

    public void setFirstUpGCarDone(boolean value) {
        prefs.edit().putBoolean("firstUpGCarDone", value).apply();
    }

    public boolean isRechargeDone() {
        return prefs.getBoolean("rechargeDone", false);
    }

    public void setRechargeDone(boolean value) {
        prefs.edit().putBoolean("rechargeDone", value).apply();
    }

    public boolean isFirstDriverUnlocked() {
        return prefs.getBoolean("firstDriverUnlocked", false);
    }

    public void setFirstDriverUnlocked(boolean value) {
        prefs.edit().putBoolean("firstDriverUnlocked", value).apply();
    }

    public boolean isDriverFullLevelDone() {
        return prefs.getBoolean("driverFullLevelDone", false);
    }

    public void setDriverFullLevelDone(boolean value) {
        prefs.edit().putBoolean("driverFullLevelDone", value).apply();
    }

}
