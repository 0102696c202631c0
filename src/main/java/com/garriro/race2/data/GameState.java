/*
 * Keeps the player's whole save state in static fields and gives the rest of the game one place to
 * read and change it. Currency and prop counts are held as strings encrypted by Hash with one
 * fixed key. Every add or use call decrypts the string, parses it as a number, adjusts it and
 * encrypts the result again. initData must run first: it stores the application context and fills
 * every field from DeviceStore, Constants, ConfigStore, DriverStore and MonthCardStore. saveAll
 * writes all of this back, while persistPrefs writes only the currency and prop subset. Gold road
 * entry runs from startGoldRace to showGoldRoadPanel, then through the buy listener or
 * showTicketPurchase, and ends in enterGoldRoadWithTicket.
 */
package com.garriro.race2.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.garriro.race2.GameApplication;
import com.garriro.race2.activity.NextActivity;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.config.Car;
import com.garriro.race2.config.DialogType;
import com.garriro.race2.config.FeatureToggle;
import com.garriro.race2.config.ShopCatalog;
import com.garriro.race2.dialog.ConfirmCallback;
import com.garriro.race2.dialog.FeeAlertDialog;
import com.garriro.race2.dialog.ShopPurchaseDialogs;
import com.garriro.race2.game.GoldActivity;
import com.garriro.race2.game.MainActivity;
import com.garriro.race2.model.AwardItem;
import com.garriro.race2.model.CarRecord;
import com.garriro.race2.model.CarInfo;
import com.garriro.race2.model.CostType;
import com.garriro.race2.model.DiamondExchange;
import com.garriro.race2.model.Driver;
import com.garriro.race2.model.GameConfig;
import com.garriro.race2.model.SpecialAttr;
import com.garriro.race2.model.StatsManager;
import com.garriro.race2.scene.Effect;
import com.garriro.race2.scene.RoadConfig;
import com.garriro.race2.scene.SensitivityConfig;
import com.garriro.race2.scene.TrackSpec;
import com.garriro.race2.util.ActivityInit;
import com.garriro.race2.util.Hash;
import com.garriro.race2.util.GameLogger;
import com.garriro.race2.util.StringUtils;
import com.xdsw.threeDs7sc.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class GameState {
    /**
     * Raw queue of Integer indices. enqueueIndex creates it on first use and pollPending drains
     * it, so it stays null until the first enqueue.
     */
    public static Queue pendingQueue;
    /**
     * Gold road bonus counters held as plain ints, not encrypted. initData loads them, the
     * matching applyRewards cases add to them, and both persistPrefs and saveAll write them out.
     */
    public static int doubleCoinBonus;
    public static int magnetBonus;
    public static int timeBonus;
    public static boolean speedEnabled;
    public static int speedBoost;
    public static int rocketCount;
    public static int safeCount;
    public static TrackSpec[] trackSpecs;
    public static Effect[] effects;
    public static int keyCount;
    private static String userId;
    /**
     * Encrypted counter strings. Each reader decrypts with the fixed key and treats an empty
     * result as "0", so an unset counter reads as zero.
     */
    private static String diamondAmount;
    private static String coinAmount;
    private static String rocketAmount;
    private static String safeAmount;
    private static String speedAmount;
    private static String giftBoxAmount;
    private static String bonusPoints;
    private static String giftAmount;
    private static String repairAmount;
    /**
     * 当前使用的车型ID
     */
    private static int carIndex;
    /**
     * 当前进入的关卡ID
     */
    private static int roadIndex;
    public static String playerId;
    private static boolean adEnabled;
    private static boolean vibrateEnabled;
    /**
     * Holds roadIndex while a tournament race has switched it to tournamentRoads[0].
     * setTournamentRoad(false) copies it back.
     */
    private static int savedRoadIndex;
    private static Driver[] drivers;
    private static String helpTel;
    private static String comName;
    private static String appName;
    /**
     * Encrypted, like the counters; getRebirthText hands out this encrypted form unchanged.
     */
    private static String rebirthCount;
    private static String userToken;
    /**
     * Filled only by setRankTotal in encrypted form; getRankTotalText returns it without
     * decrypting.
     */
    private static String rankTotal;
    private static GameConfig gameConfig;
    private static DriverStore driverStore;
    private static MonthCardStore monthCardStore;
    private static String awardDate;
    private static int playCount;
    private static int bestScore;
    private static String sessionToken;
    private static String inviteCode;
    private static String dailyTask;
    private static String weeklyTask;
    private static String luckyTicket;
    /**
     * enterGoldRoadWithTicket sets this to true and the free cooldown path sets it to false. Entry
     * with a lucky ticket leaves it as it was.
     */
    private static boolean paidGoldRoad;
    public static String channelId;
    public static boolean vipEnabled;
    public static boolean dailyRewardReady;
    public static boolean newbieDone;
    public static boolean tutorialDone;
    /**
     * Time in epoch milliseconds from which startGoldRace measures the gold road cooldown. A value
     * of 0, set by resetGoldRoadCooldown, counts as long expired.
     */
    public static long goldRoadStartTime;
    public static int bestRunCoins;
    public static int dailyDay;
    public static boolean autoPlay;
    public static boolean shieldOn;
    public static boolean hasMonthlyCard;
    public static int weeklyCount;
    public static int dailyCount;
    public static long lastSaveTime;
    public static int signInDays;
    /**
     * 车辆列表
     */
    public static Car[] cars;
    /**
     * 关卡列表
     */
    public static CarRecord[] roads;
    /**
     * Filled lazily by getDiamondExchanges; callers that read this field directly may see null
     * before that first call.
     */
    public static DiamondExchange[] diamondExchanges;
    public static int rankCount;
    private static GameLogger logger = GameLogger.getLogger(GameState.class);
    /**
     * Null until initData runs. Every DeviceStore, Constants, ConfigStore and PlayerStore call in
     * this class goes through it, so initData must come first.
     */
    private static Context appContext = null;
    /**
     * Reset to -1 at the end of initData.
     */
    public static int pendingIndex = -1;
    public static boolean paused = false;
    public static boolean finished = false;
    /** Race steering: 0 by tilt, 1 by the touch buttons. */
    public static int controlMode = 0;
    private static boolean altButtonMode = false;
    private static int lastRunCoins = 0;
    private static boolean altButtonForced = false;
    /** Cooldown seconds of the race props: boost, shield, rocket. */
    private static final float[] propCooldowns = {8.0F, 8.0F, 8.0F};
    private static int selectedDriverIndex = 0;
    /**
     * 突破路
     */
    private static final int[] tournamentRoads = {4};
    public static boolean boosted = false;
    public static boolean paidCar = false;
    public static boolean pendingPurchase = false;
    /**
     * 游戏模式
     */
    private static RaceType gameMode = RaceType.Normal;
    private static boolean magnetActive = false;
    /**
     * One flag per slot, 25 in all. saveAll stores them as a JSON string with keys key0 to key24,
     * and initData restores them through parseUnlockFlags.
     */
    private static boolean[] unlockFlags = new boolean[25];
    private static boolean musicOn = true;
    /**
     * 金币增益
     */
    private static float goldFactor = 1.0F;
    /**
     * Holds 1 plus the factor accepted by setCarFactor, so it stays between 1.0 and 3.0.
     */
    private static float carFactor = 1.0F;
    private static boolean addGoldActive = false;
    /**
     * Starts at the minimum score. setTargetScore only accepts values from
     * Constants.MIN_TARGET_SCORE to 10000.
     */
    private static int targetScore = Constants.MIN_TARGET_SCORE;
    /**
     * One shared listener instance, attached anew to each gold road fee dialog that
     * showGoldRoadPanel opens.
     */
    static ConfirmCallback buyListener = new BuyGoldRoadListener();
    /**
     * Written by showGoldRoadPanel and read by showTicketPurchase. The panel must therefore run
     * before the purchase for the diamond path to reflect the current balance.
     */
    private static boolean canPayWithDiamonds = false;

    /**
     * Builds the exchange table once, on the first call, and returns that same array after that.
     */
    public static DiamondExchange[] getDiamondExchanges() {
        if (diamondExchanges == null) {
            diamondExchanges = createDiamondExchanges();
        }
        return diamondExchanges;
    }

    public static int getPlayCount() {
        return playCount;
    }

    public static String getSessionToken() {
        return sessionToken;
    }

    public static String getInviteCode() {
        return inviteCode;
    }

    /**
     * Writes only the identity fields, currency and prop counts, the gold road bonuses, the task
     * strings and the lucky tickets. Car and road indices, flags and settings wait for saveAll.
     * Needs appContext to be set.
     */
    public static void persistPrefs() {
        DeviceStore dataStore = DeviceStore.getInstance(appContext);
        dataStore.setUserId(userId);
        dataStore.setChannelId(channelId);
        dataStore.setDiamonds(diamondAmount);
        dataStore.setCoins(coinAmount);
        dataStore.setRebirthCount(rebirthCount);
        dataStore.setRockets(rocketAmount);
        dataStore.setSafes(safeAmount);
        dataStore.setSpeeds(speedAmount);
        dataStore.setGiftBoxes(giftBoxAmount);
        dataStore.setUserToken(userToken);
        dataStore.setDoubleCoinBonus(doubleCoinBonus);
        dataStore.setMagnetBonus(magnetBonus);
        dataStore.setTimeBonus(timeBonus);
        dataStore.setDailyTask(dailyTask);
        dataStore.setWeeklyTask(weeklyTask);
        dataStore.setLuckyTicket(luckyTicket);
    }

    /**
     * Takes one rocket. useRockets writes the change through persistPrefs whatever the save flag
     * says.
     */
    public static boolean useRocket() {
        return useRockets(1L, false);
    }

    /**
     * A null or empty decrypted value counts as "0". Text that Long.parseLong can't parse throws
     * NumberFormatException to the caller.
     */
    public static long getCoinAmount() {
        return Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", coinAmount), "0"));
    }

    public static int getBonusPoints() {
        return Integer.parseInt((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", bonusPoints), "0"));
    }

    public static Car[] getCars() {
        return cars;
    }

    /**
     * Caps the shown number for the HUD: 150 rockets display as "99+", while 42 display as "42".
     */
    public static String getRocketCountText() {
        long rockets = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", rocketAmount), "0"));
        return rockets > 99 ? "99+" : String.valueOf(rockets);
    }

    public static String getSafeText() {
        long safes = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", safeAmount), "0"));
        return safes > 99 ? "99+" : String.valueOf(safes);
    }

    public static String getSpeedText() {
        long speeds = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", speedAmount), "0"));
        return speeds > 99 ? "99+" : String.valueOf(speeds);
    }

    /**
     * -1 means no driver is chosen and gives null. Any other index goes straight into the drivers
     * array with no range check.
     */
    public static Driver getSelectedDriver() {
        return selectedDriverIndex == -1 ? null : drivers[selectedDriverIndex];
    }

    public static int getRoadIndex() {
        return roadIndex;
    }

    public static int getCarIndex() {
        return carIndex;
    }

    /**
     * Only the upper bound is checked. An index past the end is pulled down to the last road and
     * stored, so roadIndex itself changes. With 20 roads, an index of 25 becomes 19.
     */
    public static int getMapPos() {
        if (roadIndex > roads.length - 1) {
            logger.warn("getMapPos error! roadIdx = " + roadIndex);
            roadIndex = roads.length - 1;
        }
        return roads[roadIndex].getMapPos();
    }

    /**
     * Active only when a card type is stored and today, compared by DateUtil.compareDates with the
     * yyyy-MM-dd pattern, is neither past the end date nor before the start date.
     */
    public static boolean isMonthCardActive() {
        return getMonthCardStore().getCardType() != null
                && DateUtil.compareDates(DateUtil.getToday(), getMonthCardStore().getEndDate(), "yyyy-MM-dd") != 1
                && DateUtil.compareDates(DateUtil.getToday(), getMonthCardStore().getStartDate(), "yyyy-MM-dd") != -1;
    }

    /**
     * Picks the pack with the highest amount plus bonus. Only a strictly larger total replaces the
     * current pick, so on a tie the earlier pack wins. If the list is empty, or every total is 0,
     * the result is null.
     */
    public static CarInfo getLargestCoinPack() {
        long maxTotal = 0L;
        CarInfo largestPack = null;
        for (CarInfo pack : getCoinPacks()) {
            if (pack.getAmount() + pack.getBonus() > maxTotal) {
                maxTotal = pack.getAmount() + pack.getBonus();
                largestPack = pack;
            }
        }
        return largestPack;
    }

    public static int getRocketCount() {
        return Integer.parseInt((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", rocketAmount), "0"));
    }

    public static int getDiamondAmount() {
        return Integer.parseInt((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", diamondAmount), "0"));
    }

    public static int getSafeAmount() {
        return Integer.parseInt((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", safeAmount), "0"));
    }

    public static boolean useSafe() {
        return useSafes(1L, false);
    }

    public static int getSpeedAmount() {
        return Integer.parseInt((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", speedAmount), "0"));
    }

    public static boolean useSpeed() {
        return useSpeeds(1L, false);
    }

    public static int getGiftBoxAmount() {
        return Integer.parseInt((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", giftBoxAmount), "0"));
    }

    public static boolean addGiftBox() {
        return addGiftBoxes(1L, false);
    }

    /**
     * For a 15-day or 30-day card, the stored discount applies only when the player owns that same
     * card type and it is active. Otherwise the configured week-card or month-card discount is
     * returned. Any other type, including null, gives 1.0.
     */
    public static float getMonthCardDiscount(MonthCardType cardType) {
        float discount = 1.0F;
        if (cardType == MonthCardType.monthCard15) {
            discount = getMonthCardStore().getCardType() == MonthCardType.monthCard15 && isMonthCardActive() ? getMonthCardStore().getDiscount() : getGameConfig().getWeekCard().getDiscount();
        } else if (cardType == MonthCardType.monthCard30) {
            discount = getMonthCardStore().getCardType() == MonthCardType.monthCard30 && isMonthCardActive() ? getMonthCardStore().getDiscount() : getGameConfig().getMonthCard().getDiscount();
        }
        return discount;
    }

    /**
     * Maps each fixed shop price tier to a diamond cost; for example, 1000 becomes 1250 and 3000
     * becomes 4350. Any price outside the six tiers gives 0.
     */
    public static int getDiamondPrice(int price) {
        int diamonds = 0;
        switch (price) {
            case 200:
                diamonds = 200;
                break;
            case 400:
                diamonds = 420;
                break;
            case 600:
                diamonds = 690;
                break;
            case 1000:
                diamonds = 1250;
                break;
            case 1500:
                diamonds = 2025;
                break;
            case 3000:
                diamonds = 4350;
                break;
            default:
                break;
        }
        return diamonds;
    }

    /**
     * Leaves the price unchanged when no card type is given or no month card is active. A discount
     * of 0 or less, or of 1 or more, counts as 1. The product is cut down to an int: 0.85 × 333 =
     * 283.05 gives 283.
     */
    public static int applyDiscount(int price, MonthCardType cardType) {
        if (cardType == null || !isMonthCardActive()) {
            return price;
        }
        float value = 1.0f;
        if (!(getMonthCardDiscount(cardType) <= 0.0f) && !(getMonthCardDiscount(cardType) >= 1.0f)) {
            value = getMonthCardDiscount(cardType);
        }
        return (int) (value * price);
    }

    /**
     * A pack id set on the car wins when some pack has that id. Otherwise, and also when the id
     * matches no pack, the pack is chosen by the car's price through getCoinPackForAmount.
     */
    public static CarInfo getCoinPackForCar(Car car) {
        if (car.getCoinPackId() > 0) {
            for (CarInfo pack : getCoinPacks()) {
                if (pack.getId() == car.getCoinPackId()) {
                    return pack;
                }
            }
            return getCoinPackForAmount(car.getPrice());
        }
        return getCoinPackForAmount(car.getPrice());
    }

    /**
     * Writes each flag under the key "key" plus its index. A null or empty array gives "", and so
     * does any JSONException, even one partway through.
     */
    private static String serializeFlags(boolean[] flags) {
        if (flags != null && flags.length > 0) {
            JSONObject object = new JSONObject();
            int i = 0;
            while (i < flags.length) {
                try {
                    object.put("key" + i, flags[i]);
                    i++;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return object.toString();
        }
        return "";
    }

    /**
     * Accepts only factors from 0 to 0.5 and stores 1 plus the factor. A factor of 0.2 gives 1.2;
     * a factor of 0.6 is ignored and the previous value stays.
     */
    public static void setGoldFactor(float factor) {
        if (!(factor < 0.0F) && !(factor > 0.5F)) {
            goldFactor = 1.0F + factor;
        }
    }

    /** The selected driver's coin bonus on races, 1 + its factor. */
    public static float getGoldFactor() {
        return goldFactor;
    }

    /**
     * Loads the whole save into the static fields; it must run before any other method in this
     * class that reads stored data or the context.
     */
    public static void initData(Context context) {
        logger.info("Starting init data");
        // Stored before anything else, because the stores, the string resources and later saves
        // all use this application context.
        appContext = context.getApplicationContext();
        if (!isSupported()) {
            return;
        }
        DeviceStore dataStore = DeviceStore.getInstance(context);
        userId = dataStore.getUserId();
        channelId = dataStore.getChannelId();
        diamondAmount = dataStore.getDiamonds();
        coinAmount = dataStore.getCoins();
        rocketAmount = dataStore.getRockets();
        safeAmount = dataStore.getSafes();
        speedAmount = dataStore.getSpeeds();
        giftBoxAmount = dataStore.getGiftBoxes();
        playerId = dataStore.getPlayerId();
        autoPlay = dataStore.isAutoPlay();
        bonusPoints = dataStore.getBonusPoints();
        rebirthCount = dataStore.getRebirthCount();
        userToken = dataStore.getUserToken();
        dailyDay = dataStore.getDailyDay();
        doubleCoinBonus = dataStore.getDoubleCoinBonus();
        magnetBonus = dataStore.getMagnetBonus();
        timeBonus = dataStore.getTimeBonus();
        dailyTask = dataStore.getDailyTask();
        weeklyTask = dataStore.getWeeklyTask();
        luckyTicket = dataStore.getLuckyTicket();
        inviteCode = dataStore.getInviteCode();
        // Cars and roads are loaded before the stored indices are read, so the checks below can
        // compare against their lengths.
        cars = Car.getAll();
        UpgradeStore.getInstance(context);
        roads = getRoads();
        PlayerStore.getInstance(appContext);
        // A stored car index at or past the end falls back to 0. Negative values are not checked
        // here.
        if (dataStore.getCarIndex() >= getCars().length) {
            carIndex = 0;
        } else {
            carIndex = dataStore.getCarIndex();
        }
        if (dataStore.getRoadIndex() >= getRoads().length) {
            roadIndex = 0;
        } else {
            roadIndex = dataStore.getRoadIndex();
        }
        dailyRewardReady = dataStore.isDailyRewardReady();
        vipEnabled = dataStore.isVipEnabled();
        newbieDone = dataStore.isNewbieDone();
        dailyCount = dataStore.getDailyCount();
        weeklyCount = dataStore.getWeeklyCount();
        repairAmount = dataStore.getRepairAmount();
        giftAmount = dataStore.getGiftAmount();
        lastSaveTime = dataStore.getLastSaveTime();
        tutorialDone = dataStore.isTutorialDone();
        goldRoadStartTime = dataStore.getGoldRoadStartTime();
        bestRunCoins = dataStore.getBestRunCoins();
        shieldOn = dataStore.isShieldOn();
        hasMonthlyCard = dataStore.hasMonthlyCard();
        awardDate = dataStore.getAwardDate();
        sessionToken = dataStore.getSessionToken();
        playCount = dataStore.getPlayCount();
        bestScore = dataStore.getBestScore();
        // The saved flags replace the default array only when the stored string is non-empty.
        // parseUnlockFlags returns null for unparseable JSON, and serializeFlags later turns that
        // null into "".
        if (!"".equals(dataStore.getUnlockFlags())) {
            unlockFlags = parseUnlockFlags(dataStore.getUnlockFlags());
        }
        Constants configData = Constants.getInstance(context);
        adEnabled = configData.isAdEnabled();
        vibrateEnabled = configData.isVibrationOn();
        speedEnabled = configData.isSpeedEnabled();
        speedBoost = configData.getSpeedBoost();
        rocketCount = configData.getRocketCount();
        safeCount = configData.getSafeCount();
        keyCount = configData.getKeyCount();
        signInDays = configData.getSignInDays();
        // Sensitivity settings 0, 1 and 2 map to levels 31, 32 and 33. Any other value leaves
        // SensitivityConfig.level as it was.
        switch (configData.getSensitivity()) {
            case 0:
                SensitivityConfig.level = 31;
                break;
            case 1:
                SensitivityConfig.level = 32;
                break;
            case 2:
                SensitivityConfig.level = 33;
                break;
            default:
                break;
        }
        helpTel = appContext.getString(R.string.help_tel);
        comName = appContext.getString(R.string.com_name);
        appName = appContext.getString(R.string.app_name);
        // Config, drivers, the selected driver and the month card store all load here. saveAll
        // later dereferences driverStore and monthCardStore, so it must not run before this point.
        gameConfig = ConfigStore.getInstance(appContext).load();
        driverStore = DriverStore.getInstance(appContext);
        drivers = DriverStore.loadDrivers();
        selectedDriverIndex = driverStore.getSelectedIndex();
        monthCardStore = MonthCardStore.getInstance(appContext);
        MissionManager.init(appContext);
        StatsManager.init(appContext);
        pendingIndex = -1;
        logger.info("Init data finish");
    }

    /**
     * 购买回调使用
     */
    static void requestTicketPurchase(Context context, boolean confirmed) {
        showTicketPurchase(context, confirmed);
    }

    public static void setGameConfig(GameConfig config) {
        gameConfig = config;
    }

    public static void setGameMode(RaceType newMode) {
        gameMode = newMode;
    }

    public static void setSessionToken(String token) {
        sessionToken = token;
    }

    /**
     * Expects a raw list of Integer ids. Only a driver that was still locked completes mission 19,
     * plus mission 16 when its id is 1, so repeating an id does not count twice. getDriverByIndex
     * clamps ids that are out of range.
     */
    public static void unlockDrivers(List driverIds) {
        if (driverIds != null && driverIds.size() > 0) {
            for (int i = 0; i < driverIds.size(); i++) {
                if (!getDriverByIndex(((Integer) driverIds.get(i)).intValue()).isUnlocked()) {
                    getDriverByIndex(((Integer) driverIds.get(i)).intValue()).setUnlocked(true);
                    MissionManager.completeMission(19);
                    if (((Integer) driverIds.get(i)).intValue() == 1) {
                        MissionManager.completeMission(16);
                    }
                }
            }
        }
    }

    public static void setVibrateEnabled(boolean enabled) {
        vibrateEnabled = enabled;
    }

    public static boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    /**
     * A negative count subtracts, and the result is floored at 0: 30 diamonds plus -50 leaves 0.
     * With isSave set, the whole state is written through saveAll.
     */
    public static boolean addDiamonds(int count, boolean isSave) {
        long newNum = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", diamondAmount), "0")) + count;
        diamondAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0L ? 0L : newNum));
        if (isSave) {
            saveAll();
        }
        return true;
    }

    /**
     * Same arithmetic as addCoins, including the floor at 0, but nothing is written to storage.
     */
    public static boolean addCoinsNoSave(long count) {
        long newNum = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", coinAmount), "0")) + count;
        coinAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0L ? 0L : newNum));
        return true;
    }

    /**
     * Returns false and changes nothing when the balance is below count: 100 coins with a count of
     * 150 gives false. Otherwise it subtracts, floors the result at 0 and saves everything if
     * isSave is set.
     */
    public static boolean useCoins(long count, boolean isSave) {
        long oldNum = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", coinAmount), "0"));
        boolean result;
        if (oldNum < count) {
            result = false;
        } else {
            long newNum = oldNum - count;
            coinAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0L ? 0L : newNum));
            if (isSave) {
                saveAll();
            }
            result = true;
        }
        return result;
    }

    /**
     * Takes the current car's stats at its present wear.
     */
    public static float[] getCarStats() {
        return getCurrentCar().getStats(getCurrentCar().getWear());
    }

    public static int getLuckyTicketAmount() {
        return Integer.parseInt((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", luckyTicket), "0"));
    }

    /**
     * Adds nothing up to level 10. Above that it is speed × 0.5 × level / 500; a speed of 200 at
     * level 50 gives 10.
     */
    public static float getSpeedBonus() {
        Car carData = getCurrentCar();
        return carData.getLevel() > 10 ? carData.getSpeed() * 0.5F * (carData.getLevel() / 500.0F) : 0.0F;
    }

    /**
     * The bonus grows with the headroom below 100: a handling of 60 at level 100 gives 40 × 0.7 ×
     * 0.2 = 5.6. Nothing is added up to level 10.
     */
    public static float getHandlingBonus() {
        Car carData = getCurrentCar();
        return carData.getLevel() > 10 ? (100.0F - carData.getHandling()) * 0.7F * (carData.getLevel() / 500.0F) : 0.0F;
    }

    /**
     * A brake of 50 at level 250 gives 50 × 0.4 × 0.5 = 10. Nothing is added up to level 10.
     */
    public static float getBrakeBonus() {
        Car carData = getCurrentCar();
        return carData.getLevel() > 10 ? carData.getBrake() * 0.4F * (carData.getLevel() / 500.0F) : 0.0F;
    }

    /**
     * Uses the configured packs when that array is non-empty and falls back to six built-in packs
     * otherwise. getGameConfig must not return null, because its result is dereferenced here.
     */
    private static CarInfo[] getCoinPacksOrDefault() {
        return getGameConfig().getCoinPacks() != null && getGameConfig().getCoinPacks().length > 0 ? getGameConfig().getCoinPacks()
                : new CarInfo[]{new CarInfo(200, 500000, 0, false), new CarInfo(400, 1000000, 0, false),
                new CarInfo(600, 1500000, 0, false), new CarInfo(1000, 2500000, 0, false), new CarInfo(1500, 3750000, 0, true),
                new CarInfo(3000, 7500000, 0, true)};
    }

    private static DiamondExchange[] createDiamondExchanges() {
        return new DiamondExchange[]{new DiamondExchange(2000000L, 200, 0),
                new DiamondExchange(1000000L, 100, 0), new DiamondExchange(500000L, 50, 0),
                new DiamondExchange(200000L, 20, 0), new DiamondExchange(100000L, 10, 0)};
    }

    /**
     * The gold road is road index 1, and it only counts as such outside tournament races.
     */
    private static boolean isGoldRoadMode() {
        return getRoadIndex() == 1 && getRaceType() != RaceType.Tournament;
    }

    public static boolean useGiftBox() {
        return useGiftBoxes(1L, false);
    }

    public static String getUserIdText() {
        return StringUtils.clean(userId);
    }

    public static String getHelpTel() {
        // A non-empty help number from the config wins over the one in the string resources.
        return getGameConfig() != null && !StringUtils.isEmpty(getGameConfig().getHelpTel()) ? getGameConfig().getHelpTel() : helpTel;
    }

    public static String getComName() {
        return comName;
    }

    public static void unlockAllRoads() {
        for (CarRecord roadDatum : roads) {
            roadDatum.setUnlocked(true);
        }
    }

    public static RaceType getRaceType() {
        return gameMode;
    }

    /**
     * Negative stored values read as 0.
     */
    public static int getRebirthCount() {
        int result = Integer.parseInt((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", rebirthCount), "0"));
        return result < 0 ? 0 : result;
    }

    public static String getRebirthText() {
        return rebirthCount;
    }

    public static String getRankTotalText() {
        return rankTotal;
    }

    /**
     * Reloads the config from ConfigStore when none is held, which needs appContext to be set.
     */
    public static GameConfig getGameConfig() {
        if (gameConfig == null) {
            gameConfig = ConfigStore.getInstance(appContext).load();
        }
        return gameConfig;
    }

    public static int getCurrentCarLevel() {
        return getCarByIndex(carIndex).getLevel();
    }

    public static String getAwardDate() {
        return awardDate;
    }

    public static boolean isDailyRewardReady() {
        return dailyRewardReady;
    }

    /**
     * Clears the flag and saves the whole state at once.
     */
    public static void resetDailyReward() {
        dailyRewardReady = false;
        saveAll();
    }

    /**
     * Returns -1 both when no queue exists and when it is empty, so a queued value of -1 cannot be
     * told apart from an empty queue.
     */
    public static int pollPending() {
        if (pendingQueue == null) {
            return -1;
        }
        Integer next = (Integer) pendingQueue.poll();
        return next != null ? next.intValue() : -1;
    }

    public static int getSelectedDriverIndex() {
        return selectedDriverIndex;
    }

    /**
     * Gives -1 on the gold road (index 1). Roads up to 4 with a car index below requiredCars[0]
     * give 0. Roads 5–8, 9–13, 14–18 and 19 up to ROAD_COUNT−1 give 1, 2, 3 or 4 when the car
     * index is below that tier's requirement. In every other case the result is -1. Road 10 with a
     * car below requiredCars[2] gives 2; road 3 with a car that meets requiredCars[0] gives -1.
     */
    public static int getRoadTier() {
        int curRoadId = getRoadIndex();
        int curCarId = getCarIndex();
        return curRoadId != 1
                ? curRoadId > 4 || curCarId >= NextActivity.requiredCars[0]
                ? curRoadId >= 5 && curRoadId <= 8 && curCarId < NextActivity.requiredCars[1] ? 1
                : curRoadId >= 9 && curRoadId <= 13 && curCarId < NextActivity.requiredCars[2] ? 2
                : curRoadId >= 14 && curRoadId <= 18 && curCarId < NextActivity.requiredCars[3] ? 3
                : curRoadId >= 19 && curRoadId < Constants.ROAD_COUNT && curCarId < NextActivity.requiredCars[4] ? 4 : -1 : 0 : -1;
    }

    /**
     * True whenever getRoadTier gives -1: on the gold road, or when the current car meets the
     * requirement of the current road's tier.
     */
    public static boolean isInvalidRoadTier() {
        return getRoadTier() < 0;
    }

    public static int getRepairAmount() {
        return Integer.parseInt((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", repairAmount), "0"));
    }

    /** Coins of the last gold road run. */
    public static int getLastRunCoins() {
        return lastRunCoins;
    }

    public static void setLastRunCoins(int amount) {
        lastRunCoins = amount;
    }

    /** Adds to the coins of the last gold road run (the double-coin offer). */
    public static void addLastRunCoins(int amount) {
        lastRunCoins += amount;
    }

    /** Opens the gold road again at once: its cooldown is over. */
    public static void resetGoldRoadCooldown() {
        goldRoadStartTime = 0L;
    }

    public static boolean isAltButtonMode() {
        return altButtonMode;
    }

    public static boolean isAltButtonForced() {
        return altButtonForced;
    }

    public static float[] getPropCooldowns() {
        return propCooldowns;
    }

    public static boolean isPaidGoldRoad() {
        return paidGoldRoad;
    }

    public static boolean isMagnetActive() {
        return magnetActive;
    }

    public static float getCarFactor() {
        return carFactor;
    }

    public static boolean isAddGoldActive() {
        return addGoldActive;
    }

    public static int getTargetScore() {
        return targetScore;
    }

    /**
     * The selected driver must not be null. Its special attribute indexes SpecialAttr.values() and
     * can only switch the magnet or add-gold flag on, never off. The road bonus over 100 becomes
     * the gold factor (30 gives 1.3), the repair cost over 2000 becomes the car factor, and the
     * accelerate time plus 1000 becomes the target score. Each setter ignores values outside its
     * range.
     */
    public static void applyDriverAttributes() {
        if (SpecialAttr.values()[getSelectedDriver().getSpecialAttr()] == SpecialAttr.goldMagnetSpecialAttr) {
            setMagnetActive(true);
        }
        if (SpecialAttr.values()[getSelectedDriver().getSpecialAttr()] == SpecialAttr.addGoldSpecialAttr) {
            setAddGoldActive(true);
        }
        logger.info(String.valueOf(getSelectedDriver().getRoadBonus() / 100.0F));
        logger.info(String.valueOf(getSelectedDriver().getRepairCost() / 2000.0F));
        logger.info(String.valueOf(getSelectedDriver().getAccelerateTime() + 1000));
        setGoldFactor(getSelectedDriver().getRoadBonus() / 100.0F);
        setCarFactor(getSelectedDriver().getRepairCost() / 2000.0F);
        setTargetScore(getSelectedDriver().getAccelerateTime() + 1000);
    }

    public static MonthCardStore getMonthCardStore() {
        return monthCardStore;
    }

    /**
     * A default pack id in the config wins whatever the amount. Otherwise the pack with the
     * smallest total that still covers the amount is chosen: with totals 500, 1000 and 1500 and an
     * amount of 800, the 1000 pack wins. Because the comparison is <=, a tie goes to the later
     * pack. An amount above the largest total gets the largest pack.
     */
    public static CarInfo getCoinPackForAmount(long amount) {
        CarInfo result = null;
        if (getGameConfig() != null && getGameConfig().getDefaultCoinPackId() > 0) {
            for (CarInfo pack : getCoinPacks()) {
                if (pack.getId() == getGameConfig().getDefaultCoinPackId()) {
                    result = pack;
                    break;
                }
            }
        }
        if (result == null) {
            if (amount <= getLargestCoinPack().getAmount() + getLargestCoinPack().getBonus()) {
                List<CarInfo> candidates = new ArrayList<>();
                for (CarInfo pack : getCoinPacks()) {
                    if (pack.getBonus() + pack.getAmount() >= amount) {
                        candidates.add(pack);
                    }
                }
                long minTotal = Long.MAX_VALUE;
                for (CarInfo pack : candidates) {
                    if (pack.getBonus() + pack.getAmount() <= minTotal) {
                        minTotal = pack.getBonus() + pack.getAmount();
                        result = pack;
                    }
                }
                return result;
            }
            result = getLargestCoinPack();
        }
        return result;
    }

    /**
     * Returns null when no drivers are loaded. An index below 0 gives the first driver and one
     * past the end gives the last, both with a warning logged.
     */
    public static Driver getDriverByIndex(int driverIdx) {
        Driver driver;
        if (drivers == null) {
            driver = null;
        } else if (driverIdx < 0) {
            logger.warn("waring : getCarByIndex index = " + driverIdx);
            driver = drivers[0];
        } else if (driverIdx >= drivers.length) {
            logger.warn("waring : getCarByIndex index = " + driverIdx);
            driver = drivers[drivers.length - 1];
        } else {
            driver = drivers[driverIdx];
        }
        return driver;
    }

    /**
     * Accepts factors from 0 to 2 and stores 1 plus the factor. The driver's repair cost over
     * 2000, for example 1000 giving 0.5, becomes 1.5.
     */
    public static void setCarFactor(float factor) {
        if (!(factor < 0.0F) && !(factor > 2.0F)) {
            carFactor = 1.0F + factor;
        }
    }

    /**
     * Negative counts are stored as 0.
     */
    public static void setRebirthCount(int count, boolean isSave) {
        rebirthCount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(count < 0 ? 0 : count));
        if (isSave) {
            saveAll();
        }
    }

    /**
     * Outside the gold road this just opens MainActivity. On the gold road, entry is free once
     * Constants.GOLD_ROAD_COOLDOWN has passed since goldRoadStartTime. Otherwise one lucky ticket
     * is spent. With no ticket, the buy panel opens. This method never resets goldRoadStartTime.
     * The gold road count in StatsManager goes up on every gold road path, including the panel path.
     */
    public static void startGoldRace(Context context) {
        if (isGoldRoadMode()) {
            // Date.getTime is in milliseconds, so the cooldown constant is compared as
            // milliseconds. With a cooldown of 3600000 and 4000000 ms passed, 3600000 − 4000000 =
            // −400000, which is ≤ 0, so entry is free.
            long curGoldRoadTime = new Date().getTime();
            if (Constants.GOLD_ROAD_COOLDOWN - (curGoldRoadTime - goldRoadStartTime) <= 0L) {
                setPaidGoldRoad(false);
                setGameMode(RaceType.Gold);
                context.startActivity(new Intent(context, GoldActivity.class));
            } else if (getLuckyTicketAmount() > 0) {
                // The save flag is false, but useLuckyTickets writes through persistPrefs anyway.
                useLuckyTickets(1L, false);
                setGameMode(RaceType.Gold);
                context.startActivity(new Intent(context, GoldActivity.class));
            } else {
                showGoldRoadPanel(context);
            }
            StatsManager.getInstance().trackGoldRoad();
        } else {
            context.startActivity(new Intent(context, MainActivity.class));
        }
    }

    /**
     * With enough diamonds, which showGoldRoadPanel decides, the diamond cost of the gold road
     * item is taken, everything is saved and the gold road opens. Otherwise a purchase request
     * goes out, with one request code when the player has confirmed and another when not, and
     * GoldRoadPurchaseCallback handles the result.
     */
    private static void showTicketPurchase(Context context, boolean confirmed) {
        if (canPayWithDiamonds) {
            useDiamonds((long) getDiamondPrice(ShopCatalog.goldRoadItem.getPrice()), true);
            enterGoldRoadWithTicket(context);
        } else {
            ShopPurchaseDialogs purchaseDialogs = new ShopPurchaseDialogs(context);
            purchaseDialogs.setCallback(new GoldRoadPurchaseCallback(context));
            if (confirmed) {
                purchaseDialogs.sendRequest(139, ShopCatalog.goldRoadItem.getPrice());
            } else {
                purchaseDialogs.sendRequest(39, ShopCatalog.goldRoadItem.getPrice());
            }
        }
    }

    public static void setInviteCode(String code) {
        inviteCode = code;
    }

    /**
     * Items are cast to AwardItem, and most reward values are cast to int. Coin rewards and the
     * car-already-unlocked payout are saved at once. Rockets, safes, speeds and lucky tickets
     * persist through persistPrefs. Gift boxes, diamonds and the gold road bonuses stay in memory
     * until a later save.
     */
    public static void applyRewards(List rewardList) {
        for (AwardItem reward : (List<AwardItem>) rewardList) {
            switch (reward.getType()) {
                case KEY_COIN:
                    addCoins(reward.getValue(), true);
                    break;
                case KEY_GIFT:
                    addGiftBoxes((int) reward.getValue(), false);
                    // 礼包同时获得一个随机道具
                case KEY_RANDOM:
                    // Draws a value from 0 to 39: 0–24 gives rockets (25 in 40), 25–34 gives safes
                    // (10 in 40) and 35–39 gives speeds (5 in 40).
                    int rate = (int) (Math.random() * 40.0);
                    if (rate < 25) {
                        addRockets((int) reward.getValue(), false);
                    } else if (rate < 35) {
                        addSafes((int) reward.getValue(), false);
                    } else {
                        addSpeeds((int) reward.getValue(), false);
                    }
                    break;
                case KEY_SPEED:
                    addSpeeds((int) reward.getValue(), false);
                    break;
                case KEY_ROCKET:
                    addRockets((int) reward.getValue(), false);
                    break;
                case KEY_SAFE:
                    addSafes((int) reward.getValue(), false);
                    break;
                case KEY_DIAMOND:
                    addDiamonds((int) reward.getValue(), false);
                    break;
                case KEY_UNLOCK_CAR:
                    // A car that is already unlocked pays out 500 coins instead, and that payout
                    // is saved at once.
                    if (getCarByIndex((int) reward.getValue()).isUnlocked()) {
                        addCoins(500L, true);
                        break;
                    }
                    getCarByIndex((int) reward.getValue()).setUnlocked(true);
                    break;
                case KEY_UNLOCK_ROAD:
                    unlockAllRoads();
                    break;
                case KEY_WEAR:
                    getCurrentCar().setWear((int) reward.getValue());
                    break;
                case KEY_UPGRADE_CAR:
                    getCarByIndex((int) reward.getValue()).upgrade();
                    break;
                case KEY_UNLOCK_GOLD_ROAD:
                    addLuckyTickets(1L, true);
                    break;
                case KEY_GOLD_ROAD_DOUBLE_COIN:
                    doubleCoinBonus = (int) reward.getValue() + doubleCoinBonus;
                    break;
                case KEY_GOLD_ROAD_TIME:
                    timeBonus = (int) reward.getValue() + timeBonus;
                    break;
                case KEY_GOLD_ROAD_MAGENT:
                    magnetBonus = (int) reward.getValue() + magnetBonus;
                    break;
                default:
                    break;
            }
        }
    }

    public static void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    /**
     * Same rules as useCoins, applied to the diamond balance: it fails without change when the
     * balance is too small.
     */
    public static boolean useDiamonds(long count, boolean isSave) {
        long oldNum = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", diamondAmount), "0"));
        boolean result;
        if (oldNum < count) {
            result = false;
        } else {
            long newNum = oldNum - count;
            diamondAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0L ? 0L : newNum));
            if (isSave) {
                saveAll();
            }
            result = true;
        }
        return result;
    }

    /**
     * Multiplies by 10000, so a score of 3 becomes 30000.
     */
    public static long toScoreUnits(long score) {
        return 10000L * score;
    }

    /**
     * Returns null when no cars are loaded. Indices below 0 give the first car and indices past
     * the end give the last, each with a warning logged.
     */
    public static Car getCarByIndex(int carIdx) {
        Car carData;
        if (cars == null) {
            carData = null;
        } else if (carIdx < 0) {
            logger.warn("waring : getCarByIndex index = " + carIdx);
            carData = cars[0];
        } else if (carIdx >= cars.length) {
            logger.warn("waring : getCarByIndex index = " + carIdx);
            carData = cars[cars.length - 1];
        } else {
            carData = cars[carIdx];
        }
        return carData;
    }

    /**
     * Decides whether diamonds can pay and stores that for showTicketPurchase. When the context
     * can show a dialog, the fee dialog opens with the shared buy listener and, for diamond
     * payment, a different confirm image. Otherwise the purchase starts directly without
     * confirmation.
     */
    public static void showGoldRoadPanel(Context context) {
        if (getDiamondAmount() >= getDiamondPrice(ShopCatalog.goldRoadItem.getPrice())) {
            canPayWithDiamonds = true;
        } else {
            canPayWithDiamonds = false;
        }
        if (ActivityInit.isReady(context)) {
            FeeAlertDialog feeAlertDialog = new ShopPurchaseDialogs(context).showPurchaseDialog(DialogType.BUY_GOLD_ROAD, Integer.valueOf(0), false);
            feeAlertDialog.show(context);
            feeAlertDialog.setConfirmCallback(buyListener);
            if (canPayWithDiamonds) {
                feeAlertDialog.getConfirmButton().setBackgroundResource(R.drawable.img_fee_confirm2);
            }
        } else {
            showTicketPurchase(context, false);
        }
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * Acts only in tournament mode. Calling it with false without an earlier true restores
     * whatever savedRoadIndex last held, which starts at 0.
     */
    public static void setTournamentRoad(boolean isSet) {
        if (getRaceType() == RaceType.Tournament) {
            if (isSet) {
                savedRoadIndex = roadIndex;
                roadIndex = tournamentRoads[0];
            } else {
                roadIndex = savedRoadIndex;
            }
        }
    }

    /**
     * Always true, so the checks in initData and saveAll always pass.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Writes the identity and currency fields straight to DeviceStore on every call; isSave is not
     * read. Negative counts subtract, and the result is floored at 0.
     */
    public static boolean addCoins(long count, boolean isSave) {
        long newNum = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", coinAmount), "0")) + count;
        coinAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0L ? 0L : newNum));
        DeviceStore dataStore = DeviceStore.getInstance(appContext);
        dataStore.setUserId(userId);
        dataStore.setChannelId(channelId);
        dataStore.setDiamonds(diamondAmount);
        dataStore.setCoins(coinAmount);
        dataStore.setRebirthCount(rebirthCount);
        dataStore.setRockets(rocketAmount);
        dataStore.setSafes(safeAmount);
        dataStore.setSpeeds(speedAmount);
        dataStore.setGiftBoxes(giftBoxAmount);
        return true;
    }

    /**
     * A new id is drawn only when none is stored and create is set. It is a random int from
     * StringUtils.randomInt between 1073741824 and Integer.MAX_VALUE, and it is not saved until
     * the next save.
     */
    public static String getOrCreateUserId(boolean create) {
        if ("".equals(StringUtils.defaultIfEmpty(userId, "")) && create) {
            userId = String.valueOf(StringUtils.randomInt(1073741824, Integer.MAX_VALUE));
        }
        return StringUtils.clean(userId);
    }

    /**
     * Writes every field to DeviceStore and Constants, then saves the config, missions, stats,
     * drivers and month card. driverStore and monthCardStore are dereferenced, so initData must
     * have run.
     */
    public static void saveAll() {
        logger.info("Starting Data Write!");
        if (!isSupported()) {
            logger.error("Check Data Error");
            return;
        }
        DeviceStore dataStore = DeviceStore.getInstance(appContext);
        dataStore.setUserId(userId);
        dataStore.setChannelId(channelId);
        dataStore.setDiamonds(diamondAmount);
        dataStore.setCoins(coinAmount);
        dataStore.setRebirthCount(rebirthCount);
        dataStore.setRockets(rocketAmount);
        dataStore.setSafes(safeAmount);
        dataStore.setSpeeds(speedAmount);
        dataStore.setGiftBoxes(giftBoxAmount);
        dataStore.setCarIndex(carIndex);
        dataStore.setRoadIndex(roadIndex);
        dataStore.setVipEnabled(vipEnabled);
        dataStore.setDailyRewardReady(dailyRewardReady);
        dataStore.setNewbieDone(newbieDone);
        dataStore.setDailyCount(dailyCount);
        dataStore.setWeeklyCount(weeklyCount);
        dataStore.setRepairAmount(repairAmount);
        dataStore.setGiftAmount(giftAmount);
        // The save time stored is the current clock; the static lastSaveTime field keeps the value
        // loaded by initData.
        dataStore.setLastSaveTime(System.currentTimeMillis());
        dataStore.setTutorialDone(tutorialDone);
        dataStore.setGoldRoadStartTime(goldRoadStartTime);
        dataStore.setBestRunCoins(bestRunCoins);
        dataStore.setDailyDay(dailyDay);
        dataStore.setAutoPlay(autoPlay);
        dataStore.setPlayerId(playerId);
        dataStore.setBonusPoints(bonusPoints);
        dataStore.setShieldOn(shieldOn);
        dataStore.setMonthlyCard(hasMonthlyCard);
        dataStore.setDoubleCoinBonus(doubleCoinBonus);
        dataStore.setMagnetBonus(magnetBonus);
        dataStore.setTimeBonus(timeBonus);
        dataStore.setDailyTask(dailyTask);
        dataStore.setWeeklyTask(weeklyTask);
        dataStore.setLuckyTicket(luckyTicket);
        dataStore.setAwardDate(awardDate);
        dataStore.setSessionToken(sessionToken);
        dataStore.setPlayCount(playCount);
        dataStore.setBestScore(bestScore);
        dataStore.setInviteCode(inviteCode);
        dataStore.setUnlockFlags(serializeFlags(unlockFlags));
        PlayerStore.getInstance(appContext).save();
        UpgradeStore.getInstance(appContext).save();
        Constants configData = Constants.getInstance(appContext);
        configData.setAdEnabled(adEnabled);
        configData.setVibrateEnabled(vibrateEnabled);
        configData.setSpeedEnabled(speedEnabled);
        configData.setSpeedBoost(speedBoost);
        configData.setRocketCount(rocketCount);
        configData.setSafeCount(safeCount);
        configData.setKeyCount(keyCount);
        configData.setSignInDays(signInDays);
        ConfigStore.getInstance(appContext).save(gameConfig);
        // The application state is saved only for VIP players.
        if (vipEnabled) {
            configData.setAppState(((GameApplication) appContext.getApplicationContext()).getAppState());
        }
        MissionManager.saveMissions();
        StatsManager.getInstance().save();
        StatsManager.flush();
        driverStore.save();
        monthCardStore.save();
        logger.info("Data Write Finish!");
    }

    public static void setPlayCount(int count) {
        playCount = count;
    }

    /**
     * 购买回调使用
     */
    static void enterGoldRoad(Context context) {
        enterGoldRoadWithTicket(context);
    }

    public static void setAwardDate(String date) {
        awardDate = date;
    }

    /**
     * Each rocket used completes missions 21 and 13 once, so a count of 3 makes three calls to
     * each. isSave is not read; the change is always written through persistPrefs.
     */
    public static boolean useRockets(long count, boolean isSave) {
        long oldNum = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", rocketAmount), "0"));
        boolean result;
        if (oldNum < count) {
            result = false;
        } else {
            if (count > 0L) {
                for (int i = 0; i < count; i++) {
                    MissionManager.completeMission(21);
                    MissionManager.completeMission(13);
                }
            }
            long newNum = oldNum - count;
            rocketAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0L ? 0L : newNum));
            persistPrefs();
            result = true;
        }
        return result;
    }

    /**
     * The amount is scaled by 1 plus the driver's integral over 100 and cut down to an int: 50
     * points with an integral of 20 give 60. Only saveAll writes bonusPoints.
     */
    public static void addBonusPoints(int amount) {
        int newNum = Integer.parseInt((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", bonusPoints), "0")) + (int) (amount * (getSelectedDriver().getIntegral() / 100.0F + 1.0F));
        bonusPoints = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0 ? 0 : newNum));
    }

    /**
     * Records the ticket price as a gold ticket cost, starts the race and marks the run as paid.
     * The flag is set right after the launch request.
     */
    private static void enterGoldRoadWithTicket(Context context) {
        StatsManager.getInstance().recordCost(CostType.COST_GOLD_TICKET, ShopCatalog.goldRoadItem.getPrice());
        setGameMode(RaceType.Gold);
        context.startActivity(new Intent(context, GoldActivity.class));
        setPaidGoldRoad(true);
    }

    public static void setPaidGoldRoad(boolean paid) {
        paidGoldRoad = paid;
    }

    /**
     * The loop starts at index 1, so driver 0 never counts. The result is true when every other
     * driver is still locked.
     */
    public static boolean noDriversUnlocked() {
        boolean noneUnlocked = true;
        for (int i = 1; i < getDrivers().length; i++) {
            if (getDriverByIndex(i).isUnlocked()) {
                noneUnlocked = false;
                break;
            }
        }
        return noneUnlocked;
    }

    /**
     * Same rules as useCoins for lucky tickets, except that success always writes through
     * persistPrefs whatever isSave says.
     */
    public static boolean useLuckyTickets(long count, boolean isSave) {
        long oldNum = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", luckyTicket), "0"));
        boolean result;
        if (oldNum < count) {
            result = false;
        } else {
            long newNum = oldNum - count;
            luckyTicket = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0L ? 0L : newNum));
            persistPrefs();
            result = true;
        }
        return result;
    }

    /**
     * Always reads 25 keys. A missing key or malformed JSON throws a JSONException, which makes
     * the result null; null or empty input also gives null.
     */
    private static boolean[] parseUnlockFlags(String json) {
        boolean[] flags = new boolean[25];
        if (json != null && !"".equals(json)) {
            try {
                JSONObject object = new JSONObject(json);
                for (int i = 0; i < flags.length; i++) {
                    flags[i] = object.getBoolean("key" + i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                flags = null;
            }
        } else {
            flags = null;
        }
        return flags;
    }

    public static DriverStore getDriverStore() {
        return driverStore;
    }

    /**
     * Only the upper bound is checked. An index past the end becomes the last road and logs a
     * warning.
     */
    public static void setRoadIndex(int curRoadIdx) {
        if (curRoadIdx > roads.length - 1) {
            logger.warn("setCurRoadIdx error! roadIdx = " + curRoadIdx);
            roadIndex = roads.length - 1;
        } else {
            roadIndex = curRoadIdx;
        }
    }

    public static void setMagnetActive(boolean active) {
        magnetActive = active;
    }

    /**
     * Adds count with no floor at 0 and always writes through persistPrefs.
     */
    public static boolean addLuckyTickets(long count, boolean isSave) {
        luckyTicket = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", luckyTicket), "0")) + count));
        persistPrefs();
        return true;
    }

    public static int getCarCount() {
        return cars == null ? 0 : cars.length;
    }

    public static void setSelectedDriverIndex(int driverIdx) {
        selectedDriverIndex = driverIdx;
    }

    public static void setAddGoldActive(boolean active) {
        addGoldActive = active;
    }

    /**
     * Adds count with no floor and always persists, whatever isSave says.
     */
    public static boolean addRockets(long count, boolean isSave) {
        rocketAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", rocketAmount), "0")) + count));
        persistPrefs();
        return true;
    }

    /**
     * An index past the end becomes the last car; negative indices are stored as given.
     */
    public static void setCarIndex(int curCarIdx) {
        if (curCarIdx > cars.length - 1) {
            logger.warn("setCurCarIdx error! carIdx = " + curCarIdx);
            carIndex = cars.length - 1;
        } else {
            carIndex = curCarIdx;
        }
    }

    public static void setMusicOn(boolean on) {
        musicOn = on;
    }

    /**
     * Each safe used completes mission 21 once. Success always writes through persistPrefs.
     */
    public static boolean useSafes(long count, boolean isSave) {
        long oldNum = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", safeAmount), "0"));
        boolean result;
        if (oldNum < count) {
            result = false;
        } else {
            if (count > 0L) {
                for (int i = 0; i < count; i++) {
                    MissionManager.completeMission(21);
                }
            }
            long newNum = oldNum - count;
            safeAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0L ? 0L : newNum));
            persistPrefs();
            result = true;
        }
        return result;
    }

    /**
     * Builds the road records on first use if initData has not already done so.
     */
    public static CarRecord[] getRoads() {
        if (roads == null) {
            roads = CarRecord.createAll();
        }
        return roads;
    }

    /**
     * Searches only after carIdx and returns -1 if none is found. With cars 0–3 unlocked and car 4
     * locked, a call with 1 returns 4.
     */
    public static int findNextLockedCar(int carIdx) {
        for (int i = carIdx + 1; i < cars.length; i++) {
            if (!cars[i].isUnlocked()) {
                return i;
            }
        }
        return -1;
    }

    public static boolean addSafes(long count, boolean isSave) {
        safeAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", safeAmount), "0")) + count));
        persistPrefs();
        return true;
    }

    /**
     * Builds default drivers when none are loaded, for example before initData has run.
     */
    public static Driver[] getDrivers() {
        if (drivers == null) {
            drivers = Driver.createAll();
        }
        return drivers;
    }

    /**
     * Returns null, logged at fatal level, when roadIndex is outside the road array.
     */
    public static RoadConfig getRoadCfg() {
        CarRecord[] roadDatums = getRoads();
        if (roadDatums != null && roadIndex >= 0 && roadIndex < roadDatums.length) {
            return roadDatums[roadIndex].getRoadConfig();
        }
        logger.fatal("getRoadCfg error! curRoadIndex = " + roadIndex);
        return null;
    }

    public static void setRankTotal(int total) {
        rankTotal = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(total));
    }

    /**
     * Each speed used completes mission 21 once. Success always writes through persistPrefs.
     */
    public static boolean useSpeeds(long count, boolean isSave) {
        long oldNum = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", speedAmount), "0"));
        boolean result;
        if (oldNum < count) {
            result = false;
        } else {
            if (count > 0L) {
                for (int i = 0; i < count; i++) {
                    MissionManager.completeMission(21);
                }
            }
            long newNum = oldNum - count;
            speedAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0L ? 0L : newNum));
            persistPrefs();
            result = true;
        }
        return result;
    }

    public static CarRecord getCurrentRoad() {
        // Indexes directly with no range check, unlike getRoadCfg.
        return roads[roadIndex];
    }

    public static void applyCarUpgrade(int level) {
        getCarByIndex(carIndex).setUpgradeLevel(level);
    }

    public static boolean addSpeeds(long count, boolean isSave) {
        speedAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", speedAmount), "0")) + count));
        persistPrefs();
        return true;
    }

    /**
     * Returns null on the last road.
     */
    public static CarRecord getNextRoad() {
        return roadIndex == roads.length - 1 ? null : roads[roadIndex + 1];
    }

    /**
     * The queue is created with room for QUEUE_SIZE × 5 entries. ArrayBlockingQueue.add throws
     * IllegalStateException once it is full.
     */
    public static void enqueueIndex(int index) {
        if (pendingQueue == null) {
            pendingQueue = new ArrayBlockingQueue<>(Constants.QUEUE_SIZE * 5);
        }
        pendingQueue.add(index);
    }

    /**
     * Unlike the other use methods, this one persists only when isSave is set.
     */
    public static boolean useGiftBoxes(long count, boolean isSave) {
        long oldNum = Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", giftBoxAmount), "0"));
        boolean result;
        if (oldNum < count) {
            result = false;
        } else {
            long newNum = oldNum - count;
            giftBoxAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(newNum < 0L ? 0L : newNum));
            if (isSave) {
                persistPrefs();
            }
            result = true;
        }
        return result;
    }

    public static int countCompletedRoads() {
        int totalLvl = 0;
        for (CarRecord roadDatum : roads) {
            if (roadDatum.isCompleted()) {
                totalLvl++;
            }
        }
        return totalLvl;
    }

    public static void selectDriver(int driverIdx) {
        selectedDriverIndex = driverIdx;
    }

    /**
     * Adds count with no floor and persists only when isSave is set, so gift boxes from
     * applyRewards stay in memory.
     */
    public static boolean addGiftBoxes(long count, boolean isSave) {
        giftBoxAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(Long.parseLong((String) StringUtils.defaultIfEmpty(Hash.decrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", giftBoxAmount), "0")) + count));
        if (isSave) {
            persistPrefs();
        }
        return true;
    }

    /**
     * Lists the indices of completed roads, each followed by ';'. Roads 0, 2 and 5 give "0;2;5;",
     * and no completed roads give "".
     */
    public static String getRoadSetString() {
        String roadIds = "";
        for (int i = 0; i < roads.length; i++) {
            if (roads[i].isCompleted()) {
                roadIds += i + ";";
            }
        }
        return roadIds;
    }

    public static void setRepairAmount(int amount) {
        repairAmount = Hash.encrypt("U2FsdGVkX1/xOgAzAQsPzefoxQuer1r4dj+j6WoQhyzIuhaiz0gm7eb6rp83cBJI", String.valueOf(amount));
    }

    /**
     * Indexes directly, without the clamping done by getCarByIndex.
     */
    public static Car getCurrentCar() {
        return cars[carIndex];
    }

    /**
     * Scores outside MIN_TARGET_SCORE to 10000 are ignored and the old value stays.
     */
    public static void setTargetScore(int score) {
        if (score >= Constants.MIN_TARGET_SCORE && score <= 10000) {
            targetScore = score;
        }
    }

    /**
     * Sums the array that Car.getStats returns for the given argument: {10, 20, 30} gives 60.
     */
    public static float getCarStatTotal(int statIdx) {
        float[] stats = getCurrentCar().getStats(statIdx);
        float statTotal = 0.0F;
        for (int i = 0; i < stats.length; i++) {
            statTotal += stats[i];
        }
        return statTotal;
    }

    public static int countUnlockedCars() {
        int unlockedCount = 0;
        for (Car car : cars) {
            if (car.isUnlocked()) {
                unlockedCount++;
            }
        }
        return unlockedCount;
    }

    /**
     * Joins the ids of unlocked cars, each followed by ';', whereas getRoadSetString uses array
     * indices.
     */
    public static String listUnlockedCarIds() {
        String carIds = "";
        for (Car car : cars) {
            if (car.isUnlocked()) {
                carIds += car.getId() + ";";
            }
        }
        return carIds;
    }

    /**
     * Returns 0, logged at fatal level, when roadIndex is out of range.
     */
    public static int getMapBgId() {
        CarRecord[] roadDatums = getRoads();
        if (roadDatums == null || roadIndex < 0 || roadIndex >= roadDatums.length) {
            logger.fatal("getMapBgId error! curRoadIndex = " + roadIndex);
            return 0;
        }
        return roadDatums[roadIndex].getMapBgId();
    }

    /**
     * Builds the resource name from the "sd_map_" prefix and the road's map name. It returns null
     * when roadIndex is out of range.
     */
    public static String getMapBgName() {
        CarRecord[] roadDatums = getRoads();
        if (roadDatums == null || roadIndex < 0 || roadIndex >= roadDatums.length) {
            logger.fatal("getMapBgName error! curRoadIndex = " + roadIndex);
            return null;
        }
        return "sd_map_" + roadDatums[roadIndex].getMapName(appContext);
    }

    public static String getMapTextureName() {
        return "sduv_road_map";
    }

    public static int getMapTextureId() {
        CarRecord[] roadDatums = getRoads();
        if (roadDatums == null || roadIndex < 0 || roadIndex >= roadDatums.length) {
            logger.fatal("getMapTextureId error! curRoadIndex = " + roadIndex);
            return 0;
        }
        return roadDatums[roadIndex].getRoadRes();
    }

    /**
     * Gives the road's two sky ids in order, or null when roadIndex is out of range.
     */
    public static int[] getMapSkyIds() {
        int[] skyIds = new int[2];
        CarRecord[] roadDatums = getRoads();
        if (roadDatums == null || roadIndex < 0 || roadIndex >= roadDatums.length) {
            logger.fatal("getMapSkyIds error! curRoadIndex = " + roadIndex);
            return null;
        }
        skyIds[0] = roadDatums[roadIndex].getSkyId();
        skyIds[1] = roadDatums[roadIndex].getSecondSkyId();
        return skyIds;
    }

    /**
     * Returns 0, logged at fatal level, when roadIndex is out of range.
     */
    public static int getMapCircle() {
        CarRecord[] roadDatums = getRoads();
        if (roadDatums == null || roadIndex < 0 || roadIndex >= roadDatums.length) {
            logger.fatal("getMapCircle error! curRoadIndex = " + roadIndex);
            return 0;
        }
        return roadDatums[roadIndex].getMapCircle();
    }

    /**
     * Returns 0, logged at fatal level, when roadIndex is out of range.
     */
    public static int getTunnelTextureId() {
        CarRecord[] roadDatums = getRoads();
        if (roadDatums == null || roadIndex < 0 || roadIndex >= roadDatums.length) {
            logger.fatal("getTunnelTextureId error! curRoadIndex = " + roadIndex);
            return 0;
        }
        return roadDatums[roadIndex].getTunnelTextureId();
    }

    public static String getTunnelTextureName() {
        return "sduv_road_tunnel";
    }

    public static CarInfo[] getCoinPacks() {
        return getCoinPacksOrDefault();
    }

    /**
     * Cars given as gifts (the treasure cars).
     */
    private static final int[] giftCars = {5, 8};

    public static boolean isTutorial() {
        return !tutorialDone;
    }

    /**
     * index picks an entry of giftCars, so only 0 and 1 are valid. The car index found there is
     * then clamped by getCarByIndex.
     */
    public static Car getGiftCar(int index) {
        return getCarByIndex(giftCars[index]);
    }

    /**
     * Driver packs are offered only while payments are enabled.
     */
    public static boolean isPackEnabled() {
        return FeatureToggle.paymentEnabled;
    }

    /**
     * A driver's price grows by a tenth for every player level above 1.
     */
    public static long getUnlockPrice(int cost, int level) {
        // Integer division applies: a cost of 995 at level 2 gives 995 + 995 / 10 = 995 + 99 =
        // 1094, and levels 0 and 1 leave the cost unchanged.
        return cost + (long) cost * Math.max(level - 1, 0) / 10;
    }

    /**
     * Returns the PlayerStore instance for the application context, the same one that initData and
     * saveAll use.
     */
    public static PlayerStore getPlayerStore() {
        return PlayerStore.getInstance(appContext);
    }
}
