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
 * Getters and setters of one value have different letters (see MissionManager).
 */
public class MissionStore extends PrefsStore {
    private static MissionStore instance;

    private MissionStore(Context context) {
        super(context, "missions");
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static synchronized MissionStore a(Context context) {
        if (isStale(instance, context)) {
            instance = new MissionStore(context);
        }
        return instance;
    }

    /**
     * The date (yyyy-MM-dd) missions were last saved, or "" when none are saved.
     */
    public String a() {
        return prefs.getString("lastPlayDate", "");
    }

    /**
     * Loads a saved mission; throws when it is missing or unreadable. A daily mission's reward
     * counts as taken only on the day it was saved, so daily missions reopen on a new day.
     */
    public Mission a(int id) throws JSONException {
        JSONObject o = new JSONObject(prefs.getString("mission" + id, ""));
        MissionPeriod period = MissionPeriod.valueOf(o.getString("period"));
        boolean taken = o.getBoolean("taken") && (period != MissionPeriod.Day || today().equals(a()));
        return new Mission(o.getInt("id"), o.getInt("type"), o.getString("icon"), o.getString("title"), period,
                MissionCondition.valueOf(o.getString("condition")), o.getInt("target"), o.getInt("reward"),
                ItemType.valueOf(o.getString("rewardType")), taken);
    }

    /**
     * Saves one mission, and today as the last play date.
     */
    public void a(Mission m) {
        JSONObject o = new JSONObject();
        try {
            o.put("id", m.a());
            o.put("type", m.h());
            o.put("icon", m.getIcon());
            o.put("title", m.getTitle());
            o.put("period", m.getPeriod().name());
            o.put("condition", m.j().name());
            o.put("target", m.c());
            o.put("reward", m.d());
            o.put("rewardType", m.e().name());
            o.put("taken", m.f());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString("mission" + m.a(), o.toString()).putString("lastPlayDate", today()).apply();
    }

    /**
     * Runs after the default missions are loaded: saves them (and so today's date).
     */
    public void b() {
        MissionManager.saveMissions();
    }

    public int d() {
        return prefs.getInt("coinCount", 0);
    }

    public void c(int value) {
        prefs.edit().putInt("coinCount", value).apply();
    }

    public int h() {
        return prefs.getInt("chestCount", 0);
    }

    public void g(int value) {
        prefs.edit().putInt("chestCount", value).apply();
    }

    public int f() {
        return prefs.getInt("speedCount", 0);
    }

    public void e(int value) {
        prefs.edit().putInt("speedCount", value).apply();
    }

    public int c() {
        return prefs.getInt("rocketCount", 0);
    }

    public void b(int value) {
        prefs.edit().putInt("rocketCount", value).apply();
    }

    public int g() {
        return prefs.getInt("randomCount", 0);
    }

    public void f(int value) {
        prefs.edit().putInt("randomCount", value).apply();
    }

    public int e() {
        return prefs.getInt("safeCount", 0);
    }

    public void d(int value) {
        prefs.edit().putInt("safeCount", value).apply();
    }

    public int i() {
        return prefs.getInt("usePropsTimes", 0);
    }

    public void h(int value) {
        prefs.edit().putInt("usePropsTimes", value).apply();
    }

    public int j() {
        return prefs.getInt("continueWinCount", 0);
    }

    public void i(int value) {
        prefs.edit().putInt("continueWinCount", value).apply();
    }

    public int k() {
        return prefs.getInt("finishRaceCount", 0);
    }

    public void j(int value) {
        prefs.edit().putInt("finishRaceCount", value).apply();
    }

    public int l() {
        return prefs.getInt("overtakeCount", 0);
    }

    public void k(int value) {
        prefs.edit().putInt("overtakeCount", value).apply();
    }

    public int w() {
        return prefs.getInt("useRocketTimes", 0);
    }

    public void l(int value) {
        prefs.edit().putInt("useRocketTimes", value).apply();
    }

    public int z() {
        return prefs.getInt("finishRaceNoCrashCount", 0);
    }

    public void m(int value) {
        prefs.edit().putInt("finishRaceNoCrashCount", value).apply();
    }

    public int A() {
        return prefs.getInt("winCount", 0);
    }

    public void n(int value) {
        prefs.edit().putInt("winCount", value).apply();
    }

    public int B() {
        return prefs.getInt("buyPropsCount", 0);
    }

    public void o(int value) {
        prefs.edit().putInt("buyPropsCount", value).apply();
    }

    public int F() {
        return prefs.getInt("unLockDriverCount", 0);
    }

    public void p(int value) {
        prefs.edit().putInt("unLockDriverCount", value).apply();
    }

    public int G() {
        return prefs.getInt("haveCarCount", 0);
    }

    public void q(int value) {
        prefs.edit().putInt("haveCarCount", value).apply();
    }

    public boolean m() {
        return prefs.getBoolean("firstChampionToday", false);
    }

    public void a(boolean value) {
        prefs.edit().putBoolean("firstChampionToday", value).apply();
    }

    public boolean n() {
        return prefs.getBoolean("award1Claimed", false);
    }

    public void b(boolean value) {
        prefs.edit().putBoolean("award1Claimed", value).apply();
    }

    public boolean o() {
        return prefs.getBoolean("award2Claimed", false);
    }

    public void c(boolean value) {
        prefs.edit().putBoolean("award2Claimed", value).apply();
    }

    public boolean p() {
        return prefs.getBoolean("award3Claimed", false);
    }

    public void d(boolean value) {
        prefs.edit().putBoolean("award3Claimed", value).apply();
    }

    public boolean q() {
        return prefs.getBoolean("award5Claimed", false);
    }

    public void e(boolean value) {
        prefs.edit().putBoolean("award5Claimed", value).apply();
    }

    public boolean r() {
        return prefs.getBoolean("award7Claimed", false);
    }

    public void f(boolean value) {
        prefs.edit().putBoolean("award7Claimed", value).apply();
    }

    public boolean s() {
        return prefs.getBoolean("award10Claimed", false);
    }

    public void g(boolean value) {
        prefs.edit().putBoolean("award10Claimed", value).apply();
    }

    public boolean t() {
        return prefs.getBoolean("award15Claimed", false);
    }

    public void h(boolean value) {
        prefs.edit().putBoolean("award15Claimed", value).apply();
    }

    public boolean u() {
        return prefs.getBoolean("award20Claimed", false);
    }

    public void i(boolean value) {
        prefs.edit().putBoolean("award20Claimed", value).apply();
    }

    public boolean v() {
        return prefs.getBoolean("award25Claimed", false);
    }

    public void j(boolean value) {
        prefs.edit().putBoolean("award25Claimed", value).apply();
    }

    public boolean x() {
        return prefs.getBoolean("firstUpGradeDone", false);
    }

    public void k(boolean value) {
        prefs.edit().putBoolean("firstUpGradeDone", value).apply();
    }

    public boolean y() {
        return prefs.getBoolean("firstUpGCarDone", false);
    }

    public void l(boolean value) {
        prefs.edit().putBoolean("firstUpGCarDone", value).apply();
    }

    public boolean C() {
        return prefs.getBoolean("rechargeDone", false);
    }

    public void m(boolean value) {
        prefs.edit().putBoolean("rechargeDone", value).apply();
    }

    public boolean D() {
        return prefs.getBoolean("firstDriverUnlocked", false);
    }

    public void n(boolean value) {
        prefs.edit().putBoolean("firstDriverUnlocked", value).apply();
    }

    public boolean E() {
        return prefs.getBoolean("driverFullLevelDone", false);
    }

    public void o(boolean value) {
        prefs.edit().putBoolean("driverFullLevelDone", value).apply();
    }

}
