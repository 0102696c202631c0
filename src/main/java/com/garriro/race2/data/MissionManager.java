package com.garriro.race2.data;

import android.annotation.SuppressLint;
import android.content.Context;

import com.garriro.race2.config.ItemType;
import com.garriro.race2.model.Mission;
import com.garriro.race2.model.MissionCondition;
import com.garriro.race2.model.MissionPeriod;
import com.garriro.race2.user.DateUtil;
import com.garriro.race2.util.GameLogger;
import com.xdsw.threeDs7sc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务数据管理工具类
 */
@SuppressLint("UseSparseArrays")
public class MissionManager {
    /**
     * These challenge counters and flags are always restored from the store by loadVariables() and are never
     * reset on a day change, unlike the daily ones further down.
     */
    public static int useRocketTimes = 0;

    public static boolean firstUpGradeDone = false;
    public static boolean firstUpGCarDone = false;

    public static int finishRaceNoCrashCount = 0;
    public static int winCount = 0;
    public static int buyPropsCount = 0;
    public static boolean rechargeDone = false;
    public static int haveCarCount = 0;
    public static int unLockDriverCount = 0;
    public static boolean driverFullLevelDone = false;
    public static boolean firstDriverUnlocked = false;

    public static int coinCount = 0;
    public static int safeCount = 0;
    public static int speedCount = 0;
    public static int chestCount = 0;
    public static int rocketCount = 0;
    public static int randomCount = 0;

    public static boolean firstChampionToday = false; // 当天首次冠军

    /** 当天最后一次游戏日期 **/
    public static long lastPlayDate = 0;

    /** 当天使用道具次数 **/
    public static int usePropsTimes = 0;

    /** 当天连胜次数 **/
    public static int continueWinCount = 0;

    /** 当天比赛完成次数 **/
    public static int finishRaceCount = 0;

    /** 当天惊险超车次数 **/
    public static int overtakeCount = 0;

    // 记录各关卡首次冠军任务标志
    public static boolean level1Won = false;
    public static boolean level2Won = false;
    public static boolean level3Won = false;
    public static boolean level5Won = false;
    public static boolean level7Won = false;
    public static boolean level10Won = false;
    public static boolean level15Won = false;
    public static boolean level20Won = false;
    public static boolean level25Won = false;

    private static GameLogger logger = GameLogger.getLogger(MissionManager.class);

    /**
     * Assigned in init(Context). loadVariables() reads this field, so init(Context) must run before loadVariables() is called on
     * its own.
     */
    private static MissionStore store;

    public static Context context;

    /**
     * Holds Mission objects in load order. It is a raw List, so every read casts to Mission.
     */
    private static List missions = new ArrayList();

    /**
     * Lazy caches filled by getMissionsByType(int) from missions. They are not rebuilt once non-empty, so later
     * changes to missions are not reflected in them.
     */
    private static List typeOneMissions = new ArrayList();

    private static List typeTwoMissions = new ArrayList();

    /**
     * Gets the current progress of the mission's condition.
     *
     * @param m
     *            the mission
     * @return the progress, or -1 if the condition has no counter
     */
    public static int getProgress(Mission m) {
        // -1 is returned for a null mission, for conditions kept as a flag rather than a counter,
        // and for unLockDriverNum when getTarget() is 1.
        int value = -1;
        if (m != null) {
            switch (m.getCondition()) {
                case usePropsTimes:
                    value = usePropsTimes;
                    break;
                case continueWinTimes:
                    value = continueWinCount;
                    break;
                case winTimes:
                    value = winCount;
                    break;
                case finishRaceTimes:
                    value = finishRaceCount;
                    break;
                case overtakeCarTimes:
                    value = overtakeCount;
                    break;
                case finishRaceNoCrash:
                    value = finishRaceNoCrashCount;
                    break;
                case buyPropsNum:
                    value = buyPropsCount;
                    break;
                case unLockDriverNum:
                    // With getTarget() equal to 1, this condition is tracked by firstDriverUnlocked and
                    // not by the counter, so no progress number applies.
                    if (m.getTarget() != 1) {
                        value = unLockDriverCount;
                    }
                    break;
                case haveCarNum:
                    value = haveCarCount;
                    break;
                case useRocketTimes:
                    value = useRocketTimes;
                    break;
                default:
                    break;
            }
        }
        return value;
    }

    /**
     * Gets the missions by type.
     *
     * @param type
     *            mission type
     * @return the missions by type
     */
    public static List getMissionsByType(int type) {
        List result = null;
        // Any type other than 1 shares the second cache, filtered by getType() equal to the type passed.
        if (type == 1) {
            // An empty cache is rescanned on each call. A call made before missions is loaded
            // returns an empty list and scans again next time.
            if (typeOneMissions.isEmpty()) {
                for (Object o : missions) {
                    Mission m = (Mission) o;
                    if (m.getType() == type) {
                        typeOneMissions.add(m);
                    }
                }
                result = typeOneMissions;
            } else {
                result = typeOneMissions;
            }
        } else {
            if (typeTwoMissions.isEmpty()) {
                for (Object o : missions) {
                    Mission m = (Mission) o;
                    if (m.getType() == type) {
                        typeTwoMissions.add(m);
                    }
                }
                result = typeTwoMissions;
            } else {
                result = typeTwoMissions;
            }
        }
        return result;
    }

    /**
     * Init mission list.
     */
    public static void loadMissions() {
        logger.info("Loading mission list");
        MissionStore store = MissionStore.getInstance(context);
        // A non-empty stored value leads to loading the saved missions. Otherwise the defaults are
        // used and store.saveDefaultMissions() runs.
        if (!"".equals(store.getLastPlayDate())) {
            try {
                // The list is not cleared before these adds, so calling loadMissions() again appends another
                // 25 entries. Only loadDefaultMissions() clears it.
                missions.add(store.loadMission(1));
                missions.add(store.loadMission(2));
                missions.add(store.loadMission(3));
                missions.add(store.loadMission(4));
                missions.add(store.loadMission(5));
                missions.add(store.loadMission(6));
                missions.add(store.loadMission(7));
                missions.add(store.loadMission(8));
                missions.add(store.loadMission(9));
                missions.add(store.loadMission(10));
                missions.add(store.loadMission(11));
                missions.add(store.loadMission(12));
                missions.add(store.loadMission(13));
                missions.add(store.loadMission(14));
                missions.add(store.loadMission(15));
                missions.add(store.loadMission(16));
                missions.add(store.loadMission(17));
                missions.add(store.loadMission(18));
                missions.add(store.loadMission(19));
                missions.add(store.loadMission(20));
                missions.add(store.loadMission(21));
                missions.add(store.loadMission(22));
                missions.add(store.loadMission(23));
                missions.add(store.loadMission(24));
                missions.add(store.loadMission(25));
            } catch (Exception e) {
                logger.error("Loading mission list error from file");
                e.printStackTrace();
                loadDefaultMissions();
                store.saveDefaultMissions();
            }
        } else {
            loadDefaultMissions();
            store.saveDefaultMissions();
        }

    }

    /**
     * Update mission status.
     *
     * @param id
     *            the mission id
     * @param values
     *            values[0] whether the race was won
     */
    public static void completeMission(int id, boolean... values) {
        Mission mission = null;
        // Linear search by getId(). An unknown id leaves mission null, which updateMission(Mission, ...) ignores.
        for (int i = 0; i < missions.size(); i++) {
            if (((Mission) missions.get(i)).getId() == id) {
                mission = (Mission) missions.get(i);
                break;
            }
        }
        boolean success = false;
        // Omitting values means false, which resets the win streak for a continueWinTimes mission.
        if (values.length != 0) {
            success = values[0];
        }
        updateMission(mission, success);
    }

    /**
     * Inits necessary variable.
     *
     * @param context
     *            the context
     */
    public static void init(Context context) {
        logger.info("Init mission variable");
        MissionManager.context = context;
        // Order matters. store must be set before loadVariables(), which reads this static field, and the
        // variables are loaded before loadMissions() builds the mission list.
        store = MissionStore.getInstance(context);
        coinCount = store.getCoinCount();
        chestCount = store.getChestCount();
        speedCount = store.getSpeedCount();
        rocketCount = store.getRocketCount();
        randomCount = store.getRandomCount();
        safeCount = store.getSafeCount();
        loadVariables();
        loadMissions();
        logger.info("Init mission variable finished!");
    }

    /**
     * Update mission data and status according condition.
     *
     * @param mission
     *            the mission
     * @param values
     *            values[0] whether the race was won; false resets the win streak
     */
    public static void updateMission(Mission mission, boolean... values) {
        if (mission != null) {
            boolean success = false;
            if (values.length != 0) {
                success = values[0];
            }
            // Counters stop at the getTarget() of the mission passed in, so they never exceed that
            // mission's value. When two missions share a condition, the cap comes from whichever
            // one is passed.
            switch (mission.getCondition()) {
                case missionAward:
                    markLevelWon(mission);
                    break;
                case usePropsTimes:
                    if (usePropsTimes < mission.getTarget()) {
                        usePropsTimes++;
                    }
                    break;
                case continueWinTimes:
                    // A win adds one up to the cap. A loss, or a call with no values, resets the
                    // streak to 0.
                    if (success) {
                        if (continueWinCount < mission.getTarget()) {
                            continueWinCount++;
                        }
                    } else {
                        continueWinCount = 0;
                    }
                    break;
                case winTimes:
                    if (winCount < mission.getTarget()) {
                        winCount++;
                    }
                    break;
                case finishRaceTimes:
                    if (finishRaceCount < mission.getTarget()) {
                        finishRaceCount++;
                    }
                    break;
                case overtakeCarTimes:
                    if (overtakeCount < mission.getTarget()) {
                        overtakeCount++;
                    }
                    break;
                case firstChampionInDay:
                    if (!firstChampionToday) {
                        firstChampionToday = true;
                    }
                    break;
                case finishRaceNoCrash:
                    if (finishRaceNoCrashCount < mission.getTarget()) {
                        finishRaceNoCrashCount++;
                    }
                    break;
                case buyPropsNum:
                    if (buyPropsCount < mission.getTarget()) {
                        buyPropsCount++;
                    }
                    break;
                case unLockDriverNum:
                    // With getTarget() of 1 the unlock is recorded by the flag only. Other values use the
                    // shared counter.
                    if (mission.getTarget() == 1) {
                        if (!firstDriverUnlocked) {
                            firstDriverUnlocked = true;
                        }
                    } else {
                        if (unLockDriverCount < mission.getTarget()) {
                            unLockDriverCount++;
                        }
                    }
                    break;
                case driverFullLevelNum:
                    if (!driverFullLevelDone) {
                        driverFullLevelDone = true;
                    }
                    break;
                case haveCarNum:
                    // The owned cars are counted, up to this mission's target.
                    haveCarCount = Math.max(haveCarCount, Math.min(GameState.countUnlockedCars(), mission.getTarget()));
                    break;
                case firstUpGradeDriver:
                    if (!firstUpGradeDone) {
                        firstUpGradeDone = true;
                    }
                    break;
                case firstUpGCar:
                    if (!firstUpGCarDone) {
                        firstUpGCarDone = true;
                    }
                    break;
                case rechargeByRMB:
                    if (!rechargeDone) {
                        rechargeDone = true;
                    }
                    break;
                case useRocketTimes:
                    if (useRocketTimes < mission.getTarget()) {
                        useRocketTimes++;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Get mission reward icon resource by type.
     *
     * @param mission
     *            the mission
     * @return the resource id
     */
    public static int getIconRes(Mission mission) {
        // 0 means no icon. It is returned for a null mission or for an item type not listed.
        int resId = 0;
        if (mission != null) {
            switch (mission.getRewardType()) {
                case KEY_COIN:
                    resId = R.drawable.img_mission_gold;
                    break;
                case KEY_SPEED:
                    resId = R.drawable.img_speed;
                    break;
                case KEY_ROCKET:
                    resId = R.drawable.img_rocket;
                    break;
                case KEY_GOLDRACE_TICKET:
                    resId = R.drawable.img_gold_ticket;
                    break;
                // Driver, car and chest rewards share the chest image.
                case KEY_DRIVER:
                    resId = R.drawable.img_chest;
                    break;
                case KEY_CAR:
                    resId = R.drawable.img_chest;
                    break;
                case KEY_CHEST:
                    resId = R.drawable.img_chest;
                    break;
                default:
                    break;
            }
        }
        return resId;
    }

    /**
     * Gets the unfinished mission by id.
     *
     * @param id
     *            the id
     * @return the mission by id
     */
    public static Mission getUnfinishedMission(int id) {
        Mission m;
        // Ids above the list size return null; with the 25 defaults ids run from 1 to 25.
        if (id > missions.size()) {
            return null;
        }
        // 0 is looked up as id 1.
        if (id == 0) {
            id += 1;
        }
        for (Object o : missions) {
            m = (Mission) o;
            if (id == m.getId()) {
                // Finished missions are skipped, so a match whose isAwardTaken() is true still yields null.
                if (!m.isAwardTaken()) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Loads mission variables, resetting the daily ones when the day changed.
     */
    public static void loadVariables() {
        // With no stored value lastPlayDate is 0, so the gap below equals the current value and
        // the daily counters reset.
        if (store.getLastPlayDate().equals("")) {
            lastPlayDate = 0;
        } else {
            lastPlayDate = DateUtil.parseDate(store.getLastPlayDate(), "yyyy-MM-dd");
        }
        // The gap is divided by 86,400,000 ms (1000 × 3600 × 24), so only a full day or more
        // counts. A gap of 86,400,000 gives 1 and resets the daily counters, while 86,399,999
        // gives 0 and restores the stored daily values. The product fits in an int, and the
        // division is done in long because lastPlayDate is long.
        if ((DateUtil.parseDate(DateUtil.getToday(), "yyyy-MM-dd") - lastPlayDate)/(1000 * 3600 * 24) >= 1) {
            usePropsTimes = 0;
            continueWinCount = 0;
            finishRaceCount = 0;
            overtakeCount = 0;

            firstChampionToday = false;
        } else {
            usePropsTimes = store.getUsePropsTimes();
            continueWinCount = store.getContinueWinCount();
            finishRaceCount = store.getFinishRaceCount();
            overtakeCount = store.getOvertakeCount();
            firstChampionToday = store.isFirstChampionToday();
        }
        // Level win flags and challenge progress are restored whatever the date.
        level1Won = store.isLevel1Won();
        level2Won = store.isLevel2Won();
        level3Won = store.isLevel3Won();
        level5Won = store.isLevel5Won();
        level7Won = store.isLevel7Won();
        level10Won = store.isLevel10Won();
        level15Won = store.isLevel15Won();
        level20Won = store.isLevel20Won();
        level25Won = store.isLevel25Won();

        useRocketTimes = store.getUseRocketTimes();

        firstUpGradeDone = store.isFirstUpGradeDone();
        firstUpGCarDone = store.isFirstUpGCarDone();
        finishRaceNoCrashCount = store.getFinishRaceNoCrashCount();
        winCount = store.getWinCount();
        buyPropsCount = store.getBuyPropsCount();
        rechargeDone = store.isRechargeDone();
        firstDriverUnlocked = store.isFirstDriverUnlocked();
        driverFullLevelDone = store.isDriverFullLevelDone();
        unLockDriverCount = store.getUnLockDriverCount();
        haveCarCount = store.getHaveCarCount();
    }

    /**
     * Save mission variables and mission list to file.
     */

    public static void saveMissions() {
        logger.info("Save mission variable to file");
        MissionStore store = MissionStore.getInstance(context);
        store.setCoinCount(coinCount);
        store.setChestCount(chestCount);
        store.setSpeedCount(speedCount);
        store.setRocketCount(rocketCount);
        store.setRandomCount(randomCount);
        store.setSafeCount(safeCount);
        store.setUsePropsTimes(usePropsTimes);
        store.setContinueWinCount(continueWinCount);
        store.setFinishRaceCount(finishRaceCount);
        store.setOvertakeCount(overtakeCount);

        store.setFirstChampionToday(firstChampionToday);

        store.setLevel1Won(level1Won);
        store.setLevel2Won(level2Won);
        store.setLevel3Won(level3Won);
        store.setLevel5Won(level5Won);
        store.setLevel7Won(level7Won);
        store.setLevel10Won(level10Won);
        store.setLevel15Won(level15Won);
        store.setLevel20Won(level20Won);
        store.setLevel25Won(level25Won);

        store.setUseRocketTimes(useRocketTimes);
        store.setFirstUpGradeDone(firstUpGradeDone);
        store.setFirstUpGCarDone(firstUpGCarDone);
        store.setFinishRaceNoCrashCount(finishRaceNoCrashCount);
        store.setWinCount(winCount);
        store.setBuyPropsCount(buyPropsCount);
        store.setRechargeDone(rechargeDone);
        store.setFirstDriverUnlocked(firstDriverUnlocked);
        store.setDriverFullLevelDone(driverFullLevelDone);
        store.setUnLockDriverCount(unLockDriverCount);
        store.setHaveCarCount(haveCarCount);

        for (Object o : missions) {
            store.saveMission((Mission) o);
        }
        logger.info("Save mission variable to file finished!");
    }

    /**
     * Check mission finished.
     *
     * @param m
     *            the mission
     * @return true, if successful
     */
    public static boolean isCompleted(Mission m) {
        boolean isFinished = false;
        if (m != null) {
            // A mission whose isAwardTaken() is already true counts as finished whatever the counters show.
            if (m.isAwardTaken()) {
                isFinished = true;
            } else {
                switch (m.getCondition()) {
                    case missionAward:
                        // For missionAward, getTarget() selects one of the level win flags. Values without a
                        // flag never finish.
                        isFinished = isLevelWon(m);
                        break;
                    case usePropsTimes:
                        if (usePropsTimes >= m.getTarget()) {
                            isFinished = true;
                        }
                        break;
                    case continueWinTimes:
                        if (continueWinCount >= m.getTarget()) {
                            isFinished = true;
                        }
                        break;
                    case winTimes:
                        if (winCount >= m.getTarget()) {
                            isFinished = true;
                        }
                        break;
                    case finishRaceTimes:
                        if (finishRaceCount >= m.getTarget()) {
                            isFinished = true;
                        }
                        break;
                    case overtakeCarTimes:
                        if (overtakeCount >= m.getTarget()) {
                            isFinished = true;
                        }
                        break;
                    case firstChampionInDay:
                        isFinished = firstChampionToday;
                        break;

                    case finishRaceNoCrash:
                        if (finishRaceNoCrashCount >= m.getTarget()) {
                            isFinished = true;
                        }
                        break;
                    case buyPropsNum:
                        if (buyPropsCount >= m.getTarget()) {
                            isFinished = true;
                        }
                        break;
                    case unLockDriverNum:
                        // Mirrors the update in updateMission(Mission, ...). getTarget() of 1 checks the flag; other
                        // values compare the counter.
                        if (m.getTarget() == 1) {
                            isFinished = firstDriverUnlocked;
                        } else {
                            if (unLockDriverCount >= m.getTarget()) {
                                isFinished = true;
                            }
                        }
                        break;
                    case driverFullLevelNum:
                        isFinished = driverFullLevelDone;
                        break;
                    case haveCarNum:
                        if (haveCarCount >= m.getTarget()) {
                            isFinished = true;
                        }
                        break;
                    case firstUpGradeDriver:
                        isFinished = firstUpGradeDone;
                        break;
                    case firstUpGCar:
                        isFinished = firstUpGCarDone;
                        break;
                    case rechargeByRMB:
                        isFinished = rechargeDone;
                        break;
                    case useRocketTimes:
                        if (useRocketTimes >= m.getTarget()) {
                            isFinished = true;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return isFinished;
    }

    /**
     * Add reward to game state and update mission status.
     *
     * @param m
     *            the mission
     */
    public static void claimReward(Mission m) {
        // Completion is not checked here, so the reward is given for any mission whose isAwardTaken() is
        // false. A mission whose isAwardTaken() is true is skipped.
        if (m != null) {
            if (!m.isAwardTaken()) {
                switch (m.getCondition()) {
                    case missionAward:
                        giveLevelAward(m);
                        break;
                    case usePropsTimes:
                        GameState.addSpeeds(m.getRewardCount(), false);
                        break;
                    case continueWinTimes:
                        GameState.addCoins(m.getRewardCount(), false);
                        break;
                    case winTimes:
                        GameState.addCoins(m.getRewardCount(), false);
                        break;
                    case finishRaceTimes:
                        GameState.addCoins(m.getRewardCount(), false);
                        break;
                    case overtakeCarTimes:
                        GameState.addCoins(m.getRewardCount(), false);
                        break;
                    case firstChampionInDay:
                        GameState.addGiftBoxes(m.getRewardCount(), false);
                        break;
                    case finishRaceNoCrash:
                        GameState.addCoins(m.getRewardCount(), false);
                        break;
                    case buyPropsNum:
                        GameState.addCoins(m.getRewardCount(), false);
                        break;
                    case unLockDriverNum:
                        GameState.addCoins(m.getRewardCount(), false);
                        break;
                    case driverFullLevelNum:
                        GameState.addCoins(m.getRewardCount(), false);
                        break;
                    case haveCarNum:
                        GameState.addCoins(m.getRewardCount(), false);
                        break;
                    case firstUpGradeDriver:
                        GameState.addRockets(m.getRewardCount(), false);
                        break;
                    case firstUpGCar:
                        GameState.addSpeeds(m.getRewardCount(), false);
                        break;
                    case rechargeByRMB:
                        GameState.addCoins(m.getRewardCount(), false);
                        break;
                    case useRocketTimes:
                        GameState.addRockets(m.getRewardCount(), false);
                        break;
                    default:
                        break;
                }
                // Set after the reward so the same mission is not rewarded a second time.
                m.setAwardTaken(true);
            }
        }
    }

    /**
     * Check whether any mission is finished but its reward not yet taken.
     *
     * @return true, if successful
     */
    public static boolean hasReward() {
        // True only for a mission that meets its condition but still has isAwardTaken() false.
        for (Object o : missions) {
            Mission m = (Mission) o;
            if (isCompleted(m)) {
                if (!m.isAwardTaken()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Special process for mission award.
     *
     * @param m
     *            the mission
     */
    private static void markLevelWon(Mission m) {
        // Only 1, 2, 3, 5, 7, 10, 15, 20 and 25 have flags. Any other getTarget() changes nothing.
        switch (m.getTarget()) {
            case 1:
                if (!level1Won) {
                    level1Won = true;
                }
                break;
            case 2:
                if (!level2Won) {
                    level2Won = true;
                }
                break;
            case 3:
                if (!level3Won) {
                    level3Won = true;
                }
                break;
            case 5:
                if (!level5Won) {
                    level5Won = true;
                }
                break;
            case 7:
                if (!level7Won) {
                    level7Won = true;
                }
                break;
            case 10:
                if (!level10Won) {
                    level10Won = true;
                }
                break;
            case 15:
                if (!level15Won) {
                    level15Won = true;
                }
                break;
            case 20:
                if (!level20Won) {
                    level20Won = true;
                }
                break;
            case 25:
                if (!level25Won) {
                    level25Won = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Check the win flag for the mission's level.
     *
     * @param m
     *            the mission
     * @return true, if the flag is set
     */
    private static boolean isLevelWon(Mission m) {
        // Values without a flag report false.
        boolean isWon = false;
        switch (m.getTarget()) {
            case 1:
                isWon = level1Won;
                break;
            case 2:
                isWon = level2Won;
                break;
            case 3:
                isWon = level3Won;
                break;
            case 5:
                isWon = level5Won;
                break;
            case 7:
                isWon = level7Won;
                break;
            case 10:
                isWon = level10Won;
                break;
            case 15:
                isWon = level15Won;
                break;
            case 20:
                isWon = level20Won;
                break;
            case 25:
                isWon = level25Won;
                break;
            default:
                break;
        }
        return isWon;
    }

    /**
     * Loads mission list as default.
     */
    private static void loadDefaultMissions() {
        logger.error("Loading mission list from variable");
        // Twenty-five entries, the same count that loadMissions() reads. Missions 1–20 use
        // MissionPeriod.Challenge and 21–25 use MissionPeriod.Day, whose conditions match the
        // counters loadVariables() resets on a day change.
        Mission[] defaultMissions = new Mission[] {
                new Mission(1, 1, "", "首次取得第1关冠军", MissionPeriod.Challenge, MissionCondition.missionAward, 1, 100000, ItemType.KEY_COIN, false),
                new Mission(2, 1, "", "首次取得第2关冠军", MissionPeriod.Challenge, MissionCondition.missionAward, 2, 5, ItemType.KEY_CHEST, false),
                new Mission(3, 1, "", "首次取得第3关冠军", MissionPeriod.Challenge, MissionCondition.missionAward, 3, 300000, ItemType.KEY_COIN, false),
                new Mission(4, 1, "", "首次取得第5关冠军", MissionPeriod.Challenge, MissionCondition.missionAward, 5, 10, ItemType.KEY_CHEST, false),
                new Mission(5, 1, "", "首次取得第7关冠军", MissionPeriod.Challenge, MissionCondition.missionAward, 7, 500000, ItemType.KEY_COIN, false),
                new Mission(6, 1, "", "首次取得第10关冠军", MissionPeriod.Challenge, MissionCondition.missionAward, 10, 1000000, ItemType.KEY_COIN, false),
                new Mission(7, 1, "", "首次取得第15关冠军", MissionPeriod.Challenge, MissionCondition.missionAward, 15, 1500000, ItemType.KEY_COIN, false),
                new Mission(8, 1, "", "首次取得第20关冠军", MissionPeriod.Challenge, MissionCondition.missionAward, 20, 2000000, ItemType.KEY_COIN, false),
                new Mission(9, 1, "", "首次取得第25关冠军", MissionPeriod.Challenge, MissionCondition.missionAward, 25, 2500000, ItemType.KEY_COIN, false),
                new Mission(10, 1, "", "首次升级任意车手一次", MissionPeriod.Challenge, MissionCondition.firstUpGradeDriver, 1, 5, ItemType.KEY_ROCKET, false),
                new Mission(11, 1, "", "完美驾驶100次", MissionPeriod.Challenge, MissionCondition.finishRaceNoCrash, 100, 500000, ItemType.KEY_COIN, false),
                new Mission(12, 1, "", "购买道具100个", MissionPeriod.Challenge, MissionCondition.buyPropsNum, 100, 500000, ItemType.KEY_COIN, false),
                new Mission(13, 1, "", "使用炸弹50次", MissionPeriod.Challenge, MissionCondition.useRocketTimes, 50, 10, ItemType.KEY_ROCKET, false),
                new Mission(14, 1, "", "获得冠军100次", MissionPeriod.Challenge, MissionCondition.winTimes, 100, 1000000, ItemType.KEY_COIN, false),
                new Mission(15, 1, "", "拥有赛车数达到3辆", MissionPeriod.Challenge, MissionCondition.haveCarNum, 3, 1000000, ItemType.KEY_COIN, false),
                new Mission(16, 1, "", "解锁车手邻家妹", MissionPeriod.Challenge, MissionCondition.unLockDriverNum, 1, 1000000, ItemType.KEY_COIN, false),
                new Mission(17, 1, "", "首次完成改装任意一辆赛车", MissionPeriod.Challenge, MissionCondition.firstUpGCar, 1, 10, ItemType.KEY_SPEED, false),
                new Mission(18, 1, "", "车手御姐升满级", MissionPeriod.Challenge, MissionCondition.driverFullLevelNum, 1, 2000000, ItemType.KEY_COIN, false),
                new Mission(19, 1, "", "解锁所有车手", MissionPeriod.Challenge, MissionCondition.unLockDriverNum, 4, 3000000, ItemType.KEY_COIN, false),
                new Mission(20, 1, "", "拥有所有赛车", MissionPeriod.Challenge, MissionCondition.haveCarNum, 10, 5000000, ItemType.KEY_COIN, false),
                new Mission(21, 2, "", "使用道具十次", MissionPeriod.Day, MissionCondition.usePropsTimes, 10, 3, ItemType.KEY_SPEED, false),
                new Mission(22, 2, "", "连续五次获得冠军", MissionPeriod.Day, MissionCondition.continueWinTimes, 5, 50000, ItemType.KEY_COIN, false),
                new Mission(23, 2, "", "完成三次比赛", MissionPeriod.Day, MissionCondition.finishRaceTimes, 3, 30000, ItemType.KEY_COIN, false),
                new Mission(24, 2, "", "完成惊险超车五次", MissionPeriod.Day, MissionCondition.overtakeCarTimes, 5, 50000, ItemType.KEY_COIN, false),
                new Mission(25, 2, "", "获得当天第一次冠军", MissionPeriod.Day, MissionCondition.firstChampionInDay, 1, 2, ItemType.KEY_CHEST, false),
        };
        // Clearing first means the defaults replace whatever a failed load added.
        missions.clear();
        for (Mission m : defaultMissions) {
            missions.add(m);
        }
    }

    /**
     * Give reward to game state for awards.
     *
     * @param mission
     *            the mission
     */
    private static void giveLevelAward(Mission mission) {
        // Values 2 and 5 grant keys and the other listed values grant cash. The mission's item
        // type is not consulted, and an unlisted value grants nothing.
        switch (mission.getTarget()) {
            case 1:
                GameState.addCoins(mission.getRewardCount(), false);
                break;
            case 2:
                GameState.addGiftBoxes(mission.getRewardCount(), false);
                break;
            case 3:
                GameState.addCoins(mission.getRewardCount(), false);
                break;
            case 5:
                GameState.addGiftBoxes(mission.getRewardCount(), false);
                break;
            case 7:
                GameState.addCoins(mission.getRewardCount(), false);
                break;
            case 10:
                GameState.addCoins(mission.getRewardCount(), false);
                break;
            case 15:
                GameState.addCoins(mission.getRewardCount(), false);
                break;
            case 20:
                GameState.addCoins(mission.getRewardCount(), false);
                break;
            case 25:
                GameState.addCoins(mission.getRewardCount(), false);
                break;
            default:
                break;
        }
    }
}
